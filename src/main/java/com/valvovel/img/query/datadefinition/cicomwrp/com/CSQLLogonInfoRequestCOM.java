/*
 * Requests SQL logon details for one table: an ID, options, the table's alias and connection info.
 * The connection info is typed as the general IConnectionInfoCOM rather than the SQL-specific one.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CSQLLogonInfoRequestCOM implements IUnknown, NoAutoScripting, ISQLLogonInfoRequestCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x338527b4, (short)0x2d94, (short)0x11d2, (byte)0x9e, (byte)0x43, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xb8, (byte)0x23, (byte)0x64);
    }
    
    public native String get_TableAlias();
    public native int get_ID();
    public native void put_ID(int id);
    public native void put_TableAlias(String tableAlias);
    public native int get_Options();
    public native void put_Options(int options);
    public native IConnectionInfoCOM get_ConnectionInfo();
    public native void put_ConnectionInfo(IConnectionInfoCOM connectionInfo);
}
