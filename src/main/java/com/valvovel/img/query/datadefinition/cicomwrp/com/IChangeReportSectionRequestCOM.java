/*
 * Describes a change to a report section named by an IReportObjectIdentifierCOM: blank
 * suppression, page breaks before and after, keeping together, printing at the page bottom,
 * visibility, page-number reset, background colour and a modifier. Only ID and Options have
 * setters.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IChangeReportSectionRequestCOM extends IRequestBaseCOM
{
	public final static _Guid iid = new _Guid(0x296cc0f2,(short)0x2537,(short)0x11d2,(byte)0xa7,(byte)0x4,(byte)0x0,(byte)0xaa,(byte)0x0,(byte)0xba,(byte)0x2f,(byte)0x53);

	public abstract  IReportObjectIdentifierCOM get_ReportSectionIdentifier();
	public abstract  int get_ID();
	public abstract  void put_ID(int lValue);
	/**
	 * These flags come back as short values, not Java booleans.
	 */
	public abstract  short get_SuppressBlankSection();
	public abstract  short get_NewPageAfter();
	public abstract  short get_NewPageBefore();
	public abstract  short get_KeepTogether();
	public abstract  short get_PrintAtBottomOfPage();
	public abstract  int get_BackgroundColor();
	public abstract  short get_Visible();
	public abstract  short get_ReportSectionModifier();
	public abstract  short get_ResetPageNAfter();
	public abstract  int get_Options();
	public abstract  void put_Options(int lValue);
}
