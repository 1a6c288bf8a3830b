/*
 * Application-wide defaults, each exposed as a getter and setter pair, plus copyTo and clone for
 * duplicating a whole set. CGlobalSetting implements it, and CDocumentSettings reads several of
 * these values when a document's settings are built from one.
 */
package com.valvovel.img.query.client;

public interface IGlobalSetting
{
	public boolean needVerifyLogon();
	public void setNeedVerifyLogon(boolean bNeed);
	public boolean canEditLinking();
	public void setCanEditLinking(boolean bCan);

	public int getDefaultAutoReportStyle();
	public void setDefaultAutoReportStyle(int nStyle);
	
	public boolean getRowsetPanelDefaultOnOff();
	public void setRowsetPanelDefaultOnOff(boolean bOnOff);
	public boolean getLinkingPanelDefaultOnOff();
	public void setLinkingPanelDefaultOnOff(boolean bOnOff);
	public boolean getShowConnectionDirWhenNewDoc();
	public void setShowConnectionDirWhenNewDoc(boolean bShow);

	public boolean getAutoRefresh();
	public void setAutoRefresh(boolean bAutoFresh);
	public boolean getPushDownGroupBy();
	public void setPushDownGroupBy(boolean bPushDown);	
	public boolean getUseGroupContentViewByDefault();
	public void setUseGroupContentViewByDefault(boolean bUse);	
	public boolean getSaveDataWithDoc();
	public void setSaveDataWithDoc(boolean bSave);
	
	public int getMaxNumOfRecords();
	public void setMaxNumOfRecords(int nMaxNum);
    public int getRowsetBatchSize();
    public void setRowsetBatchSize(int nBatchSize);
    public int getNumOfBrowsingRecords();
    public void setNumOfBrowsingRecords(int nNum);
    
    public boolean getShowLongFieldName();
    public void setShowLongFieldName(boolean bShow);
    
	public String getHelpFileLocation();
	public void setHelpFileLocation(String strLoc);
    
    /**
     * Writes every value into dest through its setters; CGlobalSetting ignores a null dest.
     */
    public void copyTo(IGlobalSetting dest);
    /**
     * CGlobalSetting implements this as a copy that copyTo fills in.
     */
    public Object clone();
}
