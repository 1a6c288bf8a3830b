/*
 * Shows a sort order model as radio buttons and keeps a title that starts from the LABEL.SortOrder
 * resource and can be replaced with setTitle.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.Config;

public class SortOrderEditPane extends SimpleSelectPane
{
	public static final String LABEL_SORT_ORDER = "LABEL.SortOrder";

	public SortOrderEditPane(SortOrderKindEditModel model)
	{
		super(model, KindRadioButtons);
	}

	protected String m_sTitle = Config.GetResourceString(LABEL_SORT_ORDER);

	public String getTitle(){return m_sTitle;}
	public void setTitle(String s){m_sTitle = s;}

}
