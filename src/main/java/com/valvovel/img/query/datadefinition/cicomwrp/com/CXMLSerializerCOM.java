/*
 * Turns a COM object into an XML string and back through two native calls, and the class keeps no
 * state in Java.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CXMLSerializerCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, IXMLSerializerCOM
{
	/**
	 * Unlike the byte serializer, both directions use plain Java strings, so there is no Variant
	 * or SafeArray to unwrap.
	 */
	public native String saveToXML(com.ms.com.IUnknown obj);
	public native com.ms.com.IUnknown loadFromXML(String xml);

	public CXMLSerializerCOM() 
	{
	}

	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0xb56047a1, (short)0xd1d0, (short)0x11d2, (byte)0xbc, (byte)0xce, (byte)0x00, (byte)0x90, (byte)0x27, (byte)0x34, (byte)0x7e, (byte)0x71);
}
