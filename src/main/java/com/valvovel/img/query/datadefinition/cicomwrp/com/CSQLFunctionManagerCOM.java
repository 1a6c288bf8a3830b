/*
 * Keeps a COM registry of SQL functions sorted into six categories (numeric, string, aggregate,
 * conversion, date-time and system), plus a quote-character string. Each category is its own list
 * with add, remove by reference, indexed get and put, and a count getter, so an index that is
 * valid in one category says nothing about another. Entries are ISQLFunctionCOM objects, and all
 * storage sits behind native calls.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CSQLFunctionManagerCOM implements IUnknown, NoAutoScripting, ISQLFunctionManagerCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x2ab30483, (short)0x1bf1, (short)0x11d2, (byte)0xbc, (byte)0x62, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xc8, (byte)0x46, (byte)0x08);
    }
    
    /**
     * Removal takes the function object itself, not an index.
     */
    public native void removeDateTimeFunction(ISQLFunctionCOM sqlFunction);
    /**
     * The quote character is held as a String, so it can carry more than one character.
     */
    public native String get_QuoteChar();
    public native void put_QuoteChar(String quoteChar);
    public native void addNumericFunction(ISQLFunctionCOM sqlFunction);
    /**
     * Indexes run against the numeric list only, bounded by get_NumericFunctionCount.
     */
    public native ISQLFunctionCOM get_NumericFunctions(int index);
    public native void removeConversionFunction(ISQLFunctionCOM sqlFunction);
    public native void put_NumericFunctions(int index, ISQLFunctionCOM sqlFunction);
    public native void addStringFunction(ISQLFunctionCOM sqlFunction);
    public native void addAggregateFunction(ISQLFunctionCOM sqlFunction);
    public native int get_ConversionFunctionCount();
    public native ISQLFunctionCOM get_StringFunctions(int index);
    public native void put_StringFunctions(int index, ISQLFunctionCOM sqlFunction);
    public native ISQLFunctionCOM get_AggregateFunctions(int index);
    public native void put_AggregateFunctions(int index, ISQLFunctionCOM sqlFunction);
    public native ISQLFunctionCOM get_ConversionFunctions(int index);
    public native void put_ConversionFunctions(int index, ISQLFunctionCOM sqlFunction);
    public native void addSystemFunction(ISQLFunctionCOM sqlFunction);
    public native void removeStringFunction(ISQLFunctionCOM sqlFunction);
    public native void addDateTimeFunction(ISQLFunctionCOM sqlFunction);
    public native void removeAggregateFunction(ISQLFunctionCOM sqlFunction);
    public native int get_SystemFunctionCount();
    public native int get_DateTimeFunctionCount();
    public native int get_StringFunctionCount();
    public native int get_AggregateFunctionCount();
    /**
     * System functions follow the same five-call pattern as the other categories, bounded by
     * get_SystemFunctionCount.
     */
    public native ISQLFunctionCOM get_SystemFunctions(int index);
    public native void addConversionFunction(ISQLFunctionCOM sqlFunction);
    public native void removeNumericFunction(ISQLFunctionCOM sqlFunction);
    public native void put_SystemFunctions(int index, ISQLFunctionCOM sqlFunction);
    public native ISQLFunctionCOM get_DateTimeFunctions(int index);
    public native void put_DateTimeFunctions(int index, ISQLFunctionCOM sqlFunction);
    public native int get_NumericFunctionCount();
    public native void removeSystemFunction(ISQLFunctionCOM sqlFunction);
}
