/*
 * Wraps a native COM field value with one accessor pair for each representation: number, string,
 * date, boolean and long. Dates are passed as double and booleans as int. The class implements the
 * general IFieldValueCOM interface, so callers see it only through that type.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CBooleanFieldValueCOM implements IUnknown, NoAutoScripting, IFieldValueCOM
{
    public CBooleanFieldValueCOM()
    {
    }

    public native void put_NumberValue(double value);

    public native double get_NumberValue();

    public native void put_StringValue(String value);

    public native String get_StringValue();

    public native void put_DateValue(double value);

    public native double get_DateValue();

    /**
     * The result is an int, not a Java boolean, so callers compare it against zero themselves.
     */
    public native int get_BooleanValue();

    public native void put_BooleanValue(int value);

    public native void put_LongValue(int value);

    public native int get_LongValue();

    public static final _Guid clsid = new _Guid(1115422769, (short)25567, (short)4562, (byte)-98, (byte)88, (byte)0, (byte)-96, (byte)-55, (byte)-72, (byte)35, (byte)100);
}
