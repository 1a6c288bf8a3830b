/*
 * Exposes a global settings object through a COM-style get_/put_ interface, with every method
 * casting the inherited m_Object to IGlobalSetting and forwarding the call. Boolean settings cross
 * the boundary as ints: getters turn true into 1 and false into 0, and setters store true for any
 * nonzero argument. Integer and string settings pass through unchanged, with no range or null
 * checks in this class. Each getter reads the wrapped object when called, so it reports any change
 * made through the matching put_ method or elsewhere on that object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CGlobalSetting;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGlobalSettingCOM;

public final class CGlobalSettingCOMWrapper extends CCOMWrapperBase implements IGlobalSettingCOM
{
    /**
     * Takes the settings object that all get_/put_ methods will read and write; it must implement
     * IGlobalSetting because every method casts to that type.
     */
    public CGlobalSettingCOMWrapper(IGlobalSetting setting)
    {
        super(setting);
    }

    /**
     * Creates a fresh CGlobalSetting, so values start at whatever defaults that class gives.
     */
    public CGlobalSettingCOMWrapper()
    {
        super(new CGlobalSetting());
    }

    public int get_CubeBuilderType()
    {
        return ((IGlobalSetting)m_Object).getCubeBuilderType();
    }

    public void put_CubeBuilderType(int type)
    {
        ((IGlobalSetting)m_Object).setCubeBuilderType(type);
    }

    public int get_NumOfBrowsingRecords()
    {
        return ((IGlobalSetting)m_Object).getNumOfBrowsingRecords();
    }

    public void put_NumOfBrowsingRecords(int num)
    {
        ((IGlobalSetting)m_Object).setNumOfBrowsingRecords(num);
    }

    public int get_CanEditLinking()
    {
        // Converts the boolean to the COM int convention, e.g. a true canEditLinking is returned
        // as 1.
        return ((IGlobalSetting)m_Object).canEditLinking() ? 1 : 0;
    }

    /**
     * Any nonzero value means true, so -1 and 2 both enable editing; only 0 disables it.
     */
    public void put_CanEditLinking(int canEditLinking)
    {
        ((IGlobalSetting)m_Object).setCanEditLinking(canEditLinking != 0);
    }

    public int get_PushDownGroupBy()
    {
        return ((IGlobalSetting)m_Object).getPushDownGroupBy() ? 1 : 0;
    }

    public void put_PushDownGroupBy(int pushDownGroupBy)
    {
        ((IGlobalSetting)m_Object).setPushDownGroupBy(pushDownGroupBy != 0);
    }

    public int get_SaveDataWithDoc()
    {
        return ((IGlobalSetting)m_Object).getSaveDataWithDoc() ? 1 : 0;
    }

    public void put_SaveDataWithDoc(int saveDataWithDoc)
    {
        ((IGlobalSetting)m_Object).setSaveDataWithDoc(saveDataWithDoc != 0);
    }

    /**
     * Returns the stored string as is, including null if the settings object holds none.
     */
    public String get_HelpFileLocation()
    {
        return ((IGlobalSetting)m_Object).getHelpFileLocation();
    }

    public void put_HelpFileLocation(String x)
    {
        ((IGlobalSetting)m_Object).setHelpFileLocation(x);
    }

    public int get_ShowConnectionDirWhenNewDoc()
    {
        return ((IGlobalSetting)m_Object).getShowConnectionDirWhenNewDoc() ? 1 : 0;
    }

    public void put_ShowConnectionDirWhenNewDoc(int showConnDlg)
    {
        ((IGlobalSetting)m_Object).setShowConnectionDirWhenNewDoc(showConnDlg != 0);
    }

    public int get_NeedVerifyLogon()
    {
        return ((IGlobalSetting)m_Object).needVerifyLogon() ? 1 : 0;
    }

    public void put_NeedVerifyLogon(int needVerifyLogon)
    {
        ((IGlobalSetting)m_Object).setNeedVerifyLogon(needVerifyLogon != 0);
    }

    public int get_UseGroupContentViewByDefault()
    {
        return ((IGlobalSetting)m_Object).getUseGroupContentViewByDefault() ? 1 : 0;
    }

    public void put_UseGroupContentViewByDefault(int fUseGroupContentViewByDefault)
    {
        ((IGlobalSetting)m_Object).setUseGroupContentViewByDefault(fUseGroupContentViewByDefault != 0);
    }

    public int get_MaxNumOfRecords()
    {
        // The record limit is forwarded as a plain int with no clamping here.
        return ((IGlobalSetting)m_Object).getMaxNumOfRecords();
    }

    public void put_MaxNumOfRecords(int num)
    {
        ((IGlobalSetting)m_Object).setMaxNumOfRecords(num);
    }

    public int get_AutoRefresh()
    {
        return ((IGlobalSetting)m_Object).getAutoRefresh() ? 1 : 0;
    }

    public void put_AutoRefresh(int autoRefresh)
    {
        ((IGlobalSetting)m_Object).setAutoRefresh(autoRefresh != 0);
    }

    /**
     * The COM name ShowFieldLongName maps to getShowLongFieldName, whose word order differs, so a
     * search for one name will not find the other.
     */
    public int get_ShowFieldLongName()
    {
        return ((IGlobalSetting)m_Object).getShowLongFieldName() ? 1 : 0;
    }

    public void put_ShowFieldLongName(int showFieldLongName)
    {
        ((IGlobalSetting)m_Object).setShowLongFieldName(showFieldLongName != 0);
    }

    public int get_DefaultAutoReportStyle()
    {
        return ((IGlobalSetting)m_Object).getDefaultAutoReportStyle();
    }

    public void put_DefaultAutoReportStyle(int defaultAutoReportStyle)
    {
        ((IGlobalSetting)m_Object).setDefaultAutoReportStyle(defaultAutoReportStyle);
    }

    public int get_LinkingPanelDefaultOnOff()
    {
        return ((IGlobalSetting)m_Object).getLinkingPanelDefaultOnOff() ? 1 : 0;
    }

    public void put_LinkingPanelDefaultOnOff(int linkingPanelDefaultOnOff)
    {
        ((IGlobalSetting)m_Object).setLinkingPanelDefaultOnOff(linkingPanelDefaultOnOff != 0);
    }

    /**
     * Zero or negative batch sizes are not rejected here and reach the settings object unchanged.
     */
    public int get_RowsetBatchSize()
    {
        return ((IGlobalSetting)m_Object).getRowsetBatchSize();
    }

    public void put_RowsetBatchSize(int rowsetBatchSize)
    {
        ((IGlobalSetting)m_Object).setRowsetBatchSize(rowsetBatchSize);
    }

    public int get_RowsetPanelDefaultOnOff()
    {
        return ((IGlobalSetting)m_Object).getRowsetPanelDefaultOnOff() ? 1 : 0;
    }

    public void put_RowsetPanelDefaultOnOff(int rowsetPanelDefaultOnOff)
    {
        ((IGlobalSetting)m_Object).setRowsetPanelDefaultOnOff(rowsetPanelDefaultOnOff != 0);
    }
}
