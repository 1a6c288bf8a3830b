/*
 * A one-method COM interface, derived directly from IUnknown, that returns the group path of a
 * print request as an IGroupPathCOM.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IPrintDocumentRequestCOM extends IUnknown {
  static final _Guid iid = new _Guid(0xA1895A25,(short)0x0C89,(short)0x11D3,(byte)0x9D,(byte)0x3D,(byte)0x00,(byte)0x90,(byte)0x27,(byte)0x41,(byte)0xEE,(byte)0x80);

	public IGroupPathCOM get_GroupPath()
    ;
}
