/*
 * Rowset fetch request built on the base request; it carries previous and next bookmarks, a batch
 * size, a group path and filter as strings, rowset metadata and a record limit, all settable.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.rowset.IRowsetMetaData;

public interface IRowsetRequest extends IRequestBase
{
	/**
	 * Constants with the values 1 and 2, distinct bits that one int can hold together.
	 */
	public static final int FETCH_ONE_BATCHES = 1;
	public static final int FETCH_ONLY_NEXT_LEVEL_RECORDS = 2;
	
	public int getPreviousBookmark();
	public void setPreviousBookmark(int i);
	public int getNextBookmark();
	public void setNextBookmark(int i);
	public int getBatchSize();
	public void setBatchSize(int i);
	public String getGroupPath();
	public void setGroupPath(String str);
	public String getFilter();
	public void setFilter(String str);
	public IRowsetMetaData getMetaData();
	public void setMetaData(IRowsetMetaData aMetaData);
	public int getMaxNumOfRecords();
	public void setMaxNumOfRecords(int i);
} // end IRowsetRequest
