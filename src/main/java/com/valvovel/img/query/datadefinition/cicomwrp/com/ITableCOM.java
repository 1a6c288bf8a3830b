/*
 * A table with a name, an alias and a connection description, holding a list of fields. The list
 * supports add, remove, count, indexed access and lookup by name.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ITableCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0xE95BFE21, (short)0xDEDC, (short)0x11D1, (byte)0xBC, (byte)0x4F, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x5A, (byte)0x85, (byte)0x27);
	public void addField(IFieldCOM field);
	public int get_FieldCount();
	/**
	 * The long name has a getter only, unlike name and alias.
	 */
	public String get_LongName();
	/**
	 * isProcedure returns an int rather than a boolean.
	 */
	public int isProcedure();
	public IFieldCOM get_Fields(int index);
	public void put_Fields(int index, IFieldCOM value);
	/**
	 * Looks up a field by name, as an alternative to scanning get_Fields up to get_FieldCount.
	 */
	public IFieldCOM findField(String name);
	public IConnectionInfoCOM get_ConnectionInfo();
	public String get_Alias();
	public void put_Alias(String alias);
	public String get_Name();
	public void put_Name(String name);
	public void put_ConnectionInfo(IConnectionInfoCOM connectionInfo);
	public void removeField(IFieldCOM field);
}
