/*
 * Lists groups for a SimpleSelectPane with selectedGroup preselected. convert labels an IGroup by
 * its condition field's long name and returns any other item unchanged.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.datadefinition.IGroup;

import java.util.Vector;

public class SelectGroupSimpleQueryModel extends DefaultSelectableListModel 
	implements SimpleSelectPane.ItemConverter
{
	public SelectGroupSimpleQueryModel(Vector model, Object selectedGroup) 
	{
		super(model, selectedGroup);
	}

	public Object getSelectedGroup()
	{
		return getSelectedItem();
	}

// from ItemConverter
	public Object convert(Object from)
	{
		if (from instanceof IGroup)
			return ((IGroup)from).getConditionField().getLongName();

		return from;
	}
}
