package com.valvovel.img.query.client.lib.awt;

import javax.swing.Icon;

import java.awt.Component;
import java.awt.Graphics;

/**
An empty icon of a fixed size, used to align components.
*/
public class EmptyIcon implements Icon
{
	int m_nWidth;
	int m_nHeight;

	/**
		Empty icon constructor which determines the size of the icon.
		@param nWidth -- Desire icon width
		@param nHeight -- Desire icon height
	*/
	public EmptyIcon (int nWidth, int nHeight)
	{
		// paintIcon draws nothing, so the icon only reserves this width and height in a layout.
		m_nWidth = nWidth;
		m_nHeight = nHeight;
	}

	/**
		Null implementation method - doesn't do anything.
	*/
	public void paintIcon (Component c, Graphics g, int x, int y)
	{
	}

	/**
		Returns the set icon width.
	*/
	public int getIconWidth()
	{
		return m_nWidth;
	}

	/**
		Returns the set icon height.
	*/
	public int getIconHeight()
	{
		return m_nHeight;
	}
}
