/*
 * Converts a COM object to and from bytes: saveToBytes2 returns the bytes wrapped in a Variant,
 * and loadFromBytes rebuilds an object from a SafeArray.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.SafeArray;
import com.ms.com.Variant;
import com.ms.com._Guid;

public interface ISerializerCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x14BF0AA1, (short)0xDBAF, (short)0x11D1, (byte)0xBC, (byte)0x4D, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x5A, (byte)0x85, (byte)0x27);
	/**
	 * The result is a Variant rather than a SafeArray, so a caller must extract the array before
	 * passing it to loadFromBytes.
	 */
	public Variant saveToBytes2(IUnknown object);
	public IUnknown loadFromBytes(SafeArray bytes);
}
