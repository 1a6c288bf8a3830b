/*
 * Adds to Swing's AbstractListModel the editing operations, index lookup and text-to-element
 * conversion that every subclass must implement; it implements none of them itself.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.AbstractListModel;

public abstract class AbstractEditableListModel extends
		AbstractListModel
implements EditableListModel {

	public abstract int addElement(Object obj);
	public abstract void insertElementAt(Object obj, int i);
	public abstract Object removeElementAt(int i);
	public abstract void setElementAt(Object obj, int i);
	public abstract void removeAllElements();
	public abstract int indexOf(Object obj);

	public abstract Object fromText(String s, String[] description);
}
