/*
 * Binds the generic field-range editor to one record or group filter condition held by a
 * DataDefController and writes the edited condition back on accept. setController picks the filter
 * by kind and index and loads its field range. accept turns the operator and modifier into a
 * SelectionOperation, gathers the values that operation needs, and stores the values and the
 * operation inside one controller transaction.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.helpers.AbstractSelectableListModel;
import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import javax.swing.ListModel;

/**
 * The model to edit field filter conditions of a query.
 */

public class QueryFREditModel extends QueryFREditModelBase
{
	/**
	 * recOrGrp 1 selects the record filter and any other value selects the group filter;
	 * setFieldRange runs only when the item is a data item.
	 */
	public void setController(DataDefController controller, int recOrGrp, int filterIdx, ListModel listFields)
	{
		super.setController(controller);
		m_recOrGrp = recOrGrp;
		m_filterIdx = filterIdx;
		IFieldRangeItem item = (m_recOrGrp == 1 ? 
				m_controller.getDataDefinition().getRecordFilter(): 
				m_controller.getDataDefinition().getGroupFilter()).getFieldRangeItems(m_filterIdx);
		if(item instanceof IFieldRangeDataItem)
		{
			IFieldRangeDataItem dataItem = (IFieldRangeDataItem) item;
			setFieldRange(dataItem.getFieldRange(), listFields);
		}
	}

	/**
	 * Returns true at once when nothing was modified, and defers to the base class while no
	 * controller, filter index or filter kind is bound. A DataDefException is reported and makes
	 * it return false; the transaction is ended on every path.
	 */
	public boolean accept()
	{
		if(!m_modified)
			return true;
		if(m_controller == null || m_filterIdx < 0 || m_recOrGrp == -1)
			return super.accept();
		m_controller.beginTransaction();
		boolean result;
		try
		{

			boolean result1;
			try
			{
				IFieldValue values[] = null;
				// Denormalized, so an inclusive comparison is stored as the negated opposite
				// operator.
				SelectionOperation operation = (SelectionOperation) getSelectionOperation(true);
				if(operation != null)
				{
					if(operation == SelectionOperation.inRange || operation == SelectionOperation.notInRange)
					{
						values = new IFieldValue[2];
						values[0] =(IFieldValue)m_value1;
						values[1] =(IFieldValue)m_value2;
						// For ranges, the inclusive flag is written through the filter options.
						m_controller.setFilterConditionOptions(m_recOrGrp, m_filterIdx, m_inclusive, m_fieldRange.getSelectWithinRange());
					} else
					if(operation == SelectionOperation.oneOf || operation == SelectionOperation.notOneOf || operation == SelectionOperation.startWithOneOf || operation == SelectionOperation.notStartWithOneOf || operation == SelectionOperation.likeOneOf || operation == SelectionOperation.notLikeOneOf)
					{
						// Each list element is converted to a field value in list order.
						int nCount = m_multipleValueListModel.getSize();
						values = new IFieldValue[nCount];
						for(int i = 0; i < nCount; i++)
						{
							Object element = m_multipleValueListModel.getElementAt(i);
							IFieldValue fld = (IFieldValue)m_multipleValueListModel.elementToValue(element);
							values[i] = fld;
						}

						// a single value uses the plain operation
						if(nCount == 1)
						{
							// Worked example: startWithOneOf with one value is stored as
							// startWith, while oneOf and notOneOf keep their operation.
							if(operation == SelectionOperation.startWithOneOf)
								operation = SelectionOperation.startWith;
							else
							if(operation == SelectionOperation.notStartWithOneOf)
								operation = SelectionOperation.notStartWith;
							else
							if(operation == SelectionOperation.likeOneOf)
								operation = SelectionOperation.like;
							else
							if(operation == SelectionOperation.notLikeOneOf)
								operation = SelectionOperation.notLike;
						}
					} else
					if(operation == SelectionOperation.inPeriod || operation == SelectionOperation.notInPeriod)
					{
						// The selected period is sent as a string field value.
						Object selected = ((AbstractSelectableListModel)m_selectionListModel).getSelectedItem();
						IFieldValue fld = (IFieldValue)new CStringFieldValue((String)selected);
						values = new IFieldValue[1];
						values[0] = fld;
					} else
					{
						// Single-value operations write the inclusive option as false.
						m_controller.setFilterConditionOptions(m_recOrGrp, m_filterIdx, false, m_fieldRange.getSelectWithinRange());
						// boolean field: value comes from the selection list
						if(m_fieldRange.getRangeField().getType().value() == 8)
						{
							Boolean selected = (Boolean)((AbstractSelectableListModel)m_selectionListModel).getSelectedItem();
							IFieldValue fld = (IFieldValue)new CBooleanFieldValue(selected);
							values = new IFieldValue[1];
							values[0] = fld;
						} else
						{
							values = new IFieldValue[1];
							values[0] = (IFieldValue)m_value;
						}
					}
				}
				// A null operation is stored with null values.
				m_controller.setFilterConditionValues(m_recOrGrp, m_filterIdx, values);
				m_controller.setFilterConditionOperation(m_recOrGrp, m_filterIdx, operation);
				// State 0 is fired only after both writes succeed.
				fireChangedEvent(0);
				result = true;
			} catch(DataDefException ex)
			{
				m_controller.getErrorReporter().reportError(ex);
				result1 = false;
				return result1;
			}
		}
		finally
		{
			m_controller.endTransaction();
		}
		return result;
	}

	/**
	 * -1 means not bound; accept then falls back to the base class.
	 */
	protected int m_recOrGrp = -1;
	protected int m_filterIdx = -1;

}
