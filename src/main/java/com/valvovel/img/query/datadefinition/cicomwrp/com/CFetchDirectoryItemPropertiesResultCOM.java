/*
 * Java proxy for a COM result object that gathers property values. addPropertyValue hands a
 * Variant to the COM object and get_PropertyValueCount reports how many it holds. Both are native.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

public class CFetchDirectoryItemPropertiesResultCOM implements NoAutoScripting, IFetchDirectoryItemPropertiesResultCOM, IUnknown
{ 
  /**
   * Takes a Variant, so a value of any COM automation type can be passed in.
   */
  public native void addPropertyValue(Variant propertyValue);
  public native int get_PropertyValueCount();
  

// CLSID: 319C815F-6A0E-11E9-9D2D-00902741EE80
  public static final _Guid clsid = 
new _Guid(
        (int)(0x319C815F),        (short)(0x6A0E),        (short)(0x11E9),
        (byte)(0x9D),(byte)(0x2D),(byte)(0x00),(byte)(0x90),(byte)(0x27),(byte)(0x41),(byte)(0xEE),(byte)(0x80)
);

}
