package com.valvovel.img.experts.select.modelimpl;

import com.valvovel.img.experts.select.model.SelectFieldRangeEditModel;
import com.valvovel.img.query.client.ui.fieldrange.GeneralFREditModel;
import com.valvovel.img.query.client.ui.helpers.AbstractSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.HashtableEx;
import javax.swing.ListModel;

import java.util.Vector;

/**
 * Edit model for the FieldRangeItems of the Local Select Expert Model.
 */
public class FieldRangeItemEditModel extends GeneralFREditModel implements SelectFieldRangeEditModel
{
    /** The user edit model needs to attach itself at the FieldRangeItem expression
    ** item it is currently editing. By setting the modelimpl to null any change
    ** listener registered with the former expression is removed.
    */
    public void 		setFieldRangeItem(FieldRangeItem fieldRangeItem, ListModel fieldListModel)
    {
	// Setup runs between beginSetup and endSetup so the base model can hold back change handling
	// until the new state is complete.
	beginSetup();

	// A null item detaches the model; operators and conversion model are then passed to prepare as
	// null.
	m_fieldRangeItem = fieldRangeItem;
	// Take care that the conversion model is created before to setFieldRangeItems information
	// to properly set the const list models. Otherwise, the selectable item list model
	// will complain.
	FieldRangeItemConversionModel conversionModel = null;
	Object initialOperator = null;
	Vector operators = null;
	// Stays unknown when detached, which keeps the operator list to "any value" alone.
	Object fieldType = FieldRangeItem.TypeUnknown;
	if (m_fieldRangeItem != null) {
	    //
	    // Need field range item to find out
	    //
	    if (m_fieldRangeItem != null) {
		fieldType = m_fieldRangeItem.getType();
		initialOperator = m_fieldRangeItem.getOperation();
	    }
	    // An item with no operation is edited as "any value".
	    if (initialOperator == null) initialOperator = FieldRangeItem.OperationAnyValue;
	    //
	    // Build list of operators try to be as flexible as possible.
	    //
	    operators = new Vector();
	    // Operators are offered by type: booleans get only equal and not equal, strings add the
	    // pattern operators, dates add the period operators.
	    operators.addElement(OperatorAnyValue);
	    if (fieldType != FieldRangeItem.TypeUnknown) {
		operators.addElement(OperatorEqual);
		operators.addElement(OperatorNotEqual);
		if (fieldType != FieldRangeItem.TypeBoolean) {
		    operators.addElement(OperatorGreaterThan);
		    operators.addElement(OperatorNotLessThan);
		    operators.addElement(OperatorLessThan);
		    operators.addElement(OperatorNotGreaterThan);
		    operators.addElement(OperatorOneOf);
		    operators.addElement(OperatorNotOneOf);
		    operators.addElement(OperatorBetween);
		    operators.addElement(OperatorNotBetween);
		    if (fieldType == FieldRangeItem.TypeString) {
			operators.addElement(OperatorStartedWith);
			operators.addElement(OperatorNotStartedWith);
			operators.addElement(OperatorLike);
			operators.addElement(OperatorNotLike);
		    } else if (fieldType == FieldRangeItem.TypeDate) {
			operators.addElement(OperatorInPeriod);
			operators.addElement(OperatorNotInPeriod);
		    }
		}
	    }

	    // The conversion model must exist before prepare, which sets up list models that depend on
	    // it.
	    conversionModel = createConversionModel(fieldType);
	}
	prepare(initialOperator, operators, conversionModel, fieldListModel);

	if (m_fieldRangeItem != null) {
	    //
	    //  Need FieldRangItem information 
	    //
	    //
	    // Build selection list if needed
	    ((DefaultSelectableListModel)m_selectionListModel).removeAllElements();
	    // The selection list is rebuilt on every attach so values from a previous item do not
	    // remain.
	    if (fieldType == FieldRangeItem.TypeBoolean) {
		((DefaultSelectableListModel)m_selectionListModel).addElement(new Boolean(true));
		((DefaultSelectableListModel)m_selectionListModel).addElement(new Boolean(false));
	    } else if (fieldType == FieldRangeItem.TypeDate) {
		((DefaultSelectableListModel)m_selectionListModel).addElement("XXX NYI XXX");
		((DefaultSelectableListModel)m_selectionListModel).addElement("YYY NYI YYY");
	    }
	    //
	    // Set actual values in prepared editing items
	    //
	    int numValues = (initialOperator != null) ? m_fieldRangeItem.getNumValues() : 0;
	    // Values are read according to the operator that prepare chose, not the stored operation.
	    if (numValues > 0) {
		String chosenOperator = m_operatorListModel.getOperator();
		if (chosenOperator == OperatorBetween || chosenOperator == OperatorNotBetween) {
		    // TextField based editing
		    m_value1 = getValue(0);
		    // Between expects two stored values; fewer makes the Vector throw.
		    m_value2 = getValue(1);
		} else if (chosenOperator == OperatorOneOf || chosenOperator == OperatorNotOneOf) {
		    // List editing of selected item 
		    for (int i = numValues-1; i >= 0; i--) {
			// Values are added last to first, so the list order depends on how addElement inserts.
			m_multipleValueListModel.addElement(
			    m_multipleValueListModel.createElementFromValue(getValue(i)));
		    }
		} else if (chosenOperator == OperatorInPeriod || chosenOperator == OperatorNotInPeriod) {
		    // List editing to select one, but with pseudo names instead of values
		    String text = m_conversionModel.convert(getValue(0));
		    ((AbstractSelectableListModel)m_selectionListModel).setSelectedItem(text);

		} else if (fieldType == FieldRangeItem.TypeBoolean) {
		    // Boolean equal and not equal edit through the selection list, matching
		    // getOperatorCategory.
		    Object value = getValue(0);
		    ((AbstractSelectableListModel)m_selectionListModel).setSelectedItem(value);
		} else {
		    m_value = getValue(0);
		}
	    }
	}

	// Must pair with beginSetup above on every path.
	endSetup();
    }


