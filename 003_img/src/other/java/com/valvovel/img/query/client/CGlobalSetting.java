/*
 * Plain holder of application-wide defaults: each value has a getter and a setter with no checks
 * and no change events. copyTo pushes every field declared here into another IGlobalSetting
 * through its setters, and clone builds on that to return a filled-in copy. CDocumentSettings
 * reads the auto-refresh, group-view, record-count, batch-size, browsing-count and long-name
 * values from such an object when a document's settings are created from it.
 */
package com.valvovel.img.query.client;

import com.valvovel.img.query.datadefinition.CBase;

public class CGlobalSetting extends CBase implements IGlobalSetting
{
	protected boolean m_bNeedVerifyLogon = true;
	protected boolean m_bCanEditLinking = true;
	
	/**
	 * Starts at -1, unlike the 0 a default CDocumentSettings holds, so documents built from these
	 * defaults get -1 unless a setter changes it.
	 */
	protected int m_nMaxNumOfRecords = -1;
	protected int m_nRowsetBatchSize = 100;
	protected int m_nNumOfBrowsingRecords = 100;
	
	protected int m_nDefaultAutoReportStyle = 0;	
	protected boolean m_bPushDownGroupBy = false;
	protected boolean m_bUseGroupContentViewByDefault = true;	
	protected boolean m_bAutoRefresh = false;

	protected boolean m_bRowsetPanelDefaultOnOff = true;
	protected boolean m_bLinkingPanelDefaultOnOff = true;
	protected boolean m_bShowConnectionDirWhenNewDoc = true;
	
	protected boolean m_bSaveDataWithDoc = false;
	
	/**
	 * Defaults to false here while CDocumentSettings defaults to true; documents built from a
	 * CGlobalSetting take this false value.
	 */
	protected boolean m_bShowLongFieldName = false;
	/**
	 * Null until setHelpFileLocation is called; copyTo passes a null along as it is.
	 */
	protected String m_strHelpFileLocation;
		
	public CGlobalSetting()
	{
	}
	public boolean needVerifyLogon()
	{
		return m_bNeedVerifyLogon;
	}
	public void setNeedVerifyLogon(boolean bNeed)
	{
		m_bNeedVerifyLogon = bNeed;
	}
	public boolean canEditLinking()
	{
		return m_bCanEditLinking;
	}
	public void setCanEditLinking(boolean bCan)
	{
		m_bCanEditLinking = bCan;
	}	
	public int getDefaultAutoReportStyle()
	{
		return m_nDefaultAutoReportStyle;
	}
	public void setDefaultAutoReportStyle(int nStyle)
	{
		m_nDefaultAutoReportStyle = nStyle;
	}
	public boolean getRowsetPanelDefaultOnOff()
	{
		return m_bRowsetPanelDefaultOnOff;
	}
	public void setRowsetPanelDefaultOnOff(boolean bOnOff)
	{
		m_bRowsetPanelDefaultOnOff = bOnOff;
	}		
	public boolean getLinkingPanelDefaultOnOff()
	{
		return m_bLinkingPanelDefaultOnOff;
	}	
	public void setLinkingPanelDefaultOnOff(boolean bOnOff)
	{
		m_bLinkingPanelDefaultOnOff = bOnOff;
	}
	public boolean getShowConnectionDirWhenNewDoc()
	{
		return m_bShowConnectionDirWhenNewDoc;	
	}
	public void setShowConnectionDirWhenNewDoc(boolean bShow)
	{
		m_bShowConnectionDirWhenNewDoc = bShow;	
	}
		
	public boolean getAutoRefresh()
	{
		return m_bAutoRefresh;
	}
	public void setAutoRefresh(boolean bAutoFresh)
	{
		m_bAutoRefresh = bAutoFresh;
	}
	public boolean getPushDownGroupBy()
	{
		return m_bPushDownGroupBy;
	}
	public void setPushDownGroupBy(boolean bPushDown)
	{
		m_bPushDownGroupBy = bPushDown;
	}
	public boolean getUseGroupContentViewByDefault()
	{
		return m_bUseGroupContentViewByDefault;
	}
	public void setUseGroupContentViewByDefault(boolean bUse)
	{
		m_bUseGroupContentViewByDefault = bUse;
	}
	
	public boolean getSaveDataWithDoc()
	{
		return m_bSaveDataWithDoc;
	}
	public void setSaveDataWithDoc(boolean bSave)
	{
		m_bSaveDataWithDoc = bSave;
	}
	public int getMaxNumOfRecords()
	{
		return m_nMaxNumOfRecords;
	}
	public void setMaxNumOfRecords(int nMaxNum)
	{
		m_nMaxNumOfRecords = nMaxNum;
	}
    public int getRowsetBatchSize()
    {
    	return m_nRowsetBatchSize;
    }
    public void setRowsetBatchSize(int nBatchSize)
    {
    	m_nRowsetBatchSize = nBatchSize;
    }
    public int getNumOfBrowsingRecords()
    {
    	return m_nNumOfBrowsingRecords;
    }
    public void setNumOfBrowsingRecords(int nNum)
    {
    	m_nNumOfBrowsingRecords = nNum;
    }
    
    public boolean getShowLongFieldName()
    {
    	return m_bShowLongFieldName;
    }
    public void setShowLongFieldName(boolean bShow)
    {
    	m_bShowLongFieldName = bShow;
    }
    
    public String getHelpFileLocation()
    {
    	return m_strHelpFileLocation;
    }
    public void setHelpFileLocation(String strLoc)
    {
    	m_strHelpFileLocation = strLoc;
    }
    
	/**
	 * A null destination is ignored. Values go through dest's setters, so an overridden setter
	 * sees each one. Every field of this class is copied, the help file location by reference.
	 */
	public void copyTo(IGlobalSetting dest)
	{
		if (dest == null)
			return;
			
        dest.setNeedVerifyLogon(m_bNeedVerifyLogon);        
        dest.setCanEditLinking(m_bCanEditLinking);
        
        dest.setMaxNumOfRecords(m_nMaxNumOfRecords);
        dest.setRowsetBatchSize(m_nRowsetBatchSize);
        dest.setNumOfBrowsingRecords(m_nNumOfBrowsingRecords);
        
        dest.setDefaultAutoReportStyle(m_nDefaultAutoReportStyle);
        dest.setPushDownGroupBy(m_bPushDownGroupBy);
        dest.setUseGroupContentViewByDefault(m_bUseGroupContentViewByDefault);
        dest.setAutoRefresh(m_bAutoRefresh);
        
        dest.setRowsetPanelDefaultOnOff(m_bRowsetPanelDefaultOnOff);
        dest.setLinkingPanelDefaultOnOff(m_bLinkingPanelDefaultOnOff);
        dest.setShowConnectionDirWhenNewDoc(m_bShowConnectionDirWhenNewDoc);
        dest.setSaveDataWithDoc(m_bSaveDataWithDoc);
        
        dest.setShowLongFieldName(m_bShowLongFieldName);
        dest.setHelpFileLocation(m_strHelpFileLocation);
	}
	/**
	 * CBase.clone is called without a try block, so it declares no checked exception; copyTo then
	 * writes every value into the copy through its setters.
	 */
	public Object clone()
	{
		CGlobalSetting cloned = (CGlobalSetting )super.clone();
		copyTo(cloned);
		return cloned;
	}
}
