/*
 * Exposes an ISQLFunctionManager in m_Object to COM clients. The manager keeps a quote character
 * and SQL functions in six categories: system, date/time, numeric, string, aggregate and
 * conversion. Each category gets the same five calls: a count, an indexed get, an indexed put, add
 * and remove. Functions read out pass through NewCOMWrapper and are cast to ISQLFunctionCOM.
 * Functions passed in must be ICOMWrapperBase objects whose getObject returns an ISQLFunction, and
 * the manager only sees that unwrapped object. Nothing is cached here, so counts and entries
 * reflect the wrapped manager at the time of each call.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CSQLFunctionManager;
import com.valvovel.img.query.datadefinition.ISQLFunction;
import com.valvovel.img.query.datadefinition.ISQLFunctionManager;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISQLFunctionCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISQLFunctionManagerCOM;

public final class CSQLFunctionManagerCOMWrapper extends CCOMWrapperBase implements ISQLFunctionManagerCOM {
  /**
   * The manager receives the unwrapped ISQLFunction, so which entry is removed depends on how
   * ISQLFunctionManager matches functions, not on which COM wrapper was passed in.
   */
  public void removeSystemFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).removeSystemFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  /**
   * Passed through as a String in both directions; its length and content are not checked here.
   */
  public String get_QuoteChar() {
    return ((ISQLFunctionManager)m_Object).getQuoteChar();
  }
  
  public void put_QuoteChar(String quoteChar) {
    ((ISQLFunctionManager)m_Object).setQuoteChar(quoteChar);
  }
  
  public void removeDateTimeFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).removeDateTimeFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  /**
   * Passes the manager's current entry at index through NewCOMWrapper; the index reaches
   * getNumericFunctions unchanged.
   */
  public ISQLFunctionCOM get_NumericFunctions(int index) {
    return (ISQLFunctionCOM)NewCOMWrapper(((ISQLFunctionManager)m_Object).getNumericFunctions(index));
  }
  
  public void removeConversionFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).removeConversionFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  /**
   * A non-wrapper or null function fails in the cast or in getObject before setNumericFunctions is
   * called. A failed call therefore leaves the manager unchanged.
   */
  public void put_NumericFunctions(int index, ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).setNumericFunctions(index, (ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public void addStringFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).addStringFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public void addAggregateFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).addAggregateFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  /**
   * Read fresh from the manager on each call, so adds and removes made through any wrapper of the
   * same manager are counted.
   */
  public int get_ConversionFunctionCount() {
    return ((ISQLFunctionManager)m_Object).getConversionFunctionCount();
  }
  
  public ISQLFunctionCOM get_StringFunctions(int index) {
    return (ISQLFunctionCOM)NewCOMWrapper(((ISQLFunctionManager)m_Object).getStringFunctions(index));
  }
  
  public void put_StringFunctions(int index, ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).setStringFunctions(index, (ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public ISQLFunctionCOM get_AggregateFunctions(int index) {
    return (ISQLFunctionCOM)NewCOMWrapper(((ISQLFunctionManager)m_Object).getAggregateFunctions(index));
  }
  
  public void put_AggregateFunctions(int index, ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).setAggregateFunctions(index, (ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public ISQLFunctionCOM get_ConversionFunctions(int index) {
    return (ISQLFunctionCOM)NewCOMWrapper(((ISQLFunctionManager)m_Object).getConversionFunctions(index));
  }
  
  public void put_ConversionFunctions(int index, ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).setConversionFunctions(index, (ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  /**
   * Unwraps the same way as the other add and put calls: the manager is handed the ISQLFunction,
   * not the COM wrapper.
   */
  public void addSystemFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).addSystemFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public void removeStringFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).removeStringFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public void addDateTimeFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).addDateTimeFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public void removeAggregateFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).removeAggregateFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public int get_SystemFunctionCount() {
    return ((ISQLFunctionManager)m_Object).getSystemFunctionCount();
  }
  
  public int get_DateTimeFunctionCount() {
    return ((ISQLFunctionManager)m_Object).getDateTimeFunctionCount();
  }
  
  public int get_StringFunctionCount() {
    return ((ISQLFunctionManager)m_Object).getStringFunctionCount();
  }
  
  public int get_AggregateFunctionCount() {
    return ((ISQLFunctionManager)m_Object).getAggregateFunctionCount();
  }
  
  public CSQLFunctionManagerCOMWrapper(ISQLFunctionManager manager) {
    super(manager);
  }
  
  /**
   * The no-argument form wraps a new CSQLFunctionManager, so a COM client can create a manager and
   * fill each category with add calls.
   */
  public CSQLFunctionManagerCOMWrapper() {
    super(new CSQLFunctionManager());
  }
  
  public ISQLFunctionCOM get_SystemFunctions(int index) {
    return (ISQLFunctionCOM)NewCOMWrapper(((ISQLFunctionManager)m_Object).getSystemFunctions(index));
  }
  
  public void addConversionFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).addConversionFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public void removeNumericFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).removeNumericFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public void put_SystemFunctions(int index, ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).setSystemFunctions(index, (ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  /**
   * index is forwarded unchanged to getDateTimeFunctions, and no range check happens in this
   * wrapper.
   */
  public ISQLFunctionCOM get_DateTimeFunctions(int index) {
    return (ISQLFunctionCOM)NewCOMWrapper(((ISQLFunctionManager)m_Object).getDateTimeFunctions(index));
  }
  
  public void put_DateTimeFunctions(int index, ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).setDateTimeFunctions(index, (ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
  
  public int get_NumericFunctionCount() {
    return ((ISQLFunctionManager)m_Object).getNumericFunctionCount();
  }
  
  public void addNumericFunction(ISQLFunctionCOM function) {
    ((ISQLFunctionManager)m_Object).addNumericFunction((ISQLFunction)((ICOMWrapperBase)function).getObject());
  }
}
