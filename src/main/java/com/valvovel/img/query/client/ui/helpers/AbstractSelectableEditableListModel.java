package com.valvovel.img.query.client.ui.helpers;

// a list model that supports 1. selection 2. editing the items in the list
public abstract class AbstractSelectableEditableListModel
extends
AbstractSelectableListModel
implements
SelectableEditableListModel {

	/**
	 * Same editing contract as AbstractEditableListModel, for list models that also keep a
	 * selection.
	 */
	public abstract int addElement(Object obj);

	public abstract void insertElementAt(Object obj, int i);

	public abstract Object removeElementAt(int i);

	public abstract void setElementAt(Object obj, int i);

	public abstract void removeAllElements();

	/**
	 * Converts typed text into an element; implementations may fill description.
	 */
	public abstract Object fromText(String s, String[] description);
}
