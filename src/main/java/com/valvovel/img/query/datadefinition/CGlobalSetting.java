package com.valvovel.img.query.datadefinition;

/**
 * Contains the information from the global setting dialog 
 */
public class CGlobalSetting extends CBase implements IGlobalSetting
{

///////////////////////////////////////////////////////////
// Properties
    protected transient boolean m_bDirty;
    
    /**
     * Whether the logon info needs verification
     */
    protected boolean m_bNeedVerifyLogon = true;
    
    /**
     * Whether the server allows users to edit linking fields. 
     */
    protected boolean m_bCanEditLinking = true;
    
    /**
     * Max number of records allowed in the final result of a query
     */
    protected int m_nMaxNumOfRecords = -1;
    
    /**
     * Batch size for retrieving a rowset  
     */
    protected int m_nRowsetBatchSize = 100;
    
    /**
     * Number of records in browsing data from a report view 
     */
    protected int m_nNumOfBrowsingRecords = 100;
    
    /**
     * Default auto-reporting style for a new report document 
     */
    protected int m_nDefaultAutoReportStyle = 0;
    
    /**
     * Whether push down group by to DBMS 
     */
    protected boolean m_bPushDownGroupBy = false;
    
    /**
     * Use group content report style for group by summary by default
     */
    protected boolean m_bUseGroupContentViewByDefault = true;
    
    /**
     * Whether autorefresh whenever there is change
     */
    protected boolean m_bAutoRefresh = false;
    
    /**
     * Rowset panel's default on-off status 
     */
    protected boolean m_bRowsetPanelDefaultOnOff = true;
    
    /**
     * Linking panel's default on-off status 
     */
    protected boolean m_bLinkingPanelDefaultOnOff = true;
    
    /**
     * Whether to choose connection first thing when creating new doc
     */
    protected boolean m_bShowConnectionDirWhenNewDoc = true;
    
    /**
     * Whether to save data with document 
     */
    protected boolean m_bSaveDataWithDoc = false;
    
    /**
     * Whether to show the long field name on screen 
     */
    protected boolean m_bShowLongFieldName = false;
    
    /**
     * Document location of html help files  
     */
    protected String m_strHelpFileLocation;
    
    /**
     * Whether to show welcome dialog at startup
     */
    protected boolean m_bShowWelcomeDialog = true;
    
    /**
     * The tips index for welcome dialog 
     */
    protected int m_iWelcomeTips;

    /**
     * Message of the day 
     */
    protected String m_sMOTD = " ";
    
    /**
     * Whether to use query assistant 
     */
    protected boolean m_bUseQueryAssistant = true;
    
    /**
     * Type of cube builder to use 
     */
    protected int m_iCubeBuilderType = CBT_HOLOS;

    /**
     * Constructor
     */
    public CGlobalSetting()
    {
    }

    /**
     * Tests whether the content has been modified  
     * @return true if modified
     */
    public boolean isModified()
    {
        // The flag is transient, so it is not written out when this object is serialized and reads
        // back as false after deserialization.
        return m_bDirty;
    }

    /**
     * Sets the modified flag.
     */
    public void setModified(boolean b)
    {
        m_bDirty = b;
    }    

    /**
     * Tests whether the logon info needs verification 
     * @return true if logon info needs verification
     */
    public boolean needVerifyLogon()
    {
        return m_bNeedVerifyLogon;
    }

    /**
     * Sets the flag that indicates whether the logon info needs verification 
     * @param verifyLogon <code>boolean</code> value
     */
    public void setNeedVerifyLogon(boolean verifyLogon)
    {
        m_bNeedVerifyLogon = verifyLogon;
        // Every setter marks the object dirty even when the new value equals the old one, so
        // calling a setter with the current value still reports a modification.
        setModified(true);
    }
    
    /**
     * Tests whether users can edit linking fields.  
     * @return true if users can edit linking fields
     */
    public boolean canEditLinking()
    {
        return m_bCanEditLinking;
    }

    /**
     * Sets the flag that indicates whether users can edit linking fields 
     * @param editLinking <code>boolean</code> value
     */
    public void setCanEditLinking(boolean editLinking)
    {
        m_bCanEditLinking = editLinking;
        setModified(true);
    }
    
    /**
     * The auto-report style for a new document.
     * @return New document's default report style.
     */
    public int getDefaultAutoReportStyle()
    {
        return m_nDefaultAutoReportStyle;
    }
    
    /**
     * Sets auto-report style for a new document.
     * @param autoReportStyle New report document's default report style.
     */    
    public void setDefaultAutoReportStyle(int autoReportStyle)
    {
        m_nDefaultAutoReportStyle = autoReportStyle;
        setModified(true);
    }
    
    /**
     * Rowset panel's default on-off status 
     * @return <code>boolean</code>
     */
    public boolean getRowsetPanelDefaultOnOff()
    {
        return m_bRowsetPanelDefaultOnOff;
    }

    public void setRowsetPanelDefaultOnOff(boolean b)
    {
        m_bRowsetPanelDefaultOnOff = b;
        setModified(true);
    }

