/*
 * A named directory identified by a UID, whose top level is a list of IDirectoryItemCOM roots with
 * a count and indexed get and put. Adding and removing roots use add_Root and remove_Root, with
 * underscores unlike the other lists.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IConnectionDirectoryCOM extends IUnknown
{

	public final static _Guid iid = new _Guid(0xe95bfe2a,(short)0xdedc,(short)0x11d1,(byte)0xbc,(byte)0x4f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);

	// Methods:
	public abstract  int get_RootCount();
	public abstract  IDirectoryItemCOM get_Roots(int index);
	public abstract  void put_Roots(int index,IDirectoryItemCOM rhs);
	public abstract  String get_Name();
	public abstract  void put_Name(String bstrValue);
	public abstract  String get_UID();
	public abstract  void put_UID(String bstrValue);
	public abstract  void add_Root(IDirectoryItemCOM value);
	public abstract  void remove_Root(IDirectoryItemCOM value);

}
