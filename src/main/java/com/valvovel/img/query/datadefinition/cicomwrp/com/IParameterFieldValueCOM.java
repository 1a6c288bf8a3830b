/*
 * Declares the COM interface of a parameter value that names its parameter and exposes its content
 * through typed accessor pairs for number, string, boolean, long and date.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IParameterFieldValueCOM extends IFieldValueCOM {
  static final _Guid iid = new _Guid(0xAB2239D0,(short)0x1512,(short)0x11D2,(byte)0xBC,(byte)0x5D,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0xC8,(byte)0x46,(byte)0x08);

	public double get_NumberValue()
    ;

	public void put_NumberValue( double newNumberValue )
    ;

	public int get_MultiValue()
    ;

	public void put_MultiValue( int newMultiValue )
    ;

	public String get_ParameterName()
    ;

	public void put_ParameterName( String newParameterName )
    ;

	public String get_StringValue()
    ;

	/**
	 * The boolean value is exchanged as an int.
	 */
	public int get_BooleanValue()
    ;

	public void put_BooleanValue( int newBooleanValue )
    ;

	public int get_LongValue()
    ;

	public void put_LongValue( int newLongValue )
    ;

	public void put_StringValue( String newStringValue )
    ;

	/**
	 * Dates travel as a double, as numbers do, and not as a Java date type.
	 */
	public double get_DateValue()
    ;

	public void put_DateValue( double newDateValue )
    ;
}
