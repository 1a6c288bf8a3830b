/*
 * A request for a report record search. It exposes a search formula, a record number and two group
 * paths, one for the search context and one for the group, next to the read-write ID and options.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISearchReportRecordRequestCOM extends IRequestBaseCOM
{
	static final _Guid iid = new _Guid(0x3C8A06D2, (short)0x3318, (short)0x11D2, (byte)0xB5, (byte)0x36, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xB4, (byte)0x70, (byte)0x2D);
	public int get_ID();
	public void put_ID(int id);
	/**
	 * Only getters are declared for the formula, the record number and both group paths, so
	 * through this interface they are read-only.
	 */
	public IGroupPathCOM get_SearchContextGroupPath();
	public String get_SearchFormula();
	public int get_RecordNumber();
	public int get_Options();
	public void put_Options(int options);
	public IGroupPathCOM get_GroupPath();
}
