/*
 * Empty panel with a lowered bevel border that always requests 640 by 400 pixels.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import javax.swing.JPanel;

import java.awt.Dimension;

class NoDocPanel extends JPanel
{
	public NoDocPanel()
	{
		super();
		setBorder(WindowsBevelBorder.createLoweredBorder());
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(640,400);
	}

}
