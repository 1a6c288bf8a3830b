/*
 * Declares the COM interface of a procedure, a kind of table that keeps two lists, result fields
 * and parameter fields. Each list has add, remove, indexed get and put, and a count, and fields
 * can also be looked up by name.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IProcedureCOM extends ITableCOM {
  static final _Guid iid = new _Guid(0xE95BFE23,(short)0xDEDC,(short)0x11D1,(byte)0xBC,(byte)0x4F,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0x5A,(byte)0x85,(byte)0x27);

	public void addField(IFieldCOM newField)
    ;

	public void removeParameter(IParameterFieldCOM oldParam)
    ;

	public int get_FieldCount()
    ;

	public String get_LongName()
    ;

	/**
	 * Answers as an int rather than a Java boolean.
	 */
	public int isProcedure()
    ;

	public void addParameter(IParameterFieldCOM newParam)
    ;

	public IFieldCOM get_Fields( int index )
    ;

	public void put_Fields( int index , IFieldCOM newFields )
    ;

	public int get_ParameterCount()
    ;

	/**
	 * Finds a field by its name instead of by an index.
	 */
	public IFieldCOM findField(String fieldName)
    ;

	public IConnectionInfoCOM get_ConnectionInfo()
    ;

	public String get_Alias()
    ;

	public void put_Alias( String newAlias )
    ;

	public String get_Name()
    ;

	public void put_Name( String newName )
    ;

	public void put_ConnectionInfo( IConnectionInfoCOM newConnectionInfo )
    ;

	public IParameterFieldCOM get_Parameters( int index )
    ;

	public void put_Parameters( int index , IParameterFieldCOM newParameters )
    ;

	public void removeField(IFieldCOM oldField)
    ;
}
