/*
 * A request whose payload is an arbitrary COM object typed only as IUnknown, plus an int ID and
 * options. A receiver must query that object for a more specific interface before it can use it.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFetchReportDefinitionExRequestCOM
  extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(1881399536, (short)-10065, (short)4562, (byte)180, (byte)60, (byte)0, (byte)160, (byte)201, (byte)238, (byte)154, (byte)126);
  
  public abstract void put_Object(IUnknown value);
  
  public abstract int get_ID();
  
  public abstract void put_ID(int value);
  
  public abstract int get_Options();
  
  public abstract void put_Options(int value);
  
  public abstract IUnknown get_Object();
}
