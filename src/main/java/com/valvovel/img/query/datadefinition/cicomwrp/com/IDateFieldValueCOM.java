/*
 * A field value holding a date and time that can be read as year, month, day, hours, minutes and
 * seconds. It can also be read as number, string, boolean, long and date forms. The six date parts
 * have only getters, so setting one part means passing all six to setDate.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IDateFieldValueCOM
  extends IFieldValueCOM
{
  public static final _Guid iid = new _Guid(1643692673, (short)-8678, (short)4561, (byte)188, (byte)79, (byte)0, (byte)160, (byte)201, (byte)90, (byte)133, (byte)39);
  
  public abstract int get_Year();
  
  public abstract int get_Day();
  
  public abstract int get_Seconds();
  
  public abstract double get_NumberValue();
  
  public abstract void put_NumberValue(double value);
  
  public abstract void setDate(int year, int month, int day, int hours, int minutes, int seconds);
  
  public abstract String get_StringValue();
  
  public abstract int get_BooleanValue();
  
  public abstract void put_BooleanValue(int value);
  
  public abstract int get_LongValue();
  
  public abstract void put_LongValue(int value);
  
  public abstract void put_StringValue(String value);
  
  /**
   * DateValue is passed as a double like NumberValue, while BooleanValue is passed as an int.
   */
  public abstract double get_DateValue();
  
  public abstract void put_DateValue(double value);
  
  public abstract int get_Month();
  
  public abstract int get_Minutes();
  
  public abstract int get_Hours();
}
