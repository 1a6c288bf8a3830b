/*
 * Binds the filter panel model to the data definition's record filter under the record filter
 * type. Its listener passes each added item's index and object to onDataDefFilterAdded, so the new
 * item can be selected after the refresh.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.event.DataDefChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FilterChangeEvent;
import com.valvovel.img.query.datadefinition.IFilter;

public class QPanelRecordFilterModel extends QPanelFilterModel
{
	public QPanelRecordFilterModel(QueryResource resource, QueryDocument doc)
	{
		super(resource, doc);
		getDataDefController().addDataDefChangeListener(new QFieldPanelModelDataDefChangeListener(this)
			{
				public void onFilterChanged(FilterChangeEvent e)
				{
					// operation 1: a record filter item was added
					if (e.getOperation() == DataDefChangeEvent.OPERATION_ADD)
						onDataDefFilterAdded(e.getNewIndex(), e.getNewFilter());
					// Marks the model dirty for every record filter operation, not only for adds.
					setDirty(true);
				}
			});
	}
	public String getID()
	{
		return "FieldPanelFilter";
	}
	public int getFilterType()
	{
		return DataDefController.FILTER_RECORD;
	}
	public IFilter getFilter()
	{
		return m_dataDefController.getDataDefinition().getRecordFilter();
	}
}
