/*
 * Holds one field value through typed property pairs for number, string, boolean, long and date
 * forms, each read and written on its own.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFieldValueCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(1643692668, (short) -8678, (short) 4561, (byte) -68, (byte) 79, (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39);

  public abstract double get_NumberValue();

  public abstract void put_NumberValue(double numberValue);

  public abstract String get_StringValue();

  public abstract int get_BooleanValue();

  public abstract void put_BooleanValue(int booleanValue);

  /**
   * The long value is exchanged as a Java int, so only 32-bit values pass through this pair.
   */
  public abstract int get_LongValue();

  public abstract void put_LongValue(int longValue);

  public abstract void put_StringValue(String stringValue);

  /**
   * Dates are exchanged as a double, not as a date object.
   */
  public abstract double get_DateValue();

  public abstract void put_DateValue(double dateValue);
}
