/*
 * Proxies a COM request object with an ID and options, each set and read through a native
 * put_/get_ pair; clsid identifies the COM class.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CRefreshDataRequestCOM implements IUnknown, NoAutoScripting, IRefreshDataRequestCOM
{
    public native int get_ID();
    public native void put_ID( int id );
    public native void put_Options( int options );
    public native int get_Options();

    public static final _Guid clsid = new _Guid( -824048414, (short) 14320, (short) 4562, (byte) -68, (byte) 118,
            (byte) 0, (byte) -96, (byte) -55, (byte) 62, (byte) -24, (byte) 113 );
}
