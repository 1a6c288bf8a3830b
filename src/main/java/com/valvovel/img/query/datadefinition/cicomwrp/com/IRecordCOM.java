/*
 * One record holds a list of field values, kept through add, remove, indexed get and put, and a
 * count, and is tagged with its record number.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IRecordCOM extends IUnknown {
  static final _Guid iid = new _Guid(0x93A880F2,(short)0xEF77,(short)0x11D1,(byte)0xAA,(byte)0x0C,(byte)0x58,(byte)0x91,(byte)0xA7,(byte)0x00,(byte)0x00,(byte)0x00);

	public int get_FieldValueCount()
    ;

	public void removeFieldValue(IFieldValueCOM oldFieldValue)
    ;

	public IFieldValueCOM get_FieldValues( int index )
    ;

	public void put_FieldValues( int index , IFieldValueCOM newFieldValues )
    ;

	public int get_RecordN()
    ;

	public void put_RecordN( int newRecordN )
    ;

	public void addFieldValue(IFieldValueCOM newFieldValue)
    ;
}
