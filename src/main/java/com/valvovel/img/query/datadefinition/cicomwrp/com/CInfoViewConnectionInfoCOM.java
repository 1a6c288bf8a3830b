/*
 * Proxies a COM connection-info class whose accessors are all native, so every value is held by
 * the COM object rather than cached in Java.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CInfoViewConnectionInfoCOM implements IUnknown, NoAutoScripting, IInfoViewConnectionInfoCOM
{
    public native void put_FileName( String fileName );
    public native String get_FileName();
    public native void put_UserName( String userName );
    /**
     * get_ConnectionType and get_AllowLinking have no put_ counterpart here, so those two values
     * can only be read through this class.
     */
    public native int get_ConnectionType();
    public native void put_Password( String password );
    public native int get_AllowLinking();
    public native String get_Password();
    public native String get_UserName();

    public static final _Guid clsid = new _Guid( 1643692660, (short) -8678, (short) 4561, (byte) -68, (byte) 79,
            (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39 );
}
