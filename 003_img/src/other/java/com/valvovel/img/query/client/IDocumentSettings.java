/*
 * Per-document options as getter and setter pairs, with listener registration for change
 * notification. In CDocumentSettings each setter or set call fires one DocumentSettingsEvent.
 */
package com.valvovel.img.query.client;

public interface IDocumentSettings
{    
    public void addDocumentSettingsListener(DocumentSettingsListener listener);    
    public void removeDocumentSettingsListener(DocumentSettingsListener listener);
    
    public boolean isAutoRefresh();
    public void setAutoRefresh(boolean bAutoRefresh);
    
    public boolean isGroupContentView();
    public void setGroupContentView(boolean bGroupContentView);

    public boolean isCombineNextGroup();
    public void setCombineNextGroup(boolean bCombine);
    
    public int getMaxNumOfRecords();
    public void setMaxNumOfRecords(int nMaxNumOfRecords);

    public int getRowsetBatchSize();
    public void setRowsetBatchSize(int nBatchSize);

    public int getNumOfBrowsingRecords();
    public void setNumOfBrowsingRecords(int nNum);
    
    public boolean getShowLongFieldName();
    public void setShowLongFieldName(boolean bShow);
    
    /**
     * Replaces all values from another settings object at once.
     */
    public void set(IDocumentSettings settings);
    
    /**
     * Public here so any IDocumentSettings can be copied; CDocumentSettings uses such copies as
     * the old settings in change events.
     */
    public Object clone();
}
