/*
 * A named hierarchy that holds an ordered list of levels, an optional all level with its own name,
 * and date hierarchy options kept as an int.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IHierarchyCOM extends IUnknown
{
  public static final _Guid iid = new _Guid(1122281475, (short) -17708, (short) 4562, (byte) -98, (byte) -117, (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100);

  public abstract int get_HasLevelAll();

  public abstract void put_HasLevelAll(int hasLevelAll);

  /**
   * Places a level at a given position, while addHierarchyLevel takes no index;
   * get_HierarchyLevelCount bounds the positions.
   */
  public abstract void insertHierarchyLevel(int index, IHierarchyLevelCOM level);

  /**
   * Returns an int, not a boolean, like the other flags of this interface.
   */
  public abstract int isDateTimeHierarchy();

  public abstract int get_DateHierarchyOptions();

  public abstract void put_DateHierarchyOptions(int options);

  public abstract IHierarchyLevelCOM get_HierarchyLevel(int index);

  public abstract void put_HierarchyLevel(int index, IHierarchyLevelCOM level);

  /**
   * Looks up a level by its name rather than its position.
   */
  public abstract IHierarchyLevelCOM findHierarchyLevel(String name);

  public abstract void removeDateHierarchyOptions(int options);

  public abstract String get_Name();

  public abstract void put_Name(String name);

  /**
   * Options can be added, removed and tested one value at a time, or set all at once through
   * put_DateHierarchyOptions.
   */
  public abstract int dateHierarchyOptionsExists(int options);

  public abstract String get_LevelAllName();

  public abstract void addDateHierarchyOptions(int options);

  public abstract void put_LevelAllName(String levelAllName);

  public abstract int get_HierarchyLevelCount();

  public abstract void removeHierarchyLevel(IHierarchyLevelCOM level);

  public abstract void addHierarchyLevel(IHierarchyLevelCOM level);
}
