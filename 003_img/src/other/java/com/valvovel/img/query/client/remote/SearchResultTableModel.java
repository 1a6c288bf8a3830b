package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.DocumentSettingsEvent;
import com.valvovel.img.query.client.DocumentSettingsListener;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.request.IRowsetRequest;
import com.valvovel.img.query.client.rowset.RecordSearchTableModel;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.rowset.IRecord;
import com.valvovel.img.query.rowset.IRecordBatch;
import com.valvovel.img.query.rowset.IRowset;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * TableModel for displaying search result in an IMG Query rowset.
 */

class SearchResultTableModel implements RecordSearchTableModel, DocumentSettingsListener
{
	public SearchResultTableModel(IRemoteDocument remoteDocument, ErrorReporter errorReporter,
			IDocumentSettings docSettings, IRowsetRequest reqDetail, int nReqOption)
	{
		m_remoteDocument = remoteDocument;
		m_errorReporter = errorReporter;
		
		m_documentSettings = docSettings;
		m_documentSettings.addDocumentSettingsListener(this);
		
		m_reqDetail = reqDetail;
		m_reqOption = nReqOption;
	}


	public synchronized void makeRequest()
	{
		// Prevents a reentrant fetch, since getValueAt can trigger makeRequest while a fetch is in
		// progress.
		if (m_bProcessing)
			return;
		
		m_bProcessing = true;
		
		try
		{
			// request 36 fetches the search result
			IRowset rowset = (IRowset) m_remoteDocument.request(
				36, m_reqOption, m_reqDetail).getObject();
			
			onSearchResultReturned(rowset);
		}
		catch (RemoteRequestCanceledException e) // the request has been canceled
		{
			// request 52 aborts the search
			m_remoteDocument.submitCancelRequest(
				52, 0, null);
		}
		catch (RemoteRequestException e)
		{
			m_errorReporter.reportErrorEx(
				"Msg.RowsetFetchSearchResult", e);
		}
		finally
		{
			m_bProcessing = false;
		}
	}

	public void onSearchResultReturned(IRowset searchResult)
	{
		int nLastAdded = 0;

		// Later results are appended as batches; the first result becomes the rowset itself.
		if (m_searchResult != null)
		{
			int nRecordBatchCount = searchResult.getRecordBatchCount();

			// add all record batches
			for (int i = 0; i < nRecordBatchCount; ++ i)
			{
				IRecordBatch recordBatch = searchResult.getRecordBatches(i);

				// Empty batches count for nothing and are not appended.
				nLastAdded += recordBatch.getRecordCount();
				
				if (recordBatch.getRecordCount() > 0)
				{
					m_searchResult.addRecordBatch(recordBatch);
				}
			}
		}
		else // this is the initial result
		{
			nLastAdded = 0;

			m_searchResult = searchResult;

			// set meta-data
			m_searchResult.setMetaData(m_reqDetail.getMetaData());

			// The total is reset and then increased by the first batch's count below, so it counts
			// only records received.
			m_searchResult.setTotalRecordCount(0);

			if (m_searchResult.getRecordBatchCount() > 0)
			{
				IRecordBatch recordBatch = m_searchResult.getRecordBatches(0);
				nLastAdded = recordBatch.getRecordCount();
			}
		}

		if (nLastAdded > 0)
			m_searchResult.setTotalRecordCount(m_searchResult.getTotalRecordCount() + nLastAdded);

		// A batch shorter than the batch size, or empty, marks the end. With a batch size of 50,
		// receiving 37 records ends the result.
		if (nLastAdded == 0 || nLastAdded < m_searchResult.getBatchSize())
			m_bEndOfResult = true;

		fireTableModelChange();
	}

	
	//
	// TableModel interface implementation
	//

	public int getRowCount()
	{
		if (m_searchResult != null) // have at least initial batch of search result
			return m_searchResult.getTotalRecordCount() + (m_bEndOfResult ? 0 : 1);
		else	// no search result at all
			return 0;
	}

	public int getColumnCount()
	{
		if (m_searchResult != null) // have at least initial batch of search result
			return m_searchResult.getMetaData().getFieldCount() - 2;		// exclude the two hidden trailing fields (record number and group path)
		else	// no search result at all
			return 0;
	}

	public String getColumnName(int nColumn)
	{
		if (m_searchResult != null) // have at least initial batch of search result
		{
			IField field = m_searchResult.getMetaData().getFields(nColumn);

			if (m_documentSettings.getShowLongFieldName())
				return field.getLongName();
			else
				return field.getShortName();
		}
		else	// no search result at all
			return "";
	}

	public Class getColumnClass(int nColumn)
	{
		// Cached lazily in a static field; a missing class surfaces as NoClassDefFoundError.
		if (fieldValueClass != null)
			return fieldValueClass;
		else
			return fieldValueClass = classForName("com.valvovel.img.query.datadefinition.IFieldValue");
	}

	public Object getValueAt(int nRow, int nColumn)
	{
		if (m_searchResult != null) // have at least initial batch of search result
		{
			IRecord record = m_searchResult.getRecordAt(nRow);

			if (record != null)
			{
				return record.getFieldValues(nColumn);
			}
			else // need to get more records
			{
				// Reaching a row with no record is what triggers paging: the next fetch continues
				// after the last received record number.
				int nLastRecordNumber = getLastRecordNumber();
				
				if (nLastRecordNumber >= 0) // need to fetch the next batch
				{
					m_reqDetail.setPreviousBookmark(nLastRecordNumber);
					// This runs synchronously on the calling thread; the row still returns an
					// empty string this time and is filled in after the change event.
					makeRequest();
				}
				else
					m_bEndOfResult = true;
			}
		}
		
		return "";	// empty string
	}

