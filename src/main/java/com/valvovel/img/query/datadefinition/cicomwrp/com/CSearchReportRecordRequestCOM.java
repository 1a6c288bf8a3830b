/*
 * Requests a search of report records by formula within a group path. ID and options can be set,
 * but the search formula, record number and both group paths are read-only here, since no setters
 * are declared.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CSearchReportRecordRequestCOM implements IUnknown, NoAutoScripting, ISearchReportRecordRequestCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x71b6c892, (short)0x331d, (short)0x11d2, (byte)0xb5, (byte)0x36, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xb4, (byte)0x70, (byte)0x2d);
    }
    
    public native int get_ID();
    public native void put_ID(int id);
    public native IGroupPathCOM get_SearchContextGroupPath();
    public native String get_SearchFormula();
    public native int get_RecordNumber();
    public native int get_Options();
    public native void put_Options(int options);
    public native IGroupPathCOM get_GroupPath();
}
