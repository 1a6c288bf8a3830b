/*
 * A request object built on the shared request base that carries a connection description, a table
 * alias, an ID and an options integer, all read-write.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISQLLogonInfoRequestCOM extends IRequestBaseCOM
{
	static final _Guid iid = new _Guid(0xD46699E0, (short)0x1CE3, (short)0x11D2, (byte)0xBC, (byte)0x62, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xC8, (byte)0x46, (byte)0x08);
	public String get_TableAlias();
	public int get_ID();
	public void put_ID(int id);
	public void put_TableAlias(String tableAlias);
	public int get_Options();
	public void put_Options(int options);
	/**
	 * The property is typed as the base connection interface, so an ISQLConnectionInfoCOM or any
	 * other IConnectionInfoCOM can be stored.
	 */
	public IConnectionInfoCOM get_ConnectionInfo();
	public void put_ConnectionInfo(IConnectionInfoCOM connectionInfo);
}