	public void addTableModelListener(TableModelListener listener)
	{

		tableListenerList.add(
			(tableModelListenerClass != null)
				? tableModelListenerClass
				: (tableModelListenerClass = classForName(
						"javax.swing.event.TableModelListener")),
			listener);
	}

	public void removeTableModelListener(TableModelListener listener)
	{
		tableListenerList.remove(
			(tableModelListenerClass != null)
				? tableModelListenerClass
				: (tableModelListenerClass = classForName(
						"javax.swing.event.TableModelListener")),
			listener);
	}

	public boolean isCellEditable(int nRow, int nColumn)
	{
		return false; // do not allow edit of the table
	}

	public void setValueAt(Object value, int nRow, int nColumn)
	{
		// the table is display only
	}


	/**
	 * Retrieves the groups path of a record.
	 *
	 * @param	nRecordIndex		0-based index of record.
	 *
	 * @returns		groups path of the record
	 *				(empty string if the record is not found).
	 */
	public String getGroupPath(int nRecordIndex)
	{
		String strGroupsPath = "";

		if (m_searchResult != null) // have at least initial batch of search result
		{
			IRecord record = m_searchResult.getRecordAt(nRecordIndex);

			if (record != null)
			{
				// get the groups path field value,
				// which is the last field value
				IFieldValue fieldValue = record.getFieldValues(record.getFieldValueCount() - 1);

				if (fieldValue instanceof CStringFieldValue)
					strGroupsPath = fieldValue.getStringValue();
			}
		}

		return strGroupsPath;
	}

	/**
	 * Retrieves the record number of a record.
	 *
	 * @param	nRecordIndex		0-based index of record.
	 *
	 * @returns		recordNumber of the record
	 *				(-1 if the record is not found).
	 */
	public int getRecordNumber(int nRecordIndex)
	{
		int nRecordNumber = -1;

		if (m_searchResult != null) // have at least initial batch of search result
		{
			IRecord record = m_searchResult.getRecordAt(nRecordIndex);

			if (record != null)
			{
				// get the record number field value,
				// which is the 2nd last field value
				IFieldValue fieldValue = record.getFieldValues(record.getFieldValueCount() - 2);

				if (fieldValue instanceof CNumberFieldValue)
					nRecordNumber = fieldValue.getNumberValue().intValue();
			}
		}

		return nRecordNumber;
	}

	/**
	 * Gets the record number of the last record.
	 *
	 * @returns		record number of the last record
	 *				of the last batch (-1 if not found).
	 */
	protected int getLastRecordNumber()
	{
		int nRecordNumber = -1;

		int nBatchCount = (m_searchResult != null)
			? m_searchResult.getRecordBatchCount() : 0;

		if (nBatchCount > 0)
		{
			IRecordBatch lastRawRecordBatch = m_searchResult.getRecordBatches(nBatchCount - 1);
			
			int nRecordCount = lastRawRecordBatch.getRecordCount();
			
			if (nRecordCount > 0)
			{
				IRecord lastRecord = lastRawRecordBatch.getRecords(nRecordCount - 1);
				
				if (lastRecord != null)
				{
					IFieldValue fieldValue = lastRecord.getFieldValues(lastRecord.getFieldValueCount() - 2);
					
					if (fieldValue instanceof CNumberFieldValue)
						nRecordNumber = fieldValue.getNumberValue().intValue();
				}
			}
		}

		return nRecordNumber;
	}


	protected void fireTableModelChange()
	{
		Object[] listeners = tableListenerList.getListenerList();
		TableModelEvent event = new TableModelEvent(this,
			-1);	// row -1 also covers the table header

		// EventListenerList stores pairs of class and listener, walked from the end so that the
		// last listener added is notified first.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == (
				(tableModelListenerClass != null)
					? tableModelListenerClass
					: (tableModelListenerClass = classForName(
							"javax.swing.event.TableModelListener"))))
			{
				((TableModelListener)listeners[i + 1]).tableChanged(event);
			}
		}
	}


	//
	// DocumentSettingsListener interface implementation
	//

	public void onDocumentSettingsChanged(DocumentSettingsEvent event)
	{
		if (event.getNewSettings().getShowLongFieldName() !=
			event.getOldSettings().getShowLongFieldName())
		{
			// update table heading
			fireTableModelChange();
		}
	}


	public void dispose()
	{
		m_documentSettings.removeDocumentSettingsListener(this);

		m_remoteDocument = null;
		m_errorReporter = null;
		m_documentSettings = null;

		m_reqDetail = null;
		m_searchResult = null;

		// All table listeners are expected to be removed before disposal.
		Debug.ASSERT(tableListenerList.getListenerCount() == 0);
		
		tableListenerList = null;
	}


	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class is rethrown as an error, so callers do not need to catch a checked
			// exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	IRemoteDocument m_remoteDocument;
	ErrorReporter m_errorReporter;

	IDocumentSettings m_documentSettings;


	IRowsetRequest m_reqDetail;
	int m_reqOption;

	IRowset m_searchResult;
	boolean m_bProcessing = false;
	boolean m_bEndOfResult = false;

	EventListenerList tableListenerList = new EventListenerList();

	static Class fieldValueClass;
	static Class tableModelListenerClass;
}
