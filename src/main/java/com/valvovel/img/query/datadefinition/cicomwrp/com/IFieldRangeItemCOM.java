/*
 * Base COM interface for the items a filter holds, whose one method returns an item's text form.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IFieldRangeItemCOM extends IUnknown
{
  /**
   * Interface identifier used when querying a COM object for this interface.
   */
  public static final _Guid iid = new _Guid(1232237762, (short) -6873, (short) 4561, (byte) -68, (byte) 80, (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39);

  public abstract String computeText();
}
