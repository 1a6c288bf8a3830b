/*
 * A named measure bound to one summary field, with the name and the summary field both replaceable
 * properties.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IMeasureCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(1122281473, (short) -17708, (short) 4562, (byte) -98, (byte) -117, (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100);

  public abstract void put_SummaryField(ISummaryFieldCOM summaryField);

  public abstract String get_Name();

  public abstract void put_Name(String name);

  public abstract ISummaryFieldCOM get_SummaryField();
}
