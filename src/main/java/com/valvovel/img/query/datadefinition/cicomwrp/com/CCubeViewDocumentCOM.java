/*
 * Wraps a COM cube view document. It has the same file name, options, UID, name, data definition
 * and database properties as the data document wrapper. It adds a WDF byte array, cube data info,
 * a cube definition, a cube URI and a name-service IOR string. Every property is a separate native
 * get/put pair, so each part can be replaced on its own.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CCubeViewDocumentCOM extends Object implements IUnknown, NoAutoScripting , ICubeViewDocumentCOM
{

	static public final _Guid clsid = 
		new _Guid(0xb0c1ce82,(short)0xc5e3,(short)0x11d2,(byte)0x9e,(byte)0x97,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xb8,(byte)0x23,(byte)0x64);


	public native String get_FileName();
	public native void put_FileName(String  value);

	public native int get_Options();
	public native void put_Options(int  value);

	/**
	 * The WDF content passes as an IByteArrayCOM wrapper, not as a Java byte array.
	 */
	public native IByteArrayCOM get_WDF();
	public native void put_WDF(IByteArrayCOM  value);

	public native ICubeDataInfoCOM get_CubeDataInfo();
	public native void put_CubeDataInfo(ICubeDataInfoCOM  value);

	public native String get_UID();
	public native void put_UID(String  value);

	public native String get_Name();
	public native void put_Name(String  value);

	public native IDataDefinitionCOM get_DataDefinition();
	public native void put_DataDefinition(IDataDefinitionCOM  value);

	public native IDatabaseCOM get_Database();
	public native void put_Database(IDatabaseCOM  value);

	public native ICubeDefinitionCOM get_CubeDefinition();
	public native void put_CubeDefinition(ICubeDefinitionCOM  value);

	public native String get_CubeURI();
	public native void put_CubeURI(String  value);

	public native String get_NameServiceIOR();
	public native void put_NameServiceIOR(String  value);

}
