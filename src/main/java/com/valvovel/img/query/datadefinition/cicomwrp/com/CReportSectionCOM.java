/*
 * Carries a COM report section's layout and paging settings as native get_/put_ pairs of ints,
 * with no other methods. Flags such as visibility and page breaks travel as int, not boolean, so
 * their encoding is not fixed in this class.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CReportSectionCOM implements IUnknown, NoAutoScripting, IReportSectionCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x1207da5b, (short)0x322a, (short)0x11d2, (byte)0xbc, (byte)0x72, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xc8, (byte)0x46, (byte)0x08);
    }
    
    public native int get_SuppressBlankSection();
    public native void put_SuppressBlankSection(int suppressBlankSection);
    public native int get_UnderlaySection();
    public native void put_UnderlaySection(int underlaySection);
    /**
     * The section code is an opaque int here; this class gives it no meaning.
     */
    public native int get_SectionCode();
    public native void put_SectionCode(int sectionCode);
    public native int get_Visible();
    public native void put_Visible(int visible);
    public native int get_ResetPageNumberAfter();
    public native void put_ResetPageNumberAfter(int resetPageNumberAfter);
    public native int get_ShowArea();
    public native void put_ShowArea(int showArea);
    public native int get_PrintAtBottomOfPage();
    public native void put_PrintAtBottomOfPage(int printAtBottomOfPage);
    /**
     * Colour is a single packed int; its channel layout is not defined in this class.
     */
    public native int get_BackgroundColor();
    public native void put_BackgroundColor(int backgroundColor);
    public native int get_NewPageBefore();
    public native void put_NewPageBefore(int newPageBefore);
    public native int get_NewPageAfter();
    public native void put_NewPageAfter(int newPageAfter);
    public native int get_KeepTogether();
    public native void put_KeepTogether(int keepTogether);
}
