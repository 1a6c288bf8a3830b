package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.cicomwrp.com.IRecordBatchCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRecordCOM;
import com.valvovel.img.query.rowset.CRecordBatch;
import com.valvovel.img.query.rowset.IRecord;
import com.valvovel.img.query.rowset.IRecordBatch;

/**
 * Wraps a record batch. FirstRecordN and the record list are kept separately by the wrapped
 * object.
 */
public final class CRecordBatchCOMWrapper extends CCOMWrapperBase
  implements IRecordBatchCOM
{
  public CRecordBatchCOMWrapper(IRecordBatch paramIRecordBatch)
  {
    super(paramIRecordBatch);
  }

  public void put_FirstRecordN(int paramInt) {
    ((IRecordBatch)this.m_Object).setFirstRecordN(paramInt);
  }

  public int get_FirstRecordN() {
    return ((IRecordBatch)this.m_Object).getFirstRecordN();
  }

  /**
   * The record must be a wrapper from this package (an ICOMWrapperBase), or the cast throws.
   */
  public void addRecord(IRecordCOM paramIRecordCOM) {
    ((IRecordBatch)this.m_Object).addRecord((IRecord)((ICOMWrapperBase)paramIRecordCOM).getObject());
  }

  public CRecordBatchCOMWrapper() {
    super(new CRecordBatch());
  }

  public int get_RecordCount() {
    return ((IRecordBatch)this.m_Object).getRecordCount();
  }

  /**
   * The index is passed to the batch unchanged; every call returns a new wrapper.
   */
  public IRecordCOM get_Records(int paramInt) {
    return (IRecordCOM)NewCOMWrapper(((IRecordBatch)this.m_Object).getRecords(paramInt));
  }

  public void put_Records(int paramInt, IRecordCOM paramIRecordCOM) {
    ((IRecordBatch)this.m_Object).setRecords(paramInt, (IRecord)((ICOMWrapperBase)paramIRecordCOM).getObject());
  }

  public void removeRecord(IRecordCOM paramIRecordCOM) {
    ((IRecordBatch)this.m_Object).removeRecord((IRecord)((ICOMWrapperBase)paramIRecordCOM).getObject());
  }
}
