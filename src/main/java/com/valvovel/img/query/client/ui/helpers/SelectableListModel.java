package com.valvovel.img.query.client.ui.helpers;

import javax.swing.SingleSelectionModel;

/** which is optimized for SelectableLists. */
public interface SelectableListModel extends SingleSelectionModel, BasicListModel
{
	/** by setSwitchSelectionChecker(null) you can remove the current checker. */
	void setSwitchSelectionChecker(SwitchSelectionChecker checker);
	/**
	 * Returns the checker set last, or null after setSwitchSelectionChecker(null).
	 */
	SwitchSelectionChecker getSwitchSelectionChecker();

	/** note: the returned selection indices from the SingleSelectionModel is AFTER the
	 * switching.
	 */
	public interface SwitchSelectionChecker
	{
		/** when the user wants to change the current selection, this function will be 
		 * called before the selection really changes, and the selection action can
		 * be denied or allowed.
		 * return: true - allow for the switch. false * deny the requested switch.
		 */
		public boolean canSwitchSelection(int oldIndex, int newIndex);

		/** this function will be called after the switching is done. */
		public void switchedSelection(int oldIndex, int newIndex);
	}
}
