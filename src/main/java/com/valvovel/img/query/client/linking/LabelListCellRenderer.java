/*
 * Renders list items that are themselves JLabel objects, restyling each with the list's colours
 * and font rather than building a new component. A label is opaque only when selected, so
 * unselected rows show the list background.
 */
package com.valvovel.img.query.client.linking;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import java.awt.Component;

class LabelListCellRenderer implements ListCellRenderer {
	public Component getListCellRendererComponent(JList list,
			Object obj,
			int index,
			boolean isSelected,
			boolean cellHasFocus) {
		// An item that is not a JLabel throws ClassCastException here.
		JLabel label = (JLabel)obj;
		label.setOpaque(isSelected);
		if (isSelected) {
			label.setBackground(list.getSelectionBackground());
			label.setForeground(list.getSelectionForeground());
		}
		else {
			label.setBackground(list.getBackground());
			label.setForeground(list.getForeground());
		}
		label.setFont(list.getFont());
		return label;
	}
}
