/*
 * Proxies a COM request object that carries an ID, options, an append flag, and two IUnknown
 * objects, a new one and an old one. All of these values live in the COM object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CModifyFilterRequestCOM implements IUnknown, NoAutoScripting, IModifyFilterRequestCOM
{
    public native void put_ID( int id );
    public native int get_ID();
    public native int get_Append();
    public native void put_Options( int options );
    public native int get_Options();
    public native void put_Object( IUnknown object );
    /**
     * get_Text has no put_ counterpart, so the text is read-only from Java.
     */
    public native String get_Text();
    public native void put_Append( int append );
    public native IUnknown get_OldObject();
    public native void put_OldObject( IUnknown oldObject );
    public native IUnknown get_Object();

    public static final _Guid clsid = new _Guid( -1553902196, (short) -1028, (short) 4561, (byte) -86, (byte) 26,
            (byte) -64, (byte) 53, (byte) 15, (byte) 0, (byte) 0, (byte) 0 );
}
