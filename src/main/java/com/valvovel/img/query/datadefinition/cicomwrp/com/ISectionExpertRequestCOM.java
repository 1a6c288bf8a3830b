/*
 * A request carrying a report areas description and a current section code, plus an ID and
 * options, each with a getter and a setter.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISectionExpertRequestCOM extends IRequestBaseCOM
{
	static final _Guid iid = new _Guid(0x7023E0F1, (short)0xD8AF, (short)0x11D2, (byte)0xB4, (byte)0x3C, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xEE, (byte)0x9A, (byte)0x7E);
	public int get_ID();
	public void put_ID(int id);
	/**
	 * The section code is a plain int, and this interface defines no values for it.
	 */
	public int get_CurrentSectionCode();
	public void put_CurrentSectionCode(int currentSectionCode);
	public int get_Options();
	public void put_Options(int options);
	public IReportAreasInfoCOM get_ReportAreasInfo();
	public void put_ReportAreasInfo(IReportAreasInfoCOM reportAreasInfo);
}
