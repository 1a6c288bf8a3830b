/*
 * JTable that scrolls 10 pixels per horizontal unit step and one row per vertical step. It can
 * also show a cell's value in a dialog, using the editor component from a given TableCellEditor
 * and titling the dialog with the column's name.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

public class JTableEx
	extends JTable {

	public JTableEx() {
		super();
	}

	public JTableEx(TableModel model) {
		super(model);
	}

	//
	// Scrollables
	//

	/**
	 * Overridden to return a reasonable value.
	 */
	public int getScrollableUnitIncrement(Rectangle visibleRect,
		int orientation,
		int direction) {
		if (orientation == SwingConstants.HORIZONTAL) {
			// HORIZONTAL
			return 10;
		}
		else {
			// VERTICAL
			return getRowHeight();
		}
	}

	public void popupFieldContentsDialog(Point point, Component dialogParent, TableCellEditor cellEditor) {
		// get row, col
		int rowIndex = rowAtPoint(point);
		int colIndex = columnAtPoint(point);
		// rowAtPoint and columnAtPoint return -1 outside the cells, so a point past the last row
		// or column does nothing.
		if (rowIndex < 0 || colIndex < 0)
			return;

		// View columns can be reordered, so the model index is used both for reading the value and
		// for the dialog title.
		int modelIndex = convertColumnIndexToModel(colIndex);

		Object objValue = getModel().getValueAt(rowIndex, modelIndex);

		Component comp = 
			cellEditor.getTableCellEditorComponent(
				this,
				objValue,
				false,
				rowIndex,
				colIndex
			);
		if (comp != null) {
			DialogContentComponent.PopupDialog(
				dialogParent, 
				comp, 
				getModel().getColumnName(modelIndex), 
				DialogPaneHolderBase.HAS_OK
			);		
		}
		return;
	}
}
