package com.valvovel.img.query.datadefinition;

import java.io.Serializable;
import java.util.Vector;

/**
 * <b>CFieldRange</b> is a clause of a <b>CFilter</b>: an operation on a field together with a list of field values,
 * for example {Employee.EmpId} &lt;= 100.
 */
public class CFieldRange extends CBase implements IFieldRange, Serializable {
	/**
     * The field values of this range.
	 */
	protected Vector m_Values = new Vector();
    /**
     * Variable m_RangeField
     */
    protected IField m_RangeField;
    /**
     * A flag for the values.
     */
    protected boolean m_bInclusive = true;
    /**
     * A flag indicating whether a record is selected if its value for this IField is within the range, or if it is outside the range.
     */
    protected boolean m_bWithinRange = true;
    /**
     * The operation to perform on this IField range.
     */
    protected SelectionOperation m_Operation;

    /**
     * Constructs a new empty field range.
     */
    public CFieldRange() {
    }

    /**
     * Constructs a new field range
     * @param field
     */
    public CFieldRange(IField field) {
        m_RangeField = field;
    }

    /**
     * Returns the field being ranged.
     * @return IField
     */
    public IField getRangeField() {
        return m_RangeField;
    }

    /**
     * Sets the field being ranged.
     * @param newRangeField IField
     */
    public void setRangeField(IField newRangeField) {
        m_RangeField = newRangeField;
    }

    /**
     * Returns the count of field values in this range.
     * @return int
     */
    public int getValueCount() {
        return m_Values.size();
    }

    /**
     * Returns a IFieldValue from the values of this field range.
     * @param index int
     * @return IFieldValue
     */
    public IFieldValue getValues(int index) {
        return (IFieldValue) m_Values.elementAt(index);
    }

    /**
     * Specifies a IField values of this IField range.
     * @param index int
     * @param aValues IFieldValue
     */
    public void setValues(int index, IFieldValue aValues) {
        m_Values.setElementAt(aValues, index);
    }

    /**
     * Appends a IField values of this IField range.
     */
    public void addValue(IFieldValue aValues) {
        m_Values.addElement(aValues);
    }

    /**
     * Removes a IField values of this IField range.
     * @param aValue IFieldValue
     * @return boolean
     */
    public boolean removeValue(IFieldValue aValue) {
        return m_Values.removeElement(aValue);
    }

    /**
     * Removes all IField values of this IField range.
     */
    public void clearValues() {
        m_Values.removeAllElements();
    }

    /**
     * Returns the flag for the values.
     * @return boolean
     */
    public boolean getInclusive() {
        return m_bInclusive;
    }

    /**
     * Specifies the flag for the values.
     * @param newInclusive boolean
     */
    public void setInclusive(boolean newInclusive) {
        m_bInclusive = newInclusive;
    }

    /**
     * Returns a flag indicating whether a record is selected if its value for this IField is within the range, or if it is outside the range.
     * @return boolean
     */
    public boolean getSelectWithinRange() {
        return m_bWithinRange;
    }

    /**
     * Specifies a flag indicating whether a record is selected if its value for this IField is within the range, or if it is outside the range.
     * @param newWithinRange boolean
     */
    public void setSelectWithinRange(boolean newWithinRange) {
        m_bWithinRange = newWithinRange;
    }

    /**
     * Returns the operation to perform on this IField range.
     * @return SelectionOperation
     */
    public SelectionOperation getOperation() {
        return m_Operation;
    }

    /**
     * Specifies the operation to perform on this IField range.
     * @param newOperation SelectionOperation
     */
    public void setOperation(SelectionOperation newOperation) {
        m_Operation = newOperation;
    }

    /**
     * Returns the text that corresponds to this field range in formula form.
     * @return String
     */
    public String computeText() {
        return computeText(true, true);
    }

    /**
     * Returns the readable text that corresponds to this field range.
     * @param bFullField boolean
     * @return String
     */
    public String toString(boolean bFullField) {
        return computeText(false, bFullField);
    }

