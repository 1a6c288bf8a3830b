/*
 * A table removal request takes the table as a bare IUnknown and exposes its alias, along with ID
 * and option accessors.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IRemoveTableRequestCOM extends IRemoveObjectRequestCOM {
  static final _Guid iid = new _Guid(0xA3615586,(short)0xFBFC,(short)0x11D1,(byte)0xAA,(byte)0x1A,(byte)0xC0,(byte)0x35,(byte)0x0F,(byte)0x00,(byte)0x00,(byte)0x00);

  public void put_Object(IUnknown Table)
    ;

	public int get_ID()
    ;

	public void put_ID( int objectID )
    ;

	public int get_Options()
    ;

	public void put_Options( int options )
    ;

	/**
	 * The alias has only a getter.
	 */
	public String get_Alias()
    ;
	
	public IUnknown get_Object()
    ;	
}
