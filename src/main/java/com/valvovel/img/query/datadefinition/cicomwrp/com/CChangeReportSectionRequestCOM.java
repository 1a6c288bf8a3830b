/*
 * Wraps a native COM request that holds settings for a single report section, which is named
 * through get_ReportSectionIdentifier. Only ID and Options can be set from Java. The section
 * settings are read-only here: visibility, page breaks before and after, page-number reset, blank
 * suppression, keep-together, bottom-of-page printing and background color. Every flag comes back
 * as a short, while the background color comes back as an int.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CChangeReportSectionRequestCOM implements IUnknown, NoAutoScripting, IChangeReportSectionRequestCOM
{
    public CChangeReportSectionRequestCOM()
    {
    }

    public native IReportObjectIdentifierCOM get_ReportSectionIdentifier();

    public native short get_NewPageBefore();

    public native void put_ID(int id);

    public native int get_ID();

    public native short get_Visible();

    public native int get_BackgroundColor();

    public native short get_ResetPageNAfter();

    public native int get_Options();

    public native void put_Options(int options);

    public native short get_SuppressBlankSection();

    public native short get_PrintAtBottomOfPage();

    public native short get_ReportSectionModifier();

    public native short get_NewPageAfter();

    public native short get_KeepTogether();

    public static final _Guid clsid = new _Guid(694993140, (short)9527, (short)4562, (byte)-89, (byte)4, (byte)0, (byte)-86, (byte)0, (byte)-70, (byte)47, (byte)83);
}
