/*
 * Declares the COM interface of a request holding a new object and the old one it replaces, both
 * typed only as IUnknown, plus the request's ID and option fields.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IModifyObjectRequestCOM extends IRequestBaseCOM {
  static final _Guid iid = new _Guid(0xA3615582,(short)0xFBFC,(short)0x11D1,(byte)0xAA,(byte)0x1A,(byte)0xC0,(byte)0x35,(byte)0x0F,(byte)0x00,(byte)0x00,(byte)0x00);

  public void put_Object(IUnknown newObject )
    ;

	public IUnknown get_OldObject()
    ;

	public void put_OldObject(IUnknown newOldObject )
    ;

	public int get_ID()
    ;

	public void put_ID( int objectID )
    ;

	public int get_Options()
    ;

	public void put_Options( int options )
    ;
	
	public IUnknown get_Object()
    ;
}
