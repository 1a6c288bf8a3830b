/*
 * Declares a COM request that names a document and carries its content as an IByteArrayCOM, beside
 * an ID and an options value; every member is a get_/put_ pair.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IAttachedDataDocumentRequestCOM extends IRequestBaseCOM
{
	public final static _Guid iid = new _Guid(0x9f61da31,(short)0x6d45,(short)0x11d2,(byte)0xbc,(byte)0x9f,(byte)0x0,(byte)0xa0,(byte)0xc9,(byte)0xc8,(byte)0x46,(byte)0x8);

	public abstract  int get_ID();
	public abstract  void put_ID(int lValue);
	public abstract  int get_Options();
	public abstract  void put_Options(int lValue);
	public abstract  String get_Name();
	public abstract  void put_Name(String bstrValue);
	/**
	 * Content is read through IByteArrayCOM's count and byte accessors rather than as a Java
	 * array.
	 */
	public abstract  IByteArrayCOM get_Bytes();
	public abstract  void put_Bytes(IByteArrayCOM rhs);
}
