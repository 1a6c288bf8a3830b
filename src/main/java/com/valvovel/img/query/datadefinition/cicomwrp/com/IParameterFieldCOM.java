/*
 * A parameter field extends IFieldCOM with two value lists, current values and default values.
 * Each list is kept through add, remove, clear, indexed get and put, and a count. It also carries
 * a browse field, a separator, a qualifier and a multi-value setting.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IParameterFieldCOM extends IFieldCOM {
  static final _Guid iid = new _Guid(0x61F8C27B,(short)0xDE1A,(short)0x11D1,(byte)0xBC,(byte)0x4F,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0x5A,(byte)0x85,(byte)0x27);

	public void clearDefaultValues()
    ;

	/**
	 * Indexed get and put on the current-value list, whose size get_CurrentValueCount reports.
	 */
	public IFieldValueCOM get_CurrentValues( int index )
    ;

	public void put_CurrentValues( int index , IFieldValueCOM newCurrentValues )
    ;

	/**
	 * Unlike the other accessors here, this one has no get_ prefix.
	 */
	public String getLongName()
    ;
	
	public void removeDefaultValue(IFieldValueCOM oldValue)
    ;

	public void addDefaultValue(IFieldValueCOM newValue)
    ;

	public int get_CurrentValueCount()
    ;

	public void addCurrentValue(IFieldValueCOM newCurrentValue)
    ;

	public String get_Separator()
    ;

	public void put_Separator( String newSeparator )
    ;

	public IFieldCOM get_BrowseField()
    ;

	public void put_BrowseField( IFieldCOM newBrowseField )
    ;

	public String get_Name()
    ;

	public void put_Name( String newName )
    ;

	public int get_Type()
    ;

	public void put_Type( int newType )
    ;

	public void clearCurrentValues()
    ;

	public int get_Length()
    ;

	public void put_Length( int newLength )
    ;

	public String get_Description()
    ;

	public void put_Description( String newDescription )
    ;

	/**
	 * A single-value accessor that sits beside the indexed default-value list read through
	 * get_DefaultValues and get_DefaultValueCount.
	 */
	public IFieldValueCOM get_DefaultValue()
    ;

	public void put_DefaultValue( IFieldValueCOM newDefaultValue )
    ;

	public IFieldValueCOM get_Value()
    ;

	/**
	 * The multi-value setting is an int, not a Java boolean.
	 */
	public int get_MultiValue()
    ;

	public void put_MultiValue( int newMultiValue )
    ;

	public void removeCurrentValue(IFieldValueCOM oldCurrentValue)
    ;

	public String get_Qualifier()
    ;

	public void put_Qualifier( String newQualifier )
    ;

	public IFieldValueCOM get_DefaultValues( int index )
    ;

	public void put_DefaultValues( int index , IFieldValueCOM newDefaultValues )
    ;

	public IFieldValueCOM get_CurrentValue()
    ;

	public void put_CurrentValue( IFieldValueCOM newCurrentValue )
    ;

	public int get_DefaultValueCount()
    ;

	public int get_FieldType()
    ;	
}
