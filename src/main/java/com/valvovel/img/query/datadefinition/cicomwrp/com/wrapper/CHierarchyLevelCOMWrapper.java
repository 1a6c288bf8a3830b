package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CHierarchyLevel;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IHierarchyLevelCOM;

/**
 * Implementation of CHierarchyLevel COM wrapper. 
 */
public final class CHierarchyLevelCOMWrapper extends CCOMWrapperBase 
	implements IHierarchyLevelCOM
{
	/**
	 * Constructor.
	 *
	 * @param hierarchyLevel
	 */
	public CHierarchyLevelCOMWrapper(IHierarchyLevel hierarchyLevel)
	{
		// The level is wrapped by reference, so setters change the caller's object.
		super(hierarchyLevel);
	}

	/**
	 * Constructor.
	 */
	public CHierarchyLevelCOMWrapper()
	{
		super(new CHierarchyLevel());
	}

	/**
	 * Gets the CHierarchyLevel object this wrapper enclosed.
	 *
	 * @return the CHierarchyLevel object.
	 */
	protected final IHierarchyLevel getHierarchyLevel()
	{
		return (IHierarchyLevel) m_Object;
	}

	/**
	 * Get the Field.
	 *
	 * @return        the field
	 */
	public IFieldCOM get_Field()
	{
		// Each call builds a new wrapper around the level's field, so COM callers may get a
		// different wrapper object each time for the same field.
		return (IFieldCOM) NewCOMWrapper(getHierarchyLevel().getField());
	}

	/**
	 * Set the Field.
	 *
     * @param p The field.
	 */
	public void put_Field(IFieldCOM p)
	{
		// p must be a CCOMWrapperBase-based wrapper; the underlying IField, not the wrapper, is
		// stored on the level.
		IField field = (IField)((ICOMWrapperBase) p).getObject();
		getHierarchyLevel().setField(field);
	}

	/** 
	 * Gets the Name field.
	 *
	 * @return        the Name.
	 */
	public String get_Name()
	{
		return getHierarchyLevel().getName();
	}

	/**
	 * Set the Name.
	 *
	 * @param Name The Name.
	 */
	public void put_Name(String Name)
	{
		getHierarchyLevel().setName(Name);
	}

	/** 
	 * Get the nDateHierarchyOptions field.
	 *
	 * @return The nDateHierarchyOptions.
	 */
	public int get_DateHierarchyOptions()
	{
		return getHierarchyLevel().getDateHierarchyOptions();
	}

	/**
	 * Set the date hierarchy options.
	 *
	 * @param dateHierarchyOptions The date hierarchy options.
	 */
	public void put_DateHierarchyOptions(
		int dateHierarchyOptions)
	{
		// Stored as a raw int with no from_int check, unlike the per-bit methods on
		// CHierarchyCOMWrapper.
		getHierarchyLevel().setDateHierarchyOptions(dateHierarchyOptions);
	}

	/**
	 * Gets the UID field.
	 *
	 * @return        the Uid.
	 */
	public String get_UID()
	{
		// Cast to IBase, so the wrapped level must implement IBase as well as IHierarchyLevel.
		return ((IBase) m_Object).getUID();
	}

	/**
	 * Set the Uid.
	 *
	 * @param uid The Uid.
	 */
	public void put_UID(String uid)
	{
		((IBase) m_Object).setUID(uid);
	}
}
