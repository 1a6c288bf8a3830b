/*
 * Java wrapper for a COM connection object that is also a directory item, so one instance can be
 * passed anywhere an IDirectoryItemCOM is taken, such as addChild or another item's child lists.
 * Every method is native and has no Java body; each call goes to the COM object that the
 * com.ms.com runtime binds to this class through clsid. Each item keeps two independent child
 * lists, plain children and hierarchy children, and int flags record whether each list was fetched
 * and whether the item is a leaf in each. Tables and table links form two more indexed
 * collections, each read with its count getter and indexed getter.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CConnectionCOM extends Object implements IUnknown, NoAutoScripting , IConnectionCOM, IDirectoryItemCOM
{

	/**
	 * Class identifier that the runtime uses to create and bind the COM object behind this
	 * wrapper, so it must stay in step with the COM class registration.
	 */
	static public final _Guid clsid = 
		new _Guid(0xe95bfe27,(short)0xdedc,(short)0x11d1,(byte)0xbc,(byte)0x4f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);


	/**
	 * Pair this count with get_Child(index) to walk the plain children; the hierarchy list has its
	 * own count in get_HierarchyChildCount.
	 */
	public native int get_ChildCount();


	public native IDirectoryItemCOM get_Child(int  index);
	public native void put_Child(int  index, IDirectoryItemCOM  child);


	/**
	 * addChild takes no position, while insertChildAt places the child at an index; removeChild
	 * finds the child by reference and removeChildAt by position.
	 */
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

	public native int get_IsLeaf();
	public native void put_IsLeaf(int  value);

	public native int get_IsHierarchyLeaf();
	public native void put_IsHierarchyLeaf(int  value);

	/**
	 * This connection wrapper has the DetailFetched flag, but the plain directory item wrapper
	 * does not.
	 */
	public native int get_DetailFetched();
	public native void put_DetailFetched(int  value);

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

	public native int get_TableCount();


	public native ITableCOM get_Tables(int  index);
	public native void put_Tables(int  index, ITableCOM  table);


	public native void addTable(ITableCOM  table);
	public native void removeTable(ITableCOM  table);
	public native int get_TableLinkCount();


	public native ITableLinkCOM get_TableLinks(int  index);
	public native void put_TableLinks(int  index, ITableLinkCOM  tableLink);


	public native void addTableLink(ITableLinkCOM  tableLink);
	public native void removeTableLink(ITableLinkCOM  tableLink);
}
