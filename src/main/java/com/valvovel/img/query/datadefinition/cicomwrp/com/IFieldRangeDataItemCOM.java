/*
 * Describes a range item that holds a field range object, which can be read and replaced through a
 * property pair, and that renders itself as text like every range item.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IFieldRangeDataItemCOM extends IFieldRangeItemCOM
{
  public static final _Guid iid = new _Guid(1232237763, (short) -6873, (short) 4561, (byte) -68, (byte) 80, (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39);

  public abstract IFieldRangeCOM get_FieldRange();

  public abstract void put_FieldRange(IFieldRangeCOM fieldRange);

  public abstract String computeText();
}
