/*
 * Converts COM objects to and from a byte form through two native calls, and the class keeps no
 * state in Java.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.Variant;

public class CSerializerCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ISerializerCOM
{
	/**
	 * The bytes come back wrapped in a Variant, but loadFromBytes takes a SafeArray, so a caller
	 * must unwrap the array before passing it back in.
	 */
	public native Variant saveToBytes2(com.ms.com.IUnknown obj);
	public native com.ms.com.IUnknown loadFromBytes(com.ms.com.SafeArray bytes);

	public CSerializerCOM() 
	{
	}

	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x4e08a391, (short)0xde00, (short)0x11d1, (byte)0xbc, (byte)0x4f, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x5a, (byte)0x85, (byte)0x27);
}
