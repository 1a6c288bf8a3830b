package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.DocumentSettingsEvent;
import com.valvovel.img.query.client.DocumentSettingsListener;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.IRowsetRequest;
import com.valvovel.img.query.client.rowset.RecordSearchTableModel;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.rowset.IGroupPath;
import com.valvovel.img.query.rowset.IRecord;
import com.valvovel.img.query.rowset.IRecordBatch;
import com.valvovel.img.query.rowset.IRowset;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The initial state of this table model has the request parameter saved 
 * but no search result returned yet.
 * 
 * Further records are fetched on demand when a row past the loaded records is
 * read. When a fetch returns fewer records than the batch size, the end of the
 * result is reached and no more requests are made.
 * 
 */
class SearchResultTableModel implements RecordSearchTableModel, DocumentSettingsListener 
{
    IRemoteDocument m_remoteDocument;

    ErrorReporter m_errorReporter;

    IDocumentSettings m_documentSettings;

    IRowsetRequest m_reqDetail;
    int m_reqOption;
    IRowset m_searchResult;
    IGroupPath m_grpPathContext;
    boolean m_bProcessing = false; // protected by synchronized methods.
    boolean m_bEndOfResult = false; // protected by synchronized methods.
    EventListenerList tableListenerList = new EventListenerList();
    protected boolean m_bLastRequestFailed = false;
    
    DefaultRowsetManager m_rowsetMgr;
    
    public SearchResultTableModel(IRemoteDocument remoteDocument, ErrorReporter errorReporter, 
		    IDocumentSettings documentSettings,
            IRowsetRequest searchRequest, int reqOption, 
            IGroupPath grpPathContext, DefaultRowsetManager rowsetMgr)
    {
    	m_remoteDocument = remoteDocument;
    	m_errorReporter = errorReporter;
    	m_documentSettings = documentSettings;
    	m_documentSettings.addDocumentSettingsListener(this);
    	m_reqDetail = searchRequest;
    	m_reqOption = reqOption;
    	m_grpPathContext = grpPathContext;
    	m_rowsetMgr = rowsetMgr;
    }
    
    public void dispose() {
    	m_documentSettings.removeDocumentSettingsListener(this);
    	m_remoteDocument = null;
    	m_errorReporter = null;
    	m_documentSettings = null;
    	m_reqDetail = null;
    	m_searchResult = null;
    	// Every table listener must already be removed before dispose, because the list is dropped
    	// next.
    	Debug.ASSERT(tableListenerList.getListenerCount() == 0);
    	tableListenerList = null;
    	m_grpPathContext = null;
    }
    
    public IGroupPath getSearchContext()
    {
        return m_grpPathContext;
    }

    /**
     * synchronized to avoid simultaneous request. This can happen, e.g., when viewer windows are switched by
     * user, causing the table change, plus JTable cell rendering happens almost all the way from last to
     * first rows, triggering end-of-result.
     *
     */
    public synchronized void makeRequest(boolean bInSwingThread) {
        // Once a fetch has failed, every later call returns at once, so a broken result is never
        // re-requested while the table keeps asking for rows.
        if (m_bLastRequestFailed) return;
        
        // Because the method is synchronized, a nested call from the same thread (such as a
        // repaint during the request) re-enters the lock, and this flag is what turns that nested
        // call away.
        if (!m_bProcessing) { // if already doing request return without sending another request.
            m_bProcessing = true;
            try {
                IResultInfo resultInfo = m_remoteDocument.request(bInSwingThread, DataRequestType.fetchSearchResultRequest, m_reqOption, m_reqDetail, RequestPriority.NORM_PRIORITY);
                IRowset searchResult = (IRowset)resultInfo.getObject();
                if (searchResult == null) {
                    // map the result code to the matching error and raise it
                    if (resultInfo.getResultCode() == ResultCode.missingParameterValueWarning) {
                        // The result codes are remapped before checkError so it raises the
                        // matching exception. Any other code with a null rowset falls through and
                        // raises nothing.
                        resultInfo.setResultCode(ResultCode.missingParameterValueError);
                        RemoteRequestException.checkError(resultInfo);
                    }
                    else if (resultInfo.getResultCode() == ResultCode.logonFailedWarning) {
                        resultInfo.setResultCode(ResultCode.tableLogonFailed);
                        RemoteRequestException.checkError(resultInfo);
                    }
                }
                else {
                    onSearchResultReturned(searchResult);
                }
            }
            catch (RemoteRequestCanceledException e) {
                // this is a user requested cancel, just cancel.
                m_remoteDocument.submitCancelRequest(DataRequestType.cancelQueryRequest, 0, null);
            }
            catch (RemoteRequestException e) {
                // just report the error, no cancelling will be done
                m_bLastRequestFailed = true;
                // When called from the Swing thread, the error report is deferred rather than
                // shown during table rendering.
                if (bInSwingThread) {
                    m_errorReporter.reportErrorLater("Msg.RowsetFetchSearchResult", e);
                }
                else {
                    m_errorReporter.reportErrorEx("Msg.RowsetFetchSearchResult", e);
                }
            }
            catch (DocumentRecreatedException e) {
            	m_bLastRequestFailed = true;
            	Runnable invokedRun = new Runnable() {
					public void run() {
		            	m_errorReporter.report(ErrorReporter.Error, "Msg.AgentTimeoutAndRecreatedDocument");
						m_bLastRequestFailed = true;
						m_rowsetMgr.clearAllAndNotifyUI();
					}	            	
	            };
            	// On the Swing thread the report and UI clearing are queued so they do not run in
            	// the middle of the current getValueAt call. Off that thread they run at once.
            	if (bInSwingThread) {
            		SwingUtilities.invokeLater(invokedRun);
            	}
            	else {
            		invokedRun.run();
            	}
            }
            finally {
                // The flag is cleared on every path, including cancel and failure, so the next
                // out-of-range row can start a new fetch.
                m_bProcessing = false;
            }
        }
    }
    
