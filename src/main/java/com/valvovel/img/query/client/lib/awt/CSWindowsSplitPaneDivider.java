package com.valvovel.img.query.client.lib.awt;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A divider used by CSWindowsSplitPaneUI.
 */
public class CSWindowsSplitPaneDivider extends BasicSplitPaneDivider
{
	/**
	 * 
	 * Creates a new instance of CSWindowsSplitPaneDivider.
	 * @param ui the BasicSplitPaneUI instance for this divider
	 */
	public CSWindowsSplitPaneDivider(BasicSplitPaneUI ui)
	{
		super(ui);

		// A null colour from UIManager skips the background fill in paint.
		setBackground(UIManager.getColor("control.background"));
	}

	/**
	 * Fills the divider with its background color, then paints it as usual.
	 * @param g the graphics context to use for painting
	 */
	public void paint(Graphics g) 
	{
		Color bgColor = getBackground();
		Dimension bgBoundSize = getSize();


		if (bgColor != null)
		{
			g.setColor(bgColor);
			// Filling first hides whatever lies behind the divider before the base painting.
			g.fillRect(0, 0, bgBoundSize.width, bgBoundSize.height);
		}
		super.paint(g);
	}
}
