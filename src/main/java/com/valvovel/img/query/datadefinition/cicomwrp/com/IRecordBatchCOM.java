/*
 * Declares a COM interface for a batch of records: an IRecordCOM list with add, remove, indexed
 * get and put, and a count, plus the number of the first record in the batch.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IRecordBatchCOM extends IUnknown {
  static final _Guid iid = new _Guid(0x93A880F3,(short)0xEF77,(short)0x11D1,(byte)0xAA,(byte)0x0C,(byte)0x58,(byte)0x91,(byte)0xA7,(byte)0x00,(byte)0x00,(byte)0x00);

	public int get_FirstRecordN()
    ;

	public void put_FirstRecordN( int newFirstRecordN )
    ;

	public int get_RecordCount()
    ;

	public void addRecord(IRecordCOM newRecord)
    ;

	public IRecordCOM get_Records( int index )
    ;

	public void put_Records( int index , IRecordCOM newRecords )
    ;

	public void removeRecord(IRecordCOM oldRecord)
    ;
}
