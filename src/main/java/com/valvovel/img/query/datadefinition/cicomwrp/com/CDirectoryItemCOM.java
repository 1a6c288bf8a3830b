/*
 * Wraps a COM directory item, a node in a tree of items. Each item holds two independent child
 * lists, plain children and hierarchy children. Each list has a count getter, indexed get and put,
 * add, insert at an index, and removal by reference or by index. Int flags record whether each
 * list was fetched and whether the item is a leaf in each. Path, location, name, UID, item type,
 * user name and password strings describe the node, and every call is native on the COM object
 * bound through clsid.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDirectoryItemCOM extends Object implements IUnknown, NoAutoScripting , IDirectoryItemCOM
{

	static public final _Guid clsid = 
		new _Guid(0x5d951ac1,(short)0x009d,(short)0x11d2,(byte)0x9e,(byte)0x1d,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xb8,(byte)0x23,(byte)0x64);


	/**
	 * Pair this count with get_Child(index) to walk the plain children; hierarchy children use
	 * get_HierarchyChildCount instead.
	 */
	public native int get_ChildCount();


	public native IDirectoryItemCOM get_Child(int  index);
	public native void put_Child(int  index, IDirectoryItemCOM  child);


	public native void addChild(IDirectoryItemCOM  child);
	public native void insertChildAt(int  index, IDirectoryItemCOM  child);
	public native void removeChild(IDirectoryItemCOM  child);
	public native void removeChildAt(int  index);
	public native String get_UserName();
	public native void put_UserName(String  value);

	public native String get_Password();
	public native void put_Password(String  value);

	public native int get_HierarchyChildCount();


	public native IDirectoryItemCOM get_HierarchyChild(int  index);
	public native void put_HierarchyChild(int  index, IDirectoryItemCOM  child);


	public native void addHierarchyChild(IDirectoryItemCOM  child);
	public native void insertHierarchyChildAt(int  index, IDirectoryItemCOM  child);
	public native void removeHierarchyChild(IDirectoryItemCOM  child);
	public native void removeHierarchyChildAt(int  index);
	public native int get_ChildrenFetched();
	public native void put_ChildrenFetched(int  value);

	public native int get_HierarchyFetched();
	public native void put_HierarchyFetched(int  value);

	/**
	 * IsLeaf and IsHierarchyLeaf have separate setters, so an item can be a leaf in one list and
	 * not in the other.
	 */
	public native int get_IsLeaf();
	public native void put_IsLeaf(int  value);

	public native int get_IsHierarchyLeaf();
	public native void put_IsHierarchyLeaf(int  value);

	public native String get_Path();
	public native void put_Path(String  value);

	public native String get_Location();
	public native void put_Location(String  value);

	public native String get_Name();
	public native void put_Name(String  value);

	public native String get_UID();
	public native void put_UID(String  value);

	public native int get_ItemType();
	public native void put_ItemType(int  value);

}
