package com.valvovel.img.holostools.dragdrop;

import com.valvovel.img.holostools.awt.Bevel;
import com.valvovel.img.holostools.awt.ShallowBevel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * This is the basic implementation of the Handle user interface.  It
 * paints based on the paint() method of Handle.  You may make a subclass
 * of this BasicHandleUI to customize the UI of the handle.
 */
public class BasicHandleUI implements com.valvovel.img.holostools.dragdrop.HandleUI
{

    public Dimension getPreferredSize() {

	return new Dimension(8, 20);	
    }

    public void paint(Component c, Graphics gr) {

	// The bevel takes the handle's background so the lines blend with whatever color the handle
	// sits on.
	Bevel b = new ShallowBevel(gr, c.getBackground());

	Dimension d = c.getSize();

	// paint two lines with a little space in between them
    
	b.drawRect(Bevel.RAISED, 0, 0, 3, d.height);
    	// The second line starts 3 pixels right of the first; both are 3 wide and span the full
    	// handle height.
    	b.drawRect(Bevel.RAISED, 3, 0, 3, d.height);
    
    }

}
