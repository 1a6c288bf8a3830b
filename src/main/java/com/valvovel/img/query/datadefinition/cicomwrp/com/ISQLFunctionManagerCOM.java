/*
 * Holds a quote character and six categories of SQL functions: numeric, string, aggregate,
 * conversion, date-time and system. Every category has the same operations: add and remove by
 * object, a count, and indexed get and put. The category is chosen by which method is called,
 * never by a parameter. To walk a category, a caller reads the matching count first and indexes
 * below it, so get_StringFunctions pairs with get_StringFunctionCount, and so on.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ISQLFunctionManagerCOM extends IUnknown
{
	static final _Guid iid = new _Guid(0x2AB30480, (short)0x1BF1, (short)0x11D2, (byte)0xBC, (byte)0x62, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xC8, (byte)0x46, (byte)0x08);
	/**
	 * Removal takes the function object rather than an index, so the caller needs a reference to
	 * it, such as one read back through get_DateTimeFunctions.
	 */
	public void removeDateTimeFunction(ISQLFunctionCOM dateTimeFunction);
	public String get_QuoteChar();
	/**
	 * The quote character is typed as a String, not a char, so the signature does not limit it to
	 * one character.
	 */
	public void put_QuoteChar(String quoteChar);
	public void addNumericFunction(ISQLFunctionCOM numericFunction);
	/**
	 * The index is bounded by get_NumericFunctionCount, and the signature declares no checked
	 * exception for an index outside that range.
	 */
	public ISQLFunctionCOM get_NumericFunctions(int index);
	public void removeConversionFunction(ISQLFunctionCOM conversionFunction);
	/**
	 * put_ takes both an index and a value, so it targets a position, while addNumericFunction
	 * takes only the function object.
	 */
	public void put_NumericFunctions(int index, ISQLFunctionCOM value);
	public void addStringFunction(ISQLFunctionCOM stringFunction);
	public void addAggregateFunction(ISQLFunctionCOM aggregateFunction);
	public int get_ConversionFunctionCount();
	public ISQLFunctionCOM get_StringFunctions(int index);
	public void put_StringFunctions(int index, ISQLFunctionCOM value);
	public ISQLFunctionCOM get_AggregateFunctions(int index);
	public void put_AggregateFunctions(int index, ISQLFunctionCOM value);
	public ISQLFunctionCOM get_ConversionFunctions(int index);
	public void put_ConversionFunctions(int index, ISQLFunctionCOM value);
	public void addSystemFunction(ISQLFunctionCOM systemFunction);
	public void removeStringFunction(ISQLFunctionCOM stringFunction);
	public void addDateTimeFunction(ISQLFunctionCOM dateTimeFunction);
	public void removeAggregateFunction(ISQLFunctionCOM aggregateFunction);
	public int get_SystemFunctionCount();
	public int get_DateTimeFunctionCount();
	public int get_StringFunctionCount();
	public int get_AggregateFunctionCount();
	public ISQLFunctionCOM get_SystemFunctions(int index);
	public void addConversionFunction(ISQLFunctionCOM conversionFunction);
	public void removeNumericFunction(ISQLFunctionCOM numericFunction);
	public void put_SystemFunctions(int index, ISQLFunctionCOM value);
	public ISQLFunctionCOM get_DateTimeFunctions(int index);
	public void put_DateTimeFunctions(int index, ISQLFunctionCOM value);
	public int get_NumericFunctionCount();
	public void removeSystemFunction(ISQLFunctionCOM systemFunction);
}
