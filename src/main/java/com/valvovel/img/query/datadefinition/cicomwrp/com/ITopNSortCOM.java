/*
 * A top-N sort that extends the plain sort with a count of individual groups, a discard-others
 * flag and a name for groups outside the top or bottom set. It re-declares the inherited direction
 * and sort field accessors.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ITopNSortCOM extends ISortCOM
{
	static final _Guid iid = new _Guid(0x497274D0, (short)0xE527, (short)0x11D1, (byte)0xBC, (byte)0x50, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x5A, (byte)0x85, (byte)0x27);
	public void put_Direction(int direction);
	public IFieldCOM get_SortField();
	public void put_SortField(IFieldCOM sortField);
	public String get_NotInTopBottomName();
	public void put_NotInTopBottomName(String notInTopBottomName);
	/**
	 * The discard flag is an int rather than a boolean.
	 */
	public int get_DiscardOthers();
	public void put_DiscardOthers(int discardOthers);
	/**
	 * The N count is a plain int read and written through this pair.
	 */
	public int get_NIndividualGroups();
	public void put_NIndividualGroups(int nIndividualGroups);
	public int get_Direction();
}
