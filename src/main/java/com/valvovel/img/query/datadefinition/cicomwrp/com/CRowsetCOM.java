/*
 * Models a COM rowset: metadata describing its fields, plus rows split into record batches.
 * Batches are added, removed by reference and read or replaced by index, bounded by
 * get_RecordBatchCount. The batch size and total record count are separate ints that the caller
 * sets and reads.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CRowsetCOM implements IUnknown, NoAutoScripting, IRowsetCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x93a880fa, (short)0xef77, (short)0x11d1, (byte)0xaa, (byte)0x0c, (byte)0x58, (byte)0x91, (byte)0xa7, (byte)0x00, (byte)0x00, (byte)0x00);
    }
    
    public native IRowsetMetaDataCOM get_MetaData();
    public native void put_MetaData(IRowsetMetaDataCOM metaData);
    public native int get_BatchSize();
    public native void put_BatchSize(int batchSize);
    public native void removeRecordBatch(IRecordBatchCOM recordBatch);
    /**
     * The total record count is stored through its own setter, not computed from the batches here.
     */
    public native int get_TotalRecordCount();
    public native void put_TotalRecordCount(int totalRecordCount);
    public native int get_RecordBatchCount();
    public native IRecordBatchCOM get_RecordBatches(int index);
    public native void put_RecordBatches(int index, IRecordBatchCOM recordBatch);
    public native void addRecordBatch(IRecordBatchCOM recordBatch);
}
