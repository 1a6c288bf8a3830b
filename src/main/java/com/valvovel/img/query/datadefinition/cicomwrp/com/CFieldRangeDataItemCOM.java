/*
 * Java proxy for a COM item that holds one IFieldRangeCOM object, such as a CFieldRangeCOM, and
 * can render it as text through the native computeText.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFieldRangeDataItemCOM implements NoAutoScripting, IFieldRangeDataItemCOM, IUnknown
{ 
  public native IFieldRangeCOM get_FieldRange();
  public native void put_FieldRange(IFieldRangeCOM fieldRange);
  /**
   * Text is produced by the COM object, not built in Java.
   */
  public native String computeText();
  

// CLSID: 497274CC-E527-11D1-BC50-00A0C95A8527
  public static final _Guid clsid = 
new _Guid(
        (int)(0x497274CC),        (short)(0xE527),        (short)(0x11D1),
        (byte)(0xBC),(byte)(0x50),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0x5A),(byte)(0x85),(byte)(0x27)
);

}
