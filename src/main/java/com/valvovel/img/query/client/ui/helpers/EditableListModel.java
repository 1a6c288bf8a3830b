/*
 * Adds index-based add, insert, replace and remove operations to a list model that can also be
 * built from text.
 */
package com.valvovel.img.query.client.ui.helpers;

public interface EditableListModel
	extends BasicListModel, FromTextInterface {

	public int addElement(Object obj);
	public void insertElementAt(Object obj, int index);
	public Object removeElementAt(int index);
	public void setElementAt(Object obj, int index);
	public void removeAllElements();

}
