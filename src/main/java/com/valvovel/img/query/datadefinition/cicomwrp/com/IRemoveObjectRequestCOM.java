package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;

/**
 * Request that carries the object to remove to the COM side.
 */
public interface IRemoveObjectRequestCOM extends IRequestBaseCOM {

	public void put_Object(IUnknown newObject )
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
