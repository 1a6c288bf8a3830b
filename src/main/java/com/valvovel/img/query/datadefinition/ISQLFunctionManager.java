/*
 * Organizes SQL functions into six category lists: conversion, numeric, system, string, date-time
 * and aggregate. It also holds a quote character. Each category repeats the same five members: an
 * indexed getter, an indexed setter, add, remove by reference returning a boolean, and a count. A
 * function placed in one category does not appear in the count or indexes of another, so callers
 * must pick the category both when adding and when iterating. IDatabase exposes one instance of
 * this manager through getSQLFunctionManager.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the ISQLFunctionManager Java interface class.
 */
public interface ISQLFunctionManager extends IBase {

/* conversionFunctions indexed property getter */
public ISQLFunction getConversionFunctions(int index);

/**
 * Replaces the function at an existing position. Use add to append a new one.
 */
public void        setConversionFunctions(int index, ISQLFunction iFunction);

public void addConversionFunction(ISQLFunction iFunction);

/**
 * Returns a boolean so a caller can tell whether the function was in this category's list.
 */
public boolean removeConversionFunction(ISQLFunction iFunction);

public int getConversionFunctionCount();

/* numericFunctions indexed property getter */
public ISQLFunction getNumericFunctions(int index);

/**
 * Numeric functions follow the same pattern as conversion functions, with their own separate list.
 */
public void setNumericFunctions(int index, ISQLFunction iFunction);

public void addNumericFunction(ISQLFunction iFunction);

public boolean removeNumericFunction(ISQLFunction iFunction);

public int getNumericFunctionCount();

/* systemFunctions indexed property getter */
public ISQLFunction getSystemFunctions(int index);

/**
 * System functions have their own list and count.
 */
public void setSystemFunctions(int index, ISQLFunction iFunction);

public void addSystemFunction(ISQLFunction iFunction);

public boolean removeSystemFunction(ISQLFunction iFunction);

public int getSystemFunctionCount();

/* stringFunctions indexed property getter */
public ISQLFunction getStringFunctions(int index);

/**
 * String functions have their own list and count.
 */
public void setStringFunctions(int index, ISQLFunction iFunction);

public void addStringFunction(ISQLFunction iFunction);

public boolean removeStringFunction(ISQLFunction iFunction);

public int getStringFunctionCount();

/* dateTimeFunctions indexed property getter */
public ISQLFunction getDateTimeFunctions(int index);

/**
 * Date-time functions have their own list and count.
 */
public void setDateTimeFunctions(int index, ISQLFunction iFunction);

public void addDateTimeFunction(ISQLFunction iFunction);

public boolean removeDateTimeFunction(ISQLFunction iFunction);

public int getDateTimeFunctionCount();

/* aggregateFunctions indexed property getter */
public ISQLFunction getAggregateFunctions(int index);

/**
 * Aggregate functions have their own list and count.
 */
public void setAggregateFunctions(int index, ISQLFunction iFunction);

public void addAggregateFunction(ISQLFunction iFunction);

public boolean removeAggregateFunction(ISQLFunction iFunction);

public int getAggregateFunctionCount();

/**
 * The quote character is a String, not a char, so it can be empty or longer than one character.
 */
public String getQuoteChar();
public void   setQuoteChar(String sValue);

} // end interface ISQLFunctionManager
