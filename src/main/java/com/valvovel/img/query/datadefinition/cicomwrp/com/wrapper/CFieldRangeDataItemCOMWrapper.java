/*
 * Makes a field range data item usable through COM-style accessors. The field range is wrapped
 * with NewCOMWrapper on read and unwrapped with getObject on write. The no-argument constructor
 * wraps a newly built CFieldRangeDataItem.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFieldRangeDataItemCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldRangeDataItemCOM {

    // Constructors
    public CFieldRangeDataItemCOMWrapper(com.valvovel.img.query.datadefinition.IFieldRangeDataItem object) {

        super(object);
    }

    public CFieldRangeDataItemCOMWrapper() {

        super(new com.valvovel.img.query.datadefinition.CFieldRangeDataItem());
    }

    // IFieldRangeDataItem
    public com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldRangeCOM get_FieldRange() {
        return (com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldRangeCOM)NewCOMWrapper(
            ((com.valvovel.img.query.datadefinition.IFieldRangeDataItem)m_Object).getFieldRange());
    }

    public void put_FieldRange(
        com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldRangeCOM newValue) {

        ((com.valvovel.img.query.datadefinition.IFieldRangeDataItem)m_Object)
            .setFieldRange(
                (com.valvovel.img.query.datadefinition.IFieldRange)((ICOMWrapperBase)newValue)
                    .getObject());    }

    /**
     * Casts m_Object to IFieldRangeItem rather than IFieldRangeDataItem. The wrapped object must
     * therefore implement IFieldRangeItem, or the call throws ClassCastException.
     */
    public String computeText() {
        return ((com.valvovel.img.query.datadefinition.IFieldRangeItem)m_Object).computeText();
    }
}
