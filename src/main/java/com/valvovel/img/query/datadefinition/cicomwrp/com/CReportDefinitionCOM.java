/*
 * Models a COM report definition holding two separate indexed collections, report sections and
 * chart objects. Each collection has add, remove by reference, indexed get and put, and a count
 * getter, so a loop over one collection uses that collection's own count.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CReportDefinitionCOM implements IUnknown, NoAutoScripting, IReportDefinitionCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x1207da5c, (short)0x322a, (short)0x11d2, (byte)0xbc, (byte)0x72, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xc8, (byte)0x46, (byte)0x08);
    }
    
    public native void removeSection(IReportSectionCOM section);
    public native void addChartObject(IChartObjectCOM chartObject);
    public native IChartObjectCOM get_ChartObjects(int index);
    /**
     * Accessors with plural names such as Sections and ChartObjects take an index and address one
     * element, not the whole list.
     */
    public native void put_Sections(int index, IReportSectionCOM section);
    public native int get_ChartObjectCount();
    public native int get_SectionCount();
    public native void addSection(IReportSectionCOM section);
    public native void put_ChartObjects(int index, IChartObjectCOM chartObject);
    public native IReportSectionCOM get_Sections(int index);
    public native void removeChartObject(IChartObjectCOM chartObject);
}
