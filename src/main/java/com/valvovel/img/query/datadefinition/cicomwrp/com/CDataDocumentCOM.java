/*
 * Wraps a COM data document: a file name, int options, a UID and a name, plus the data definition
 * and the database it holds, each as a native get/put pair. The cube view document wrapper repeats
 * these same properties and adds cube-specific ones.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CDataDocumentCOM extends Object implements IUnknown, NoAutoScripting , IDataDocumentCOM
{

	static public final _Guid clsid = 
		new _Guid(0x497274b5,(short)0xe527,(short)0x11d1,(byte)0xbc,(byte)0x50,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);


	public native String get_FileName();
	public native void put_FileName(String  value);

	public native int get_Options();
	public native void put_Options(int  value);

	public native String get_UID();
	public native void put_UID(String  value);

	public native String get_Name();
	public native void put_Name(String  value);

	public native IDataDefinitionCOM get_DataDefinition();
	public native void put_DataDefinition(IDataDefinitionCOM  value);

	public native IDatabaseCOM get_Database();
	public native void put_Database(IDatabaseCOM  value);

}
