/*
 * Proxies a COM request object that carries a field type, options, an ID, a group path and
 * placement values (offsets, size, page number) through native get_/put_ pairs. All storage is in
 * the COM object, so the values read back with get_ are those the COM object holds.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CInsertSpecialFieldRequestCOM implements IUnknown, NoAutoScripting, IInsertSpecialFieldRequestCOM
{
    public native void put_FieldType( int fieldType );
    public native int get_FieldType();
    /**
     * The parameter is named offset, but it sets the YOffset property; YOffset and
     * YOffsetInSection are separate properties with their own accessors.
     */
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

    public static final _Guid clsid = new _Guid( 1881399543, (short) -10065, (short) 4562, (byte) -76, (byte) 60,
            (byte) 0, (byte) -96, (byte) -55, (byte) -18, (byte) -102, (byte) 126 );
}
