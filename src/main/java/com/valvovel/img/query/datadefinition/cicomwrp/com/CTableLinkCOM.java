/*
 * Describes a link between a source table and a target table. Each side has its own table name and
 * its own indexed field collection, and the link carries JoinType and MultiTableLookupType as int
 * codes. The add, remove, count and indexed accessors for source and target fields each act only
 * on their own side's list.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public class CTableLinkCOM implements com.ms.com.IUnknown,
	com.ms.com.NoAutoScripting, ITableLinkCOM
{
	public native void addTargetField(IFieldCOM field);
	public native int get_TargetFieldCount();
	public native String get_TargetTableName();
	public native void put_TargetTableName(String name);
	public native void removeSourceField(IFieldCOM field);
	public native int get_JoinType();
	public native void put_JoinType(int joinType);
	public native int get_MultiTableLookupType();
	public native void put_MultiTableLookupType(int multiTableLookupType);
	/**
	 * The index goes to native code without a bounds check in Java, so keep it below
	 * get_TargetFieldCount.
	 */
	public native IFieldCOM get_TargetFields(int index);
	public native void put_TargetFields(int index, IFieldCOM fields);
	public native int get_SourceFieldCount();
	public native void addSourceField(IFieldCOM field);
	public native String get_SourceTableName();
	public native void put_SourceTableName(String name);
	/**
	 * The same applies here with get_SourceFieldCount.
	 */
	public native IFieldCOM get_SourceFields(int index);
	public native void put_SourceFields(int index, IFieldCOM fields);
	public native void removeTargetField(IFieldCOM field);

	public CTableLinkCOM() 
	{
	}

	/**
	 * Identifies the COM class behind this wrapper.
	 */
	public static final com.ms.com._Guid clsid = new com.ms.com._Guid(0x44a79540, (short)0xe60c, (short)0x11d1, (byte)0xaa, (byte)0x00, (byte)0xa2, (byte)0xc6, (byte)0xfb, (byte)0x00, (byte)0x00, (byte)0x00);
}
