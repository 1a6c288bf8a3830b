/*
 * Edits one IFieldRange (a field, a selection operation and its values) through the generic
 * field-range edit model. setFieldRange loads the range: it builds the operator list allowed for
 * the field's type, hands it to prepare with a conversion model, fills the selection list for
 * boolean and date fields, and copies the stored values into the editor slot its operator uses.
 * accept writes the edited operator and values back into the same IFieldRange and fires
 * CHANGED_SETUP. initialize supplies the map from SelectionOperation to operator names, and the
 * other methods rely on it.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.HashtableEx;
import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IFieldRange;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import javax.swing.ListModel;

import java.util.Vector;

/**
    An Edit Model for IFieldRange.
**/

public abstract class QueryFREditModelBase extends GeneralFREditModel {

    // ====================================================================
    // data members
    // ====================================================================

    protected	IFieldRange			m_fieldRange;
    /**
     * Each QueryFieldValueConversionModel built in setFieldRange receives this controller, so
     * setController must run before setFieldRange for the model to get it.
     */
    protected	DataDefController	m_controller;

    // ====================================================================
    // methods
    // ====================================================================

        public 
    void setController(
        DataDefController   controller) {
        // Only stores the reference; a field range that is already loaded keeps the conversion
        // model it was built with until setFieldRange runs again.
        m_controller = controller;
    }

        public 
    IFieldRange getFieldRange() {
        return m_fieldRange;
    }

