/*
 * A special field: a field subtype that adds a special-field type code. It re-declares the name,
 * qualifier, separator, type and length properties of the base field interface.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface ISpecialFieldCOM extends IFieldCOM
{
	static final _Guid iid = new _Guid(0xDEFE7F41, (short)0x06E1, (short)0x11D2, (byte)0xBC, (byte)0x59, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xC8, (byte)0x46, (byte)0x08);
	public int get_SpecialFieldType();
	public void put_SpecialFieldType(int specialFieldType);
	/**
	 * getLongName has no get_ prefix and no setter, so it is a plain method, not a writable
	 * property.
	 */
	public String getLongName();
	public String get_Qualifier();
	public void put_Qualifier(String qualifier);
	public String get_Separator();
	public void put_Separator(String separator);
	public String get_Name();
	public void put_Name(String name);
	public int get_Type();
	public void put_Type(int type);
	public int get_Length();
	public void put_Length(int length);
	/**
	 * Field type has only a getter here, while type has both a getter and a setter.
	 */
	public int get_FieldType();
}
