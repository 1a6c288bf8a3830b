/*
 * Exposes a block of bytes over COM, either one byte at a time by index or as a whole SafeArray.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.SafeArray;
import com.ms.com._Guid;

public interface IByteArrayCOM extends IUnknown
{
	public final static _Guid iid = new _Guid(0x4e08a390,(short)0xde00,(short)0x11d1,(byte)0xbc,(byte)0x4f,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0x5a,(byte)0x85,(byte)0x27);

	/**
	 * Use this count to know how many bytes getByte can reach; putByteArray and getByteArray move
	 * all of them at once.
	 */
	public abstract  int getByteCount();
	public abstract  byte getByte(int index);
	public abstract  void putByteArray(SafeArray theValue);
	public abstract  SafeArray getByteArray();
}
