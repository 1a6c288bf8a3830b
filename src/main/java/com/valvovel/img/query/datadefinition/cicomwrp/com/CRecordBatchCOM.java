/*
 * Holds an indexed list of IRecordCOM entries plus a first-record number in a COM object. The list
 * is edited with add, remove and indexed put_ calls and is sized by get_RecordCount.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CRecordBatchCOM implements IUnknown, NoAutoScripting, IRecordBatchCOM
{
    /**
     * The parameter is named records, but each call passes a single IRecordCOM.
     */
    public native void removeRecord( IRecordCOM records );
    public native void put_Records( int index, IRecordCOM records );
    public native int get_FirstRecordN();
    public native IRecordCOM get_Records( int index );
    public native void addRecord( IRecordCOM records );
    public native int get_RecordCount();
    public native void put_FirstRecordN( int firstRecordN );

    public static final _Guid clsid = new _Guid( -1817673480, (short) -4233, (short) 4561, (byte) -86, (byte) 12,
            (byte) 88, (byte) -111, (byte) -89, (byte) 0, (byte) 0, (byte) 0 );
}
