/*
 * Range item that keeps an operator as a string property, along with the text rendering it
 * inherits from the base item interface.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IFieldRangeOperatorItemCOM extends IFieldRangeItemCOM
{
  public static final _Guid iid = new _Guid(1232237764, (short) -6873, (short) 4561, (byte) -68, (byte) 80, (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39);

  public abstract String computeText();

  public abstract String get_Operator();

  public abstract void put_Operator(String operator);
}
