/*
 * A request for chosen properties of one directory item. The item and a list of int property codes
 * are read-only here, exposed as a getter plus a count and an indexed getter, while ID and options
 * are read-write.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IFetchDirectoryItemPropertiesRequestCOM
  extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(832340317, (short)27150, (short)4585, (byte)157, (byte)45, (byte)0, (byte)144, (byte)39, (byte)65, (byte)238, (byte)128);
  
  public abstract int get_ID();
  
  public abstract void put_ID(int value);
  
  public abstract int get_Property(int index);
  
  public abstract int get_Options();
  
  public abstract void put_Options(int value);
  
  public abstract IDirectoryItemCOM get_DirectoryItem();
  
  public abstract int get_PropertyCount();
}
