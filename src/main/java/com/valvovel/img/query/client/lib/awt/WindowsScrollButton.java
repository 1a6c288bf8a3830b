/*
 * An arrow button that paints its own bevelled face and a triangle in scroll-bar colours taken
 * from the UIManager. paint draws a raised border, or a flat sunken one when pressed, and centres
 * a triangle sized from the button. paintTriangle then draws that triangle line by line in the
 * stored direction, with an embossed highlight when disabled. The button never takes focus.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.AbstractButton;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public class WindowsScrollButton extends BasicArrowButton
{
	/**
	 * paint reads this field to choose the triangle; setDirection changes only this field.
	 */
	protected int direction;

	public WindowsScrollButton( int dir )
	{
		super(dir);
		setDirection( dir );

		// The four colours are read only while the face colour is still null.
		if ( sm_ColourFace == null )
		{
			sm_ColourFace 		= UIManager.getColor( "ScrollBar.thumb" );
			sm_ColourHighlight 	= UIManager.getColor( "ScrollBar.thumbHighlight" );
			sm_ColourShadow 	= UIManager.getColor( "ScrollBar.thumbLightShadow" );
			sm_ColourDarkShadow = UIManager.getColor( "ScrollBar.thumbDarkShadow" );
		}
		setBackground( sm_ColourFace );
	}


    public int getDirection()
    {
        return direction;
    }

    public void setDirection( int dir )
	{
		direction = dir;
	}

	public void paint( Graphics g )
	{
		int width       = getSize().width;
		int height      = getSize().height;
		Color color = g.getColor();
		boolean pressed = getModel().isPressed();
		boolean enabled = isEnabled();

		// The fill leaves a one-pixel ring for the border lines.
		g.setColor( getBackground() );
		g.fillRect( 1, 1, width - 2, height - 2);
		if(pressed)
		{
			g.setColor( sm_ColourShadow );
			g.drawRect( 0, 0, width - 1, height - 1 );
		}
		else
		{
			// Raised look: the outer top and left edges stay in the background colour, the inner
			// ones get highlight, the inner bottom and right get shadow, and the outer bottom and
			// right get dark shadow.
			g.drawLine( 0, 0, 0, height - 1 );
			g.drawLine( 1, 0, width - 2, 0 );
			g.setColor( sm_ColourHighlight );
			g.drawLine( 1, 1, 1, height - 3 );
			g.drawLine( 2, 1, width - 3, 1 );
			g.setColor( sm_ColourShadow );
			g.drawLine( 1, height - 2, width - 2, height - 2 );
			g.drawLine( width - 2, 1, width - 2, height - 3 );
			g.setColor( sm_ColourDarkShadow );
			g.drawLine( 0, height - 1, width - 1, height - 1 );
			g.drawLine( width - 1, height - 1, width - 1, 0 );
		}
		// The limit of 5 matches getMinimumSize; below it only the face and border are drawn.
		if ( height >= 5 && width >= 5 )
		{
			// A pressed arrow moves one pixel down and right, and the shift is undone before the
			// colour is restored.
			if(pressed)
				g.translate( 1, 1 );
			// Example: a 16x16 button gives min(12/3, 12/3) = 4, placed at (6,6); very small
			// buttons still get a 2-pixel arrow.
			int size = Math.max(Math.min((height - 4) / 3, (width - 4) / 3), 2);
			paintTriangle( g, (width - size) / 2, (height - size) / 2, size, direction, enabled);
			if(pressed)
				g.translate( -1, -1);
			g.setColor( color );
			return;
		}
		else
		{
			g.setColor( color );
			return;
		}
	}

	public Dimension getPreferredSize()
	{
		return new Dimension( 16, 16 );
	}

	public Dimension getMinimumSize()
	{
		return new Dimension( 5, 5);
	}

	public Dimension getMaximumSize()
	{
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public boolean isFocusTraversable()
	{
		return false;
	}

	/**
	 * Requests are ignored, so clicking an arrow leaves focus where it was.
	 */
	public void requestFocus()
	{
	}

	public void paintTriangle( Graphics g, int x, int y, int size, int direction, boolean isEnabled )
    {
        Color color = g.getColor();
        int offset = 0;
        int triangleSize = Math.max(size, 2);
        // Example for size 4: mid is 2, so the NORTH rows 0 to 3 span x 2..2, 1..3, 0..4 and
        // -1..5.
        int mid = triangleSize / 2;
        g.translate(x, y);
        // Enabled arrows use dark shadow; disabled ones use shadow plus a highlight copy or edge.
        if(isEnabled)
            g.setColor( sm_ColourDarkShadow );
        else
            g.setColor( sm_ColourShadow );
        switch (direction)
        {
            case NORTH:
                for(int  i = 0; i < triangleSize; i++)
                    g.drawLine( mid - i, i, mid + i, i);

                if(!isEnabled)
                {
                    g.setColor( sm_ColourHighlight );
                    g.drawLine( mid - triangleSize + 2, triangleSize, mid + triangleSize, triangleSize );
                }
                break;

            case SOUTH:
                // The highlight copy is drawn one pixel down and right first, so the shadow
                // triangle drawn over it leaves an embossed edge.
                if(!isEnabled)
                {
                    g.translate( 1, 1);
                    g.setColor( sm_ColourHighlight );
                    for(int i = triangleSize - 1; i >= 0; i--)
                    {
                        g.drawLine( mid - i, offset, mid + i, offset );
                        offset++;
                    }

                    g.translate( -1, -1);
                    g.setColor( sm_ColourShadow );
                }
                offset = 0;
                // Rows shrink from 2*size-1 pixels wide at the top to one pixel, so the point
                // faces down.
                for(int i = triangleSize - 1; i >= 0; i--)
                {
                    g.drawLine( mid - i, offset, mid + i, offset );
                    offset++;
                }

                break;

            case EAST:
                if(!isEnabled)
                {
                    g.translate( 1, 1);
                    g.setColor( sm_ColourHighlight );
                    for(int i = triangleSize - 1; i >=0; i--)
                    {
                        g.drawLine( offset, mid - i, offset, mid + i);
                        offset++;
                    }

                    g.translate( -1, -1);
                    g.setColor( sm_ColourShadow );
                }
                offset = 0;
                // Columns shrink from left to right, so the point faces east.
                for(int i = triangleSize - 1; i >= 0; i--)
                {
                    g.drawLine( offset, mid - i, offset, mid + i );
                    offset++;
                }

                break;

            case WEST:
                for(int i = 0; i < triangleSize; i++)
                    g.drawLine( i, mid - i, i, mid + i);

                if(!isEnabled)
                {
                    g.setColor( sm_ColourHighlight );
                    g.drawLine( triangleSize, mid - triangleSize + 2, triangleSize, mid + triangleSize);
                }
                break;
        }
        // Undoing the translation and colour leaves the caller's Graphics as it was.
        g.translate( -x, -y);
        g.setColor( color );
    }



	/**
	 * Instance fields, filled by the constructor and read by both painting methods.
	 */
	public Color sm_ColourFace;
	public Color sm_ColourHighlight;
	public Color sm_ColourShadow;
	public Color sm_ColourDarkShadow;
}
