/*
 * Collects property values as Variants, so the values may be of differing types. Values can only
 * be appended through addPropertyValue and counted, because this interface has no getter for them.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.Variant;
import com.ms.com._Guid;

public abstract interface IFetchDirectoryItemPropertiesResultCOM
  extends IUnknown
{
  public static final _Guid iid = new _Guid(832340318, (short)27150, (short)4585, (byte)157, (byte)45, (byte)0, (byte)144, (byte)39, (byte)65, (byte)238, (byte)128);
  
  public abstract void addPropertyValue(Variant value);
  
  public abstract int get_PropertyValueCount();
}
