/*
 * A request to update a cube's URI, carrying the URI string next to the read-write ID and options.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IUpdateCubeURIRequestCOM extends IRequestBaseCOM
{
	static final _Guid iid = new _Guid(0x19CCFCA1, (short)0xF2C3, (short)0x11D2, (byte)0x9E, (byte)0xC1, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x86, (byte)0xF9, (byte)0xC7);
	public int get_ID();
	public void put_ID(int id);
	public int get_Options();
	public void put_Options(int options);
	public String get_URI();
	public void put_URI(String uri);
}
