/*
 * Holds number-format settings in a COM class: currency symbol type, negative type, decimal places
 * and roundings as shorts, plus an int ID, options and lead-zero flag. Each get_/put_ pair is
 * forwarded to the COM object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CNumberFieldInfoCOM implements IUnknown, NoAutoScripting, INumberFieldInfoCOM
{
    /**
     * These values are Java shorts, so nothing above 32767 can be passed, while the int properties
     * have the wider range.
     */
    public native void put_CurrencySymbolType( short currencySymbolType );
    public native short get_CurrencySymbolType();
    public native void put_NegativeType( short negativeType );
    public native short get_NegativeType();
    public native void put_ID( int iD );
    public native short get_NDecimalPlaces();
    public native int get_ID();
    public native void put_Options( int options );
    public native int get_Options();
    public native void put_NDecimalPlaces( short nDecimalPlaces );
    public native void put_Roundings( short roundings );
    public native int get_UseLeadZero();
    public native short get_Roundings();
    public native void put_UseLeadZero( int useLeadZero );

    public static final _Guid clsid = new _Guid( -1421832075, (short) -7662, (short) 4562, (byte) -76, (byte) 73,
            (byte) 0, (byte) -96, (byte) -55, (byte) -18, (byte) -102, (byte) 126 );
}