        public 
    void setFieldRange(IFieldRange fr, ListModel listModel) {
        // No return sits between beginSetup and endSetup, so endSetup at the end of the method
        // runs whenever no exception is thrown.
        beginSetup();


        m_fieldRange = fr;

        // 255 means no field range is set
        int fieldType = FieldValueType._unknownField;
        SelectionOperation sop = null;
        // With a null range, fieldType stays unknown and sop stays null, so the editor shows only
        // the any-value operator and loads no values.
        if (m_fieldRange != null) {
            fieldType = m_fieldRange.getRangeField().getType().value();
            sop = m_fieldRange.getOperation();
        }
        if (sop == null) {
            sop = SelectionOperation.anyValue;
        }

        // The single-valued string operations have no entry in the operator map built by
        // initialize, so they are rewritten to their oneOf forms; a stored like, for example, is
        // edited as likeOneOf and shown as OperatorLike.
        SelectionOperation operation = SelectionOperation.from_int(sop.value());
        if (operation == SelectionOperation.startWith) {
            operation = SelectionOperation.startWithOneOf;
        } else if (operation == SelectionOperation.notStartWith) {
            operation = SelectionOperation.notStartWithOneOf;
        } else if (operation == SelectionOperation.like) {
            operation = SelectionOperation.likeOneOf;
        } else if (operation == SelectionOperation.notLike) {
            operation = SelectionOperation.notLikeOneOf;
        }

        // OperatorAnyValue is always first; a boolean field adds two operators (3 total), other
        // known types add ten (11), date and date-time fields add two period operators (13), and
        // string fields add four pattern operators (15).
        Vector v = new Vector();
        v.addElement(OperatorAnyValue);
        if (fieldType != FieldValueType._unknownField) {
            switch (fieldType) {
                case FieldValueType._booleanField: { // boolean field
                        v.addElement(OperatorIsTrue);
                        v.addElement(OperatorIsFalse);
                    } break;
                default: {
                        v.addElement(OperatorEqual);
                        v.addElement(OperatorNotEqual);
                        v.addElement(OperatorGreaterThan);
                        v.addElement(OperatorNotLessThan);
                        v.addElement(OperatorLessThan);
                        v.addElement(OperatorNotGreaterThan);
                        v.addElement(OperatorOneOf);
                        v.addElement(OperatorNotOneOf);
                        v.addElement(OperatorBetween);
                        v.addElement(OperatorNotBetween);

                        switch (fieldType) {
                            case FieldValueType._dateField:
                            case FieldValueType._dateTimeField: { // date fields
                                    v.addElement(OperatorInPeriod);
                                    v.addElement(OperatorNotInPeriod);
                                } break;
                            case FieldValueType._stringField: { // string field
                                    v.addElement(OperatorStartedWith);
                                    v.addElement(OperatorNotStartedWith);
                                    v.addElement(OperatorLike);
                                    v.addElement(OperatorNotLike);
                                } break;
                        }
                    } break;
            }
        }

        // The conversion model is rebuilt on every call from the current controller, field type
        // and list model.
        QueryFieldValueConversionModel conversionModel = 
            new QueryFieldValueConversionModel(m_controller, fieldType, listModel);

        // prepare receives the normalized operation, so the operator it selects matches one of the
        // names placed in v.
        prepare(operation, v, conversionModel, listModel);


        // selection list...
        m_selectionListModel.removeAllElements();
        // The selection list is cleared and then refilled only for boolean and date fields; every
        // other type leaves it empty. Both filled cases select index 0, so an item stays selected
        // even when the range holds no value.
        if (fieldType == FieldValueType._booleanField) { 
            m_selectionListModel.addElement(Boolean.TRUE);
            m_selectionListModel.addElement(Boolean.FALSE);
            m_selectionListModel.setSelectedIndex(0);
        } else if (fieldType == FieldValueType._dateField || 
                   fieldType == FieldValueType._dateTimeField) {
            m_selectionListModel.addElement("WeekToDateFromSun");
            m_selectionListModel.addElement("MonthToDate");
            m_selectionListModel.addElement("YearToDate");
            m_selectionListModel.addElement("Last7Days");
            m_selectionListModel.addElement("Last4WeeksToSun");
            m_selectionListModel.addElement("LastFullWeek");
            m_selectionListModel.addElement("LastFullMonth");
            m_selectionListModel.addElement("AllDatesToToday");
            m_selectionListModel.addElement("AllDatesToYesterday");
            m_selectionListModel.addElement("AllDatesFromToday");
            m_selectionListModel.addElement("AllDatesFromTomorrow");
            m_selectionListModel.addElement("Aged0To30Days");
            m_selectionListModel.addElement("Aged31To60Days");
            m_selectionListModel.addElement("Aged61To90Days");
            m_selectionListModel.addElement("Over90Days");
            m_selectionListModel.addElement("Next30Days");
            m_selectionListModel.addElement("Next31To60Days");
            m_selectionListModel.addElement("Next61To90Days");
            m_selectionListModel.addElement("Next91To365Days");
            m_selectionListModel.addElement("Calendar1stQtr");
            m_selectionListModel.addElement("Calendar2ndQtr");
            m_selectionListModel.addElement("Calendar3rdQtr");
            m_selectionListModel.addElement("Calendar4thQtr");
            m_selectionListModel.addElement("Calendar1stHalf");
            m_selectionListModel.addElement("Calendar2ndHalf");
            m_selectionListModel.addElement("LastYearMTD");
            m_selectionListModel.addElement("LastYearYTD");
            m_selectionListModel.setSelectedIndex(0);
        }


        // count is zero when no range is set, so no stored value is read.
        int count = operation != null&&m_fieldRange!=null? m_fieldRange.getValueCount() : 0;

        if (count > 0) {
            // This reads the operator chosen by prepare() from operation, so it must run after prepare().
            // Otherwise values would be routed by a stale operator.
            String op = m_operatorListModel.getOperator();
            // A between range keeps its two bounds in value slots 0 and 1, which become the lower
            // and upper editor values.
            if (op == OperatorBetween ||
                op == OperatorNotBetween) {
                m_value1 = getValue(0);
                m_value2 = getValue(1);
            } else if (op == OperatorOneOf || 
                       op == OperatorNotOneOf||
                       op == OperatorStartedWith ||
                       op == OperatorNotStartedWith ||
                       op == OperatorLike ||
                       op == OperatorNotLike) {
                // i runs from count-1 down to 0, so the list holds the stored values in reverse
                // order; accept writes the list back from index 0 upward.
                for (int i = count; --i >= 0; ) {
                    Object e = m_multipleValueListModel.createElementFromValue(getValue(i));
                    m_multipleValueListModel.addElement(e);
                }   // for(i:count)
            } else if (op == OperatorInPeriod ||
                       op == OperatorNotInPeriod) {
                // The stored period value goes through the conversion model, and the resulting
                // string selects the matching entry among the period names added above.
                String period =  m_conversionModel.convert(getValue(0));
                Config.Trace("... in range: " + period);
                m_selectionListModel.setSelectedItem(period);
            } else {
                if (fieldType == FieldValueType._booleanField) { 
                    // For a boolean field, the first stored value selects Boolean.TRUE or
                    // Boolean.FALSE in the selection list instead of filling m_value.
                    Boolean b = m_fieldRange.getValues(0).getBooleanValue();
                    m_selectionListModel.setSelectedItem(b);
                } else {
                    // Any other single-valued operator edits only value 0; further stored values
                    // are not loaded.
                    m_value = getValue(0);
                }
            }
        }

        endSetup();
    }

