package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

/**
 * Re-declares the sort members and adds the top-N count, the discard flag and the name for the
 * remaining groups.
 */
public interface ITopNSortCOM extends ISortCOM
{
	/**
	 * Must match the native interface ID exactly.
	 */
	static final _Guid iid = new _Guid(0x497274D0, (short)0xE527, (short)0x11D1, (byte)0xBC, (byte)0x50, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x5A, (byte)0x85, (byte)0x27);
	public void put_Direction(int p0);
	public IFieldCOM get_SortField();
	public void put_SortField(IFieldCOM p0);
	public String get_NotInTopBottomName();
	public void put_NotInTopBottomName(String p0);
	public int get_DiscardOthers();
	public void put_DiscardOthers(int p0);
	public int get_NIndividualGroups();
	public void put_NIndividualGroups(int p0);
	public int get_Direction();
}
