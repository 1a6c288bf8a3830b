/*
 * Connects one IFieldRange to the generic field-range editor, in both directions. setFieldRange
 * reads the range's field type and operation and builds the operators that type allows. It hands
 * them, with a QueryFieldValueConversionModel, to prepare, fills the preset selection list, and
 * copies the stored values into the editor's value slots (m_value, m_value1/m_value2, the
 * multi-value list or the selection list). accept later writes whichever slot matches the chosen
 * operation back into the same m_fieldRange, sets the operation and fires a change event. The
 * operator maps built in initialize link stored operations to the operator names shown.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.ui.helpers.AbstractSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.HashtableEx;
import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.IFieldRange;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import javax.swing.ListModel;

import java.util.Vector;

public class QueryFREditModelBase extends GeneralFREditModel {

    /**
     * The controller is read only when setFieldRange builds its converter, so setting it
     * afterwards does not reach the converter already in use.
     */
    public void setController(DataDefController controller) { m_controller = controller; }

    public IFieldRange getFieldRange() {
        return m_fieldRange;
    }

    /**
     * Loads a range between beginSetup and endSetup. A null fieldRange leaves rangeType at 0xff,
     * so only the any-value operator is offered and no values are copied. browseListModel goes
     * both to the converter and to prepare.
     */
    public void setFieldRange(IFieldRange fieldRange, ListModel browseListModel) {
        beginSetup();

        m_fieldRange = fieldRange;

        // 0xff is kept only when there is no field range; otherwise the field's type value
        // replaces it.
        int rangeType = 0xff;
        SelectionOperation op = null;

        if (m_fieldRange != null) {
            rangeType = m_fieldRange.getRangeField().getType().value();
            op = m_fieldRange.getOperation();
        }
        if (op == null) {
            op = SelectionOperation.anyValue;
        }
        // Resolves op again through from_int, so the identity (==) tests that follow compare
        // against the instance from_int gives for that value.
        op = SelectionOperation.from_int(op.value());
        
        // change single-value operations to their xxxOneOf form
        if (op == SelectionOperation.startWith) {
            // initialize maps only the OneOf forms of start-with and like to operator names, so a
            // stored single-value form is shown through its OneOf form. accept narrows it back
            // when exactly one value is kept.
            op = SelectionOperation.startWithOneOf;
        } else if (op == SelectionOperation.notStartWith) {
            op = SelectionOperation.notStartWithOneOf;
        } else if (op == SelectionOperation.like) {
            op = SelectionOperation.likeOneOf;
        } else if (op == SelectionOperation.notLike) {
            op = SelectionOperation.notLikeOneOf;
        }
        
        // The operators offered depend on the field type. For example, a date field (9) gets
        // any-value, equal, greater, less, one-of, between and in-period; a boolean field (8) gets
        // only any-value and equal; with no range there is only any-value.
        Vector operatorVector = new Vector();

        operatorVector.addElement(GeneralFREditModel.OperatorAnyValue);

        if (rangeType != 0xff) {
            operatorVector.addElement(GeneralFREditModel.OperatorEqual);

            // 8: boolean field
            if (rangeType != 8) {
                operatorVector.addElement(GeneralFREditModel.OperatorGreaterThan);
                operatorVector.addElement(GeneralFREditModel.OperatorLessThan);
                operatorVector.addElement(GeneralFREditModel.OperatorOneOf);
                operatorVector.addElement(GeneralFREditModel.OperatorBetween);

                // 9, 15: date fields; 11: string field
                if (rangeType == 9
                        || rangeType == 15) {
                    operatorVector.addElement(GeneralFREditModel.OperatorInPeriod);
                } else if (rangeType == 11) {
                    operatorVector.addElement(GeneralFREditModel.OperatorStartedWith);
                    operatorVector.addElement(GeneralFREditModel.OperatorLike);
                }
            }
        }

		// The converter captures the current m_controller, rangeType and browse list. For a
		// missing range it receives 0xff as its type.
		FieldValueConversionModel converter = new QueryFieldValueConversionModel(m_controller,
								rangeType, browseListModel);
        // prepare receives op after the OneOf widening. The operator name read later from
        // m_operatorListModel decides which value slot gets filled.
        prepare(op, operatorVector, converter, browseListModel);

        // fill list model of selectable values
        ((DefaultSelectableListModel)m_selectionListModel).removeAllElements();

        // Boolean fields offer TRUE and FALSE, and date fields offer the named preset periods;
        // each starts with its first entry selected. Other types leave the list empty. accept
        // stores the selected period name as a CStringFieldValue.
        if (rangeType == 8) {
            ((DefaultSelectableListModel)m_selectionListModel).addElement(Boolean.TRUE);
            ((DefaultSelectableListModel)m_selectionListModel).addElement(Boolean.FALSE);
            ((AbstractSelectableListModel)m_selectionListModel).setSelectedIndex(0);
        } else if (rangeType == 9
                || rangeType == 15) {
            ((DefaultSelectableListModel)m_selectionListModel).addElement("WeekToDateFromSun");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("MonthToDate");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("YearToDate");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Last7Days");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Last4WeeksToSun");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("LastFullWeek");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("LastFullMonth");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("AllDatesToToday");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("AllDatesToYesterday");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("AllDatesFromToday");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("AllDatesFromTomorrow");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Aged0To30Days");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Aged31To60Days");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Aged61To90Days");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Over90Days");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Next30Days");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Next31To60Days");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Next61To90Days");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Next91To365Days");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Calendar1stQtr");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Calendar2ndQtr");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Calendar3rdQtr");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Calendar4thQtr");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Calendar1stHalf");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("Calendar2ndHalf");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("LastYearMTD");
            ((DefaultSelectableListModel)m_selectionListModel).addElement("LastYearYTD");
            ((AbstractSelectableListModel)m_selectionListModel).setSelectedIndex(0);
        }

        // sync display to actual values
        int numOfValues = (op != null && m_fieldRange != null) ? m_fieldRange.getValueCount() : 0;

        // Values are copied only when the range holds at least one; with an empty range the slots
        // are left unchanged.
        if (numOfValues > 0) {
            String operatorName = m_operatorListModel.getOperator();

            // Operator names are compared by reference against the GeneralFREditModel constants
            // that filled the operator list.
            if (operatorName == GeneralFREditModel.OperatorBetween) {
                m_value1 = getValue(0);
                m_value2 = getValue(1);
                // Between reads the first two stored values and the range's inclusive flag.
                m_inclusive = m_fieldRange.getInclusive();
            } else if (operatorName == GeneralFREditModel.OperatorOneOf
                    || operatorName == GeneralFREditModel.OperatorStartedWith
                    || operatorName == GeneralFREditModel.OperatorLike) {
                // Walks the values from last to first; stored values a, b, c are added to the
                // multi-value list in the order c, b, a.
                for (int i = numOfValues - 1; i >= 0; --i) {
                    Object eo = m_multipleValueListModel.createElementFromValue(getValue(i));
                    m_multipleValueListModel.addElement(eo);
                }
            } else if (operatorName == GeneralFREditModel.OperatorInPeriod) {
                // An in-period range stores the preset's name as its value, so the text form of
                // that value selects the matching list entry.
                String periodName = m_conversionModel.convert(getValue(0));
                Config.Trace("... in range: " + periodName);
                ((AbstractSelectableListModel)m_selectionListModel).setSelectedItem(periodName);
            } else {
                // For a boolean field the single value selects TRUE or FALSE in the selection
                // list. Every other type puts value 0 into m_value.
                if (rangeType == 8) {
                    Boolean b = m_fieldRange.getValues(0).getBooleanValue();
                    ((AbstractSelectableListModel)m_selectionListModel).setSelectedItem(b);
                } else {
                    m_value = getValue(0);
                }
            }
        }

        endSetup();
    }

    /**
     * Returns true without touching the range when nothing was modified. Otherwise it replaces the
     * range's values from the slot that matches the selected operation, sets the operation and
     * fires a change event. Both paths return true.
     */
    public boolean accept() {
        if (!m_modified) {
            return true;
        }

        // A null operation clears every value, and null is then still stored as the operation.
        SelectionOperation op = (SelectionOperation)getSelectionOperation(true);

        Config.NYI("*** data flushed directly to IFieldRange   modified:" + m_modified);

        // rebuild value list
        if (op != null) {
            if (op == SelectionOperation.inRange
                    || op == SelectionOperation.notInRange
               ) {
                // two values
                m_fieldRange.clearValues();
                // Between stores exactly two values, m_value1 then m_value2, followed by the
                // inclusive flag.
                m_fieldRange.addValue((IFieldValue)m_value1);
                m_fieldRange.addValue((IFieldValue)m_value2);
                m_fieldRange.setInclusive(m_inclusive);
            } else if (op == SelectionOperation.oneOf
                    || op == SelectionOperation.notOneOf
                    || op == SelectionOperation.startWithOneOf
                    || op == SelectionOperation.notStartWithOneOf
                    || op == SelectionOperation.likeOneOf
                    || op == SelectionOperation.notLikeOneOf
                    ) {
                // multiple values
                m_fieldRange.clearValues();
                // Stores every element of the multi-value list in list order, each converted back
                // through elementToValue.
                int count = m_multipleValueListModel.getSize();
                for (int i = 0; i < count; ++i) {
                    Object eo = m_multipleValueListModel.getElementAt(i);
                    IFieldValue value = (IFieldValue)m_multipleValueListModel.elementToValue(eo);
                    m_fieldRange.addValue(value);
                }
                // With exactly one value, the OneOf forms of start-with and like narrow to their
                // single forms, which reverses the widening done in setFieldRange. oneOf and
                // notOneOf keep their form even for one value.
                if (count == 1) {
                    if (op == SelectionOperation.startWithOneOf) {
                        op = SelectionOperation.startWith;
                    } else if (op == SelectionOperation.notStartWithOneOf) {
                        op = SelectionOperation.notStartWith;
                    } else if (op == SelectionOperation.likeOneOf) {
                        op = SelectionOperation.like;
                    } else if (op == SelectionOperation.notLikeOneOf) {
                        op = SelectionOperation.notLike;
                    }
                }
            } else if (op == SelectionOperation.inPeriod
                    || op == SelectionOperation.notInPeriod) {
                // preset period
                Object range = ((AbstractSelectableListModel)m_selectionListModel).getSelectedItem();

                Config.Trace("... in period: " + range);
                m_fieldRange.clearValues();
                // The selected period name is stored as a string value; the cast expects the
                // selection list to hold the names filled in setFieldRange.
                IFieldValue rv = new CStringFieldValue((String)range);
                m_fieldRange.addValue(rv);
            } else {
                // single value
                m_fieldRange.setInclusive(false);
                // Boolean fields take their value from the TRUE/FALSE selection list, not from
                // m_value.
                if (m_fieldRange.getRangeField().getType().value() == 8) {
                    Object b = ((AbstractSelectableListModel)m_selectionListModel).getSelectedItem();
                    Config.Trace("... boolean: " + b);
                    m_fieldRange.clearValues();
                    IFieldValue fv = new CBooleanFieldValue((Boolean)b);
                    m_fieldRange.addValue(fv);
                } else {
                    m_fieldRange.clearValues();
                    m_fieldRange.addValue((IFieldValue)m_value);
                }
            }
        } else {
            m_fieldRange.clearValues();
        }

        // The operation is set after the values, including when it is null.
        m_fieldRange.setOperation(op);

        fireChangedEvent(0);

        return true;
    }

    /**
     * Start-with and like use the multiple-value category. Equal on a boolean field uses the
     * selection category. All other cases go to the base class.
     */
    public String getOperatorCategory() {
        String op = m_operatorListModel.getOperator();
        
        if (op == GeneralFREditModel.OperatorLike
                || op == GeneralFREditModel.OperatorStartedWith) {
            return "multiple";
        } else if (m_fieldRange != null
                && m_fieldRange.getRangeField().getType().value() == 8
                && op == GeneralFREditModel.OperatorEqual) {
            return "selection";
        } else {
            return super.getOperatorCategory();
        }
    }

    public String getFieldName() {
        if (m_fieldRange != null) {
            // Returns null until a field range is set.
            return m_fieldRange.getRangeField().getLongName();
        }
        return null;
    }


    // ====== members ======
    protected DataDefController m_controller;
    protected IFieldRange m_fieldRange;

    // ====== helper methods ======
    protected void initialize() {
        // Fills two maps from selection operations to operator names. Positive operations go in
        // m_operatorMap and their negations in m_negatedOperatorMap, so both equal and notEqual
        // show as OperatorEqual.
        super.initialize();

        m_operatorMap = new HashtableEx();
        m_negatedOperatorMap = new HashtableEx();

        m_operatorMap.put(SelectionOperation.anyValue, GeneralFREditModel.OperatorAnyValue);
        m_operatorMap.put(SelectionOperation.equal, GeneralFREditModel.OperatorEqual);
        m_negatedOperatorMap.put(SelectionOperation.notEqual, GeneralFREditModel.OperatorEqual);
        m_operatorMap.put(SelectionOperation.lessThan, GeneralFREditModel.OperatorLessThan);
        m_negatedOperatorMap.put(SelectionOperation.notLessThan, GeneralFREditModel.OperatorLessThan);
        m_operatorMap.put(SelectionOperation.greaterThan, GeneralFREditModel.OperatorGreaterThan);
        m_negatedOperatorMap.put(SelectionOperation.notGreaterThan, GeneralFREditModel.OperatorGreaterThan);
        
        m_operatorMap.put(SelectionOperation.inRange, GeneralFREditModel.OperatorBetween);
        m_negatedOperatorMap.put(SelectionOperation.notInRange, GeneralFREditModel.OperatorBetween);
        m_operatorMap.put(SelectionOperation.oneOf, GeneralFREditModel.OperatorOneOf);
        m_negatedOperatorMap.put(SelectionOperation.notOneOf, GeneralFREditModel.OperatorOneOf);

        m_operatorMap.put(SelectionOperation.inPeriod, GeneralFREditModel.OperatorInPeriod);
        m_negatedOperatorMap.put(SelectionOperation.notInPeriod, GeneralFREditModel.OperatorInPeriod);

        m_operatorMap.put(SelectionOperation.startWithOneOf, GeneralFREditModel.OperatorStartedWith);
        m_negatedOperatorMap.put(SelectionOperation.notStartWithOneOf, GeneralFREditModel.OperatorStartedWith);
        m_operatorMap.put(SelectionOperation.likeOneOf, GeneralFREditModel.OperatorLike);
        m_negatedOperatorMap.put(SelectionOperation.notLikeOneOf, GeneralFREditModel.OperatorLike);
    }

    /**
     * Reads the value at index from the current range, so m_fieldRange must be set first.
     */
    Object getValue(int index) {
        return m_fieldRange.getValues(index);
    }
}
