/*
 * A named dimension that owns an indexed list of hierarchies, with a count, get and put by
 * position, add, removal by value, and lookup by a hierarchy UID string.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IDimensionCOM
  extends IUnknown
{
  public static final _Guid iid = new _Guid(1122281476, (short)-17708, (short)4562, (byte)158, (byte)139, (byte)0, (byte)160, (byte)201, (byte)184, (byte)35, (byte)100);
  
  public abstract IHierarchyCOM get_Hierarchy(int index);
  
  public abstract void put_Hierarchy(int index, IHierarchyCOM value);
  
  public abstract void removeHierarchy(IHierarchyCOM value);
  
  /**
   * findHierarchy matches on the UID string passed in, not on a position as get_Hierarchy does.
   */
  public abstract IHierarchyCOM findHierarchy(String hierarchyUID);
  
  public abstract int get_HierarchyCount();
  
  public abstract void addHierarchy(IHierarchyCOM value);
  
  public abstract void put_Name(String value);
  
  public abstract String get_Name();
}
