/*
 * Java proxy for a COM object that describes one formula function by a name and a template string.
 * CFormulaFunctionCatalogCOM collects these objects through IFormulaFunctionInfoCOM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFormulaFunctionInfoCOM implements NoAutoScripting, IFormulaFunctionInfoCOM, IUnknown
{ 
  public native String get_Name();
  public native void put_Name(String name);
  /**
   * The template is kept as an opaque String on the COM side.
   */
  public native String get_Template();
  public native void put_Template(String template);
  

// CLSID: 00D66641-2289-11D2-929B-00A0C9B82A37
  public static final _Guid clsid = 
new _Guid(
        (int)(0xD66641),        (short)(0x2289),        (short)(0x11D2),
        (byte)(0x92),(byte)(0x9B),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xB8),(byte)(0x2A),(byte)(0x37)
);

}
