/*
 * Proxies a COM request object holding an ID, options and a new value, each with a native
 * get_/put_ pair.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CModifyDataDefBooleanPropertyRequestCOM implements IUnknown, NoAutoScripting, IModifyDataDefBooleanPropertyRequestCOM
{
    public native int get_ID();
    public native int get_NewBool();
    public native void put_ID( int id );
    public native void put_Options( int options );
    /**
     * The new value is passed as an int, not a Java boolean, so the caller chooses the numbers
     * used.
     */
    public native void put_NewBool( int newBool );
    public native int get_Options();

    public static final _Guid clsid = new _Guid( 864364467, (short) 11668, (short) 4562, (byte) -98, (byte) 67,
            (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 35, (byte) 100 );
}
