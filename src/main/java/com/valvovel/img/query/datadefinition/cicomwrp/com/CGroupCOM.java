/*
 * Java proxy for a COM group defined by a condition field and an IGroupOptionsCOM options object,
 * such as a CGroupOptionsCOM. Both are reached through native get/put pairs.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CGroupCOM implements NoAutoScripting, IGroupCOM, IUnknown
{ 
  public native void put_ConditionField(IFieldCOM conditionField);
  /**
   * Options is an interface object here, not an int as it is on the request proxies.
   */
  public native IGroupOptionsCOM get_Options();
  public native void put_Options(IGroupOptionsCOM options);
  public native IFieldCOM get_ConditionField();
  

// CLSID: 497274C6-E527-11D1-BC50-00A0C95A8527
  public static final _Guid clsid = 
new _Guid(
        (int)(0x497274C6),        (short)(0xE527),        (short)(0x11D1),
        (byte)(0xBC),(byte)(0x50),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0x5A),(byte)(0x85),(byte)(0x27)
);

}