    /**
     * Linking panel's default on-off status 
     * @return <code>boolean</code>
     */
    public boolean getLinkingPanelDefaultOnOff()
    {
        return m_bLinkingPanelDefaultOnOff;
    }

    public void setLinkingPanelDefaultOnOff(boolean b)
    {
        m_bLinkingPanelDefaultOnOff = b;
        setModified(true);
    }

    /**
     * Connection setting dialog's default viewing when creating new doc 
     * @return <code>boolean</code>
     */
    public boolean getShowConnectionDirWhenNewDoc()
    {
        return m_bShowConnectionDirWhenNewDoc;
    }

    public void setShowConnectionDirWhenNewDoc(boolean b)
    {
        m_bShowConnectionDirWhenNewDoc = b;
        setModified(true);
    }

    /**
     * Whether auto refresh data whenever there's change
     * @return <code>boolean</code>
     */
    public boolean getAutoRefresh()
    {
        return m_bAutoRefresh;
    }

    public void setAutoRefresh(boolean b)
    {
        m_bAutoRefresh = b;
        setModified(true);
    }

    /**
     * Whether push down group by to the lowest DBMS
     * @return <code>boolean</code>
     */
    public boolean getPushDownGroupBy()
    {
        return m_bPushDownGroupBy;
    }

    public void setPushDownGroupBy(boolean b)
    {
        m_bPushDownGroupBy = b;
        setModified(true);
    }

    /**
     * Whether use group content style by default for group by summary 
     * @return <code>boolean</code>
     */
    public boolean getUseGroupContentViewByDefault()
    {
        return m_bUseGroupContentViewByDefault;
    }

    public void setUseGroupContentViewByDefault(boolean b)
    {
        m_bUseGroupContentViewByDefault = b;
        setModified(true);
    }

    /**
     * Whether save data with doc
     * @return <code>boolean</code>
     */
    public boolean getSaveDataWithDoc()
    {
        return m_bSaveDataWithDoc;
    }

    public void setSaveDataWithDoc(boolean b)
    {
        m_bSaveDataWithDoc = b;
        setModified(true);
    }

    /**
     * Max numbers of records allowed for the final result of a query.
     * @return <code>int</code>
     */
    public int getMaxNumOfRecords()
    {
        return m_nMaxNumOfRecords;
    }

    public void setMaxNumOfRecords(int n)
    {
        // The field starts at -1, and nothing here checks the range, so zero or negative values
        // are stored as given.
        m_nMaxNumOfRecords= n;
        setModified(true);
    }

    /**
     * Batch size for retrieving a rowset
     * @return <code>int</code>
     */
    public int getRowsetBatchSize()
    {
        return m_nRowsetBatchSize;
    }

    public void setRowsetBatchSize(int n)
    {
        // No range check is made; zero or a negative batch size is stored unchanged.
        m_nRowsetBatchSize = n;
        setModified(true);
    }

    /**
     * Number of records for browsing data from a report view
     * @return <code>int</code>
     */
    public int getNumOfBrowsingRecords()
    {
        return m_nNumOfBrowsingRecords;
    }

    public void setNumOfBrowsingRecords(int n)
    {
        m_nNumOfBrowsingRecords = n;
        setModified(true);
    }

    /**
     * Whether show long field name on screen
     * @return <code>boolean</code>
     */
    public boolean getShowLongFieldName()
    {
        return m_bShowLongFieldName;
    }

    public void setShowLongFieldName(boolean b)
    {
        m_bShowLongFieldName = b;
        setModified(true);
    }

    /**
     * Location of html help files (the doc html files) 
     * @return <code>String</code>
     */
    public String getHelpFileLocation()
    {
        return m_strHelpFileLocation;
    }

    public void setHelpFileLocation(String s)
    {
        // The field starts as null and may be set back to null; callers reading it must allow for
        // that.
        m_strHelpFileLocation = s;
        setModified(true);
    }
    
    /**
     * Whether to show welcome dialog at startup 
     * @return <code>boolean</code>
     */
    public boolean getShowWelcomeDialog()
    {
        return m_bShowWelcomeDialog;
    }

    /**
     * Sets whether to show welcome dialog at startup
     * @param bValue boolean value indicating if to show welcome dialog
     */
    public void setShowWelcomeDialog(boolean bValue)
    {
        m_bShowWelcomeDialog = bValue;
        setModified(true);
    }
    
    /**
     * Gets the tips index for welcome dialog
     * @return int index
     */
    public int getWelcomeTipsIndex()
    {
        return m_iWelcomeTips;
    }

    /**
     * Sets tips index for welcome dialog
     * @param nIndex integer index
     */
    public void setWelcomeTipsIndex(int nIndex)
    {
        // The index is stored without bounds checking against any list of tips.
        m_iWelcomeTips = nIndex;
        setModified(true);
    }

    /**
     * Gets Welcome Message Of The Day
     * @return String MOTD
     */
    public String getWelcomeMessage()
    {
        return m_sMOTD;
    }

    /**
     * Sets Welcome Message Of The Day
     * @param sMOTD String
     */
    public void setWelcomeMessage(String sMOTD)
    {
        // The default is a single space rather than an empty string or null, but null can still be
        // stored here.
        m_sMOTD = sMOTD;
        setModified(true);
    }

