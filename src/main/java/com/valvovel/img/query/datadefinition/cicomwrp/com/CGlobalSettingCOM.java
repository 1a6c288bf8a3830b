/*
 * Java proxy for COM global settings. These cover display flags, logon verification, the help file
 * location, record limits, rowset batch size, refresh and linking options, the cube builder type
 * and the default report style. Every setting is a native get_/put_ pair on the COM object, and
 * clsid names its class.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CGlobalSettingCOM implements NoAutoScripting, IGlobalSettingCOM, IUnknown
{ 
  public native int get_ShowFieldLongName();
  public native void put_ShowFieldLongName(int showFieldLongName);
  public native int get_ShowConnectionDirWhenNewDoc();
  public native void put_ShowConnectionDirWhenNewDoc(int showConnectionDirWhenNewDoc);
  public native int get_NeedVerifyLogon();
  public native void put_NeedVerifyLogon(int needVerifyLogon);
  public native String get_HelpFileLocation();
  public native void put_HelpFileLocation(String helpFileLocation);
  /**
   * MaxNumOfRecords and NumOfBrowsingRecords are separate counts, and Java checks no range on
   * either.
   */
  public native int get_MaxNumOfRecords();
  public native void put_MaxNumOfRecords(int maxNumOfRecords);
  public native int get_AutoRefresh();
  public native void put_AutoRefresh(int autoRefresh);
  /**
   * Its setter, put_UseGroupContentViewByDefault, is declared at the end of the class, apart from
   * this getter.
   */
  public native int get_UseGroupContentViewByDefault();
  public native int get_DefaultAutoReportStyle();
  public native void put_DefaultAutoReportStyle(int defaultAutoReportStyle);
  public native int get_LinkingPanelDefaultOnOff();
  public native void put_LinkingPanelDefaultOnOff(int linkingPanelDefaultOnOff);
  /**
   * The batch size is a plain int, and Java checks no bound on it.
   */
  public native int get_RowsetBatchSize();
  public native void put_RowsetBatchSize(int rowsetBatchSize);
  public native int get_RowsetPanelDefaultOnOff();
  public native void put_RowsetPanelDefaultOnOff(int rowsetPanelDefaultOnOff);
  /**
   * The cube builder type and the default report style are int codes whose values are defined on
   * the COM side.
   */
  public native int get_CubeBuilderType();
  public native void put_CubeBuilderType(int cubeBuilderType);
  public native int get_NumOfBrowsingRecords();
  public native void put_NumOfBrowsingRecords(int numOfBrowsingRecords);
  public native int get_CanEditLinking();
  public native void put_CanEditLinking(int canEditLinking);
  public native int get_PushDownGroupBy();
  public native void put_PushDownGroupBy(int pushDownGroupBy);
  public native int get_SaveDataWithDoc();
  public native void put_SaveDataWithDoc(int saveDataWithDoc);

  /**
   * Completes the UseGroupContentViewByDefault property, whose getter appears earlier.
   */
  public native void put_UseGroupContentViewByDefault(int useGroupContentViewByDefault);
  
// CLSID: 85923B92-2BC2-11D2-9E43-00A0C9B82364
  public static final _Guid clsid = 
new _Guid(
        (int)(0x85923B92),        (short)(0x2BC2),        (short)(0x11D2),
        (byte)(0x9E),(byte)(0x43),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xB8),(byte)(0x23),(byte)(0x64)
);

}
