/*
 * Wraps a COM connection directory: a name, a UID and a list of root directory items. The roots
 * are read through get_RootCount and get_Roots and changed with add_Root, remove_Root or an
 * indexed put, all as native calls on the object bound through clsid.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CConnectionDirectoryCOM extends Object implements IUnknown, NoAutoScripting , IConnectionDirectoryCOM
{

	static public final _Guid clsid = 
		new _Guid(0xe95bfe29,(short)0xdedc,(short)0x11d1,(byte)0xbc,(byte)0x4f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);


	public native int get_RootCount();


	public native IDirectoryItemCOM get_Roots(int  index);
	public native void put_Roots(int  index, IDirectoryItemCOM  root);


	public native void add_Root(IDirectoryItemCOM  root);
	public native void remove_Root(IDirectoryItemCOM  root);
	public native String get_Name();
	public native void put_Name(String  value);

	public native String get_UID();
	public native void put_UID(String  value);

}