        public 
    boolean accept() {
        // When nothing was edited, the range is left untouched and no change event is fired.
        if (!m_modified) {
            return true;
        }

        // The operation comes back typed as Object and is cast here; each branch below rewrites
        // the range's values in the layout that setFieldRange reads.
        SelectionOperation op = (SelectionOperation)getSelectionOperation(true);
        Config.NYI("*** data flushed directly to IFieldRange" + 
                   "   modified:" + m_modified);

        if (op != null) {
            if (op == SelectionOperation.inRange ||
                        op == SelectionOperation.notInRange) {
                // Slot 0 takes m_value1 and slot 1 takes m_value2, the same order setFieldRange
                // reads them back.
                m_fieldRange.clearValues();
                m_fieldRange.addValue((IFieldValue)m_value1);
                m_fieldRange.addValue((IFieldValue)m_value2);
            } else if (op == SelectionOperation.oneOf ||
                        op == SelectionOperation.notOneOf ||
                        op == SelectionOperation.startWithOneOf ||
                        op == SelectionOperation.notStartWithOneOf ||
                        op == SelectionOperation.likeOneOf ||
                        op == SelectionOperation.notLikeOneOf) {
                m_fieldRange.clearValues();
                int len = m_multipleValueListModel.getSize();
                for (int i = 0; i < len; i++) {
                    Object e = m_multipleValueListModel.getElementAt(i);
                    m_fieldRange.addValue((IFieldValue)m_multipleValueListModel.elementToValue(e));
                }   // for(i:len)

                // With exactly one entry, likeOneOf is stored as like and startWithOneOf as
                // startWith; two or more entries keep the oneOf form, and oneOf or notOneOf are
                // never changed.
                if (len == 1) {
                    // switch selection operation back to non 'oneof' operation
                    // to represent a single valued selection..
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
            } else if (op == SelectionOperation.inPeriod ||
                        op == SelectionOperation.notInPeriod) {	// in period
                // The selected period name is stored as a string value, which setFieldRange later
                // converts and selects again.
                Object s = m_selectionListModel.getSelectedItem();
                Config.Trace("... in period: " + s);
                m_fieldRange.clearValues();
                m_fieldRange.addValue(new CStringFieldValue((String)s));
            } else {	// single valued or no operation
                // Only the single-valued branch turns inclusiveness off; the other branches leave
                // the range's inclusive flag as it was.
                m_fieldRange.setInclusive(false);

                if (m_fieldRange.getRangeField().getType().value() ==
                    FieldValueType._booleanField) {
                    String category = getOperatorCategory();
                    // When the operator category is "none", the stored values are kept as they
                    // were; only the operation below is replaced.
                    if (category != "none") {
                        Object o = m_selectionListModel.getSelectedItem();
                        Config.Trace("... boolean: " + o);
                        m_fieldRange.clearValues();
                        m_fieldRange.addValue(new CBooleanFieldValue((Boolean)o));
                    }
                } else {
                    m_fieldRange.clearValues();
                    m_fieldRange.addValue((IFieldValue)m_value);
                }
            }
        } else { // op == null
            // A null operation empties the range, and setOperation below then stores the null.
            m_fieldRange.clearValues();
        }

        // The operation is written after the values, possibly as the single-valued form chosen
        // above, and listeners are told only after both are in the range.
        m_fieldRange.setOperation(op);
        fireChangedEvent(CHANGED_SETUP);

        return true;
    }

        public
    String getOperatorCategory() {
        String operator = m_operatorListModel.getOperator();
        // These four pattern operators are handled as lists, matching the oneOf forms they map to
        // in initialize.
        if ( operator == OperatorLike ||
        		operator == OperatorStartedWith ||
        		operator == OperatorNotLike ||
        		operator == OperatorNotStartedWith
        	) return "multiple";

        // override single valued case (generic model) for boolean fields
        if (m_fieldRange != null &&
            m_fieldRange.getRangeField().getType().value() ==
                FieldValueType._booleanField) {
            // For boolean fields, equal and not-equal are edited by picking TRUE or FALSE from the
            // selection list rather than typing a value; every other case falls back to the base
            // class.
            if (operator == OperatorEqual || operator == OperatorNotEqual) {
                return "selection";
            }
        }
        return super.getOperatorCategory();
    }

        public
    String getFieldName() {
        if (m_fieldRange != null) {
            return m_fieldRange.getRangeField().getLongName();
        }
        return null;
    }

        protected 
    void initialize() {
        super.initialize();

        // The map links each supported SelectionOperation to the operator name shown in the
        // operator list. startWith, notStartWith, like and notLike have no entry, which is why
        // setFieldRange rewrites them first.
        m_operatorMap = new HashtableEx();
        m_operatorMap.put(SelectionOperation.anyValue, OperatorAnyValue);
        m_operatorMap.put(SelectionOperation.equal, OperatorEqual);
        m_operatorMap.put(SelectionOperation.notEqual, OperatorNotEqual);
        m_operatorMap.put(SelectionOperation.lessThan, OperatorLessThan);
        m_operatorMap.put(SelectionOperation.notLessThan, OperatorNotLessThan);
        m_operatorMap.put(SelectionOperation.greaterThan, OperatorGreaterThan);
        m_operatorMap.put(SelectionOperation.notGreaterThan, OperatorNotGreaterThan);
        
        m_operatorMap.put(SelectionOperation.inRange, OperatorBetween);
        m_operatorMap.put(SelectionOperation.notInRange, OperatorNotBetween);
        
        m_operatorMap.put(SelectionOperation.oneOf, OperatorOneOf);
        m_operatorMap.put(SelectionOperation.notOneOf, OperatorNotOneOf);
        m_operatorMap.put(SelectionOperation.inPeriod, OperatorInPeriod);
        m_operatorMap.put(SelectionOperation.notInPeriod, OperatorNotInPeriod);
        // The pattern operator names map to the oneOf variants, so one name covers both the single
        // and the multiple stored form.
        m_operatorMap.put(SelectionOperation.startWithOneOf, OperatorStartedWith);
        m_operatorMap.put(SelectionOperation.notStartWithOneOf, OperatorNotStartedWith);
        m_operatorMap.put(SelectionOperation.likeOneOf, OperatorLike);
        m_operatorMap.put(SelectionOperation.notLikeOneOf, OperatorNotLike);
        m_operatorMap.put(SelectionOperation.isTrue, OperatorIsTrue);
        m_operatorMap.put(SelectionOperation.isFalse, OperatorIsFalse);
    }

        Object 
    getValue(int index) {
        // Requires a non-null range; the value is returned as a plain Object and is cast back to
        // IFieldValue in accept.
        return m_fieldRange.getValues(index);
    }


}
