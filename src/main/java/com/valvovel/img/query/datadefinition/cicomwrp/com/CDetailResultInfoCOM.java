/*
 * Wraps a COM result record holding a result code, error and detail messages and a source string.
 * PreviousResult links to an earlier IResultInfoCOM, so results form a chain that is walked back
 * one step per call. Object holds any IUnknown attached to the result.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDetailResultInfoCOM extends Object implements IUnknown, NoAutoScripting , IDetailResultInfoCOM
{

	static public final _Guid clsid = 
		new _Guid(0xbd62c744,(short)0xebc0,(short)0x11d2,(byte)0x9d,(byte)0x1f,(byte)0x00,(byte)0x90,(byte)0x27,(byte)0x41,(byte)0xee,(byte)0x80);


	public native int get_ResultCode();
	public native void put_ResultCode(int  value);

	public native String get_ErrorMsg();
	public native void put_ErrorMsg(String  value);

	public native String get_DetailMsg();
	public native void put_DetailMsg(String  value);

	public native String get_Source();
	public native void put_Source(String  value);

	public native IResultInfoCOM get_PreviousResult();
	public native void put_PreviousResult(IResultInfoCOM  value);

	public native IUnknown get_Object();
	public native void put_Object(IUnknown  value);

}
