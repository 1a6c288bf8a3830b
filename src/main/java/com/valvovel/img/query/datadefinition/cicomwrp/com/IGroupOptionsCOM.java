/*
 * Options for a group: a writable int option and a read-only group type, both plain int codes.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IGroupOptionsCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(-1238635168, (short) 2, (short) 4562, (byte) -68, (byte) 87, (byte) 0, (byte) -96, (byte) -55, (byte) -56, (byte) 70, (byte) 8);

  public abstract int get_Option();

  public abstract void put_Option(int option);

  public abstract int get_GroupType();
}
