/*
 * Java proxy for a named COM catalog of formula function info objects. The catalog is kept as an
 * indexed collection with add, remove, indexed get/put and a count, all native.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFormulaFunctionCatalogCOM implements NoAutoScripting, IFormulaFunctionCatalogCOM, IUnknown
{ 
  public native int get_FunctionCount();
  /**
   * Takes an IFormulaFunctionInfoCOM, which CFormulaFunctionInfoCOM implements.
   */
  public native void addFunctionInfo(IFormulaFunctionInfoCOM functionInfo);
  public native IFormulaFunctionInfoCOM get_FunctionInfo(int index);
  public native void put_FunctionInfo(int index, IFormulaFunctionInfoCOM value);
  public native String get_Name();
  public native void put_Name(String name);
  /**
   * Removes by reference, unlike the indexed put_FunctionInfo.
   */
  public native void removeFunctionInfo(IFormulaFunctionInfoCOM functionInfo);
  

// CLSID: 00D66642-2289-11D2-929B-00A0C9B82A37
  public static final _Guid clsid = 
new _Guid(
        (int)(0xD66642),        (short)(0x2289),        (short)(0x11D2),
        (byte)(0x92),(byte)(0x9B),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xB8),(byte)(0x2A),(byte)(0x37)
);

}
