/*
 * Returns the result of a record search: page and section numbers, a group path, and a full-match
 * flag held as an int, all as native get_/put_ pairs.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CSearchReportRecordResultCOM implements IUnknown, NoAutoScripting, ISearchReportRecordResultCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x17754462, (short)0x3321, (short)0x11d2, (byte)0xb5, (byte)0x36, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xb4, (byte)0x70, (byte)0x2d);
    }
    
    /**
     * The page number is a short, the same type as get_PageN in CReportObjectIdentifierCOM.
     */
    public native short get_PageNumber();
    public native void put_PageNumber(short pageNumber);
    public native int get_FullMatch();
    public native void put_FullMatch(int fullMatch);
    public native int get_SectionNumber();
    public native void put_SectionNumber(int sectionNumber);
    public native IGroupPathCOM get_GroupPath();
    public native void put_GroupPath(IGroupPathCOM groupPath);
}
