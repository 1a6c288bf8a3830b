/*
 * Keeps a list of string items in a Vector, either a new empty one or the one passed in, plus a
 * selected index that is reset to zero when it is too large.
 */
package com.valvovel.img.query.client.ui;

import java.util.Vector;

public class ChoiceModel {

	public ChoiceModel() {
		this(null);
	}

	public ChoiceModel(Vector vector) {
		if (vector == null)
			this.vector = new Vector();
		else
			this.vector = vector;
	}

	public Vector getItems() {
		return vector;
	}

	public void addItem(String item) {
		vector.addElement(item);
	}

	public int getSelectedIndex() {
		return index;
	}

	public void setSelectedIndex(int index) {
		// An index at or beyond the item count falls back to 0, so with three items, 5 becomes 0.
		if (index >= vector.size())
			index = 0;
		this.index = index;
	}

	protected Vector vector;

	protected int index;
}
