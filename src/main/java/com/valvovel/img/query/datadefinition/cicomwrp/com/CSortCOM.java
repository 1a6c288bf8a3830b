/*
 * Describes one sort as a field reference plus an int direction, both read and written through
 * native calls on the COM object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CSortCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ISortCOM
{
	public native void put_Direction(int direction);
	public native IFieldCOM get_SortField();
	public native void put_SortField(IFieldCOM sortField);
	/**
	 * Direction is a bare int code, and this class defines no constants for it.
	 */
	public native int get_Direction();

	public CSortCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x497274ca, (short)0xe527, (short)0x11d1, (byte)0xbc, (byte)0x50, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x5a, (byte)0x85, (byte)0x27);
}
