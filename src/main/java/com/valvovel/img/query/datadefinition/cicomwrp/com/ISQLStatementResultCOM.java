/*
 * Wraps a single SQL text string as a result object whose only property, SQL, can be read and
 * replaced.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ISQLStatementResultCOM extends IUnknown
{
	/**
	 * COM callers use this identifier to query an object for this interface.
	 */
	static final _Guid iid = new _Guid(0x59D9D130, (short)0x41FF, (short)0x11D2, (byte)0xBC, (byte)0x82, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xC8, (byte)0x46, (byte)0x08);
	public String get_SQL();
	public void put_SQL(String sql);
}
