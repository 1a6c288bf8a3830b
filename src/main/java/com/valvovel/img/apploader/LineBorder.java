/*
 * Draws a solid outline of one color inside a given area and reports equal insets of that
 * thickness for laying out content.
 */
package com.valvovel.img.apploader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

class LineBorder {
	protected Color m_lineColor;
	protected int m_thickness = 1;
	
	public LineBorder(Color color)
	{
		m_lineColor = color;
	}
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color oldColor = g.getColor();
		g.setColor(m_lineColor);
		for (int i = 0; i < m_thickness; i++)
			g.drawRect(x+i, y+i, width-i-i-1, height-i-i-1);
		g.setColor(oldColor);
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(m_thickness,m_thickness,m_thickness,m_thickness);
	}

	public Color getLineColor() {
		return m_lineColor;
	}
}
