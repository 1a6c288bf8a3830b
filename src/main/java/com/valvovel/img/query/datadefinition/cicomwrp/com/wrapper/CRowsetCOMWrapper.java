/*
 * Lets a COM client work with an IRowset held in m_Object: its meta data, batch size, total record
 * count and an indexed list of record batches that can be read, replaced, added to or removed.
 * Every call reads or changes the wrapped rowset directly, so two wrappers around the same rowset
 * see each other's changes. Batches and meta data leave through NewCOMWrapper and come back in as
 * wrappers that getObject unwraps.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.cicomwrp.com.IRecordBatchCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRowsetCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRowsetMetaDataCOM;
import com.valvovel.img.query.rowset.CRowset;
import com.valvovel.img.query.rowset.IRecordBatch;
import com.valvovel.img.query.rowset.IRowset;
import com.valvovel.img.query.rowset.IRowsetMetaData;

public final class CRowsetCOMWrapper extends CCOMWrapperBase implements IRowsetCOM {
  public CRowsetCOMWrapper(IRowset rowset) {
    super(rowset);
  }
  
  public CRowsetCOMWrapper() {
    super(new CRowset());
  }
  
  public IRowsetMetaDataCOM get_MetaData() {
    return (IRowsetMetaDataCOM)NewCOMWrapper(((IRowset)m_Object).getMetaData());
  }
  
  public void put_MetaData(IRowsetMetaDataCOM metaData) {
    ((IRowset)m_Object).setMetaData((IRowsetMetaData)((ICOMWrapperBase)metaData).getObject());
  }
  
  public int get_BatchSize() {
    return ((IRowset)m_Object).getBatchSize();
  }
  
  public void put_BatchSize(int batchSize) {
    ((IRowset)m_Object).setBatchSize(batchSize);
  }
  
  /**
   * The rowset receives the unwrapped IRecordBatch, not the COM wrapper. How the batch to remove
   * is found is therefore up to IRowset.
   */
  public void removeRecordBatch(IRecordBatchCOM recordBatch) {
    ((IRowset)m_Object).removeRecordBatch((IRecordBatch)((ICOMWrapperBase)recordBatch).getObject());
  }
  
  public int get_TotalRecordCount() {
    return ((IRowset)m_Object).getTotalRecordCount();
  }
  
  public void put_TotalRecordCount(int totalRecordCount) {
    ((IRowset)m_Object).setTotalRecordCount(totalRecordCount);
  }
  
  public int get_RecordBatchCount() {
    return ((IRowset)m_Object).getRecordBatchCount();
  }
  
  /**
   * index goes unchanged to getRecordBatches, and this wrapper adds no range check of its own.
   */
  public IRecordBatchCOM get_RecordBatches(int index) {
    return (IRecordBatchCOM)NewCOMWrapper(((IRowset)m_Object).getRecordBatches(index));
  }
  
  public void put_RecordBatches(int index, IRecordBatchCOM recordBatch) {
    ((IRowset)m_Object).setRecordBatches(index, (IRecordBatch)((ICOMWrapperBase)recordBatch).getObject());
  }
  
  public void addRecordBatch(IRecordBatchCOM recordBatch) {
    ((IRowset)m_Object).addRecordBatch((IRecordBatch)((ICOMWrapperBase)recordBatch).getObject());
  }
}
