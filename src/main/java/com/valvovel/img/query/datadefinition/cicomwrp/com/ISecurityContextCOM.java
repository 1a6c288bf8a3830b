/*
 * A security context for a user. It holds user ID, password, token and server name strings, four
 * capability flags typed as int, and a list of group IDs. The group list has no setter or remover.
 * It grows only through add_GroupId and is read by index below get_GroupIdCount.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ISecurityContextCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x45407950, (short)0xF1D2, (short)0x11D1, (byte)0xAA, (byte)0x10, (byte)0x9C, (byte)0xF5, (byte)0xD3, (byte)0x00, (byte)0x00, (byte)0x00);
	public String get_Token();
	public void put_Token(String token);
	public int get_CanAnalyseCube();
	public void put_CanAnalyseCube(int canAnalyseCube);
	public String get_UserId();
	public void put_UserId(String userId);
	public String get_Password();
	public void put_Password(String password);
	/**
	 * Reads one group ID by position, and the index should stay below get_GroupIdCount.
	 */
	public int get_GroupId(int index);
	public int get_CanModifySQL();
	public void put_CanModifySQL(int canModifySQL);
	public String get_ServerName();
	public void put_ServerName(String serverName);
	/**
	 * Appends an ID to the group list, which is the only write path for group membership in this
	 * interface.
	 */
	public void add_GroupId(int groupId);
	public int get_CanReuseLogon();
	public void put_CanReuseLogon(int canReuseLogon);
	public int get_GroupIdCount();
	public int get_CanByPassInfoView();
	public void put_CanByPassInfoView(int canByPassInfoView);
}
