/*
 * Wraps a COM date field value. The value can be read as month, day, year, hours, minutes and
 * seconds, and also as long, boolean, string, number and date values. The six date and time parts
 * have getters only, and setDate is the one method here that takes them as separate arguments.
 * BooleanValue is typed int, and DateValue is a double.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDateFieldValueCOM extends Object implements IUnknown, NoAutoScripting , IDateFieldValueCOM
{

	static public final _Guid clsid = 
		new _Guid(0x61f8c27d,(short)0xde1a,(short)0x11d1,(byte)0xbc,(byte)0x4f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);


	public native int get_Month();

	public native int get_Day();

	public native int get_Year();

	public native int get_Hours();

	public native int get_Minutes();

	public native int get_Seconds();

	public native int get_LongValue();
	public native void put_LongValue(int  value);

	public native int get_BooleanValue();
	public native void put_BooleanValue(int  value);

	public native String get_StringValue();
	public native void put_StringValue(String  value);

	public native double get_NumberValue();
	public native void put_NumberValue(double  value);

	public native double get_DateValue();
	public native void put_DateValue(double  value);

	public native void setDate(int  year, int  month, int  day, int  hours, int  minutes, int  seconds);
};
