/*
 * Login details for a connection: user name and password can be read and set, while connection
 * type and AllowLinking are read-only ints.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IConnectionInfoCOM extends IUnknown
{
	public final static _Guid iid = new _Guid(0x61f8c272,(short)0xde1a,(short)0x11d1,(byte)0xbc,(byte)0x4f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);

	public abstract  String get_UserName();
	public abstract  void put_UserName(String bstrValue);
	public abstract  String get_Password();
	public abstract  void put_Password(String bstrValue);
	public abstract  int get_ConnectionType();
	public abstract  int get_AllowLinking();
}
