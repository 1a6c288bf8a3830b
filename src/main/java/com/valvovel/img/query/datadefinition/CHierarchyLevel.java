package com.valvovel.img.query.datadefinition;

/**
 * Hierarchy Level definition
 */
public class CHierarchyLevel extends CBase implements IHierarchyLevel
{
	/**
	 * Name of the level
	 */
	protected String m_sName;
	/**
	 * Field that the level is based on
	 */
	protected IField m_field;

	/**
	 * Date hierarchy options.
	 */
	protected int m_nDateHierarchyOptions;


	/**
	 * @return the level name
	 */
	public String getName()
	{
		return m_sName;
	}

	/**
	 * Sets the hierarchy level name
	 * @param name String level name
	 */
	public void setName(String name)
	{
		m_sName= name;
	}

	/**
	 * @return field object that the level is based on 
	 */
	public IField getField()
	{
		return m_field;
	}

	/**
	 * Sets field object
	 * @param field IField object
	 */
	public void setField(IField field)
	{
		m_field= field;
	}

	/**
	 * Checks if two levels are the same by testing if their
	 * names and underlying fields are the same.
	 */
	public boolean equals(Object o)
	{
		if(o == this)
			return true;

		if(!(o instanceof IHierarchyLevel))
			return false;

		IHierarchyLevel level= (IHierarchyLevel) o;
		
		// first, check to see if the date hierarchy options are the same, if
		// that fails - the levels aren't the same.
		if (m_nDateHierarchyOptions!=level.getDateHierarchyOptions())
			return false;
		
		// m_sName and m_field must be non-null, or this throws. The name match ignores case, while
		// the field match uses the field's own equals.
		if(!m_sName.equalsIgnoreCase(level.getName()))
			return false;

		return m_field.equals(level.getField());

	}
	/**
	 * @return the date/time options for this level.
	 */
	public int getDateHierarchyOptions()
	{
		return m_nDateHierarchyOptions;
	}

	/**
	 * Sets the options using an integer value
	 * @param nValue int the options value
	 */
	public void setDateHierarchyOptions(int nValue)
	{
		m_nDateHierarchyOptions= nValue;
	}
	
	public Object clone()
	{
		CHierarchyLevel clonedObject= (CHierarchyLevel) super.clone();

		clonedObject.m_sName= m_sName;
		// The field is shared with the original by reference, not duplicated.
		clonedObject.m_field= m_field;
		clonedObject.m_nDateHierarchyOptions= m_nDateHierarchyOptions;
		return clonedObject;
	}
}
