/*
 * Binds a Java class to a COM component through its clsid; Open, Request and Close are native, so
 * their work happens outside Java.
 */
package com.valvovel.img.query.communication.direct.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class DTSConnection implements IUnknown, NoAutoScripting, IDTSConnection
{
	/**
	 * Class identifier for the COM component; every field must match the component's own
	 * identifier exactly.
	 */
	public static final _Guid clsid = new _Guid(
	    (int) 0x9186BD91, (short) 0xE2EB, (short) 0x11D2,
	    (byte) 0xBA, (byte) 0xA1, (byte) 0x00, (byte) 0xA0,
	    (byte) 0xC9, (byte) 0xB8, (byte) 0x2A, (byte) 0x37);

	public DTSConnection()
	{ }

	public native IUnknown Request(int requestCode, int requestSubCode, int context, String docId, IUnknown
	    securityContext, IUnknown requestData);

	public native void Close(int context);

	public native void Open(int context);
}