    public String 		getOperatorCategory()
    {
	//
	// In case of boolean, the Equal and NotEqual operations will both
	// by displayed using a selection list model. 
	//
	if (m_fieldRangeItem != null && m_fieldRangeItem.getType() == FieldRangeItem.TypeBoolean) {
	    // Boolean equality is shown as a selection list instead of the text entry the base
	    // category would pick.
	    Object op = m_operatorListModel.getOperator();
	    if (op == OperatorEqual || op == OperatorNotEqual) {
		return "selection";
	    }
	}

	return super.getOperatorCategory();
    }


    public boolean 		accept()
    {
	// With no item attached there is nothing to store, and acceptance still succeeds.
	if (m_fieldRangeItem == null) return true;

	FieldRangeItemConversionModel conversionModel = getFieldRangeItemConversionModel();
	// A null operator clears the item's values and its operation below.
	Object selectedOperator = getSelectionOperation(true);
	if (selectedOperator != null) {
	    // Add specified items to the filter term
	    if (selectedOperator == FieldRangeItem.OperationBetween || selectedOperator == FieldRangeItem.OperationNotBetween) {
		// Text field choices
		m_fieldRangeItem.clearValues();
		m_fieldRangeItem.addValue(conversionModel.createFieldRangeItemValue(m_value1));
		m_fieldRangeItem.addValue(conversionModel.createFieldRangeItemValue(m_value2));
		// Between ranges are always stored as inclusive.
		m_fieldRangeItem.setInclusive(true);

	    } else if (selectedOperator == FieldRangeItem.OperationOneOf || selectedOperator == FieldRangeItem.OperationNotOneOf) {
		// List choice
		m_fieldRangeItem.clearValues();
		int length = m_multipleValueListModel.getSize();
		for (int i = 0; i < length; i++) {
		    Object obj = m_multipleValueListModel.getElementAt(i);
		    Object value = m_multipleValueListModel.elementToValue(obj);
		    m_fieldRangeItem.addValue(conversionModel.createFieldRangeItemValue(value));
		}

	    } else if (selectedOperator == FieldRangeItem.OperationInPeriod || selectedOperator == FieldRangeItem.OperationNotInPeriod) {
		// Something from selection list model
		System.err.println("not implemented yet");

	    } else {
		// Text entry choice (possibly also selection)
		m_fieldRangeItem.clearValues();
		// Booleans take the selected list item, not the text field value.
		if (conversionModel.getType() == FieldRangeItem.TypeBoolean) {
		    Object obj  = ((AbstractSelectableListModel)m_selectionListModel).getSelectedItem();
		    m_fieldRangeItem.addValue(conversionModel.createFieldRangeItemValue(obj));
		} else {
		    m_fieldRangeItem.addValue(conversionModel.createFieldRangeItemValue(m_value));
		}
	    }
	} else {
	    // Clear item
	    m_fieldRangeItem.clearValues();
	}
	// The operation is set after the values, and also when null.
	m_fieldRangeItem.setOperation(selectedOperator);
	// Caution: The field range items to do not notify about changes, the set selection expression
	// will not fire change notifications
	fireChangedEvent(0);

	// Always reports success; conversion errors are not checked here.
	return true;
    }


