package com.valvovel.img.query.datadefinition;

/**
 * This class represents a SQL function that may be supported by the driver
 * This class should not be used directly by application code
 *
 */
public class CSQLFunction extends CBase implements ISQLFunction
{

	/**
	 * The name of the function or operator
	 */
	protected String m_Name;
	/**
	 * The number of parameters required
	 */
	protected int m_ParameterCount;
	/**
	 * The prefix to use for this function during SQL generation
	 */
	protected String m_Prefix;
	/**
	 * The suffix to use for this function during SQL generation
	 */
	protected String m_Suffix;
	/**
	 * If true, output "()" for this function during SQL generation
	 */
	protected boolean m_EmptyBracket;


	/**
	 * Creates a SQL function that outputs "()" by default.
	 */
	public CSQLFunction()
	{
		super();

		// Only this constructor sets the bracket flag to true. The name, prefix and suffix stay
		// null and the parameter count stays 0 until their setters are called.
		m_EmptyBracket = true;
	}

	/**
	 * Get the name of this SQL function.
	 * @return The name of this SQL function.
	 */
	public String getName() {
		return m_Name;
	}
	/**
	 * Set the name of this SQL function.
	 * @param name The name to set for this SQL function.
	 */
	public void setName(String name) {
		m_Name = name;
	}
	/**
	 * Get the number of parameters for this SQL function.
	 * @return The number of parameters for this SQL function.
	 */
	public int getParameterCount() {
		return m_ParameterCount;
	}
	/**
	 * Set the number of this parameters for this SQL function.
	 * @param parameterCount The number of parameters for this SQL function.
	 */
	public void setParameterCount(int parameterCount) {
		// No range check is made, so a negative count is stored as given.
		m_ParameterCount = parameterCount;
	}
	/**
	 * Get the prefix for this SQL function.
	 * @return The prefix for this SQL function.
	 */
	public String getPrefix() {
		return m_Prefix;
	}
	/**
	 * Set the prefix for this SQL function.
	 * @param prefix The prefix to set for this SQL function.
	 */
	public void setPrefix(String prefix) {
		m_Prefix = prefix;
	}
	/**
	 * Get the suffixfor this SQL function.
	 * @return The suffix for this SQL function.
	 */
	public String getSuffix() {
		return m_Suffix;
	}
	/**
	 * Set the suffix for this SQL function.
	 * @param suffix The suffix to set for this SQL function.
	 */
	public void setSuffix(String suffix) {
		m_Suffix = suffix;
	}

	/**
	 * Get the flag which determines if the "()" string needs to be added.
	 * @return The "bracket" flag.
	 */
	public boolean isEmptyBracket() {
		return m_EmptyBracket;
	}
	/**
	 * Set the flag which determines if the "()" string needs to be added.
	 * @param emptyBracket The "bracket" flag
	 */
	public void setEmptyBracket(boolean emptyBracket) {
		m_EmptyBracket = emptyBracket;
	}

	/**
	 * Get an SQL representation of this object.
 	 * This method is used for re-syncing the raw SQL string when the statement components are modified.
	 * @return An SQL representation of this object.
	 */
	public String getSQLForm()
	{
		// Only the name is returned. The prefix, suffix, parameter count and bracket flag are not
		// applied here, and an unset name gives null.
		return m_Name;
	}



}
