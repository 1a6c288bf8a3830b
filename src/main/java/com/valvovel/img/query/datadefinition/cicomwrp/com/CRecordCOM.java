/*
 * Represents a COM record: a record number plus an indexed list of IFieldValueCOM entries, such as
 * CNumberFieldValueCOM objects, sized by get_FieldValueCount. The list and the number both live in
 * the COM object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CRecordCOM implements IUnknown, NoAutoScripting, IRecordCOM
{
    public native int get_FieldValueCount();
    public native void removeFieldValue( IFieldValueCOM fieldValue );
    public native IFieldValueCOM get_FieldValues( int index );
    public native void put_FieldValues( int index, IFieldValueCOM fieldValue );
    public native int get_RecordN();
    public native void addFieldValue( IFieldValueCOM fieldValue );
    public native void put_RecordN( int recordN );

    public static final _Guid clsid = new _Guid( -1817673481, (short) -4233, (short) 4561, (byte) -86, (byte) 12,
            (byte) 88, (byte) -111, (byte) -89, (byte) 0, (byte) 0, (byte) 0 );
}
