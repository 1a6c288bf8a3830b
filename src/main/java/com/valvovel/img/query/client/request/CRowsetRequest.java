/*
 * Describes one batch fetch of rows. It holds previous and next bookmarks, a batch size, a group
 * path string, a filter, rowset metadata and a cap on record count, and is tagged
 * fetchRowsetRequest. Every setter stores its value as given, with no range or null check.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IRowsetMetaData;

public class CRowsetRequest extends CRequestBase implements IRowsetRequest {

	/**
	 * -1 stands for "no bookmark", and both bookmarks start at -1.
	 */
	protected	int						m_PreviousBookmark	= -1;
	protected	int						m_NextBookmark		= -1;
	protected	int						m_BatchSize			= 100;
	/**
	 * Starts as the empty string rather than null, unlike the filter and metadata, which stay null
	 * until set.
	 */
	protected	String					m_GroupPath			= "";
	protected	String					m_Filter;
	protected	IRowsetMetaData			m_MetaData;
	/**
	 * -1 by default. Any int is accepted, including zero or other negatives.
	 */
	protected	int						m_nMaxNumOfRecords	= -1;


	public CRowsetRequest() {
		super(DataRequestType.fetchRowsetRequest);
	}

	public int getPreviousBookmark() {
		return m_PreviousBookmark;
	}

	public void setPreviousBookmark(int newPreviousBookmark) {
		m_PreviousBookmark = newPreviousBookmark;
	}

	public int getNextBookmark() {
		return m_NextBookmark;
	}

	public void setNextBookmark(int newNextBookmark) {
		m_NextBookmark = newNextBookmark;
	}

	public int getBatchSize() {
		return m_BatchSize;
	}

	public void setBatchSize(int newBatchSize) {
		m_BatchSize = newBatchSize;
	}

	public String getGroupPath() {
		return m_GroupPath;
	}

	public void setGroupPath(String newGroupPath) {
		m_GroupPath = newGroupPath;
	}

	public String getFilter() {
		return m_Filter;
	}

	public void setFilter(String newFilter) {
		m_Filter = newFilter;
	}

	public IRowsetMetaData getMetaData() {
		return m_MetaData;
	}

	public void setMetaData(IRowsetMetaData newMetaData) {
		m_MetaData = newMetaData;
	}

	public int getMaxNumOfRecords()
	{
		return m_nMaxNumOfRecords;
	}

	public void setMaxNumOfRecords(int nMax)
	{
		m_nMaxNumOfRecords = nMax;
	}

}
