/*
 * Binds the filter panel model to the data definition's group filter under the group filter type.
 * Its listener passes each added item's index and object to onDataDefFilterAdded, so the new item
 * can be selected after the refresh.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.GroupFilterChangeEvent;
import com.valvovel.img.query.datadefinition.IFilter;

public class QPanelGroupFilterModel extends QPanelFilterModel
{
	public QPanelGroupFilterModel(QueryResource resource, QueryDocument doc)
	{
		super(resource, doc);
		getDataDefController().addDataDefChangeListener(new QFieldPanelModelDataDefChangeListener(this)
			{
				public void onGroupFilterChanged(GroupFilterChangeEvent e)
				{
					// operation 1: a group filter item was added
					if (e.getOperation() == DataDefChangeEvent.OPERATION_ADD)
						onDataDefFilterAdded(e.getNewIndex(), e.getNewGroupFilter());
					// Marks the model dirty for every group filter operation, not only for adds.
					setDirty(true);
				}
			});
	}
	public String getID()
	{
		return "FieldPanelGroupFilter";
	}
	public int getFilterType()
	{
		return DataDefController.FILTER_GROUP;
	}
	public IFilter getFilter()
	{
		return m_dataDefController.getDataDefinition().getGroupFilter();
	}
}
