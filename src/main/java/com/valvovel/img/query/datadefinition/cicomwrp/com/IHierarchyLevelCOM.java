/*
 * A single named hierarchy level tied to one field, with its own date hierarchy options as an int,
 * readable and writable like its name and field.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IHierarchyLevelCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(1122281474, (short) -17708, (short) 4562, (byte) -98, (byte) -117, (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100);

  public abstract int get_DateHierarchyOptions();

  public abstract void put_DateHierarchyOptions(int options);

  public abstract IFieldCOM get_Field();

  public abstract void put_Field(IFieldCOM field);

  public abstract String get_Name();

  public abstract void put_Name(String name);
}
