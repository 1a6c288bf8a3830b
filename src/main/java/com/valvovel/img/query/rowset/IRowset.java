/*
 * Contract for a set of query records: field metadata, records reached by position, and storage
 * split into indexed record batches of a settable size. The total record count can be read along
 * with a flag that tells whether the last record has been reached.
 */
package com.valvovel.img.query.rowset;

import com.valvovel.img.query.datadefinition.IBase;

public interface IRowset extends IBase {

   IRowsetMetaData getMetaData();

   void setMetaData(IRowsetMetaData value);

   IRecord getRecordAt(int nth);

   int getTotalRecordCount();

   void setTotalRecordCount(int value);
   /** Whether the total record count is final, that is the last record has been reached. */
   boolean isLastRecordKnown();
   void setLastRecordKnown(boolean value);

   int getBatchSize();

   void setBatchSize(int value);

    /**
     * Batches are addressed by batch index, which is separate from the record positions taken by
     * getRecordAt.
     */
    IRecordBatch getRecordBatches(int nth);

    int getRecordBatchCount();

    void setRecordBatches(int nth, IRecordBatch value);

    void addRecordBatch(IRecordBatch object);

    boolean removeRecordBatch(IRecordBatch object);

    void addRecordBatchInSlot(IRecordBatch object, int nSlot);

    boolean removeRecordBatchInSlot(IRecordBatch object);

   void clearData();
}
