/*
 * Lets a COM client read and set the parts of an ISQLFunction held in m_Object: name, prefix,
 * suffix, parameter count and the empty-bracket flag. All calls forward to the wrapped function,
 * and the boolean flag is carried as an int.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CSQLFunction;
import com.valvovel.img.query.datadefinition.ISQLFunction;
import com.valvovel.img.query.datadefinition.cicomwrp.com.ISQLFunctionCOM;

public final class CSQLFunctionCOMWrapper extends CCOMWrapperBase implements ISQLFunctionCOM {
  public CSQLFunctionCOMWrapper(ISQLFunction function) {
    super(function);
  }
  
  public CSQLFunctionCOMWrapper() {
    super(new CSQLFunction());
  }
  
  public int get_ParameterCount() {
    return ((ISQLFunction)m_Object).getParameterCount();
  }
  
  public void put_ParameterCount(int parameterCount) {
    ((ISQLFunction)m_Object).setParameterCount(parameterCount);
  }
  
  /**
   * Returns 1 when the wrapped function reports true and 0 otherwise.
   */
  public int get_EmptyBracket() {
    return ((ISQLFunction)m_Object).isEmptyBracket() ? 1 : 0;
  }
  
  /**
   * Any nonzero value sets the flag, so 1, -1 and 2 all give true; only 0 gives false.
   */
  public void put_EmptyBracket(int emptyBracket) {
    ((ISQLFunction)m_Object).setEmptyBracket((emptyBracket != 0));
  }
  
  public String get_Suffix() {
    return ((ISQLFunction)m_Object).getSuffix();
  }
  
  public void put_Suffix(String suffix) {
    ((ISQLFunction)m_Object).setSuffix(suffix);
  }
  
  public String get_Prefix() {
    return ((ISQLFunction)m_Object).getPrefix();
  }
  
  public void put_Prefix(String prefix) {
    ((ISQLFunction)m_Object).setPrefix(prefix);
  }
  
  public String get_Name() {
    return ((ISQLFunction)m_Object).getName();
  }
  
  public void put_Name(String name) {
    ((ISQLFunction)m_Object).setName(name);
  }
}
