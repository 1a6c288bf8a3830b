package com.valvovel.img.query.datadefinition;

import java.util.Vector;

/**
 * This class maintains the supported SQL functions for the driver
 * This class should not be used directly by application code
 *
 */
public class CSQLFunctionManager extends CBase implements ISQLFunctionManager
{

	/**
	 * The list of supported conversion functions
	 */
	protected Vector m_ConversionFunctions;
	/**
	 * The list of supported numeric functions
	 */
	protected Vector m_NumericFunctions;
	/**
	 * The list of supported system functions
	 */
	protected Vector m_SystemFunctions;
	/**
	 * The list of supported string functions
	 */
	protected Vector m_StringFunctions;
	/**
	 * The list of supported date/time functions
	 */
	protected Vector m_DateTimeFunctions;
	/**
	 * The list of supported aggregate functions
	 */
	protected Vector m_AggregateFunctions;
	/**
	 * The quote character
	 */
	protected String m_QuoteChar;


	/**
	 * Creates a manager with empty function lists.
	 */
	public CSQLFunctionManager()
	{
		super();

		// All six lists are created here, so every count method returns 0 on a new manager instead
		// of failing. The quote character stays null until setQuoteChar is called.
		m_ConversionFunctions = new Vector();
		m_NumericFunctions = new Vector();
		m_SystemFunctions = new Vector();
		m_StringFunctions = new Vector();
		m_DateTimeFunctions = new Vector();
		m_AggregateFunctions = new Vector();
	}

	/**
	 * Get number of conversion functions.
	 * @return The number of conversion functions.
	 */
	public int getConversionFunctionCount() {
		// Vector calls are each synchronized, but a count read followed by an indexed get is not
		// atomic as a pair.
		return m_ConversionFunctions.size();
	}
	/**
	 * Get the conversion SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @return The conversion SQL function at the given index.
	 */
	public ISQLFunction getConversionFunctions(int index) {
		// elementAt throws ArrayIndexOutOfBoundsException when index is negative or not below
		// getConversionFunctionCount().
		return (ISQLFunction)m_ConversionFunctions.elementAt(index);
	}
	/**
	 * Set the conversion SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @param conversionFunction The SQL function to set in the list.
	 */
	public void setConversionFunctions(int index, ISQLFunction conversionFunction) {
		// setElementAt only replaces an existing slot and cannot grow the list, so index must be
		// below the count. Use addConversionFunction to append.
		m_ConversionFunctions.setElementAt(conversionFunction, index);
	}
	/**
	 * Add the given conversion SQL function to the list.
	 * @param conversionFunction The SQL function to add to the list.
	 */
	public void addConversionFunction(ISQLFunction conversionFunction) {
		// Null and duplicate entries are accepted, so the same function can be listed twice.
		m_ConversionFunctions.addElement(conversionFunction);
	}
	/**
	 * Remove the given conversion SQL function.
	 * @param conversionFunction The SQL function to remove.
	 */
	public boolean removeConversionFunction(ISQLFunction conversionFunction) {
		// Only the first element that matches by equals is removed. Returns false, leaving the
		// list unchanged, when nothing matches.
		return m_ConversionFunctions.removeElement(conversionFunction);
	}

	/**
	 * Get number of numeric functions.
	 * @return The number of numeric functions.
	 */
	public int getNumericFunctionCount() {
		return m_NumericFunctions.size();
	}
	/**
	 * Get the numeric SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @return The numeric SQL function at the given index.
	 */
	public ISQLFunction getNumericFunctions(int index) {
		// Each of the other five categories follows the same index, replace, append and remove
		// rules as the conversion list.
		return (ISQLFunction)m_NumericFunctions.elementAt(index);
	}
	/**
	 * Set the numeric SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @param numericFunction The SQL function to set in the list.
	 */
	public void setNumericFunctions(int index, ISQLFunction numericFunction) {
		m_NumericFunctions.setElementAt(numericFunction, index);
	}
	/**
	 * Add the given numeric SQL function to the list.
	 * @param numericFunction The SQL function to add to the list.
	 */
	public void addNumericFunction(ISQLFunction numericFunction) {
		m_NumericFunctions.addElement(numericFunction);
	}
	/**
	 * Remove the given numeric SQL function.
	 * @param numericFunction The SQL function to remove.
	 */
	public boolean removeNumericFunction(ISQLFunction numericFunction) {
		return m_NumericFunctions.removeElement(numericFunction);
	}

