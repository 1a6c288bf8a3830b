/*
 * A group defined by a condition field and a group-options object, each held as a replaceable
 * property.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IGroupCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(1232237750, (short) -6873, (short) 4561, (byte) -68, (byte) 80, (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39);

  public abstract void put_ConditionField(IFieldCOM conditionField);

  public abstract IGroupOptionsCOM get_Options();

  public abstract void put_Options(IGroupOptionsCOM options);

  /**
   * Returns the field set by put_ConditionField.
   */
  public abstract IFieldCOM get_ConditionField();
}
