/*
 * One catalog entry, made of a name and a template string, both readable and writable.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFormulaFunctionInfoCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(14050884, (short) 8841, (short) 4562, (byte) -110, (byte) -101, (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 42, (byte) 55);

  public abstract String get_Name();

  public abstract void put_Name(String name);

  public abstract String get_Template();

  public abstract void put_Template(String template);
}