    /**
     * Gets UseQueryAssistant flag value
     * 
     * @return boolean bUseQueryAssistant
     */
    public boolean getUseQueryAssistant() {
        return m_bUseQueryAssistant;
    }

    
    /**
     * Sets UseQueryAssistant value
     * 
     * @param bUseQueryAssistant
     */
    public void setUseQueryAssistant(boolean bUseQueryAssistant) {
        m_bUseQueryAssistant = bUseQueryAssistant;
        setModified(true);
    }


    /**
     * Gets CubeBuilderType flag
     * @return int CubeBuilderType
     */
    public int getCubeBuilderType() {
        return m_iCubeBuilderType;
    }

    /**
     * Sets CubeBuilderType 
     * @param iCubeBuilderType CubeBuilderType
     */
    public void setCubeBuilderType(int iCubeBuilderType) {
        m_iCubeBuilderType = iCubeBuilderType;
        setModified(true);
    }

    /**
     * Copy attributes to another setting object
     * @param gs the setting object to copy attributes to
     */
    public void copyTo(IGlobalSetting gs)
    {
        // A null target is ignored silently instead of raising an error.
        if(null == gs)
        {
            return;
        }

        // Each call goes through the target's setter, so a target of this class ends up marked
        // modified after the copy. The dirty flag itself is not copied.
        gs.setNeedVerifyLogon(m_bNeedVerifyLogon);
        gs.setCanEditLinking(m_bCanEditLinking);
        gs.setMaxNumOfRecords(m_nMaxNumOfRecords);
        gs.setRowsetBatchSize(m_nRowsetBatchSize);
        gs.setNumOfBrowsingRecords(m_nNumOfBrowsingRecords);
        gs.setDefaultAutoReportStyle(m_nDefaultAutoReportStyle);
        gs.setPushDownGroupBy(m_bPushDownGroupBy);
        gs.setUseGroupContentViewByDefault(m_bUseGroupContentViewByDefault);
        gs.setAutoRefresh(m_bAutoRefresh);
        gs.setRowsetPanelDefaultOnOff(m_bRowsetPanelDefaultOnOff);
        gs.setLinkingPanelDefaultOnOff(m_bLinkingPanelDefaultOnOff);
        gs.setShowConnectionDirWhenNewDoc(m_bShowConnectionDirWhenNewDoc);
        gs.setSaveDataWithDoc(m_bSaveDataWithDoc);    
        gs.setShowLongFieldName(m_bShowLongFieldName);
        // The help file location string and the welcome message are shared by reference; strings
        // are immutable, so sharing them is harmless.
        gs.setHelpFileLocation(m_strHelpFileLocation);
        gs.setShowWelcomeDialog(m_bShowWelcomeDialog);
        gs.setWelcomeTipsIndex(m_iWelcomeTips);
        gs.setWelcomeMessage(m_sMOTD);
        gs.setUseQueryAssistant(m_bUseQueryAssistant);
        gs.setCubeBuilderType(m_iCubeBuilderType);
    }

    /**
     * copy setting values from the server settings
     * to client settings (this object).
     * @param gsServer the global setting got from the server.
     */
    public void overrideServerSettings(IGlobalSetting gsServer)
    {
        // A null server setting leaves this object unchanged.
        if(null == gsServer)
        {
            return;
        }

        // Only server-controlled values are taken. Logon verification, linking edit permission,
        // default report style, help file location and welcome message keep their client values.
        setMaxNumOfRecords(    gsServer.getMaxNumOfRecords());
        setRowsetBatchSize(    gsServer.getRowsetBatchSize());
        setNumOfBrowsingRecords(gsServer.getNumOfBrowsingRecords());
        setPushDownGroupBy(    gsServer.getPushDownGroupBy());
        setUseGroupContentViewByDefault(gsServer.getUseGroupContentViewByDefault());
        setAutoRefresh(gsServer.getAutoRefresh());
        setRowsetPanelDefaultOnOff(gsServer.getRowsetPanelDefaultOnOff());
        setLinkingPanelDefaultOnOff(gsServer.getLinkingPanelDefaultOnOff());
        setShowConnectionDirWhenNewDoc(gsServer.getShowConnectionDirWhenNewDoc());
        setSaveDataWithDoc(gsServer.getSaveDataWithDoc());    
        setShowLongFieldName(gsServer.getShowLongFieldName());
        setShowWelcomeDialog(gsServer.getShowWelcomeDialog());
        setWelcomeTipsIndex(gsServer.getWelcomeTipsIndex());
        setUseQueryAssistant(gsServer.getUseQueryAssistant());
        setCubeBuilderType(gsServer.getCubeBuilderType());
    }

    /**
     * Copies this object using Clonable's clone() method
     * @return <code>Object</code>
     */
    public Object clone()
    {
        // super.clone() already copies all fields, so copyTo mainly reapplies the values through
        // the setters. As a result the clone is always marked modified.
        CGlobalSetting clonedObject = (CGlobalSetting)super.clone();
        copyTo(clonedObject);
        return clonedObject;
    }
}
