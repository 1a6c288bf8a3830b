package com.valvovel.img.query.client.ui.fieldPanel;

import javax.swing.Icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Draws an insertion icon (an I-beam shape). <br>
 *
 * The implementation uses the technique of drawing in XOR mode
 * so the insertion bar is always visible irrespective of background color.
 */
public class InsertionIcon implements Icon {
	//-------------------------------------------------------------------------
	// member variables
	//-------------------------------------------------------------------------
	protected Color m_color 	= null;

	protected int 	m_nHeight 	= 0;

	//-------------------------------------------------------------------------
	// methods
	//-------------------------------------------------------------------------
	public InsertionIcon(int h) {
		this(Color.red, h);
	}

	//-------------------------------------------------------------------------
	public InsertionIcon(Color c, int h) {
		m_color = c;
		m_nHeight = h;
	}

	//-------------------------------------------------------------------------
	public int getIconHeight() {
		return m_nHeight;
	}

	//-------------------------------------------------------------------------
	public int getIconWidth() {
		return 6; // fixed width
	}

	//-------------------------------------------------------------------------
	public Color getColor() {
		return m_color;
	}

	//-------------------------------------------------------------------------
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Color oldColor = g.getColor();

		// In XOR mode each pixel is swapped between the background colour and m_color, so painting
		// twice at the same place erases the I-beam.
		g.setColor( c.getBackground() );

		g.setXORMode( m_color );

		// x is the centre of the icon; with width 6 the drawing spans x-3 to x+2.
		int x0 = x-getIconWidth()/2;
		int y0 = y;
		// The stem runs from y+2 to y1-2, so a height under 5 leaves no stem drawn between the
		// bars.
		int y1 = y + m_nHeight -1;

        /*
         ######    <--- y
          ####
           ##
           ##
          ####
         ######    <--- y + m_nHeight - 1
         */
		g.drawLine(x0,     y0,   x0+5, y0); 	// ------
		g.drawLine(x0+1,   y0+1, x0+4, y0+1); 	//  ----
		g.drawLine(x0+2,   y0+2, x0+2, y1-2);	//   ||
		g.drawLine(x0+3,   y0+2, x0+3, y1-2);	//   ||
		g.drawLine(x0+1,   y1-1, x0+4, y1-1);	//  ----
		g.drawLine(x0,     y1,   x0+5, y1);		// ------

		// set them back to the way it was
		g.setPaintMode();
		g.setColor(oldColor);
	}
}