    /**
     * Adds the returned records to the result, or takes the returned rowset as the
     * result if there is none yet, then notifies the table listeners.
     */
    public void onSearchResultReturned(IRowset searchResult)
    {
        int receivedRecordCount = 0;
        if (m_searchResult != null) {
            int batchCount = searchResult.getRecordBatchCount();
            for (int i = 0; i < batchCount; ++i) {
                IRecordBatch resultBatch = searchResult.getRecordBatches(i);
                receivedRecordCount += resultBatch.getRecordCount();
                if (resultBatch.getRecordCount() > 0) {
                    m_searchResult.addRecordBatch(resultBatch);
                }
            }
        }
        else {
            // The first returned rowset becomes the result itself, and only its first batch is
            // counted. Later rowsets have their non-empty batches appended to it.
            m_searchResult = searchResult;
            m_searchResult.setMetaData(m_reqDetail.getMetaData());
            // The total is reset before counting so the first batch is not counted twice when it
            // is added below.
            m_searchResult.setTotalRecordCount(0);
            int batchCount = searchResult.getRecordBatchCount();
            if (batchCount > 0) {
                IRecordBatch firstBatch = searchResult.getRecordBatches(0);
                receivedRecordCount = firstBatch.getRecordCount();
            }
        }
        
        if (receivedRecordCount > 0) {
        	m_searchResult.setTotalRecordCount(m_searchResult.getTotalRecordCount() + receivedRecordCount);        	
        }
        
        // A short batch marks the end. For example, with a batch size of 50, receiving 30 records
        // stops further requests, while receiving exactly 50 keeps one extra row open.
        if (receivedRecordCount == 0 || receivedRecordCount < m_searchResult.getBatchSize()) {
            m_bEndOfResult = true;
        }
        
        fireTableModelChange();
    }
    
    public int getRowCount() {
        if (m_searchResult != null) {
            // The extra row stands in for records not yet fetched. Reading it in getValueAt
            // triggers the next request.
            return m_searchResult.getTotalRecordCount() + (m_bEndOfResult ? 0 : 1);
        } 
        return 0;
    }
    
    public int getColumnCount() {
     	if (m_searchResult != null) {
     		// the last two fields are the record number and the group path
    		return m_searchResult.getMetaData().getFieldCount() - 2;
    	}
    	return 0;
    }
    
    public String getColumnName(int columnIndex) {
        return getColumnName(columnIndex, m_documentSettings.getShowLongFieldName());
    }
    
    public String getColumnName(int columnIndex, boolean bLongName) {
        if (m_searchResult != null) {
            IField field = m_searchResult.getMetaData().getFields(columnIndex);
            return bLongName ? field.getLongName() : field.getShortName(); 
        }
        return "";
    }
    
