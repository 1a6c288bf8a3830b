/*
 * A section change request whose settings come as one IReportAreasInfoCOM that put_ReportAreasInfo
 * can replace, unlike IChangeReportSectionRequestCOM, whose section settings are all read-only.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IChangeReportSectionExRequestCOM extends IRequestBaseCOM
{
	public final static _Guid iid = new _Guid(0x7023e0f2,(short)0xd8af,(short)0x11d2,(byte)0xb4,(byte)0x3c,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xee,(byte)0x9a,(byte)0x7e);

	public abstract  int get_ID();
	public abstract  void put_ID(int lValue);
	public abstract  int get_Options();
	public abstract  void put_Options(int lValue);
	public abstract  IReportAreasInfoCOM get_ReportAreasInfo();
	public abstract  void put_ReportAreasInfo(IReportAreasInfoCOM rhs);
}
