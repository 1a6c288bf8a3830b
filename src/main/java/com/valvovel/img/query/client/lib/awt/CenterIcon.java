package com.valvovel.img.query.client.lib.awt;

import javax.swing.Icon;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Reports a fixed size and paints the wrapped icon centered in it. Example: a 16x16 icon in 20x20
 * is drawn at offset (2,2); a larger icon gets a negative offset.
 */
public class CenterIcon implements Icon
{
	protected Icon m_icon;
	protected int m_nWidth;
	protected int m_nHeight;
	protected int m_nXOffset;
	protected int m_nYOffset;

   /**
	This is the constructor of the class.

    @param icon -- Centered Icon
	@param nWidth -- Desire Width
	@param nHeight -- Desire Height
	*/
	public CenterIcon (Icon icon, int nWidth, int nHeight)
	{
		m_nWidth = nWidth;
		m_nHeight = nHeight;

	   setIcon (icon);
	}

    /**
	This is the constructor of the class.

	@param nWidth -- Desire Width
	@param nHeight -- Desire Height
	*/
	public CenterIcon (int nWidth, int nHeight)
	{
		// m_icon stays null here; setIcon must be called before painting.
		m_nWidth = nWidth;
		m_nHeight = nHeight;
	}

	public Icon getIcon ()
	{
		return m_icon;
	}

	public void setIcon (Icon icon)
	{
		m_icon = icon;
		// Offsets are computed only when the icon is set.
		m_nXOffset = (m_nWidth - m_icon.getIconWidth()) / 2;
		m_nYOffset = (m_nHeight - m_icon.getIconHeight()) / 2;
	}

	public void paintIcon (Component c, Graphics g, int x, int y)
	{
		// The translation is undone afterwards, so the caller's Graphics origin is unchanged.
		g.translate (m_nXOffset, m_nYOffset);
		m_icon.paintIcon (c, g, x, y);
		g.translate (-m_nXOffset, -m_nYOffset);
	}

	public int getIconWidth ()
	{
		return m_nWidth;
	}

	public int getIconHeight ()
	{
		return m_nHeight;
	}
}
