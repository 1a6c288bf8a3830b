/*
 * Application-wide settings exposed as COM properties: display options, logon verification, help
 * file location, record limits, refresh and saving behavior, report style and cube builder
 * defaults, panel defaults, linking edits and grouping behavior. Each setting is its own get_/put_
 * pair of int or string, and no method combines them, so callers set each value separately.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IGlobalSettingCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(-2054014063, (short) 11202, (short) 4562, (byte) -98, (byte) 67, (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100);

  public abstract int get_ShowFieldLongName();

  public abstract void put_ShowFieldLongName(int showFieldLongName);

  public abstract int get_ShowConnectionDirWhenNewDoc();

  public abstract void put_ShowConnectionDirWhenNewDoc(int showConnectionDirWhenNewDoc);

  /**
   * Flags such as this one are exchanged as int, not boolean.
   */
  public abstract int get_NeedVerifyLogon();

  public abstract void put_NeedVerifyLogon(int needVerifyLogon);

  public abstract String get_HelpFileLocation();

  public abstract void put_HelpFileLocation(String helpFileLocation);

  /**
   * The maximum number of records and the number of browsing records are separate int properties;
   * this interface sets no bound or relation between them.
   */
  public abstract int get_MaxNumOfRecords();

  public abstract void put_MaxNumOfRecords(int maxNumOfRecords);

  public abstract int get_AutoRefresh();

  public abstract void put_AutoRefresh(int autoRefresh);

  /**
   * This getter is declared apart from its setter, which comes at the end of the interface.
   */
  public abstract int get_UseGroupContentViewByDefault();

  public abstract int get_DefaultAutoReportStyle();

  public abstract void put_DefaultAutoReportStyle(int defaultAutoReportStyle);

  public abstract int get_LinkingPanelDefaultOnOff();

  public abstract void put_LinkingPanelDefaultOnOff(int linkingPanelDefaultOnOff);

  /**
   * Batch size is a plain int, with no range enforced at this level.
   */
  public abstract int get_RowsetBatchSize();

  public abstract void put_RowsetBatchSize(int rowsetBatchSize);

  public abstract int get_RowsetPanelDefaultOnOff();

  public abstract void put_RowsetPanelDefaultOnOff(int rowsetPanelDefaultOnOff);

  /**
   * The cube builder type and the default auto report style are int codes that this interface does
   * not define.
   */
  public abstract int get_CubeBuilderType();

  public abstract void put_CubeBuilderType(int cubeBuilderType);

  public abstract int get_NumOfBrowsingRecords();

  public abstract void put_NumOfBrowsingRecords(int numOfBrowsingRecords);

  public abstract int get_CanEditLinking();

  public abstract void put_CanEditLinking(int canEditLinking);

  public abstract int get_PushDownGroupBy();

  public abstract void put_PushDownGroupBy(int pushDownGroupBy);

  public abstract int get_SaveDataWithDoc();

  public abstract void put_SaveDataWithDoc(int saveDataWithDoc);

  public abstract void put_UseGroupContentViewByDefault(int useGroupContentViewByDefault);
}
