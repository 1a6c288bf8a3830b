/*
 * A request with an int ID and options that lists connections through only a count and an indexed
 * getter. With no add or put, callers of this interface can read the connection list but cannot
 * fill it.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IFetchConnectionTableDetailInfoRequestCOM
  extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(-20793215, (short)32367, (short)4562, (byte)158, (byte)116, (byte)0, (byte)160, (byte)201, (byte)184, (byte)35, (byte)100);
  
  public abstract int get_ID();
  
  public abstract IConnectionCOM get_Connection(int index);
  
  public abstract int get_ConnectionCount();
  
  public abstract int get_Options();
  
  public abstract void put_Options(int value);
  
  public abstract void put_ID(int value);
}
