/*
 * A node in a directory tree that keeps two independent child lists, Child and HierarchyChild.
 * Each list has a count, indexed get and put, append, insert at a position, removal by value and
 * removal by position. Each list has two int flags beside it: ChildrenFetched and IsLeaf for
 * Child, HierarchyFetched and IsHierarchyLeaf for HierarchyChild. Nothing in the interface ties
 * these flags to what the lists hold. The node also carries a name, path, location, UID, item
 * type, and user name and password strings.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IDirectoryItemCOM
  extends IBaseCOM
{
  public static final _Guid iid = new _Guid(-457888927, (short)153, (short)4562, (byte)158, (byte)29, (byte)0, (byte)160, (byte)201, (byte)184, (byte)35, (byte)100);
  
  public abstract String get_UserName();
  
  public abstract void put_UserName(String value);
  
  public abstract IDirectoryItemCOM get_Child(int index);
  
  public abstract void put_Child(int index, IDirectoryItemCOM value);
  
  public abstract String get_Location();
  
  public abstract void removeHierarchyChild(IDirectoryItemCOM child);
  
  public abstract int get_ItemType();
  
  public abstract void put_ItemType(int value);
  
  public abstract int get_ChildCount();
  
  public abstract void removeChildAt(int index);
  
  public abstract String get_Path();
  
  public abstract void put_Path(String value);
  
  public abstract void addChild(IDirectoryItemCOM value);
  
  public abstract String get_UID();
  
  public abstract void put_UID(String value);
  
  public abstract String get_Name();
  
  public abstract void put_Name(String value);
  
  public abstract int get_HierarchyFetched();
  
  public abstract void put_HierarchyFetched(int value);
  
  public abstract int get_IsLeaf();
  
  public abstract void put_IsLeaf(int value);
  
  public abstract IDirectoryItemCOM get_HierarchyChild(int index);
  
  public abstract void put_HierarchyChild(int index, IDirectoryItemCOM value);
  
  /**
   * insertChildAt puts the item at a given position, while addChild takes no position. The
   * hierarchy list has the same pair in addHierarchyChild and insertHierarchyChildAt.
   */
  public abstract void insertChildAt(int index, IDirectoryItemCOM value);
  
  public abstract int get_HierarchyChildCount();
  
  public abstract void removeHierarchyChildAt(int index);
  
  public abstract String get_Password();
  
  public abstract void put_Password(String value);
  
  public abstract void removeChild(IDirectoryItemCOM child);
  
  public abstract void addHierarchyChild(IDirectoryItemCOM value);
  
  public abstract int get_ChildrenFetched();
  
  public abstract void put_ChildrenFetched(int value);
  
  public abstract int get_IsHierarchyLeaf();
  
  public abstract void put_IsHierarchyLeaf(int value);
  
  public abstract void insertHierarchyChildAt(int index, IDirectoryItemCOM value);
  
  public abstract void put_Location(String value);
}
