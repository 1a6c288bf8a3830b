/*
 * Presents a database field to COM clients, forwarding name, qualifier, separator, length and type
 * to the core field in m_Object. The field's type enum is converted to and from an int code. Most
 * accessors go through the IField view; only getTableName uses IDBField.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IDBField;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.cicomwrp.com.FieldTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IDBFieldCOM;

/**
* Wraps the com.valvovel.img.query.datadefinition.IDBField
* interface.
* This COM wrapper wraps the core CI Query Services object implementation.
* It is merely a projection of that implementation.
*
* @see com.valvovel.img.query.datadefinition.IDBField
*/
public final class CDBFieldCOMWrapper extends CCOMWrapperBase implements IDBFieldCOM
{
    /**
     * This property is read-only: it has no matching setter, and unlike the get_ properties it
     * uses the plain Java getter name.
     */
    public String getLongName()
    {
        return ((IField) m_Object).getLongName();
    }


    public String getTableName()
    {
        return ((IDBField) m_Object).getTableName();
    }


    public String get_Qualifier()
    {
        return ((IField) m_Object).getQualifier();
    }


    public void put_Qualifier(String argQualifier)
    {
        ((IField) m_Object).setQualifier(argQualifier);
    }


    public String get_Separator()
    {
        return ((IField) m_Object).getSeparator();
    }


    public void put_Separator(String argSeparator)
    {
        ((IField) m_Object).setSeparator(argSeparator);
    }


    public String get_Name()
    {
        return ((IField) m_Object).getName();
    }


    public void put_Name(String argName)
    {
        ((IField) m_Object).setName(argName);
    }


    public  int /* Type */ get_Type()
    {
        // The enum is flattened to its int code with value(). put_Type maps an int back through
        // FieldValueType.from_int, so any handling of unknown codes rests with from_int.
        return ((IField) m_Object).getType().value();
    }


    public void put_Type(int /* Type */ argType)
    {
               ((IField) m_Object).setType(FieldValueType.from_int(argType)
    );
    }


    public int get_Length()
    {
        return ((IField) m_Object).getLength();
    }


    public void put_Length(int argLength)
    {
        ((IField) m_Object).setLength(argLength);
    }


    public  int /* FieldType */ get_FieldType()
    {
        // Always reports the constant dbFieldCOM without consulting the wrapped object, so this
        // value alone marks the field as a database field to callers.
        return FieldTypeCOM.dbFieldCOM;
    }

    public CDBFieldCOMWrapper(IDBField argObject)
    {
        super(argObject);
    }


    public CDBFieldCOMWrapper()
    {
        super(new CDBField());
    }
}