    public Class getColumnClass(int columnIndex) {
        return IFieldValue.class;            
    }
    
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (m_searchResult != null) {
            // A null record means the row lies past the loaded records, so the next batch is
            // requested, continuing from the last record number.
            IRecord record = m_searchResult.getRecordAt(rowIndex);
            if (record != null) {
                return record.getFieldValues(columnIndex);
            }
            else {
                int lastBookmark = getLastRecordNumber();
                if (lastBookmark >= 0) {
                    m_reqDetail.setPreviousBookmark(lastBookmark);
                    makeRequest(true);
                }
                else {
                    // this should never happen
                    m_bEndOfResult = true;
                }
            }
        }
        // An empty string is returned for both unloaded rows and a missing result. The real values
        // appear after the change event refreshes the table.
        return "";
    }
    
    public void addTableModelListener(TableModelListener listener) {
	    tableListenerList.add(TableModelListener.class, listener);
    }
    
    public void removeTableModelListener(TableModelListener l) {
	    tableListenerList.remove(TableModelListener.class, l);
	}
	
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
    
    public void setValueAt(Object value,  int rowIndex, int columnIndex) {
        
    }

    /**
     * Returns the last field value of the record when it is a string, otherwise an empty string.
     */
    public String getGroupPath(int rowIndex) {
        String grpPath = "";
        if (m_searchResult != null) {
            IRecord record = m_searchResult.getRecordAt(rowIndex);
            if (record != null) {
                IFieldValue fieldValue = record.getFieldValues(record.getFieldValueCount() - 1);
                if (fieldValue instanceof CStringFieldValue) {
                    grpPath = fieldValue.getStringValue();
                }
            } 
        }
        return grpPath;
    }
    
    /**
     * The record number is the second-to-last field. It is -1 when the row is not loaded or the
     * field is not numeric.
     */
    public int getRecordNumber(int rowIndex) {
        int recordNumber = -1;
        if (m_searchResult != null) {
            IRecord record = m_searchResult.getRecordAt(rowIndex);
            if (record != null) {
                IFieldValue fieldValue = record.getFieldValues(record.getFieldValueCount() - 2);
                if (fieldValue instanceof CNumberFieldValue) {
                    recordNumber = fieldValue.getNumberValue().intValue();
                }
            } 
        }
        return recordNumber;
    }
    
    /**
     * Returns the record number of the final record in the final batch, or -1 when there are no
     * batches, the last batch is empty, or the field is not numeric.
     */
    protected int getLastRecordNumber() {
        int batchCount = m_searchResult != null ?
            m_searchResult.getRecordBatchCount() : 0;
        int recordNumber = -1;
        if (batchCount > 0) {
            IRecordBatch lastRecordBatch = m_searchResult.getRecordBatches(batchCount - 1);
            int lastRecordIndex = lastRecordBatch.getRecordCount();
            if (lastRecordIndex > 0) {
                IRecord lastRecord = lastRecordBatch.getRecords(lastRecordIndex - 1);
                if (lastRecord != null) {
                    IFieldValue fieldValue = lastRecord.getFieldValues(lastRecord.getFieldValueCount() - 2);
                    if (fieldValue instanceof CNumberFieldValue) {
                        recordNumber = fieldValue.getNumberValue().intValue();
                    }
                } 
            }
        }
        return recordNumber;
    }
    
    protected void fireTableModelChange() {
        Object[] listeners = tableListenerList.getListenerList();
        // Note that we can only guarantee last record in a batch is filled, and while
        // we're in the middle of a window the old row count is still in effect. This
        // however may not be true for the JTable itself. Thus when receiving new search
        // result, we fire a table change and let the listener refresh buffer and repaint.
        TableModelEvent e = new TableModelEvent(this, TableModelEvent.ALL_COLUMNS);
        // Process the listeners last to first, notifying
        // those that are interested in this event
        // iterate the listener array in pairs, with the first member 
        // being the class object of listener, and second the actual listener.
        // Note that modifying this listener table during listener iteration 
        // is not thread safe.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==TableModelListener.class) {
                ((TableModelListener)listeners[i+1]).tableChanged(e);
            }         
        }
    }
    
    public void onDocumentSettingsChanged(DocumentSettingsEvent event) {
    	// Only a change to the long or short name choice alters the column names, so other setting
    	// changes fire no event.
    	if (event.getNewSettings().getShowLongFieldName() != event.getOldSettings().getShowLongFieldName()) {
    		fireTableModelChange();
    	} 
    }
}
