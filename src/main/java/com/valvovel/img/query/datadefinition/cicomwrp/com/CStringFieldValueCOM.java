/*
 * Holds one field value on a COM object, with accessors for its number, string, boolean, long and
 * date forms. It implements the general IFieldValueCOM interface, not a string-specific one.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CStringFieldValueCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, IFieldValueCOM
{
	/**
	 * Dates are doubles and booleans are ints here, so callers convert them to Java types
	 * themselves.
	 */
	public native double get_NumberValue();
	public native void put_NumberValue(double numberValue);
	public native String get_StringValue();
	public native int get_BooleanValue();
	public native void put_BooleanValue(int booleanValue);
	public native int get_LongValue();
	public native void put_LongValue(int longValue);
	public native void put_StringValue(String stringValue);
	public native double get_DateValue();
	public native void put_DateValue(double dateValue);

	public CStringFieldValueCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x61f8c27f, (short)0xde1a, (short)0x11d1, (byte)0xbc, (byte)0x4f, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x5a, (byte)0x85, (byte)0x27);
}
