package com.valvovel.img.query.datadefinition;

/**
 * A CFieldRangeOperatorItem contains a field range operator. It is used as a field range item of a CFilter.
 */
public class CFieldRangeOperatorItem extends CBase implements IFieldRangeOperatorItem {
    /**
     * The operator text.
     */
    protected String m_Operator;

    /**
     * Constructs a new field range operator item.
     */
    public CFieldRangeOperatorItem() {
    }

    /**
     * Constructs a new field range operator item with a field range operator.
     * @param anOperator
     */
    public CFieldRangeOperatorItem(String anOperator) {
        m_Operator = anOperator;
    }

    /**
     * Constructs the text representation of this field range operator item.
     * @return String
     */
    public String computeText() {
        // Returns null when no operator is set.
        return m_Operator;
    }

    /**
     * Returns the text representation of this field range operator item.
     * @return String
     */
    public String toString() {
        return m_Operator;
    }

    /**
     * Returns the field range operator.
     * @return String
     */
    public String getOperator() {
        return m_Operator;
    }

    /**
     * Sets the field range operator.
     * @param anOperator
     */
    public void setOperator(String anOperator) {
        m_Operator = anOperator;
    }

    /**
     * Returns a comparison of this field range operator item to another object.
     * @param other
     * @return boolean
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other instanceof IFieldRangeOperatorItem) {
            String operator = getOperator();
            // A null operator never equals another item except itself; comparison is
            // case-sensitive.
            if (operator != null)
                return operator.equals(((IFieldRangeOperatorItem) other).getOperator());
        }

        return false;
    }

    /**
     * Returns a copy of this object.
     * @return Object
     */
    public Object clone() {
        CFieldRangeOperatorItem newobj = (CFieldRangeOperatorItem) super.clone();
        newobj.m_Operator = m_Operator;
        return newobj;
    }

}
