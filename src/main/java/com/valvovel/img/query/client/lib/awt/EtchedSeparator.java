package com.valvovel.img.query.client.lib.awt;

import javax.swing.JSeparator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
	This class implements a etched separator (it looks different from the JDK
	JSeparator class).
*/
public class EtchedSeparator extends JSeparator
{
	/**
	 * Shared by all instances; returned while the separator is hidden.
	 */
	protected static final Dimension sm_dimZeroSize = new Dimension(0,0);

	protected int m_nType;
	protected int m_nGap;
	protected Dimension m_dimSize;
	protected Dimension m_dimMaxSize;
	protected float m_flAlignmentX = 0.5f;
	protected float m_flAlignmentY = 0.5f;

	/**
		This is the constructor of the class.
		@param nType -- Desire type (0 horizontal, otherwise vertical)
		@param nGap -- Desire gap
		@param nSize -- Desire size
	*/
	public EtchedSeparator (int nType, int nGap, int nSize)
	{
		m_nType = nType;
		m_nGap = nGap;

		// Type 0 has a fixed height of nSize and may stretch to Short.MAX_VALUE wide. Any other
		// type is sized vertically. Preferred length along the line is 0.
		if (m_nType == HORIZONTAL)
		{
			m_dimSize = new Dimension (0, nSize);
			m_dimMaxSize = new Dimension (Short.MAX_VALUE, nSize);
			m_flAlignmentX = 0.5f;
			m_flAlignmentY = 0.5f;
		}
		else
		{
			m_dimSize = new Dimension (nSize, 0);
			m_dimMaxSize = new Dimension (nSize, Short.MAX_VALUE);
			m_flAlignmentX = 0.5f;
			m_flAlignmentY = 0.5f;
		}
	}

	/**
		Get the separtor type.
	*/
	public int getType()
	{
		return m_nType;
	}

	/**
		Set the separtor type.
	*/
	public void setType (int nType)
	{
		// Sizes set in the constructor do not change here. Only types 0 and 1 are painted; other
		// types take space but draw nothing.
		m_nType = nType;
	}

	/**
		Get the separator gap.
	*/
	public int getGap()
	{
		return m_nGap;
	}

	/**
		Set the separator gap.
	*/
	public void setGap (int nGap)
	{
		m_nGap = nGap;
	}

	/**
		Get the separator X alignment.
	*/
	public float getAlignmentX()
	{
		return m_flAlignmentX;
	}

	/**
		Set the separator X alignment.
	*/
	public void setAlignmentX (float flAlignmentX)
	{
		m_flAlignmentX = flAlignmentX;
	}

	/**
		Get the separator Y alignment.
	*/
	public float getAlignmentY()
	{
		return m_flAlignmentY;
	}

	/**
		Set the separator Y alignment.
	*/
	public void setAlignmentY (float flAlignmentY)
	{
		m_flAlignmentY = flAlignmentY;
	}

	/**
		Return the minimum size for the component.
	  */
	public Dimension getMinimumSize()
	{
		// The minimum follows the preferred size, so it is also zero while hidden.
		return getPreferredSize();
	}

	/**
		Return the maximum size for the component.
	  */
	public Dimension getMaximumSize()
	{
		return m_dimMaxSize;
	}

	/**
		Return the preferred size for the component.
	  */
	public Dimension getPreferredSize()
	{
		// A hidden separator takes no space in layouts.
		return isVisible() ? m_dimSize : sm_dimZeroSize;
	}

	/**
		Paint the component.
	*/
	public void paint (Graphics g)
	{
		Color oldColor = g.getColor();
		// Colors come from the parent's background, so a parent is required when painting.
		Color bg = getParent().getBackground();
		Color shadow = bg.darker();
		Color hilight = bg.brighter();

		Dimension dim = getSize();

		if (m_nType == HORIZONTAL)
		{
			// Horizontal separator.
			int nX1 = m_nGap;
			// The gap is left at both ends. Example: width 100, gap 5 draws from x=5 to 94.
			int nX2 = dim.width - 1 - m_nGap;
			// The shadow line is at the middle and the highlight line is one pixel below it.
			int nY1 = dim.height/2;
			int nY2 = nY1 + 1;

			// Draw the separator.
			g.setColor (shadow);
			g.drawLine (nX1, nY1, nX2, nY1);
			g.setColor (hilight);
			g.drawLine (nX1, nY2, nX2, nY2);
		}
		else if (m_nType == VERTICAL)
		{
			// Vertical separator.
			int nX1 = dim.width/2;
			int nX2 = nX1 + 1;
			int nY1 = m_nGap;
			int nY2 = dim.height - 1 - m_nGap;

			// Draw the separator
			g.setColor (shadow);
			g.drawLine (nX1, nY1, nX1, nY2);
			g.setColor (hilight);
			g.drawLine (nX2, nY1, nX2, nY2);
		}

		g.setColor (oldColor);
	}
}
