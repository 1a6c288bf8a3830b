/*
 * Group options for specified grouping. It holds a list of filter value ranges, an option code, a
 * name for values not specified and an unspecified-values setting.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISpecifiedGroupOptionsCOM extends IGroupOptionsCOM
{
	static final _Guid iid = new _Guid(0x497274BE, (short)0xE527, (short)0x11D1, (byte)0xBC, (byte)0x50, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x5A, (byte)0x85, (byte)0x27);
	/**
	 * The index is bounded by get_ValueRangeCount, and each entry is a filter object.
	 */
	public IFilterCOM get_ValueRanges(int index);
	public void put_ValueRanges(int index, IFilterCOM value);
	public int get_Option();
	public void put_Option(int option);
	public String get_NotSpecifiedName();
	public void put_NotSpecifiedName(String notSpecifiedName);
	/**
	 * Ranges are removed by object, not by index, so the caller must keep a reference to the
	 * filter it added.
	 */
	public void removeValueRange(IFilterCOM valueRange);
	public void addValueRange(IFilterCOM valueRange);
	public int get_ValueRangeCount();
	public int get_UnspecifiedValues();
	public void put_UnspecifiedValues(int unspecifiedValues);
	/**
	 * The group type can only be read through this interface.
	 */
	public int get_GroupType();
}
