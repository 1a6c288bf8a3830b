/*
 * Reports progress as a position measured against a maximum, both ints, with a status code and
 * status text alongside.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IProgressCOM extends IUnknown {
  static final _Guid iid = new _Guid(0x2FE52D10,(short)0xD72F,(short)0x11D2,(byte)0xBA,(byte)0x9A,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xB8,(byte)0x2A,(byte)0x37);

	public void put_StatusText( String newStatusText )
    ;

	public int get_Max()
    ;

	public void put_Max( int newMax )
    ;

	public int get_StatusCode()
    ;

	public void put_StatusCode( int newStatusCode )
    ;

	/**
	 * The position is read against get_Max, and no range is fixed here.
	 */
	public int get_Pos()
    ;

	public void put_Pos( int newPos )
    ;

	public String get_StatusText()
    ;
}
