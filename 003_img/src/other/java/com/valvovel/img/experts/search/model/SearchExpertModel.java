/*
 * Exposes a select-expert model, an editable list model of result fields, and an accept action.
 */
package com.valvovel.img.experts.search.model;

import com.valvovel.img.experts.select.model.SelectExpertModel;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;

public interface SearchExpertModel {
	public SelectExpertModel getSelectExpertModel();
	public EditableListModel getResultFieldListModel();
	public void accept();
}
