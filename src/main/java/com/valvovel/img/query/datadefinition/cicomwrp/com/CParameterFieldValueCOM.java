/*
 * Proxies a COM value object with the same date, number, long, string and boolean properties as
 * CNumberFieldValueCOM, plus a parameter name and a multi-value flag. All of these values live in
 * the COM object.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CParameterFieldValueCOM implements IUnknown, NoAutoScripting, IParameterFieldValueCOM
{
    public native void put_DateValue( double dateValue );
    public native double get_NumberValue();
    public native double get_DateValue();
    public native void put_LongValue( int longValue );
    public native int get_LongValue();
    public native void put_StringValue( String stringValue );
    public native void put_NumberValue( double numberValue );
    public native int get_BooleanValue();
    public native void put_BooleanValue( int booleanValue );
    public native String get_StringValue();
    public native void put_ParameterName( String parameterName );
    public native String get_ParameterName();
    public native int get_MultiValue();
    /**
     * The flag is passed as an int, not a Java boolean.
     */
    public native void put_MultiValue( int  multiValue );

    public static final _Guid clsid = new _Guid( -1423820335, (short) 5394, (short) 4562, (byte) -68, (byte) 93,
            (byte) 0, (byte) -96, (byte) -55, (byte) -56, (byte) 70, (byte) 8 );
}
