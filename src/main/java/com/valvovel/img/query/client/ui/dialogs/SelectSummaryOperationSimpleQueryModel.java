/*
 * Offers the summary operations that fit a field's value type as a selectable list and can write
 * the chosen one back to a result field. The three constructors chain from a controller and field
 * index, to the summary field, to a value type and starting operation; each level fills in more
 * state. The list content and initial selection come from the type alone, while group and field
 * names come from the summary field. accept() commits only when a controller and index were
 * supplied, and convert() supplies the display text used by the select panes.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.SummaryOperation;

public class SelectSummaryOperationSimpleQueryModel
	extends DefaultSelectableListModel
	implements ModifySummaryPane.ModifySummaryModel, SimpleSelectPane.ItemConverter
{
	/**
	 * Casts the result field at fieldIdx to ISummaryField, so the index must name a summary field;
	 * controller and index are stored only after the chained constructors have filled the list.
	 */
	public SelectSummaryOperationSimpleQueryModel(DataDefController controller, int fieldIdx) {
		this((ISummaryField) controller.getDataDefinition().getResultFields(fieldIdx));
		m_controller = controller;
		m_fieldIdx = fieldIdx;
	}
	
	public SelectSummaryOperationSimpleQueryModel(ISummaryField summaryField) {
		this(summaryField.getSummarizedField().getType(), summaryField.getOperation());
		m_summarizedFieldName = summaryField.getSummarizedField().getLongName();
		// A field with no group is summarized over the whole result, so the resource text for a
		// grand total is shown instead of a group field name.
		if (summaryField.getGroup() != null) {
			m_groupName = summaryField.getGroup().getConditionField().getLongName();
		}
		else {
			m_groupName = Config.GetResourceString("CreateEditSummary.GrandTotal");
		}
	}
	
	/**
	 * The list order is fixed by these calls: a numeric type gets all 10 operations (sum, average,
	 * variance, standardDeviation, maximum, minimum, count, popVariance, popStandardDeviation,
	 * distinctCount), any other type only the 4 that need no arithmetic (maximum, minimum, count,
	 * distinctCount).
	 */
	public SelectSummaryOperationSimpleQueryModel(FieldValueType type, SummaryOperation initialOp) {
		boolean isNumeric = type.isNumericType();
		if (isNumeric) {
			addElement(SummaryOperation.sum);
			addElement(SummaryOperation.average);
			addElement(SummaryOperation.variance);
			addElement(SummaryOperation.standardDeviation);
		}
		addElement(SummaryOperation.maximum);
		addElement(SummaryOperation.minimum);
		addElement(SummaryOperation.count);
		if (isNumeric) {
			addElement(SummaryOperation.popVariance);
			addElement(SummaryOperation.popStandardDeviation);
		}
		addElement(SummaryOperation.distinctCount);
		
		SummaryOperation op = initialOp;
		// A null starting operation falls back to sum for numeric types and count otherwise; both
		// are always in the list built above.
		if (op == null) {
			op = isNumeric ? SummaryOperation.sum : SummaryOperation.count;
		}
		setSelectedItem(op);
	}
	
	public String getGroupName() { return m_groupName; }
	public String getSummarizedFieldName() { return m_summarizedFieldName; }
	public SummaryOperation getSelectedSummaryOperation() { return (SummaryOperation) getSelectedItem(); }
	/**
	 * A model built only from a field or a type has no controller, so it reports success without
	 * writing anything; endTransaction in the finally block closes the transaction on success and
	 * on a reported DataDefException alike.
	 */
	public boolean accept() {
		if (m_controller == null || m_fieldIdx == -1) {
			return true;
		}
		m_controller.beginTransaction();
		try {
			SummaryOperation op = getSelectedSummaryOperation();
			m_controller.setSummaryFieldOperation(m_fieldIdx, op);
		}
		catch (DataDefException ex) {
			m_controller.getErrorReporter().reportError(ex);
			return false;
		}
		finally {
			m_controller.endTransaction();
		}
		return true;
	}
	
	/**
	 * Display text is looked up as the resource key "Summary." followed by the operation's
	 * toString(), so each operation needs a matching resource entry.
	 */
	public Object convert(Object item) {
		SummaryOperation op = (SummaryOperation) item;
		return Config.GetResourceString("Summary." + op.toString());
	}

public String m_groupName = "";
public String m_summarizedFieldName = "";
protected DataDefController m_controller;
/**
 * -1 marks a model that is not bound to a controller field.
 */
protected int m_fieldIdx = -1;
}
