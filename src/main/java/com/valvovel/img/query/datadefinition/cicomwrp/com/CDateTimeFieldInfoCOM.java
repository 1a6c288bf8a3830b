/*
 * Wraps a COM date-time format holder: the date-time order as a short, a separator string, and int
 * options and ID. Each is a native get/put pair passed straight to the COM object bound through
 * clsid.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDateTimeFieldInfoCOM extends Object implements IUnknown, NoAutoScripting , IDateTimeFieldInfoCOM
{

	static public final _Guid clsid = 
		new _Guid(0xab409076,(short)0xe212,(short)0x11d2,(byte)0xb4,(byte)0x49,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xee,(byte)0x9a,(byte)0x7e);


	public native short get_DateTimeOrder();
	public native void put_DateTimeOrder(short  value);

	public native String get_DateTimeSeparator();
	public native void put_DateTimeSeparator(String  value);

	public native int get_Options();
	public native void put_Options(int  value);

	public native int get_ID();
	public native void put_ID(int  value);

}
