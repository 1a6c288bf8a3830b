/*
 * Builds a group-box title row: the label, an 8-pixel gap, then an etched horizontal separator,
 * laid out left to right by BoxLayout. The row's limits take the label's preferred height, so
 * extra width goes to the row rather than height.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

/**
 * This is a helper class to create a "Office style" title for group-boxes.
 *
 */
public class OfficeTitleFactory
{
	static final int GAP_AFTER_TEXT = 8;
	static final Dimension MIN_SIZE = new Dimension(0, 0);

	public static JPanel createTitle(JComponent label)
	{
		EtchedSeparator sep = new EtchedSeparator(SwingConstants.HORIZONTAL, 2, 5);
		sep.setAlignmentY(Component.CENTER_ALIGNMENT);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(label);
		panel.add(Box.createHorizontalStrut(GAP_AFTER_TEXT));
		panel.add(sep);

		Dimension d = new Dimension(label.getPreferredSize());
		// A zero minimum width lets the title shrink to any width.
		d.width = 0;
		panel.setMinimumSize(d);

		// 1280 caps how far the row may stretch horizontally.
		d.width = 1280;
		panel.setMaximumSize(d);
		
		return panel;
	}
};
