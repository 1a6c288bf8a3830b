/*
 * Describes a table with a name, an alias, connection info and an indexed collection of IFieldCOM
 * fields, all kept on the COM object. Fields are added, removed by reference, counted and read or
 * replaced by index. findField looks up a field by its long name.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CTableCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ITableCOM
{
	public native void addField(IFieldCOM field);
	public native int get_FieldCount();
	public native String get_LongName();
	/**
	 * Returns an int rather than a boolean.
	 */
	public native int isProcedure();
	public native IFieldCOM get_Fields(int index);
	public native void put_Fields(int index, IFieldCOM fields);
	/**
	 * Matches on the long name rather than get_Name, and what it returns when nothing matches is
	 * decided in native code.
	 */
	public native IFieldCOM findField(String longName);
	public native IConnectionInfoCOM get_ConnectionInfo();
	public native String get_Alias();
	public native void put_Alias(String alias);
	public native String get_Name();
	public native void put_Name(String name);
	public native void put_ConnectionInfo(IConnectionInfoCOM connectionInfo);
	public native void removeField(IFieldCOM field);

	public CTableCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0xe95bfe22, (short)0xdedc, (short)0x11d1, (byte)0xbc, (byte)0x4f, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0x5a, (byte)0x85, (byte)0x27);
}
