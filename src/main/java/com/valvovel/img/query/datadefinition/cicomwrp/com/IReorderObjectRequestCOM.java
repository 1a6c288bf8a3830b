/*
 * Declares a COM request that moves an object, passed as IUnknown, from a source position to a
 * target position, both ints, alongside the request ID and options.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IReorderObjectRequestCOM extends IRequestBaseCOM {
  static final _Guid iid = new _Guid(0xA3615584,(short)0xFBFC,(short)0x11D1,(byte)0xAA,(byte)0x1A,(byte)0xC0,(byte)0x35,(byte)0x0F,(byte)0x00,(byte)0x00,(byte)0x00);

  public void put_Object(IUnknown object )
    ;

	public int get_ID()
    ;

	public void put_ID( int objectID )
    ;

	/**
	 * No rule linking source and target is declared here, since both are plain ints.
	 */
	public int get_SourcePosition()
    ;

	public void put_SourcePosition( int newSourcePosition )
    ;

	public int get_Options()
    ;

	public void put_Options( int newOptions )
    ;

	public int get_TargetPosition()
    ;

	public void put_TargetPosition( int newTargetPosition )
    ;
	public IUnknown get_Object()
    ;
}
