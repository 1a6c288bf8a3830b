/*
 * Holds group options built from value ranges, each range an IFilterCOM kept in an indexed
 * collection on the COM object. Ranges are added with addValueRange, dropped by reference with
 * removeValueRange, counted by get_ValueRangeCount and read or replaced by index.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CSpecifiedGroupOptionsCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ISpecifiedGroupOptionsCOM
{
	/**
	 * The index goes to native code without a bounds check in Java, so keep it below
	 * get_ValueRangeCount.
	 */
	public native IFilterCOM get_ValueRanges(int index);
	public native void put_ValueRanges(int index, IFilterCOM valueRanges);
	public native int get_Option();
	public native void put_Option(int options);
	public native String get_NotSpecifiedName();
	public native void put_NotSpecifiedName(String notSpecifiedName);
	public native void removeValueRange(IFilterCOM valueRange);
	public native void addValueRange(IFilterCOM valueRange);
	public native int get_ValueRangeCount();
	public native int get_UnspecifiedValues();
	public native void put_UnspecifiedValues(int unspecifiedValues);
	/**
	 * GroupType has a getter only.
	 */
	public native int get_GroupType();

	public CSpecifiedGroupOptionsCOM() 
	{
	}

	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x497274c8, (short)0xe527, (short)0x11d1, (byte)0xbc, (byte)0x50, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x5a, (byte)0x85, (byte)0x27);
}
