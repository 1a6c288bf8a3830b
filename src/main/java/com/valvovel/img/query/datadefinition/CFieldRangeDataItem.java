package com.valvovel.img.query.datadefinition;

/**
 * A CFieldRangeDataItem contains a field range. It is used as a field range item of a CFilter.
 */
public class CFieldRangeDataItem extends CBase implements IFieldRangeDataItem {
    /**
     * The field range held by this item.
     */
    protected IFieldRange m_FieldRange;

    /**
     * Constructs a new field range data item.
     */
    public CFieldRangeDataItem() {
    }

    /**
     * Constructs a new field range data item with the specified field range.
     * @param aFieldRange IFieldRange
     */
    public CFieldRangeDataItem(IFieldRange aFieldRange) {
        m_FieldRange = aFieldRange;
    }

    /**
     * Constructs the text representation of this field range data item.
     * @return String
     */
    public String computeText() {
        // Throws if no field range is set, unlike the toString methods which return "" then.
        return m_FieldRange.computeText();
    }

    /**
     * Returns the text representation of this field range data item.
     * @param bFullField boolean
     * @return String
     */
    public String toString(boolean bFullField) {
        if (m_FieldRange == null)
            return "";
        else return m_FieldRange.toString(bFullField);
    }

    /**
     * Returns the text representation of this field range data item.
     * @return String
     */
    public String toString() {
        if (m_FieldRange == null)
            return "";
        else return m_FieldRange.toString();
    }

    /**
     * Returns the field range.
     * @return IFieldRange
     */
    public IFieldRange getFieldRange() {
        return m_FieldRange;
    }

    /**
     * Sets the field range.
     * @param newFieldRange IFieldRange
     */
    public void setFieldRange(IFieldRange newFieldRange) {
        m_FieldRange = newFieldRange;
    }

    /**
     * Returns a comparison of this field range data item to another object.
     * @return boolean
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other instanceof IFieldRangeDataItem) {
            IFieldRange range = getFieldRange();
            // An item with no field range is unequal to every other object except itself.
            if (range != null)
                return range.equals(((IFieldRangeDataItem) other).getFieldRange());
        }

        return false;
    }

    /**
     * Returns a copy of this object with a cloned field range.
     * @return Object
     */
    public Object clone() {
        CFieldRangeDataItem newobj = (CFieldRangeDataItem) super.clone();
        // The field range is deep-copied through its own clone; a null field range throws here.
        newobj.m_FieldRange = (IFieldRange) m_FieldRange.clone();
        return newobj;
    }
}
