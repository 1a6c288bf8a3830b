/*
 * Declares the COM-facing property set for a SQL connection. It extends the shared connection-info
 * interface with server name and type, database name, user name, password and driver library name.
 * Each property is a get_ and put_ pair in the accessor naming that the Microsoft Java COM bridge
 * maps to COM properties.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISQLConnectionInfoCOM extends IConnectionInfoCOM
{
	static final _Guid iid = new _Guid(0x61F8C277, (short)0xDE1A, (short)0x11D1, (byte)0xBC, (byte)0x4F, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x5A, (byte)0x85, (byte)0x27);
	public void put_UserName(String userName);
	/**
	 * Connection type and linking permission have getters only, so they are read-only here, and
	 * the linking flag is an int rather than a boolean.
	 */
	public int get_ConnectionType();
	public int get_AllowLinking();
	public String get_DLLName();
	public String get_Password();
	public void put_Password(String password);
	public void put_DLLName(String dllName);
	public String get_DatabaseName();
	public void put_DatabaseName(String databaseName);
	public String get_ServerType();
	public void put_ServerType(String serverType);
	public String get_ServerName();
	public void put_ServerName(String serverName);
	public String get_UserName();
}
