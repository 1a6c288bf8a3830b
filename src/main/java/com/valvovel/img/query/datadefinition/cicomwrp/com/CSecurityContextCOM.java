/*
 * Carries user identity and permission settings across the COM boundary. Every accessor is a
 * native call, and the class keeps no Java fields. Group ids form an indexed collection:
 * add_GroupId adds one, get_GroupIdCount gives the size and get_GroupId reads one by index. This
 * wrapper has no accessor that removes a group id.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CSecurityContextCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ISecurityContextCOM
{
	/**
	 * Permission values come back as int, not as a Java boolean, so callers test them numerically.
	 */
	public native int get_CanByPassInfoView();
	public native String get_UserId();
	public native void add_GroupId(int groupId);
	public native String get_Password();
	public native int get_CanModifySQL();
	public native int get_CanAnalyseCube();
	public native void put_CanByPassInfoView(int canByPassTheInfoView);
	public native void put_CanModifySQL(int modifySQL);
	public native void put_CanAnalyseCube(int canAnalyseCube);
	public native String get_Token();
	public native void put_Token(String token);
	public native String get_ServerName();
	public native void put_ServerName(String serverName);
	public native void put_Password(String password);
	/**
	 * The index goes straight to native code without a bounds check in Java, so keep it within
	 * get_GroupIdCount.
	 */
	public native int get_GroupId(int index);
	public native int get_CanReuseLogon();
	public native int get_GroupIdCount();
	public native void put_CanReuseLogon(int canReuseLogon);
	public native void put_UserId(String userId);

	public CSecurityContextCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x45407951, (short)0xf1d2, (short)0x11d1, (byte)0xaa, (byte)0x10, (byte)0x9c, (byte)0xf5, (byte)0xd3, (byte)0x00, (byte)0x00, (byte)0x00);
}
