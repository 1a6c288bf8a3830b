package com.valvovel.img.holostools.dragdrop;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * This class implements the Metal Handle user interface.  It paints a
 * pattern of dots in the style of the Metal look and feel.
 */
public class MetalHandleUI implements com.valvovel.img.holostools.dragdrop.HandleUI
{
    public Dimension getPreferredSize() {
        return new Dimension(8, 20);
    }

    public void paint(Component c, Graphics gr) {

    	// Dot colors come from the background, so the pattern follows the component's color.
    	Color highlight = c.getBackground().brighter();
    	Color shadow = c.getBackground().darker();

    	// Columns are 2 pixels apart; every other one is shifted down by 2, so the dots stagger.
    	for(int x =0; x < c.getSize().width; x+=2) {
    		paintColumn(c, gr, x, x % 4 == 0?0:2, highlight, shadow);     		  		
    	}
    } 
    
    /*
     * A simple algorithm to paint a column of 'dots' onto the Handle.
     * This will paint the dots onto the column/column pairs and assign
     * it the appropriate colors.
     */
    private void paintColumn(Component c, Graphics gr, int column, int offset, Color half, Color full) {

	    // Dots repeat every 4 pixels; each highlight pixel has a shadow pixel one right and one
	    // down.
	    for(int y = offset;y <= c.getSize().height - 1; y+=4) {

   		gr.setColor(half);
   		gr.drawLine(column, y, column, y);

   		gr.setColor(full);
   		gr.drawLine(column+1, y+1, column+1, y+1);
   	    }
    }

}
