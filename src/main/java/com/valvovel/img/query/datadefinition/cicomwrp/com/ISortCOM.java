/*
 * A single sort: a field to sort on plus a direction integer, both read-write. The top-N sort
 * interface extends it.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ISortCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x497274C0, (short)0xE527, (short)0x11D1, (byte)0xBC, (byte)0x50, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x5A, (byte)0x85, (byte)0x27);
	/**
	 * Direction is a plain int, and this interface defines no values for it.
	 */
	public void put_Direction(int direction);
	public IFieldCOM get_SortField();
	public void put_SortField(IFieldCOM sortField);
	public int get_Direction();
}
