/*
 * Declares one read-only COM property, an int version number, with no setter.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IQueryClientVersionCOM extends IUnknown {
  static final _Guid iid = new _Guid(0xE9B66621,(short)0x7B27,(short)0x11D2,(byte)0x9E,(byte)0x71,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xB8,(byte)0x23,(byte)0x64);

	public int get_Version()
    ;
}
