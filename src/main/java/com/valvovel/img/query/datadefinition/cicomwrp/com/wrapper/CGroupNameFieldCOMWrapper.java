package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CGroupNameField;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IGroupNameField;
import com.valvovel.img.query.datadefinition.cicomwrp.com.FieldTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IGroupNameFieldCOM;

/**
 * Implementation of CGroupNameField COM wrapper.
 */
public final class CGroupNameFieldCOMWrapper extends CCOMWrapperBase
	implements IGroupNameFieldCOM
{
	/**
	 * Constructor.
	 *
	 * @param groupNameField
	 */
	public CGroupNameFieldCOMWrapper(IGroupNameField groupNameField)
	{
		// Wraps a group name field. Most accessors cast to plain IField, and only the group
		// accessors need IGroupNameField.
		super(groupNameField);
	}

	/**
	 * Constructor.
	 */
	public CGroupNameFieldCOMWrapper()
	{
		super(new CGroupNameField());
	}

	/**
	 * Gets the long name of field.
	 *
	 * @return field long name
	 */
	public String getLongName() 
	{
		return ((IField) m_Object).getLongName();
	}

	/**
	 * Gets the qualify name of field.
	 *
	 * @return the qualify name of field.
	 */
	public String get_Qualifier() 
	{
		// This returns the qualifier, so a value stored with put_Qualifier is read back here.
		return ((IField) m_Object).getQualifier();
	}

	/**
	 * Sets the qualify name of field.
	 *
	 * @param qualifier
	 */
	public void put_Qualifier(String qualifier) 
	{
		((IField) m_Object).setQualifier(qualifier);
	}

	/**
	 * Gets separator.
	 *
	 * @return separator
	 */
	public String get_Separator()
	{
		return ((IField) m_Object).getSeparator();
	}

	/**
	 * Sets separator.
	 *
	 * @param        separator
	 */
	public void put_Separator(String separator)
	{
		((IField) m_Object).setSeparator(separator);
	}

	/**
	 * Gets field name.
	 *
	 * @return        field name
	 */
	public String get_Name() 
	{
		return ((IField) m_Object).getName();
	}

	/**
	 * Sets field name.
	 *
	 * @param        name
	 */
	public void put_Name(String name) 
	{
		((IField) m_Object).setName(name);
	}

	/**
	 * Gets value type.
	 *
	 * @return the value type
	 */
	public int get_Type()
	{
		// The enum crosses COM as its int value(). put_Type maps back through
		// FieldValueType.from_int, so both sides must agree on the numbering.
		return ((IField) m_Object).getType().value();
	}

	/**
	 * Sets value type.
	 *
	 * @param valueType
	 */
	public void put_Type(int valueType)
	{
		((IField) m_Object).setType(FieldValueType.from_int(valueType));
	}

	/**
	 * Gets the group of field belong to.
	 *
	 * @return        the group
	 */
	public IGroupCOM get_Group() 
	{
		// The owning group is handed out in a new COM wrapper. put_Group unwraps the argument, so
		// it must be a CCOMWrapperBase-based IGroupCOM.
		return (IGroupCOM) NewCOMWrapper(
			((IGroupNameField) m_Object).getGroup());
	}

	/**
	 * Sets the group of field belong to.
	 *
	 * @param group        the group
	 */
	public void put_Group(IGroupCOM group)
	{
		((IGroupNameField) m_Object).setGroup(
			(IGroup) ((ICOMWrapperBase) group).getObject());
	}

	/**
	 * Gets length.
	 *
	 * @return length
	 */
	public int get_Length() 
	{
		return ((IField) m_Object).getLength();
	}

	/**
	 * Sets length.
	 *
	 * @param length
	 */
	public void put_Length(int length) 
	{
		((IField) m_Object).setLength(length);
	}

	/**
	 * Gets field type.
	 *
	 * @return	field type
	 */
	public int get_FieldType()
	{
		// A fixed code that tells COM callers this is a group name field. It does not depend on
		// the wrapped object.
		return FieldTypeCOM.groupNameFieldCOM;
	}
}
