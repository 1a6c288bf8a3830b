/*
 * The base COM request exposes an int ID and int options, which extending interfaces such as
 * IRowsetRequestCOM declare again with the same signatures.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IRequestBaseCOM extends IUnknown {
  static final _Guid iid = new _Guid(0xA3615580,(short)0xFBFC,(short)0x11D1,(byte)0xAA,(byte)0x1A,(byte)0xC0,(byte)0x35,(byte)0x0F,(byte)0x00,(byte)0x00,(byte)0x00);

	public int get_ID()
    ;

	public void put_ID( int objectID )
    ;

	public int get_Options()
    ;

	public void put_Options( int options )
    ;
}
