/*
 * Result of a report record search: a page number, a section number, a group path and a full-match
 * flag, all read-write.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ISearchReportRecordResultCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x17754464, (short)0x3321, (short)0x11D2, (byte)0xB5, (byte)0x36, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xB4, (byte)0x70, (byte)0x2D);
	/**
	 * The page number is a short while the section number is an int, so values passed to
	 * put_PageNumber must fit in 16 bits, at most 32767.
	 */
	public short get_PageNumber();
	public void put_PageNumber(short pageNumber);
	public int get_FullMatch();
	public void put_FullMatch(int fullMatch);
	public int get_SectionNumber();
	public void put_SectionNumber(int sectionNumber);
	public IGroupPathCOM get_GroupPath();
	public void put_GroupPath(IGroupPathCOM groupPath);
}
