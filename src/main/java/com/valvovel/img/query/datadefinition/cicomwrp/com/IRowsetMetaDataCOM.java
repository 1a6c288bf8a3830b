/*
 * Describes a rowset's columns as a list of IFieldCOM fields, kept through add, remove, indexed
 * get and put, and a count.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IRowsetMetaDataCOM extends IUnknown {
  static final _Guid iid = new _Guid(0x93A880F1,(short)0xEF77,(short)0x11D1,(byte)0xAA,(byte)0x0C,(byte)0x58,(byte)0x91,(byte)0xA7,(byte)0x00,(byte)0x00,(byte)0x00);

	public void addField(IFieldCOM newField)
    ;

	public int get_FieldCount()
    ;

	public IFieldCOM get_Fields( int index )
    ;

	public void put_Fields( int index , IFieldCOM newFields )
    ;

	public void removeField(IFieldCOM oldField)
    ;
}
