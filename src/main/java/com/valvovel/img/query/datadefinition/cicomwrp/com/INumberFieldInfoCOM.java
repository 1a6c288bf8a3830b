/*
 * Declares a COM interface of number display settings on top of the request ID and options:
 * decimal places, negative style, currency symbol style and rounding as shorts, and a lead-zero
 * setting as an int.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface INumberFieldInfoCOM extends IRequestBaseCOM {
  static final _Guid iid = new _Guid(0xAB409071,(short)0xE212,(short)0x11D2,(byte)0xB4,(byte)0x49,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xEE,(byte)0x9A,(byte)0x7E);

	public int get_ID()
    ;

	public void put_ID( int objectID )
    ;

	public int get_Options()
    ;

	public void put_Options( int options )
    ;

	public short get_NDecimalPlaces()
    ;

	public void put_NDecimalPlaces( short numDecimalPlaces )
    ;

	public short get_NegativeType()
    ;

	public void put_NegativeType( short negativeType )
    ;

	public short get_CurrencySymbolType()
    ;

	public void put_CurrencySymbolType( short symbolType )
    ;

	public short get_Roundings()
    ;

	public void put_Roundings( short rounding )
    ;

	/**
	 * Passed as an int rather than a Java boolean, while the other settings in this interface are
	 * shorts.
	 */
	public int get_UseLeadZero()
    ;

	public void put_UseLeadZero( int useLeadZero )
    ;	
}
