package com.valvovel.img.query.datadefinition;

import java.io.Serializable;
import java.util.Vector;

/**
 * Implements the ITable interface and represents a database table.
 *
 */
public class CTable extends CBaseWithDependencies implements ITable, Serializable
{

	/**
	 * The alias of the table.
	 */
	protected String m_Alias;
	/**
	 * The name of the table.
	 */
	protected String m_Name;
	/**
	 * A database specific object that defines connection parameters for
	 * the table.  When this object is null, the table is presumed to be
	 * using the default connection defined in the Query.
	 */
	protected IConnectionInfo m_ConnectionInfo;
	/**
	 * The fields in the table.
	 */
	protected Vector m_Fields;



	/**
	 * Creates a table with no fields.
	 */
	public CTable()
	{
		super();

		// The name, alias and connection info stay null. A null connection info means the query's
		// default connection is used.
		m_Fields = new Vector();
	}

	/**
	 * Creates a table with the given alias and name.
	 * @param alias The alias of the table.
	 * @param name The name of the table.
	 */
	public CTable(String alias, String name)
	{
		super();

		m_Fields = new Vector();
		m_Name = name;
		m_Alias = alias;
	}

	/**
	 * Get the unique name assigned to this object by the data definition.
	 * The name can be used to quickly locate this object programmatically.
	 * @return The unique name of the object.
	 */
	public String getAlias()
	{
		return m_Alias;
	}

	/**
	 * Set the unique name of the table.  This name will be the one used
	 * by the driver to reference the table.  The name should begin with
	 * an alpha character and contain no spaces or other punctuation.
	 * @param alias The alias to assign to the object.
	 */
	public void setAlias(String alias)
	{
		m_Alias = alias;
	}

	/**
	 * Get the name of the table.
	 * @return The name of the table.
	 */
	public String getName()
	{
		return m_Name;
	}

	/**
	 * Set the name for this table.
	 * @param name The table name.
	 */
	public void setName(String name)
	{
		m_Name = name;
	}

	/**
	 * Return the fully qualified, exact name of this object, as it would appear in a formula.
	 * @return The data definition form.
	 */
	public String getLongName()
	{
		String name;

		// Only the table name is returned. The alias is not part of the long name.
		name = getName();

		return name;
	}

	/**
	 * Get a connection info object that defines connection parameters
	 * for the driver to use when communicating with the database.  The
	 * actual values contained in the object are database specific but
	 * would be properties such as the data source name, user and password.
	 * @return The connection info object.
	 */
	public IConnectionInfo getConnectionInfo()
	{
		return m_ConnectionInfo;
	}
	/**
	 * Set the connection info object that defines connection parameters
	 * for the driver to use when communicating with the database.  The
	 * actual values contained in the object are database specific but
	 * would be properties such as the data source name, user and password.
	 * By default, tables will use the same connection info object as the
	 * the query.  Setting this property will override the default settings.
	 * @param connectionInfo The connection info object.
	 */
	public void setConnectionInfo(IConnectionInfo connectionInfo)
	{
		m_ConnectionInfo = connectionInfo;
	}

	/**
	 * Get the number of fields in the table.
	 * @return The number of fields in the table.
	 */
	public int getFieldCount() {
		return m_Fields.size();
	}
	/**
	 * Get the field at the given index int the table.
	 * @param index The index of the field.
	 * @return The field at the given index.
	 */
	public IField getFields(int index) {
		// The index must be below getFieldCount(), or elementAt throws
		// ArrayIndexOutOfBoundsException.
		return (IField)m_Fields.elementAt(index);
	}
	/**
	 * Set the field at the given index in the table.
	 * @param index The index of the field.
	 * @param fields The field object.
	 */
	public void setFields(int index, IField fields) {
		// This only replaces an existing slot. Use addField to grow the table.
		m_Fields.setElementAt(fields, index);
	}
	/**
	 * Add the given field object to the table.
	 * @param fields The field object to add to the table.
	 */
	public void addField(IField fields)
	{
		m_Fields.addElement(fields);
	}
	/**
	 * Remove the given field object from the table.
	 * @param fields The field object to remove from the table.
	 */
	public boolean removeField(IField fields)
	{
		return m_Fields.removeElement(fields);
	}

	/**
	 * Given a name of a field, find the field in this table
	 * @return the field with the given name
	 */
	public IField findField( String fieldName )
	{
		// This is a linear scan that returns the first match, so with duplicate names the later
		// fields are never found. Matching is case-sensitive, unlike the alias comparison in
		// equals. A null fieldName throws when the table has fields, and an empty table returns
		// null.
		for ( int nFld = 0; nFld < getFieldCount(); nFld++ )
		{
			IField field;
			String fieldNameToCompare;

			field = getFields( nFld );

			fieldNameToCompare = field.getName();
			if ( fieldName.equals( fieldNameToCompare ) )
			{
				return field;
			}
		}

		return null;
	}

	/**
	 * Compares this object to another object and says if it is equal.
	 * The comparison is based on alias name.
	 */
	public boolean equals(Object object)
	{
		boolean equal;
		String otherAlias;

		equal = false;

		if (object == this)
		{
			equal = true;
		}
		else if (object instanceof ITable)
		{
			otherAlias = ((ITable)object).getAlias();
			// Equality rests only on the alias, compared without regard to case. Two tables with
			// different names but the same alias are equal, and a null alias on this table throws
			// NullPointerException.
			equal = getAlias().equalsIgnoreCase(otherAlias);
		}

		return equal;
	}

	/**
	 * Generate the short name of the table.
	 */
	public String toString()
	{
		String text;

		// Returns the alias rather than the name, and may return null.
		text = getAlias();

		return text;
	}

}
