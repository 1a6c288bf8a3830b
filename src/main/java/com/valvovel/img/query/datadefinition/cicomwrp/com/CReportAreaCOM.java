/*
 * Models a COM report area that owns an ordered list of report sections, plus a separate
 * area-descriptor section, an ID and options. Sections can be appended, removed by reference, or
 * read and replaced by index, with get_NSections giving the count to index against.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CReportAreaCOM implements IUnknown, NoAutoScripting, IReportAreaCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x099509f3, (short)0xf82c, (short)0x11d2, (byte)0xb4, (byte)0x5a, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xee, (byte)0x9a, (byte)0x7e);
    }
    
    /**
     * Replaces the section at an index; nothing in Java checks that index against get_NSections.
     */
    public native void put_Section(int index, IReportSectionCOM section);
    public native int get_NSections();
    public native int get_ID();
    public native void put_ID(int id);
    public native void removeSection(IReportSectionCOM areaSection);
    public native int get_Options();
    public native void put_Options(int options);
    public native void addSection(IReportSectionCOM areaSection);
    public native IReportSectionCOM get_AreaDescriptor();
    public native void put_AreaDescriptor(IReportSectionCOM areaDescriptor);
    public native IReportSectionCOM get_Section(int index);
}
