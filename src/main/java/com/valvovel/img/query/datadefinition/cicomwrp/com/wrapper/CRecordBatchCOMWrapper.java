/*
 * Wraps a batch of rows for COM. Records are added, replaced, removed and read by index on the
 * wrapped IRecordBatch, and the batch's first record number is stored alongside. Each COM record
 * is unwrapped through ICOMWrapperBase.getObject on the way in and rewrapped by NewCOMWrapper on
 * the way out.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.cicomwrp.com.IRecordBatchCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRecordCOM;
import com.valvovel.img.query.rowset.CRecordBatch;
import com.valvovel.img.query.rowset.IRecord;
import com.valvovel.img.query.rowset.IRecordBatch;

public final class CRecordBatchCOMWrapper extends CCOMWrapperBase
  implements IRecordBatchCOM
{
  public CRecordBatchCOMWrapper(IRecordBatch recordBatch)
  {
    super(recordBatch);
  }

  public void put_FirstRecordN(int firstRecordN) {
    ((IRecordBatch)this.m_Object).setFirstRecordN(firstRecordN);
  }

  public int get_FirstRecordN() {
    return ((IRecordBatch)this.m_Object).getFirstRecordN();
  }

  /**
   * The record must be a wrapper holding an IRecord, such as CRecordCOMWrapper. There is no null
   * branch here, so null throws NullPointerException at getObject.
   */
  public void addRecord(IRecordCOM record) {
    ((IRecordBatch)this.m_Object).addRecord((IRecord)((ICOMWrapperBase)record).getObject());
  }

  public CRecordBatchCOMWrapper() {
    super(new CRecordBatch());
  }

  public int get_RecordCount() {
    return ((IRecordBatch)this.m_Object).getRecordCount();
  }

  /**
   * The index is passed unchanged to getRecords. Bound it with get_RecordCount.
   */
  public IRecordCOM get_Records(int index) {
    return (IRecordCOM)NewCOMWrapper(((IRecordBatch)this.m_Object).getRecords(index));
  }

  public void put_Records(int index, IRecordCOM value) {
    ((IRecordBatch)this.m_Object).setRecords(index, (IRecord)((ICOMWrapperBase)value).getObject());
  }

  public void removeRecord(IRecordCOM record) {
    ((IRecordBatch)this.m_Object).removeRecord((IRecord)((ICOMWrapperBase)record).getObject());
  }
}
