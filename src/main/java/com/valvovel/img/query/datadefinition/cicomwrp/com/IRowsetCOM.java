/*
 * A rowset combines field metadata, a total record count, a batch size and a list of
 * IRecordBatchCOM batches with add, remove, indexed get and put, and a count.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IRowsetCOM extends IUnknown {
  static final _Guid iid = new _Guid(0x93A880F0,(short)0xEF77,(short)0x11D1,(byte)0xAA,(byte)0x0C,(byte)0x58,(byte)0x91,(byte)0xA7,(byte)0x00,(byte)0x00,(byte)0x00);

	public IRowsetMetaDataCOM get_MetaData()
    ;

	public void put_MetaData( IRowsetMetaDataCOM newMetaData )
    ;

	public int get_BatchSize()
    ;

	public void put_BatchSize( int newBatchSize )
    ;

	public void removeRecordBatch(IRecordBatchCOM oldRecordBatches)
    ;

	/**
	 * The total is stored through its own setter rather than computed from the batches.
	 */
	public int get_TotalRecordCount()
    ;

	public void put_TotalRecordCount( int newTotalRecordCount )
    ;

	public int get_RecordBatchCount()
    ;

	public IRecordBatchCOM get_RecordBatches( int index )
    ;

	public void put_RecordBatches( int index , IRecordBatchCOM newRecordBatches )
    ;

	public void addRecordBatch(IRecordBatchCOM newRecordBatches)
    ;
}
