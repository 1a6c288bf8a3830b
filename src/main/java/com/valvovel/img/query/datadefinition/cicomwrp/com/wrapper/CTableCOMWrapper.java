package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IConnectionInfoCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ITableCOM;

/**
 * COM view of an ITable; its fields and connection info cross COM as wrappers.
 */
public final class CTableCOMWrapper extends CCOMWrapperBase implements ITableCOM
{
	public CTableCOMWrapper(ITable table) {
		super(table);
	}

	public CTableCOMWrapper() {
		super(new CTable());
	}

	public String get_Alias() {
		return ((ITable) m_Object).getAlias();
	}

	public void put_Alias(String alias) {
		((ITable) m_Object).setAlias(alias);
	}

	public String get_Name() {
		return ((ITable) m_Object).getName();
	}

	public void put_Name(String name) {
		((ITable) m_Object).setName(name);
	}

	public String get_LongName() {
		return ((ITable) m_Object).getLongName();
	}

	/**
	 * Always 0: procedures have their own wrapper.
	 */
	public int isProcedure() {
		return 0;
	}

	public IConnectionInfoCOM get_ConnectionInfo() {
		return (IConnectionInfoCOM) NewCOMWrapper(((ITable) m_Object).getConnectionInfo());
	}

	public void put_ConnectionInfo(IConnectionInfoCOM connectionInfo) {
		((ITable) m_Object).setConnectionInfo((IConnectionInfo) ((ICOMWrapperBase) connectionInfo).getObject());
	}

	public int get_FieldCount() {
		return ((ITable) m_Object).getFieldCount();
	}

	public IFieldCOM get_Fields(int index) {
		return (IFieldCOM) NewCOMWrapper(((ITable) m_Object).getFields(index));
	}

	public void put_Fields(int index, IFieldCOM field) {
		((ITable) m_Object).setFields(index, (IField) ((ICOMWrapperBase) field).getObject());
	}

	public void addField(IFieldCOM field) {
		((ITable) m_Object).addField((IField) ((ICOMWrapperBase) field).getObject());
	}

	public void removeField(IFieldCOM field) {
		((ITable) m_Object).removeField((IField) ((ICOMWrapperBase) field).getObject());
	}

	public IFieldCOM findField(String longName) {
		return (IFieldCOM) NewCOMWrapper(((ITable) m_Object).findField(longName));
	}
}
