/*
 * Java proxy for a COM item that holds an operator as a string and has a native computeText. clsid
 * names its COM class.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFieldRangeOperatorItemCOM implements NoAutoScripting, IFieldRangeOperatorItemCOM, IUnknown
{ 
  public native String computeText();
  /**
   * The operator is a free String. Java checks neither its content nor whether it is empty.
   */
  public native String get_Operator();
  public native void put_Operator(String operator);
  

// CLSID: 497274CD-E527-11D1-BC50-00A0C95A8527
  public static final _Guid clsid = 
new _Guid(
        (int)(0x497274CD),        (short)(0xE527),        (short)(0x11D1),
        (byte)(0xBC),(byte)(0x50),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0x5A),(byte)(0x85),(byte)(0x27)
);

}
