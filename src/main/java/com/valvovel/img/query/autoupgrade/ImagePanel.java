/*
 * Paints a CSManageImage at the panel's top-left corner. The minimum and preferred sizes equal the
 * image size, which is -1 by -1 when no image loaded.
 */
package com.valvovel.img.query.autoupgrade;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;

class ImagePanel extends Panel
{

	protected CSManageImage m_img;
	
	public ImagePanel( CSManageImage img) {
		m_img = img;
	}

	public void paint(Graphics g)
	{
		g.drawImage( m_img.getImage(), 0, 0, this);
	}

	public Dimension getMinimumSize()
	{
		return new Dimension( m_img.getWidth(), m_img.getHeight());
	}

	public Dimension getPreferredSize()
	{
		return new Dimension( m_img.getWidth(), m_img.getHeight());
	}
}
