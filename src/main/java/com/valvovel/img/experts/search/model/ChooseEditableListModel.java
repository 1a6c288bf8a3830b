/*
 * Editable list model that can also report whether it accepts a given element.
 */
package com.valvovel.img.experts.search.model;

import com.valvovel.img.query.client.ui.helpers.EditableListModel;

public interface ChooseEditableListModel extends EditableListModel {
	public boolean canAcceptElement(Object element);
}
