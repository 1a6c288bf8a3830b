/*
 * Groups report areas in one COM container with an ID and options. Areas are added or removed by
 * reference and read or replaced by index, and get_NAreas gives how many there are to index.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CReportAreasInfoCOM implements IUnknown, NoAutoScripting, IReportAreasInfoCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x099509f4, (short)0xf82c, (short)0x11d2, (byte)0xb4, (byte)0x5a, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xee, (byte)0x9a, (byte)0x7e);
    }
    
    public native int get_NAreas();
    public native int get_ID();
    public native void put_ID(int id);
    public native void removeArea(IReportAreaCOM area);
    public native int get_Options();
    public native void put_Options(int options);
    public native void addArea(IReportAreaCOM area);
    /**
     * No Java-side bounds check is made on the index.
     */
    public native IReportAreaCOM get_Area(int index);
    public native void put_Area(int index, IReportAreaCOM area);
}
