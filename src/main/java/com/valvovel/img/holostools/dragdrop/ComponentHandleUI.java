package com.valvovel.img.holostools.dragdrop;

import javax.swing.JComponent;
import javax.swing.JLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * This is the Component implementation of the Handle User Interface.  It
 * paints based on the paint() method of Component passed to it.  You may
 * make a subclass of this ComponentHandleUI to customize the UI of the handle.
 *
 * @see javax.swing.JComponent
 */
public class ComponentHandleUI implements com.valvovel.img.holostools.dragdrop.HandleUI {

    /*
     * The JComponent that will paint onto the Handle.
     */
    private JComponent component;

    /**
     * Constructs the component User Interface
     *
     * @param component javax.swing.JComponent
     */
    public ComponentHandleUI( JComponent component ) 
    {
	this.component = component;
    }

    /**
     * Gets the preferred size of the Handle User Interface which is the
     * size of the JComponent.
     */
    public Dimension getPreferredSize() {
	return component.getPreferredSize();
    }

    /**
     * Paints the JComponent that is passed to it into the area of the
     * Handle.  If the component is a Label we will also paint its text
     * vertically centered onto the Handle.
     */
    public void paint(Component c, Graphics g) {

	// The font is set before painting so a component that draws text uses its own font, not the
	// handle's.
	g.setFont(component.getFont());	
	// The component is painted straight into the handle's graphics, so its own bounds and size
	// play no part.
	component.paint(g);
	if (component instanceof JLabel) {
	
	    JLabel label = (JLabel) component;

	    g.setColor(component.getForeground());
	    FontMetrics fm = g.getFontMetrics(label.getFont());

	    Dimension d = c.getSize();

	    // Centers the text vertically: with height 20 and font height 12, (20-12)>>1 = 4, plus the
	    // ascent gives the baseline. The subtraction binds before the shift.
	    g.drawString(label.getText(), 0, (d.height - fm.getHeight() >> 1)+fm.getAscent());
	}
    }

}
