/*
 * Locates a report object by page number, X and Y offsets and group path. The class is read-only,
 * since no put_ methods are declared, so nothing here can set these values.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CReportObjectIdentifierCOM implements IUnknown, NoAutoScripting, IReportObjectIdentifierCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0xeed02181, (short)0x1d4a, (short)0x11d2, (byte)0xa6, (byte)0xf8, (byte)0x00, (byte)0xaa, (byte)0x00, (byte)0xba, (byte)0x2f, (byte)0x53);
    }
    
    public native int get_YOffset();
    public native int get_XOffset();
    public native IGroupPathCOM get_GroupPath();
    public native short get_PageN();
}
