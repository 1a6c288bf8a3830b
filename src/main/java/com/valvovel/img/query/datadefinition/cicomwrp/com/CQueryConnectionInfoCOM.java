/*
 * Proxies a COM connection-info class with the same eight members as CInfoViewConnectionInfoCOM
 * under a different clsid; calls are handled by the COM object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CQueryConnectionInfoCOM implements IUnknown, NoAutoScripting, IQueryConnectionInfoCOM
{
    public native void put_FileName( String fileName );
    public native String get_FileName();
    public native void put_UserName( String userName );
    /**
     * Connection type and allow-linking are read-only here, having no put_ methods.
     */
    public native int get_ConnectionType();
    public native void put_Password( String password );
    public native int get_AllowLinking();
    public native String get_Password();
    public native String get_UserName();

    public static final _Guid clsid = new _Guid( 1643692665, (short) -8678, (short) 4561, (byte) -68, (byte) 79,
            (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39 );
}