    public String 		getFieldName()
    {
	return (m_fieldRangeItem != null) ? m_fieldRangeItem.getFieldName() : null;
    }

    
    protected void initialize()
    {
	super.initialize();

	// Keys are the server identifiers used by FieldRangeItem's operation constants and must stay
	// equal to them.
	m_operatorMap = new HashtableEx();
	m_operatorMap.put("any_value", OperatorAnyValue);
	m_operatorMap.put("equal", OperatorEqual);
	m_operatorMap.put("not_equal", OperatorNotEqual);
	m_operatorMap.put("less_than", OperatorLessThan);
	m_operatorMap.put("not_less_than", OperatorNotLessThan);
	m_operatorMap.put("greater_than", OperatorGreaterThan);
	m_operatorMap.put("not_greater_than", OperatorNotGreaterThan);
	m_operatorMap.put("between", OperatorBetween);
	m_operatorMap.put("not_between", OperatorNotBetween);
	m_operatorMap.put("one_of", OperatorOneOf);
	m_operatorMap.put("not_one_of", OperatorNotOneOf);
	m_operatorMap.put("in_period", OperatorInPeriod);
	m_operatorMap.put("not_in_period", OperatorNotInPeriod);
	m_operatorMap.put("started_with", OperatorStartedWith);
	m_operatorMap.put("not_started_with", OperatorNotStartedWith);
	m_operatorMap.put("like", OperatorLike);
	m_operatorMap.put("not_like", OperatorNotLike);
	m_operatorMap.put("is_true", OperatorIsTrue);
	m_operatorMap.put("is_false", OperatorIsFalse);
    }


    //
    // Tools to get typed values
    //

    /** Factory method to create the conversion model
     */
    protected FieldRangeItemConversionModel	createConversionModel(Object fieldType)
    {
	return new FieldRangeItemConversionModel(fieldType);
    }


    /**
     * Returns null if no conversion model is set, as when the model is detached.
     */
    Object getValue(int number)
    {
	FieldRangeItemConversionModel conversionModel = getFieldRangeItemConversionModel();
	if (conversionModel != null) {
	    // Goes through the conversion model so subclasses can reshape stored values for editing.
	    return conversionModel.getValueOfFieldRangeItemValue(m_fieldRangeItem.getValue(number));
	}
	return null;
    }


    FieldRangeItemConversionModel getFieldRangeItemConversionModel()
    {
	return (FieldRangeItemConversionModel)m_conversionModel;
    }


    protected FieldRangeItem 	m_fieldRangeItem;
}