    /**
     * Returns the text that corresponds to this field range.
     * @param bValue  boolean true for the formula form (field as {Employee.EmpId}, values by their computed text), false for the readable form.
     * @param bFullField boolean in the readable form, false to return the short form for a field, and true to return its long name.
     * @return String
     */
    protected String computeText(boolean bValue, boolean bFullField) {
        String s = null;
        int idx = 0;
        int position = 0;
        StringBuffer fmt = null;
        boolean multivalue = false;
        // values are written by their computed text only in the formula form, and never for operations 13 and 14
        boolean computeValues = bValue;
        // Only a single parameter value can switch an operation to the "in" form; with zero or
        // several values multivalue stays false.
        if (getValueCount() == 1) {
            IFieldValue val = this.getValues(0);
            if (val instanceof IParameterFieldValue) {
                IParameterFieldValue pfval = (IParameterFieldValue) val;
                multivalue = pfval.isMultiValue();
            }
        }
        // m_Operation must be set before any text is computed; a null operation throws here.
        // Unlisted values, including 11 and 12, leave s null and give "".
        switch (m_Operation.value()) {
            case 0:
                // Operation 0 yields the literal "true" in formula form and never reads the field
                // or values.
                if (bValue)
                    return "true";
                s = "%f is any value";
                break;
            case 1:
                if (multivalue) {
                    s = "%f in %1";
                } else
                    s = "%f = %1";
                break;
            case 2:
                if (multivalue) {
                    s = "not (%f in %1)";
                } else
                    s = "%f <> %1";
                break;
            case 3:
                if (m_bInclusive) {
                    s = "%f <= %1";
                } else
                    s = "%f < %1";
                break;
            case 4:
                if (m_bInclusive) {
                    s = "%f >= %1";
                } else
                    s = "%f > %1";
                break;
            // Cases 5 and 6 pick the opposite operator to 3 and 4 for the same inclusive flag:
            // inclusive 5 gives ">", not ">=".
            case 5:
                if (m_bInclusive) {
                    s = "%f > %1";
                } else
                    s = "%f >= %1";
                break;
            case 6:
                if (m_bInclusive) {
                    s = "%f < %1";
                } else
                    s = "%f <= %1";
                break;
            case 7:
                s = "%f in %1 to %2";
                break;
            case 8:
                s = "not (%f in %1 to %2)";
                break;
            case 9:
                if (multivalue) {
                    s = "%f in %1";
                } else
                    s = "%f in [...]";
                break;
            case 10:
                if (multivalue) {
                    s = "not(%f in %1)";
                } else
                    s = "not(%f in [...])";
                break;
            case 13:
                s = "%f in %1";
                computeValues = false;
                break;
            case 14:
                s = "not(%f in %1)";
                computeValues = false;
                break;
            case 15:
                s = "%f = True";
                break;
            case 16:
                s = "%f = False";
                break;
            case 17:
                s = "%f like %1";
                break;
            case 18:
                s = "not(%f like %1)";
                break;
            case 19:
                s = "%f like [...]";
                break;
            case 20:
                s = "not(%f like [...])";
                break;
            case 21:
                s = "%f startswith %1";
                break;
            case 22:
                s = "not(%f startswith %1)";
                break;
            case 23:
                s = "%f startswith [...]";
                break;
            case 24:
                s = "not(%f startswith [...])";
                break;
            case 25:
                s = "%1";
                break;
            default:
                break;
        }

        if (s != null) {
            fmt = new StringBuffer(10);
            // "%f" is replaced once by the field in formula, long or short form; m_RangeField must
            // be non-null when the pattern contains it.
            int i = s.indexOf("%f");
            if (i >= 0) {
                if (i > 0) {
                    fmt.append(s.substring(0, i));
                }
                s = s.substring(i + 2);
                if (bValue) {
                    fmt.append(m_RangeField.getFormulaForm());
                } else if (bFullField) {
                    fmt.append(m_RangeField.getLongName());
                } else {
                    fmt.append(m_RangeField.getShortName());
                }
            }

            // The loop ends only when "%n" is missing from the rest of the pattern. For "%f in %1
            // to %2" with values 5 and 9 it gives "{T.F} in 5 to 9". A pattern naming more
            // placeholders than there are values indexes past the end and throws.
            for (int values = 0; getValueCount() > 0; values++) {
                StringBuffer placeholder = new StringBuffer(5);
                placeholder.append("%");
                placeholder.append(values + 1);
                if ((idx = s.indexOf(placeholder.toString())) < 0) {
                    break;
                }
                if (idx > 0) {
                    fmt.append(s.substring(0, idx));
                }
                s = s.substring(idx + placeholder.length());
                if (computeValues) {
                    fmt.append(getValues(values).computeText());
                } else {
                    fmt.append(getValues(values));
                }
                // Records how many values were already placed so the list below starts after them.
                position = values + 1;
            }

            // "[...]" is expanded to all remaining values joined by ", ", e.g. values 1, 2, 3 give
            // "in [1, 2, 3]". The separator is added for every k above zero, so a pattern with
            // both "%1" and "..." would also start the list with ", ".
            if ((idx = s.indexOf("...")) >= 0) {
                if (idx > 0) {
                    fmt.append(s.substring(0, idx));
                }
                s = s.substring(idx + 3);
                for (int k = position; k < getValueCount(); k++) {
                    if (k > 0) fmt.append(", ");
                    if (computeValues) {
                        fmt.append(getValues(k).computeText());
                    } else {
                        fmt.append(getValues(k));
                    }
                }
            }
            fmt.append(s);
        }
        if (fmt != null)
            return fmt.toString();
        return "";
    }

    /**
     * Returns a representational string of this field.
     * @return String
     */

    public String toString() {
        return computeText(false, true);
    }

    /**
     * Returns a comparison of this field to another object.
     * @return boolean
     */

    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other instanceof IFieldRange) {
            IFieldRange test = (IFieldRange) other;

            IField field1 = getRangeField();
            SelectionOperation op1 = getOperation();
            SelectionOperation op2 = test.getOperation();
            int count = getValueCount();

            // Two ranges are equal only with equal field, same operation value and the same values
            // in the same order; the inclusive and within-range flags are ignored. A null field or
            // operation on either side makes them unequal.
            if (field1 == null ||
                !field1.equals(test.getRangeField()) ||
                op1 == null ||
                op2 == null ||
                op1.value() != op2.value() ||
                count != test.getValueCount())
                return false;

            for (int i = 0; i < count; i++) {
                IFieldValue v1 = getValues(i);
                IFieldValue v2 = test.getValues(i);
                if (!v1.equals(v2))
                    return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Returns a copy of this object with its own list of values.
     * @return Object
     */

    public Object clone() {
        // The value list is copied, but the value objects, the field and the operation are shared
        // with the copy.
        CFieldRange newobj = (CFieldRange) super.clone();
        newobj.m_RangeField = m_RangeField;
        newobj.m_Values = (Vector) m_Values.clone();
        newobj.m_bInclusive = m_bInclusive;
        newobj.m_bWithinRange = m_bWithinRange;
        newobj.m_Operation = m_Operation;
        return newobj;
    }
}
