/*
 * Keeps two separate indexed lists of function catalogs, one for functions and one for operators,
 * each with its own count, add, remove, get and put, plus a caret string property.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFormulaFunctionManagerCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(14050886, (short) 8841, (short) 4562, (byte) -110, (byte) -101, (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 42, (byte) 55);

  /**
   * This indexes the function list only; operator catalogs are reached through
   * get_OperatorCatalog, bounded by get_OperatorCatalogCount.
   */
  public abstract IFormulaFunctionCatalogCOM get_FunctionCatalog(int index);

  public abstract void put_FunctionCatalog(int index, IFormulaFunctionCatalogCOM catalog);

  /**
   * Removal takes the catalog object, not a position.
   */
  public abstract void removeFunctionCatalog(IFormulaFunctionCatalogCOM catalog);

  public abstract IFormulaFunctionCatalogCOM get_OperatorCatalog(int index);

  public abstract void put_OperatorCatalog(int index, IFormulaFunctionCatalogCOM catalog);

  public abstract int get_FunctionCatalogCount();

  public abstract void addFunctionCatalog(IFormulaFunctionCatalogCOM catalog);

  public abstract void removeOperatorCatalog(IFormulaFunctionCatalogCOM catalog);

  public abstract int get_OperatorCatalogCount();

  /**
   * Caret is a string property that does not depend on either catalog list.
   */
  public abstract String get_Caret();

  public abstract void put_Caret(String caret);

  public abstract void addOperatorCatalog(IFormulaFunctionCatalogCOM catalog);
}