	/**
	 * Get number of system functions.
	 * @return The number of system functions.
	 */
	public int getSystemFunctionCount() {
		return m_SystemFunctions.size();
	}
	/**
	 * Get the system SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @return The system SQL function at the given index.
	 */
	public ISQLFunction getSystemFunctions(int index) {
		return (ISQLFunction)m_SystemFunctions.elementAt(index);
	}
	/**
	 * Set the system SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @param systemFunction The SQL function to set in the list.
	 */
	public void setSystemFunctions(int index, ISQLFunction systemFunction) {
		m_SystemFunctions.setElementAt(systemFunction, index);
	}
	/**
	 * Add the given system SQL function to the list.
	 * @param systemFunction The SQL function to add to the list.
	 */
	public void addSystemFunction(ISQLFunction systemFunction) {
		m_SystemFunctions.addElement(systemFunction);
	}
	/**
	 * Remove the given system SQL function.
	 * @param systemFunction The SQL function to remove.
	 */
	public boolean removeSystemFunction(ISQLFunction systemFunction) {
		return m_SystemFunctions.removeElement(systemFunction);
	}

	/**
	 * Get number of string functions.
	 * @return The number of string functions.
	 */
	public int getStringFunctionCount() {
		return m_StringFunctions.size();
	}
	/**
	 * Get the string SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @return The string SQL function at the given index.
	 */
	public ISQLFunction getStringFunctions(int index) {
		return (ISQLFunction)m_StringFunctions.elementAt(index);
	}
	/**
	 * Set the string SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @param stringFunction The SQL function to set in the list.
	 */
	public void setStringFunctions(int index, ISQLFunction stringFunction) {
		m_StringFunctions.setElementAt(stringFunction, index);
	}
	/**
	 * Add the given string SQL function to the list.
	 * @param stringFunction The SQL function to add to the list.
	 */
	public void addStringFunction(ISQLFunction stringFunction) {
		m_StringFunctions.addElement(stringFunction);
	}
	/**
	 * Remove the given string SQL function.
	 * @param stringFunction The SQL function to remove.
	 */
	public boolean removeStringFunction(ISQLFunction stringFunction) {
		return m_StringFunctions.removeElement(stringFunction);
	}

	/**
	 * Get number of date/time functions.
	 * @return The number of date/time functions.
	 */
	public int getDateTimeFunctionCount() {
		return m_DateTimeFunctions.size();
	}
	/**
	 * Get the date/time SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @return The date/time SQL function at the given index.
	 */
	public ISQLFunction getDateTimeFunctions(int index) {
		return (ISQLFunction)m_DateTimeFunctions.elementAt(index);
	}
	/**
	 * Set the date/time SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @param dateTimeFunction The SQL function to set in the list.
	 */
	public void setDateTimeFunctions(int index, ISQLFunction dateTimeFunction) {
		m_DateTimeFunctions.setElementAt(dateTimeFunction, index);
	}
	/**
	 * Add the given date/time SQL function to the list.
	 * @param dateTimeFunction The SQL function to add to the list.
	 */
	public void addDateTimeFunction(ISQLFunction dateTimeFunction) {
		m_DateTimeFunctions.addElement(dateTimeFunction);
	}
	/**
	 * Remove the given date/time SQL function.
	 * @param dateTimeFunction The SQL function to remove.
	 */
	public boolean removeDateTimeFunction(ISQLFunction dateTimeFunction) {
		return m_DateTimeFunctions.removeElement(dateTimeFunction);
	}

	/**
	 * Get number of aggregate functions.
	 * @return The number of aggregate functions.
	 */
	public int getAggregateFunctionCount() {
		return m_AggregateFunctions.size();
	}
	/**
	 * Get the aggregate SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @return The aggregate SQL function at the given index.
	 */
	public ISQLFunction getAggregateFunctions(int index) {
		return (ISQLFunction)m_AggregateFunctions.elementAt(index);
	}
	/**
	 * Set the aggregate SQL function at the given index.
	 * @param index The index of the SQL function.
	 * @param aggregateFunction The SQL function to set in the list.
	 */
	public void setAggregateFunctions(int index, ISQLFunction aggregateFunction) {
		m_AggregateFunctions.setElementAt(aggregateFunction, index);
	}
	/**
	 * Add the given aggregate SQL function to the list.
	 * @param aggregateFunction The SQL function to add to the list.
	 */
	public void addAggregateFunction(ISQLFunction aggregateFunction) {
		m_AggregateFunctions.addElement(aggregateFunction);
	}
	/**
	 * Remove the given aggregate SQL function.
	 * @param aggregateFunction The SQL function to remove.
	 */
	public boolean removeAggregateFunction(ISQLFunction aggregateFunction) {
		return m_AggregateFunctions.removeElement(aggregateFunction);
	}

	/**
	 * Get the quote character used for this driver.
	 * @return The quote character used for this driver.
	 */
	public String getQuoteChar() {
		// Returns null if setQuoteChar has never been called.
		return m_QuoteChar;
	}

	/**
	 * Set the quote character used for this driver.
	 * @param quoteChar The quote character to set.
	 */
	public void setQuoteChar(String quoteChar) {
		m_QuoteChar = quoteChar;
	}
}
