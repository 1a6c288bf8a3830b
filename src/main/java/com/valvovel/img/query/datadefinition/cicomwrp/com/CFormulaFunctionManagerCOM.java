/*
 * Java proxy for a COM manager that holds two separate collections of IFormulaFunctionCatalogCOM
 * objects, one for functions and one for operators, plus a caret string. Each collection has its
 * own add, remove, indexed get/put and count, all native.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CFormulaFunctionManagerCOM implements NoAutoScripting, IFormulaFunctionManagerCOM, IUnknown
{ 
  /**
   * Function and operator catalogs share a type but are separate collections. Index each one with
   * its own count method.
   */
  public native IFormulaFunctionCatalogCOM get_FunctionCatalog(int index);
  public native void put_FunctionCatalog(int index, IFormulaFunctionCatalogCOM value);
  public native void removeFunctionCatalog(IFormulaFunctionCatalogCOM functionCatalog);
  public native IFormulaFunctionCatalogCOM get_OperatorCatalog(int index);
  public native void put_OperatorCatalog(int index, IFormulaFunctionCatalogCOM value);
  public native int get_FunctionCatalogCount();
  public native void addFunctionCatalog(IFormulaFunctionCatalogCOM functionCatalog);
  public native void removeOperatorCatalog(IFormulaFunctionCatalogCOM operatorCatalog);
  public native int get_OperatorCatalogCount();
  /**
   * The caret is a String property unrelated to either catalog collection.
   */
  public native String get_Caret();
  public native void put_Caret(String caret);

  /**
   * Adds to the operator collection, not the function collection.
   */
  public native void addOperatorCatalog(IFormulaFunctionCatalogCOM operatorCatalog);
  

// CLSID: 00D66643-2289-11D2-929B-00A0C9B82A37
  public static final _Guid clsid = 
new _Guid(
        (int)(0xD66643),        (short)(0x2289),        (short)(0x11D2),
        (byte)(0x92),(byte)(0x9B),(byte)(0x00),(byte)(0xA0),(byte)(0xC9),(byte)(0xB8),(byte)(0x2A),(byte)(0x37)
);

}
