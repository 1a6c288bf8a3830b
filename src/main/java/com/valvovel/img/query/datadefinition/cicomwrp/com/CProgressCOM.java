/*
 * Tracks position, maximum, status text and status code in a COM progress object, each read and
 * written through a native get_/put_ pair.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CProgressCOM implements IUnknown, NoAutoScripting, IProgressCOM
{
    /**
     * No check ties Pos to Max in Java; any such limit is up to the COM object.
     */
    public native void put_Pos( int pos );
    public native void put_Max( int max );
    public native int get_Pos();
    public native int get_Max();
    public native String get_StatusText();
    public native void put_StatusText( String statusText );
    public native int get_StatusCode();
    public native void put_StatusCode( int statusCode );

    public static final _Guid clsid = new _Guid( 803548433, (short) -10449, (short) 4562, (byte) -70, (byte) -102,
            (byte) 0, (byte) -96, (byte) -55, (byte) -72, (byte) 42, (byte) 55 );
}
