/*
 * Options for grouping on a date: a read-only int group type and read-write int values for a date
 * condition and an option.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IDateGroupOptionsCOM
  extends IGroupOptionsCOM
{
  public static final _Guid iid = new _Guid(1232237757, (short)-6873, (short)4561, (byte)188, (byte)80, (byte)0, (byte)160, (byte)201, (byte)90, (byte)133, (byte)39);
  
  public abstract int get_DateCondition();
  
  public abstract void put_DateCondition(int value);
  
  public abstract int get_GroupType();
  
  public abstract int get_Option();
  
  public abstract void put_Option(int value);
}
