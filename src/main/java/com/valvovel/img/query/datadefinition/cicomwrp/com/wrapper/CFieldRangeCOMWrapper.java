/*
 * Makes a field range usable through COM-style accessors. Each accessor casts the inherited
 * m_Object to IFieldRange and forwards the call. The range field and each range value cross as
 * wrappers: they are wrapped with NewCOMWrapper when read and unwrapped through
 * ICOMWrapperBase.getObject when written. The operation crosses as an int code, using value() and
 * SelectionOperation.from_int. The inclusive and select-within-range flags cross as ints in COM
 * style, with 1 or 0 on read and any nonzero value meaning true on write. The no-argument
 * constructor wraps a newly built CFieldRange.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFieldRangeCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldRangeCOM {

    // Constructors
    public CFieldRangeCOMWrapper(com.valvovel.img.query.datadefinition.IFieldRange object) {

        super(object);
    }

    public CFieldRangeCOMWrapper() {

        super(new com.valvovel.img.query.datadefinition.CFieldRange());
    }

    // IFieldRange
    public com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM get_RangeField() {
        return (com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM)NewCOMWrapper(
            ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).getRangeField());
    }

    /**
     * newValue must be an ICOMWrapperBase around an IField, or a cast throws ClassCastException.
     */
    public void put_RangeField(
        com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM newValue) {

        ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object)
            .setRangeField((com.valvovel.img.query.datadefinition.IField)((ICOMWrapperBase)newValue)
                .getObject());
    }

    /**
     * Wraps the value at Index. Valid indexes and any out-of-range error come from getValues, and
     * get_ValueCount gives the count to loop against.
     */
    public com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM get_Values(int Index) {
        return (com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM)NewCOMWrapper(
            ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).getValues(Index));
    }

    /**
     * Replaces the value at Index with the unwrapped IFieldValue. A null newValue throws
     * NullPointerException before setValues is called.
     */
    public void put_Values(
        int Index,
        com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM newValue) {

        ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).setValues(Index,
            (com.valvovel.img.query.datadefinition.IFieldValue)((ICOMWrapperBase)newValue).getObject());
    }

    public int get_Operation() {
        return ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).getOperation().value();
    }

    /**
     * The int is turned into a SelectionOperation with from_int. get_Operation returns the same
     * code through value().
     */
    public void put_Operation(int newValue) {
        ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object)
            .setOperation(
                com.valvovel.img.query.datadefinition.SelectionOperation.from_int(newValue));
    }

    /**
     * The boolean becomes 1 for true and 0 for false.
     */
    public int get_Inclusive() {
        return (((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).getInclusive() ? 1 : 0);
    }

    /**
     * Any nonzero int counts as true. For example, 1, -1 and 5 all set inclusive, and only 0
     * clears it.
     */
    public void put_Inclusive(int newValue) {
        ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).setInclusive((newValue != 0));
    }

    public int get_SelectWithinRange() {
        return (((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).getSelectWithinRange() ? 1
                : 0);
    }

    /**
     * Same mapping as put_Inclusive: 0 gives false, and every other value gives true.
     */
    public void put_SelectWithinRange(int newValue) {
        ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object)
            .setSelectWithinRange((newValue != 0));
    }

    public int get_ValueCount() {
        return ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).getValueCount();
    }

    public String computeText() {
        return ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).computeText();
    }

    public void clearValues() {
        ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object).clearValues();
    }

    /**
     * The argument is unwrapped to its IFieldValue before the call, so the range receives the
     * inner value and never the COM wrapper.
     */
    public void removeValue(com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM valueToRemove) {
        ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object)
            .removeValue(
                (com.valvovel.img.query.datadefinition.IFieldValue)((ICOMWrapperBase)valueToRemove)
                    .getObject());
    }

    /**
     * Appends the unwrapped IFieldValue. A null argument throws NullPointerException, and a
     * wrapper around a non-IFieldValue object throws ClassCastException.
     */
    public void addValue(com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM rangeValue) {
        ((com.valvovel.img.query.datadefinition.IFieldRange)m_Object)
            .addValue(
                (com.valvovel.img.query.datadefinition.IFieldValue)((ICOMWrapperBase)rangeValue).getObject());
    }
}
