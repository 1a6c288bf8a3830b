/*
 * A JList drawn with CSListUI that deletes its selected rows when Delete is pressed, but only when
 * its model is an EditableListModel. Rows are removed from the highest index down, and modified()
 * runs after each removal as a hook for subclasses.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.plaf.ListUI;

import java.awt.event.KeyEvent;

public class DeletableList extends JList {
	public void updateUI() {
		setUI((ListUI) CSListUI.createUI(this));
	}
	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);
    if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_DELETE) {
			int[] selIndices = getSelectedIndices();
			// Going backwards keeps the remaining indices valid: with rows 1 and 3 selected, row 3
			// goes first, whereas removing row 1 first would shift row 3 to index 2.
			for(int i = selIndices.length-1; i>=0/*as they get removed*/; i--) {
				if (i > 0) {
					Config.Assert(selIndices[i-1] <= selIndices[i]);
				}
				deleteItem(selIndices[i]);
      }
    }
	}

	protected boolean deleteItem(int idx) {
		ListModel dm = getModel();
		if (!(dm instanceof EditableListModel)) {
			// A model that cannot be edited is left untouched, and false tells the caller nothing
			// was removed.
			return false;
		}
		EditableListModel sm = (EditableListModel)dm;
		sm.removeElementAt(idx);
		// This hook runs once for each deleted row, not once per key press.
		modified();
		return true;
	}

	protected void modified() {
		//noop, for subclasses
	}
}
