/*
 * Wraps a COM date field format holder: month, day and year formats, an int options value and an
 * int ID, each as a native get/put pair. The three format values are typed short, while Options
 * and ID are int.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDateFieldInfoCOM extends Object implements IUnknown, NoAutoScripting , IDateFieldInfoCOM
{

	static public final _Guid clsid = 
		new _Guid(0x13395a07,(short)0xe655,(short)0x11d2,(byte)0xb4,(byte)0x4f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xee,(byte)0x9a,(byte)0x7e);


	public native short get_MonthFormat();
	public native void put_MonthFormat(short  value);

	public native short get_DayFormat();
	public native void put_DayFormat(short  value);

	public native short get_YearFormat();
	public native void put_YearFormat(short  value);

	public native int get_Options();
	public native void put_Options(int  value);

	public native int get_ID();
	public native void put_ID(int  value);

}
