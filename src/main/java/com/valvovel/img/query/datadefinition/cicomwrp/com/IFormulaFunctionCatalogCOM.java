/*
 * A named catalog of function-info entries, kept as an indexed list with a count, add, remove, and
 * index-based get and put.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFormulaFunctionCatalogCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(14050885, (short) 8841, (short) 4562, (byte) -110, (byte) -101, (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 42, (byte) 55);

  public abstract int get_FunctionCount();

  public abstract void addFunctionInfo(IFormulaFunctionInfoCOM functionInfo);

  /**
   * Valid indexes run from zero to below get_FunctionCount.
   */
  public abstract IFormulaFunctionInfoCOM get_FunctionInfo(int index);

  public abstract void put_FunctionInfo(int index, IFormulaFunctionInfoCOM functionInfo);

  public abstract String get_Name();

  public abstract void put_Name(String name);

  /**
   * Removal takes the entry object, not an index, so callers need the instance they added or
   * retrieved.
   */
  public abstract void removeFunctionInfo(IFormulaFunctionInfoCOM functionInfo);
}
