/*
 * Contract for one document's settings: listener registration, a getter and setter pair for each
 * option, bulk copy through set, and clone for snapshots.
 */
package com.valvovel.img.query.client;

public interface IDocumentSettings
{
	public void addDocumentSettingsListener(DocumentSettingsListener l);
	
	public void removeDocumentSettingsListener(DocumentSettingsListener l);

	public boolean isAutoRefresh();
	
	public void setAutoRefresh(boolean bAuto);
	
	public boolean isGroupContentView();
	
	public void setGroupContentView(boolean bGroupView);
	
	public boolean isCombineNextGroup();
	
	public void setCombineNextGroup(boolean bCombine);
	
	public int getMaxNumOfRecords();
	
	public void setMaxNumOfRecords(int nMaxRecords);
	
	public int getRowsetBatchSize();
	
	public void setRowsetBatchSize(int nBatchSize);
	
	public int getNumOfBrowsingRecords();
	
	public void setNumOfBrowsingRecords(int nNumOfRecords);
	
	public boolean getShowLongFieldName();
	
	public void setShowLongFieldName(boolean bShow);
	
	public int getCubeBuilderType();
	
	public void setCubeBuilderType(int nCubeBuilderType);
	
	/**
	 * Copies another settings object's values into this one.
	 */
	public void set(IDocumentSettings docSet);
	
	/**
	 * Declared here so callers holding only the interface can take a snapshot, as the implementing
	 * setters do before each change.
	 */
	public Object clone();
}
