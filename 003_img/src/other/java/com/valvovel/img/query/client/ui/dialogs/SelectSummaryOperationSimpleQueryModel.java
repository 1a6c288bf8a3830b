/*
 * Offers the summary operations that suit one summary field as a selectable list and shows each
 * one through convert as a resource string. The constructors chain together: the controller form
 * reads the field at fieldIdx, the ISummaryField form records the display names, and the type form
 * fills the list and picks the initial item. accept writes the chosen operation back through the
 * controller inside a transaction, but only when the model was built with a controller.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.SummaryOperation;

public class SelectSummaryOperationSimpleQueryModel extends DefaultSelectableListModel
	implements ModifySummaryPane.ModifySummaryModel, SimpleSelectPane.ItemConverter
{
	protected DataDefController m_controller;
	/**
	 * This stays -1, with a null controller, unless the controller constructor ran, and accept
	 * then commits nothing and returns true.
	 */
	protected int m_fieldIdx = -1;
	/**
	 * These start empty, so the getters return "" rather than null when the model is built from a
	 * type and operation alone.
	 */
	public String m_groupName	= "";
	public String m_summarizedFieldName	= "";

	public SelectSummaryOperationSimpleQueryModel(DataDefController controller, int fieldIdx) 
	{
		// The cast requires the result field at fieldIdx to be an ISummaryField. The controller
		// and index are assigned only after the chained constructors have filled the list.
		this((ISummaryField)controller.getDataDefinition().getResultFields(fieldIdx));
		m_controller = controller;
		m_fieldIdx = fieldIdx;
	}

	public SelectSummaryOperationSimpleQueryModel(ISummaryField summaryField) 
	{
		this(summaryField.getSummarizedField().getType(), summaryField.getOperation());
		m_summarizedFieldName = summaryField.getSummarizedField().getLongName();
		// A field with no group gets the CreateEditSummary.GrandTotal resource string as its group
		// name.
		if (summaryField.getGroup() != null)
			m_groupName = summaryField.getGroup().getConditionField().getLongName();
		else
			m_groupName = Config.GetResourceString("CreateEditSummary.GrandTotal");
	}

	public SelectSummaryOperationSimpleQueryModel(FieldValueType fieldType, SummaryOperation selOperation) 
	{
		// field types 0..7 allow the arithmetic summary operations
		boolean isNumericCompatible = false;
		switch (fieldType.value())
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				isNumericCompatible = true;
				break;
			default:
				break;
		}
		// For type values 0 to 7, the list holds ten items: sum, average, variance,
		// standardDeviation, maximum, minimum, count, popVariance, popStandardDeviation,
		// distinctCount. Any other type gets only four: maximum, minimum, count, distinctCount.
		if (isNumericCompatible)
		{
			addElement(SummaryOperation.sum);
			addElement(SummaryOperation.average);
			addElement(SummaryOperation.variance);
			addElement(SummaryOperation.standardDeviation);
		}
		addElement(SummaryOperation.maximum);
		addElement(SummaryOperation.minimum);
		addElement(SummaryOperation.count);
		if (isNumericCompatible)
		{
			addElement(SummaryOperation.popVariance);
			addElement(SummaryOperation.popStandardDeviation);
		}
		addElement(SummaryOperation.distinctCount);

		// A null operation defaults to sum for types 0 to 7 and to count otherwise, and both of
		// these are in the list built above.
		if (selOperation == null)
			selOperation = isNumericCompatible ? SummaryOperation.sum : SummaryOperation.count;
		setSelectedItem(selOperation);
	}

// implements ModifySummaryModel
	public String getGroupName()
		{ return m_groupName; }

	public String getSummarizedFieldName()
		{ return m_summarizedFieldName; }

	public SummaryOperation getSelectedSummaryOperation()
		{ return (SummaryOperation)getSelectedItem(); }

	public boolean accept()
	{
		if (m_controller != null && m_fieldIdx != -1)
		{
			// endTransaction sits in finally, so the transaction closes on success, on a reported
			// DataDefException (which returns false) and on any other exception.
			m_controller.beginTransaction();
			try 
			{
				try
				{
					SummaryOperation op = getSelectedSummaryOperation();
					m_controller.setSummaryFieldOperation(m_fieldIdx, op);
				}
				catch (DataDefException e)
					{ m_controller.getErrorReporter().reportError(e); return false; }
			}
			finally
				{ m_controller.endTransaction(); }
		}
		return true;
	}

// from ItemConverter
	public Object convert(Object from)
	{
		SummaryOperation operation = (SummaryOperation)from;
		// The resource key is "Summary." followed by the operation's toString.
		return Config.GetResourceString("Summary." + operation.toString());
	}
}
