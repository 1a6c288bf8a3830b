/*
 * Application-wide settings: logon verification, link editing, default report style, panel
 * defaults, refresh and group-by push-down options, record and batch limits, help and welcome
 * text, query assistant use and cube builder type, plus a modified flag. overrideServerSettings
 * takes another IGlobalSetting as input and copyTo writes into one. Unlike most interfaces in this
 * package it extends nothing.
 */
package com.valvovel.img.query.datadefinition;

public interface IGlobalSetting {

    boolean isModified();

    void setModified(boolean value);

    void overrideServerSettings(IGlobalSetting server);

    boolean needVerifyLogon();

    void setNeedVerifyLogon(boolean value);

    boolean canEditLinking();

    void setCanEditLinking(boolean value);

    int getDefaultAutoReportStyle();

    void setDefaultAutoReportStyle(int value);

    boolean getRowsetPanelDefaultOnOff();

    void setRowsetPanelDefaultOnOff(boolean value);

    boolean getLinkingPanelDefaultOnOff();

    void setLinkingPanelDefaultOnOff(boolean value);

    boolean getShowConnectionDirWhenNewDoc();

    void setShowConnectionDirWhenNewDoc(boolean value);

    boolean getAutoRefresh();

    void setAutoRefresh(boolean value);

    boolean getPushDownGroupBy();

    void setPushDownGroupBy(boolean value);

    boolean getUseGroupContentViewByDefault();

    void setUseGroupContentViewByDefault(boolean value);

    boolean getSaveDataWithDoc();

    void setSaveDataWithDoc(boolean value);

    int getMaxNumOfRecords();

    void setMaxNumOfRecords(int value);

    int getRowsetBatchSize();

    void setRowsetBatchSize(int value);

    int getNumOfBrowsingRecords();

    void setNumOfBrowsingRecords(int value);

    boolean getShowLongFieldName();

    void setShowLongFieldName(boolean value);

    String getHelpFileLocation();

    void setHelpFileLocation(String value);

    boolean getShowWelcomeDialog();

    void setShowWelcomeDialog(boolean value);

    int getWelcomeTipsIndex();

    void setWelcomeTipsIndex(int value);

    String getWelcomeMessage();

    void setWelcomeMessage(String value);

    boolean getUseQueryAssistant();

    void setUseQueryAssistant(boolean value);

    /**
     * Holds one of the builder constants below, CBT_MSOLAP (0) or CBT_HOLOS (1).
     */
    int getCubeBuilderType();

    void setCubeBuilderType(int value);

    // -------- IGlobalSetting methods

    void copyTo(IGlobalSetting dst);

    //------ java.lang.Object methods -----

    Object clone();
    // ---------- Constants ----------------

    final static int CBT_MSOLAP = 0;
    final static int CBT_HOLOS = 1;
    /**
     * CBT_OPTIONS_MASK is 1, so value & CBT_OPTIONS_MASK keeps only the lowest bit and yields one
     * of the two builder constants; for example, 3 masks to 1, which is CBT_HOLOS.
     */
    final static int CBT_OPTIONS_MASK = 1;
}
