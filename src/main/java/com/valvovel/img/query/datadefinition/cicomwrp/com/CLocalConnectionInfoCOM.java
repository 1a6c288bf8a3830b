/*
 * Proxies a COM connection-info class that adds a DLL name to the file, user and password
 * properties; each call is handled by the COM object, with no Java state.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CLocalConnectionInfoCOM implements IUnknown, NoAutoScripting, ILocalConnectionInfoCOM
{
    public native void put_FileName( String fileName );
    public native String get_FileName();
    public native void put_UserName( String userName );
    public native int get_ConnectionType();
    public native void put_Password( String password );
    public native String get_DLLName();
    public native String get_Password();
    /**
     * The parameter is named fileName, but it sets the DLLName property, not FileName.
     */
    public native void put_DLLName( String fileName );
    public native int get_AllowLinking();
    public native String get_UserName();

    public static final _Guid clsid = new _Guid( 1643692664, (short) -8678, (short) 4561, (byte) -68, (byte) 79,
            (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39 );
}
