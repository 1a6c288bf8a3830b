/*
 * A link between two tables, named by source and target table name strings. It carries a list of
 * source fields, a list of target fields, a join type and a multi-table lookup type. The two field
 * lists are managed separately, each with its own add, remove, count and indexed get and put. No
 * method in this interface keeps their lengths equal.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ITableLinkCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x497274D1, (short)0xE527, (short)0x11D1, (byte)0xBC, (byte)0x50, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x5A, (byte)0x85, (byte)0x27);
	public void addTargetField(IFieldCOM targetField);
	public int get_TargetFieldCount();
	public String get_TargetTableName();
	public void put_TargetTableName(String targetTableName);
	public void removeSourceField(IFieldCOM sourceField);
	/**
	 * Join type and lookup type are plain int codes, and this interface defines no values for
	 * them.
	 */
	public int get_JoinType();
	public void put_JoinType(int joinType);
	public int get_MultiTableLookupType();
	public void put_MultiTableLookupType(int multiTableLookupType);
	public IFieldCOM get_TargetFields(int index);
	public void put_TargetFields(int index, IFieldCOM value);
	public int get_SourceFieldCount();
	public void addSourceField(IFieldCOM sourceField);
	public String get_SourceTableName();
	public void put_SourceTableName(String sourceTableName);
	/**
	 * The index is bounded by get_SourceFieldCount, just as target field indexes are bounded by
	 * get_TargetFieldCount.
	 */
	public IFieldCOM get_SourceFields(int index);
	public void put_SourceFields(int index, IFieldCOM value);
	public void removeTargetField(IFieldCOM targetField);
}
