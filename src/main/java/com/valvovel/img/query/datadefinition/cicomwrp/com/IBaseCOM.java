/*
 * Root COM interface that adds only a string UID, read with get_UID and set with put_UID, on top
 * of IUnknown.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public abstract interface IBaseCOM extends IUnknown
{

	public final static _Guid iid = new _Guid(0xe992bf60,(short)0xc61,(short)0x11d2,(byte)0xbc,(byte)0x5b,(byte)0x0,(byte)0xa0,(byte)0xc9,(byte)0xc8,(byte)0x46,(byte)0x8);

	// Methods:
	public abstract  String get_UID();
	public abstract  void put_UID(String bstrValue);

}
