/*
 * A request object, built on IRequestBaseCOM, that carries how a date is formatted: separate short
 * codes for the day, month and year formats, an int ID and an int options value.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IDateFieldInfoCOM
  extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(322525701, (short)-6571, (short)4562, (byte)180, (byte)79, (byte)0, (byte)160, (byte)201, (byte)238, (byte)154, (byte)126);
  
  public abstract void put_Options(int value);
  
  public abstract int get_Options();
  
  /**
   * Day, month and year formats are set independently, and nothing here checks them against one
   * another.
   */
  public abstract void put_DayFormat(short value);
  
  public abstract int get_ID();
  
  public abstract short get_YearFormat();
  
  public abstract void put_ID(int value);
  
  public abstract void put_YearFormat(short value);
  
  public abstract short get_MonthFormat();
  
  public abstract void put_MonthFormat(short value);
  
  public abstract short get_DayFormat();
}
