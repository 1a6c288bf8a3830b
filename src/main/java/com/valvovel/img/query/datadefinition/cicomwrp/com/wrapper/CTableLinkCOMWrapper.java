package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CTableLink;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.MultiTableLookupType;
import com.valvovel.img.query.datadefinition.TableJoinType;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ITableLinkCOM;

/**
 * COM view of an ITableLink; the linked fields cross COM as wrappers, the join and lookup types
 * as their int values.
 */
public final class CTableLinkCOMWrapper extends CCOMWrapperBase implements ITableLinkCOM
{
	public CTableLinkCOMWrapper(ITableLink link) {
		super(link);
	}

	public CTableLinkCOMWrapper() {
		super(new CTableLink());
	}

	public String get_SourceTableName() {
		return ((ITableLink) m_Object).getSourceTableName();
	}

	public void put_SourceTableName(String name) {
		((ITableLink) m_Object).setSourceTableName(name);
	}

	public String get_TargetTableName() {
		return ((ITableLink) m_Object).getTargetTableName();
	}

	public void put_TargetTableName(String name) {
		((ITableLink) m_Object).setTargetTableName(name);
	}

	public int get_JoinType() {
		return ((ITableLink) m_Object).getJoinType().value();
	}

	public void put_JoinType(int joinType) {
		((ITableLink) m_Object).setJoinType(TableJoinType.from_int(joinType));
	}

	public int get_MultiTableLookupType() {
		return ((ITableLink) m_Object).getMultiTableLookupType().value();
	}

	public void put_MultiTableLookupType(int multiTableLookupType) {
		((ITableLink) m_Object).setMultiTableLookupType(MultiTableLookupType.from_int(multiTableLookupType));
	}

	public int get_SourceFieldCount() {
		return ((ITableLink) m_Object).getSourceFieldCount();
	}

	public IFieldCOM get_SourceFields(int index) {
		return (IFieldCOM) NewCOMWrapper(((ITableLink) m_Object).getSourceFields(index));
	}

	public void put_SourceFields(int index, IFieldCOM field) {
		((ITableLink) m_Object).setSourceFields(index, (IField) ((ICOMWrapperBase) field).getObject());
	}

	public void addSourceField(IFieldCOM field) {
		((ITableLink) m_Object).addSourceField((IField) ((ICOMWrapperBase) field).getObject());
	}

	public void removeSourceField(IFieldCOM field) {
		((ITableLink) m_Object).removeSourceField((IField) ((ICOMWrapperBase) field).getObject());
	}

	public int get_TargetFieldCount() {
		return ((ITableLink) m_Object).getTargetFieldCount();
	}

	public IFieldCOM get_TargetFields(int index) {
		return (IFieldCOM) NewCOMWrapper(((ITableLink) m_Object).getTargetFields(index));
	}

	public void put_TargetFields(int index, IFieldCOM field) {
		((ITableLink) m_Object).setTargetFields(index, (IField) ((ICOMWrapperBase) field).getObject());
	}

	public void addTargetField(IFieldCOM field) {
		((ITableLink) m_Object).addTargetField((IField) ((ICOMWrapperBase) field).getObject());
	}

	public void removeTargetField(IFieldCOM field) {
		((ITableLink) m_Object).removeTargetField((IField) ((ICOMWrapperBase) field).getObject());
	}
}
