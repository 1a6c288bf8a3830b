/*
 * Declares a COM request type that adds nothing to IRequestBaseCOM except its own interface ID.
 * Its ID and option accessors repeat the base signatures.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IRefreshDataRequestCOM extends IRequestBaseCOM {
  static final _Guid iid = new _Guid(0xCEE204E1,(short)0x37F0,(short)0x11D2,(byte)0xBC,(byte)0x76,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0x3E,(byte)0xE8,(byte)0x71);

	public int get_ID()
    ;

	public void put_ID( int objectID )
    ;

	public int get_Options()
    ;

	public void put_Options( int options )
    ;
}
