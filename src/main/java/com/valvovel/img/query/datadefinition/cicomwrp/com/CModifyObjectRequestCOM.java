/*
 * Proxies a COM request object with the same ID, options, object and old-object properties as the
 * filter request, but with no append flag or text.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CModifyObjectRequestCOM implements IUnknown, NoAutoScripting, IModifyObjectRequestCOM
{
    public native void put_ID( int id );
    public native int get_ID();
    public native void put_Options( int options );
    public native int get_Options();
    /**
     * Objects travel as bare IUnknown, so callers must cast get_Object's result to the interface
     * they need.
     */
    public native void put_Object( IUnknown object );
    public native void put_OldObject( IUnknown oldObject );
    public native IUnknown get_OldObject();
    public native IUnknown get_Object();

    public static final _Guid clsid = new _Guid( -1553902195, (short) -1028, (short) 4561, (byte) -86, (byte) 26,
            (byte) -64, (byte) 53, (byte) 15, (byte) 0, (byte) 0, (byte) 0 );
}
