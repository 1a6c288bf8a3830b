/*
 * Makes a data definition field usable through COM-style accessors. Each accessor casts the
 * inherited m_Object to IField and forwards the call. Length, name, separator and qualifier pass
 * through unchanged. The field value type crosses as an int: it is read with value() and written
 * through FieldValueType.from_int. The no-argument constructor wraps a newly built CField.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

public final class CFieldCOMWrapper
    extends CCOMWrapperBase
    implements com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM {

    // Constructors
    public CFieldCOMWrapper(com.valvovel.img.query.datadefinition.IField object) {

        super(object);
    }

    public CFieldCOMWrapper() {

        super(new com.valvovel.img.query.datadefinition.CField());
    }

    // IField
    public int get_Length() {
        return ((com.valvovel.img.query.datadefinition.IField)m_Object).getLength();
    }

    public void put_Length(int newValue) {
        ((com.valvovel.img.query.datadefinition.IField)m_Object).setLength(newValue);
    }

    /**
     * Reports the type as its int code via value(), which is the same code that put_Type turns
     * back into a FieldValueType.
     */
    public int get_Type() {
        return ((com.valvovel.img.query.datadefinition.IField)m_Object).getType().value();
    }

    /**
     * The int is turned into a FieldValueType with from_int before it is stored. Any check on
     * codes that match no type is left to from_int.
     */
    public void put_Type(int newValue) {
        ((com.valvovel.img.query.datadefinition.IField)m_Object)
            .setType(com.valvovel.img.query.datadefinition.FieldValueType.from_int(newValue));
    }

    public String get_Name() {
        return ((com.valvovel.img.query.datadefinition.IField)m_Object).getName();
    }

    public void put_Name(String newValue) {
        ((com.valvovel.img.query.datadefinition.IField)m_Object).setName(newValue);
    }

    public int get_FieldType() {
        return 0;
    }

    public String get_Separator() {
        return ((com.valvovel.img.query.datadefinition.IField)m_Object).getSeparator();
    }

    public void put_Separator(String newValue) {
        ((com.valvovel.img.query.datadefinition.IField)m_Object).setSeparator(newValue);
    }

    public String get_Qualifier() {
        return ((com.valvovel.img.query.datadefinition.IField)m_Object).getQualifier();
    }

    public void put_Qualifier(String newValue) {
        ((com.valvovel.img.query.datadefinition.IField)m_Object).setQualifier(newValue);
    }

    /**
     * Read-only: there is no matching setter for the long name in this wrapper.
     */
    public String getLongName() {
        return ((com.valvovel.img.query.datadefinition.IField)m_Object).getLongName();
    }

}
