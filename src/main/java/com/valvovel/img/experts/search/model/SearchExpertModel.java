/*
 * Declares what a search expert's model exposes: its select expert model, an editable list of
 * result fields, an accept action, and a mode given by one of two declared constants.
 */
package com.valvovel.img.experts.search.model;

import com.valvovel.img.experts.select.model.SelectExpertModel;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;

public interface SearchExpertModel
{
	public SelectExpertModel 	getSelectExpertModel();
	public EditableListModel	getResultFieldListModel();
	public int 					getMode();
	public void 				accept();
	public static final int 	MODE_DRILL_THROUGH = 0x01;
	public static final int 	MODE_SEARCH_TOOL = 0x02;
}
