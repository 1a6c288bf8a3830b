/*
 * Stores connection settings for an SQL source: server name and type, database name, DLL name,
 * user name and password, all strings with native get_/put_ pairs. Connection type and linking
 * permission are read-only ints, since no setters are declared for them.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CSQLConnectionInfoCOM implements IUnknown, NoAutoScripting, ISQLConnectionInfoCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x61f8c27a, (short)0xde1a, (short)0x11d1, (byte)0xbc, (byte)0x4f, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x5a, (byte)0x85, (byte)0x27);
    }
    
    public native void put_UserName(String userName);
    public native int get_ConnectionType();
    public native int get_AllowLinking();
    public native String get_DLLName();
    /**
     * Returns the password as a plain Java String.
     */
    public native String get_Password();
    public native void put_Password(String password);
    public native void put_DLLName(String dllName);
    public native String get_DatabaseName();
    public native void put_DatabaseName(String databaseName);
    public native String get_ServerType();
    public native void put_ServerType(String serverType);
    public native String get_ServerName();
    public native void put_ServerName(String serverName);
    public native String get_UserName();
}
