/*
 * COM interface with Open, Request and Close, each taking an int context; iid identifies the
 * interface, and DTSConnection implements it.
 */
package com.valvovel.img.query.communication.direct.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IDTSConnection extends IUnknown
{
	/**
	 * Interface identifier; every field must match the COM interface's own identifier exactly.
	 */
	final static com.ms.com._Guid iid = new _Guid((int) 0x9186BD90,
	    (short) 0xE2EB, (short) 0x11D2, (byte) 0xBA, (byte) 0xA1,
	    (byte) 0x00, (byte) 0xA0, (byte) 0xC9, (byte) 0xB8,
	    (byte) 0x2A, (byte) 0x37);

	public IUnknown Request(int requestCode, int requestSubCode, int context, String docId,
	    IUnknown securityContext, IUnknown requestData);

	public void Close(int context);

	public void Open(int context);

}
