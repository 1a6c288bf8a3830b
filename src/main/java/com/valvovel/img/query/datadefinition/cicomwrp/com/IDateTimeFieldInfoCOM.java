/*
 * Request-side settings for a date-time field: a date-time separator string, a short order code,
 * an int ID and an int options value, each readable and writable.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IDateTimeFieldInfoCOM
  extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(-1421832078, (short)-7662, (short)4562, (byte)180, (byte)73, (byte)0, (byte)160, (byte)201, (byte)238, (byte)154, (byte)126);
  
  public abstract int get_ID();
  
  public abstract void put_ID(int value);
  
  public abstract void put_DateTimeOrder(short value);
  
  public abstract int get_Options();
  
  public abstract void put_Options(int value);
  
  public abstract String get_DateTimeSeparator();
  
  public abstract void put_DateTimeSeparator(String value);
  
  public abstract short get_DateTimeOrder();
}
