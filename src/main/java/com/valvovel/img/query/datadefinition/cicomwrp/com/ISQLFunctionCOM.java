/*
 * Describes one SQL function through read-write properties: name, prefix and suffix text,
 * parameter count and an empty-bracket flag. The function manager's add, remove and indexed
 * accessors take and return these objects.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ISQLFunctionCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x2AB30481, (short)0x1BF1, (short)0x11D2, (byte)0xBC, (byte)0x62, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xC8, (byte)0x46, (byte)0x08);
	public int get_ParameterCount();
	public void put_ParameterCount(int parameterCount);
	/**
	 * The bracket flag is an int, not a boolean, so callers pass an integer value.
	 */
	public int get_EmptyBracket();
	public void put_EmptyBracket(int emptyBracket);
	public String get_Suffix();
	public void put_Suffix(String suffix);
	public String get_Prefix();
	public void put_Prefix(String prefix);
	public String get_Name();
	public void put_Name(String name);
}
