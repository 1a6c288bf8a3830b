package com.valvovel.img.query.client.lib.awt;

import javax.swing.border.AbstractBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

/**
	This class implements a dotted line border.
*/
public class DottedLineBorder extends AbstractBorder
{
	protected Color m_lineColor;
	protected int m_nThickness;

	/**
		Create a dotted border in the window text color with a thickness of 1.
	*/
	public DottedLineBorder()
	{
		// The default is a one-pixel dotted border in the system window text color.
		this (SystemColor.windowText, 1);
	}

	/**
		This is the constructor of the class.
		@param lineColor -- Desire color
		@param nThickness -- Desire thickness
	*/
	public DottedLineBorder (Color lineColor, int nThickness)
	{
		m_lineColor = lineColor;
		m_nThickness = nThickness;
	}

	/**
		Paint a border around the given component.
		@param c -- Component
		@param g -- Graphics
		@param x -- x location
		@param y -- y location
		@param width -- width
		@param height -- height
	*/
	public void paintBorder (Component c, Graphics g,
		int x, int y, int width, int height)
	{
		Color borderColorOld = g.getColor();

		g.setColor (m_lineColor);

		int nX1 = x;
		int nY1 = y;
		// The right and bottom edges are inclusive, so they lie inside the given area.
		int nX2 = x + width - 1;
		int nY2 = y + height - 1;

		// Draw horizontal lines.
		for (int dx=nX1; dx<=nX2; dx += 2)
		{
			// Single-pixel dots on every second pixel. Example: x=0, width 5 gives dots at 0, 2
			// and 4.
			g.drawLine (dx, nY1, dx, nY1);
			g.drawLine (dx, nY2, dx, nY2);
		}

		// Draw vertical lines.
		for (int dy=nY1; dy<=nY2; dy += 2)
		{
			// Corner dots are drawn by both loops.
			g.drawLine (nX1, dy, nX1, dy);
			g.drawLine (nX2, dy, nX2, dy);
		}

		// The caller's color is restored.
		g.setColor (borderColorOld);
	}

	/**
		Get the border insents for the border.
		@return Insets
	*/
	public Insets getBorderInsets (Component c)
	{
		// Painting always draws one outer pixel ring; m_nThickness affects only the insets.
		return new Insets (m_nThickness, m_nThickness, m_nThickness, m_nThickness);
	}

	/**
		Get the line color for the line.
		@return Color
	*/
	public Color getLineColor()
	{
		return m_lineColor;
	}

	/**
		Returns whether or not the border is opaque.
	*/
	public boolean isBorderOpaque()
	{
		return true;
	}
}
