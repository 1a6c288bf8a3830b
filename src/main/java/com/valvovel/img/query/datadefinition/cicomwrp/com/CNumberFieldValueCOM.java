/*
 * Proxies a COM value object with date, number, long, string and boolean properties. It is typed
 * by IFieldValueCOM, so it can be handed to methods such as CRecordCOM.addFieldValue.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CNumberFieldValueCOM implements IUnknown, NoAutoScripting, IFieldValueCOM
{
    /**
     * Dates travel as a double, the same type as the number value.
     */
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

    public static final _Guid clsid = new _Guid( 1643692670, (short) -8678, (short) 4561, (byte) -68, (byte) 79,
            (byte) 0, (byte) -96, (byte) -55, (byte) 90, (byte) -123, (byte) 39 );
}
