/*
 * Wraps a COM cube dimension: a name and an indexed list of hierarchies. The list is walked with
 * get_HierarchyCount and get_Hierarchy, changed with add, remove or indexed put, and searched by
 * name through findHierarchy. A cube definition takes dimensions through its addDimension.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDimensionCOM extends Object implements IUnknown, NoAutoScripting , IDimensionCOM
{

	static public final _Guid clsid = 
		new _Guid(0x42e4a809,(short)0xbad4,(short)0x11d2,(byte)0x9e,(byte)0x8b,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xb8,(byte)0x23,(byte)0x64);


	public native int get_HierarchyCount();


	public native IHierarchyCOM get_Hierarchy(int  index);
	public native void put_Hierarchy(int  index, IHierarchyCOM  hierarchy);


	public native void addHierarchy(IHierarchyCOM  hierarchy);
	public native void removeHierarchy(IHierarchyCOM  hierarchy);
	public native String get_Name();
	public native void put_Name(String  value);

	public native IHierarchyCOM findHierarchy(String  name);
}
