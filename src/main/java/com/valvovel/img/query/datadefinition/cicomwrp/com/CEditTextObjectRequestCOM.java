/*
 * Wraps a COM request to edit a text object: the text, its width, an int options value, an int ID
 * and a report object identifier. Each is a native get/put pair on the COM object bound through
 * clsid.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CEditTextObjectRequestCOM extends Object implements IUnknown, NoAutoScripting , IEditTextObjectRequestCOM
{

	static public final _Guid clsid = 
		new _Guid(0xa09cbd51,(short)0xdbd3,(short)0x11d2,(byte)0xb4,(byte)0x3f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xee,(byte)0x9a,(byte)0x7e);


	public native int get_Options();
	public native void put_Options(int  value);

	public native String get_Text();
	public native void put_Text(String  value);

	public native IReportObjectIdentifierCOM get_ReportObjectIdentifier();
	public native void put_ReportObjectIdentifier(IReportObjectIdentifierCOM  value);

	public native int get_TextWidth();
	public native void put_TextWidth(int  value);

	public native int get_ID();
	public native void put_ID(int  value);

}
