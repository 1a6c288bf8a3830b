/*
 * Draws a sunken bevel filled from the left in the foreground colour up to the percentage stored
 * by setPosition. The fill gets a raised bevel once it is wider than 4 pixels.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public class ProgressBar extends Component
{
    private int position = 0;

    public Dimension getPreferredSize() 
    {
        // A width of 104 leaves a 100-pixel track inside the 2-pixel borders.
        return new Dimension(104, 16);
    }

    public void update(Graphics g)
    {
        paint(g);
    }
    
    public void paint(Graphics g)
    {
    	Bevel bevel = new DeepBevel(g, getBackground());
    	bevel.drawRect(Bevel.LOWERED, 0, 0, getSize().width, getSize().height);
    	int left = 2;
    	int right = getSize().width - 2;
    	int top = 2;
    	int bottom = getSize().height - 2;
	
    	// Position is a percentage of the track, truncated: a 100-pixel track at position 37 fills
    	// 37 pixels. Values outside 0 to 100 are not clamped.
    	int pos = (right - left) * position / 100;

    	g.setColor(getForeground());
    	g.fillRect(left, top, pos, bottom - top);
	
    	if(pos > 4)
    	{
    	    bevel.setColor(getForeground());
    	    bevel.drawRect(Bevel.RAISED, left, top, pos, bottom - top);
    	}
    	
    	g.setColor(getBackground());
    	g.fillRect(left + pos, top, right - pos - left, bottom - top);
    }	

   /**
    * Paints immediately through getGraphics; while the component is not displayable there is no
    * Graphics, and the position is only stored for the next paint.
    */
   public void setPosition(int p)
    {
        position = p;
        Graphics g = getGraphics();
        if (g != null)
        {
            update(g);
            g.dispose();
        }
    }
}
