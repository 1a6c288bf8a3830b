package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

/**
 * Holds seven parallel function lists: numeric, string, aggregate, conversion, system and
 * date-time. Each list has an add, remove, indexed get and put, and a count.
 */
public interface ISQLFunctionManagerCOM extends IUnknown
{
	/**
	 * Must match the native interface ID exactly; it sits right next to the function interface's
	 * ID, so keep the two distinct.
	 */
	static final _Guid iid = new _Guid(0x2AB30480, (short)0x1BF1, (short)0x11D2, (byte)0xBC, (byte)0x62, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0xC8, (byte)0x46, (byte)0x08);
	/**
	 * Removes by object reference, not by index.
	 */
	public void removeDateTimeFunction(ISQLFunctionCOM p0);
	public String get_QuoteChar();
	public void put_QuoteChar(String p0);
	public void addNumericFunction(ISQLFunctionCOM p0);
	/**
	 * The index argument selects an entry in the list; the shown code gives no bound, so keep it
	 * below the matching count getter.
	 */
	public ISQLFunctionCOM get_NumericFunctions(int p0);
	public void removeConversionFunction(ISQLFunctionCOM p0);
	public void put_NumericFunctions(int p0, ISQLFunctionCOM p1);
	public void addStringFunction(ISQLFunctionCOM p0);
	public void addAggregateFunction(ISQLFunctionCOM p0);
	public int get_ConversionFunctionCount();
	public ISQLFunctionCOM get_StringFunctions(int p0);
	public void put_StringFunctions(int p0, ISQLFunctionCOM p1);
	public ISQLFunctionCOM get_AggregateFunctions(int p0);
	public void put_AggregateFunctions(int p0, ISQLFunctionCOM p1);
	public ISQLFunctionCOM get_ConversionFunctions(int p0);
	public void put_ConversionFunctions(int p0, ISQLFunctionCOM p1);
	public void addSystemFunction(ISQLFunctionCOM p0);
	public void removeStringFunction(ISQLFunctionCOM p0);
	public void addDateTimeFunction(ISQLFunctionCOM p0);
	public void removeAggregateFunction(ISQLFunctionCOM p0);
	public int get_SystemFunctionCount();
	public int get_DateTimeFunctionCount();
	public int get_StringFunctionCount();
	public int get_AggregateFunctionCount();
	public ISQLFunctionCOM get_SystemFunctions(int p0);
	public void addConversionFunction(ISQLFunctionCOM p0);
	public void removeNumericFunction(ISQLFunctionCOM p0);
	public void put_SystemFunctions(int p0, ISQLFunctionCOM p1);
	public ISQLFunctionCOM get_DateTimeFunctions(int p0);
	public void put_DateTimeFunctions(int p0, ISQLFunctionCOM p1);
	public int get_NumericFunctionCount();
	public void removeSystemFunction(ISQLFunctionCOM p0);
}
