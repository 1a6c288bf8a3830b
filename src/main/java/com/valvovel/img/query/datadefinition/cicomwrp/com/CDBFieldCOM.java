/*
 * Wraps a COM database field whose length, type, name, separator and qualifier are native get/put
 * pairs. FieldType has only a getter, and getTableName and getLongName are plain methods rather
 * than property pairs. None of these three can be set through this wrapper.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDBFieldCOM extends Object implements IUnknown, NoAutoScripting , IDBFieldCOM
{

	static public final _Guid clsid = 
		new _Guid(0x61f8c270,(short)0xde1a,(short)0x11d1,(byte)0xbc,(byte)0x4f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);


	public native int get_Length();
	public native void put_Length(int  value);

	public native int get_Type();
	public native void put_Type(int  value);

	public native String get_Name();
	public native void put_Name(String  value);

	public native String get_Separator();
	public native void put_Separator(String  value);

	public native String get_Qualifier();
	public native void put_Qualifier(String  value);

	public native int get_FieldType();

	public native String getTableName();
	public native String getLongName();
}
