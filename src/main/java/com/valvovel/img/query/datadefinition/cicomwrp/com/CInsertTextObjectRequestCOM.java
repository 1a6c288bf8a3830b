/*
 * Proxies a COM request object with the same placement, options, ID and group-path properties as
 * the special-field request, plus a text string in place of a field type. Every accessor is
 * native, so the properties live only in the COM object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CInsertTextObjectRequestCOM implements IUnknown, NoAutoScripting, IInsertTextObjectRequestCOM
{
    public native void put_Text( String text );
    public native void put_YOffset( int offset );
    public native int get_YOffset();
    public native void put_Options( int options );
    public native int get_Options();
    public native void put_XOffsetInSection( int xOffsetInSection );
    public native int get_XOffsetInSection();
    public native void put_Height( int height );
    public native int get_Height();
    public native void put_XOffset( int xOffset );
    public native int get_XOffset();
    public native void put_YOffsetInSection( int yOffsetInSection );
    public native int get_YOffsetInSection();
    public native void put_PageN( int pageN );
    public native int get_PageN();
    public native void put_ID( int iD );
    public native int get_ID();
    public native void put_GroupPath( IGroupPathCOM groupPathCOM );
    public native IGroupPathCOM get_GroupPath();
    public native void put_Width( int width );
    public native int get_Width();
    public native String get_Text();

    /**
     * clsid is a _Guid built from the standard GUID parts: one int, two shorts and eight bytes.
     * Changing any of them points the proxy at a different COM class.
     */
    public static final _Guid clsid = new _Guid( -566079199, (short) -10838, (short) 4562, (byte) -76, (byte) 57,
            (byte) 0, (byte) -96, (byte) -55, (byte) -18, (byte) -102, (byte) 126 );
}
