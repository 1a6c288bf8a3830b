/*
 * Makes a field range operator item usable through COM-style accessors. The operator crosses as a
 * String, read and written unchanged. The no-argument constructor wraps a newly built
 * CFieldRangeOperatorItem.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFieldRangeOperatorItemCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldRangeOperatorItemCOM {

    // Constructors
    public CFieldRangeOperatorItemCOMWrapper(
        com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem object) {

        super(object);
    }

    public CFieldRangeOperatorItemCOMWrapper() {

        super(new com.valvovel.img.query.datadefinition.CFieldRangeOperatorItem());
    }

    // IFieldRangeOperatorItem
    public String get_Operator() {
        return ((com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem)m_Object).getOperator();
    }

    public void put_Operator(String newValue) {
        ((com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem)m_Object).setOperator(newValue);
    }

    /**
     * Casts m_Object to IFieldRangeItem rather than IFieldRangeOperatorItem, so the wrapped object
     * must implement IFieldRangeItem or this throws ClassCastException.
     */
    public String computeText() {
        return ((com.valvovel.img.query.datadefinition.IFieldRangeItem)m_Object).computeText();
    }
}
