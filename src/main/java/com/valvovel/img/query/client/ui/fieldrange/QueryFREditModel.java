/*
 * Binds a field-range editor to one filter condition held by a DataDefController and writes the
 * edited condition back to it. setController picks the record or group filter and the condition
 * index, then loads the condition's field range. accept turns the chosen operator and values into
 * the controller's value array and operation inside one transaction, reporting any
 * DataDefException instead of throwing it.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import javax.swing.ListModel;

public class QueryFREditModel extends QueryFREditModelBase
{
  
    /**
     * The controller, filter and index are always stored, but only a condition that is an
     * IFieldRangeDataItem loads its field range; for any other kind the editor keeps its previous
     * range.
     */
    public void setController(DataDefController aController, int aRecOrGroup, int aFilterIdx, ListModel fieldBrowseModel)
    {
	super.setController(aController);
	m_recOrGrp = aRecOrGroup;
	m_filterIdx = aFilterIdx;
	// 1 selects the record filter, anything else the group filter
  	IFieldRangeItem rangeDataItem = (m_recOrGrp==DataDefController.FILTER_RECORD ? 
					  m_controller.getDataDefinition().getRecordFilter() : 
					  m_controller.getDataDefinition().getGroupFilter()).getFieldRangeItems(m_filterIdx);
if (rangeDataItem instanceof IFieldRangeDataItem)
	setFieldRange( ((IFieldRangeDataItem)(rangeDataItem)).getFieldRange(), fieldBrowseModel);

    }

    /**
     * Returns true at once when nothing changed, and leaves the work to the base class when no
     * controller or condition is bound, -1 marking an unset filter or index. Returns false only
     * when the controller raised a DataDefException, which has already been reported.
     */
    public boolean accept()
    {
	if (!m_modified)
	    return true;
	if (m_controller == null || m_filterIdx < 0 || m_recOrGrp == -1)
	    return super.accept();
	boolean rv = true;
        m_controller.beginTransaction();
        try
        {
          SelectionOperation operation = (SelectionOperation)getSelectionOperation(true);
          IFieldValue[] values = null;
          // A null operation leaves values null, and both nulls are written to the condition.
          if (operation != null)
          {

            // Range operators send the two bounds and set the condition options with true plus the
            // range's select-within-range flag.
            if (   operation == SelectionOperation.inRange
                || operation == SelectionOperation.notInRange
		)
            {
                values = new IFieldValue[2];
                values[0] = (IFieldValue)m_value1;
                values[1] = (IFieldValue)m_value2;
                m_controller.setFilterConditionOptions(m_recOrGrp, m_filterIdx, true, m_fieldRange.getSelectWithinRange());
            }
            else if (   operation == SelectionOperation.oneOf
                     || operation == SelectionOperation.notOneOf
                     || operation == SelectionOperation.startWithOneOf
                     || operation == SelectionOperation.notStartWithOneOf
		     || operation == SelectionOperation.likeOneOf
		     || operation == SelectionOperation.notLikeOneOf)
            {
                // Each list entry is converted back to a field value. With exactly one entry, the
                // start-with and like variants become their single-value forms, so likeOneOf with
                // one pattern is stored as like; oneOf and notOneOf keep their form.
                int count = m_multipleValueListModel.getSize();
                values = new IFieldValue[count];
                for (int i = 0; i < count; i++)
		{
			Object vObj = m_multipleValueListModel.getElementAt(i);
                    values[i] = (IFieldValue)m_multipleValueListModel.elementToValue(vObj);
		}
		if (count == 1)
		{
		    if (operation == SelectionOperation.startWithOneOf)
			operation = SelectionOperation.startWith;
		    if (operation == SelectionOperation.notStartWithOneOf)
			operation = SelectionOperation.notStartWith;
 		    if (operation == SelectionOperation.likeOneOf)
			operation = SelectionOperation.like;
		    if (operation == SelectionOperation.notLikeOneOf)
			operation = SelectionOperation.notLike;
		}
            }


            else if (   operation == SelectionOperation.inPeriod
                     || operation == SelectionOperation.notInPeriod)
            {
		// Period operators store the selection list's selected item, cast to String, as the only
		// value.
		CStringFieldValue dateVal = new CStringFieldValue((String)m_selectionListModel.getSelectedItem());
		values = new IFieldValue[1];
                values[0] = dateVal;
  	    }
            else
            {
                // All remaining operators set the condition options with false.
                m_controller.setFilterConditionOptions(m_recOrGrp, m_filterIdx, false, m_fieldRange.getSelectWithinRange());
                // boolean field
                if (m_fieldRange.getRangeField().getType().value() == FieldValueType._booleanField)
                {
		    // The == holds because GetOperatorCategory returns string literals, which Java
		    // interns. A boolean field with an operator in the none category, such as is true or
		    // is false, gets no values; otherwise the selected Boolean item becomes the one value.
		    if (getOperatorCategory() == "none")
			values = null;
		    else
		    {
		    CBooleanFieldValue bVal = new CBooleanFieldValue((Boolean) m_selectionListModel.getSelectedItem());
		    values = new IFieldValue[1];
                    values[0] = bVal;
		    }
                }
                else
                {
                    values = new IFieldValue[1];
                    values[0] = (IFieldValue)m_value;
                }
            }
          }
          // Values are written before the operation, CHANGED_SETUP tells listeners the condition
          // was stored, and endTransaction runs in finally whether or not the writes failed.
          m_controller.setFilterConditionValues(m_recOrGrp, m_filterIdx, values);
          m_controller.setFilterConditionOperation(m_recOrGrp, m_filterIdx, operation);
          fireChangedEvent(CHANGED_SETUP);
        }
        catch(DataDefException e)
        {
          m_controller.getErrorReporter().reportError(e);
          rv = false;
        }
        finally
        {
            m_controller.endTransaction();
        }
	return rv;
    }
    /**
     * -1 marks no bound filter or condition; accept then defers to the base class.
     */
    protected int m_recOrGrp = -1;
    protected int m_filterIdx = -1;
}
