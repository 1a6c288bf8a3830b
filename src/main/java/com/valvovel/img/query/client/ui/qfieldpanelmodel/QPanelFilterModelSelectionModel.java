package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.ui.fieldPanel.DefaultQFieldPanelSelectionModel;

/**
 * Selection of the filter panels' clauses, kept in range item order by the filter model's
 * compareField. The filter model holds one instance and selects the range item it has just added.
 */
public class QPanelFilterModelSelectionModel extends DefaultQFieldPanelSelectionModel
{
	public QPanelFilterModelSelectionModel(QPanelFilterModel model)
	{
		super(model);
	}
}
