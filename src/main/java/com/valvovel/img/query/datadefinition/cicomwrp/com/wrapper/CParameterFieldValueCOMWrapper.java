/*
 * Presents a parameter field value to COM. It forwards the parameter name and the multi-value flag
 * to the wrapped object as an IParameterFieldValue, and the flag crosses as 1 or 0.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CParameterFieldValue;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IParameterFieldValue;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IParameterFieldValueCOM;

public final class CParameterFieldValueCOMWrapper extends CCOMWrapperBase
  implements IParameterFieldValueCOM
{
  public CParameterFieldValueCOMWrapper()
  {
    super(new CParameterFieldValue());
  }

  /**
   * Accepts any IFieldValue, but the parameter-name and multi-value accessors cast it to
   * IParameterFieldValue. A value of another kind is accepted here and then fails with
   * ClassCastException on first use of those accessors.
   */
  public CParameterFieldValueCOMWrapper(IFieldValue fieldValue)
  {
    super(fieldValue);
  }

  public int get_BooleanValue() {
    return 0;
  }

  public double get_DateValue() {
    return 0.0D;
  }

  public double get_NumberValue() {
    return 0.0D;
  }

  public int get_LongValue() {
    return 0;
  }

  public String get_ParameterName() {
    return ((IParameterFieldValue)this.m_Object).getParameterName();
  }

  public String get_StringValue() {
    return null;
  }

  public int get_MultiValue() {
    return ((IParameterFieldValue)this.m_Object).isMultiValue() ? 1 : 0;
  }

  public void put_BooleanValue(int booleanValue) {
  }

  public void put_DateValue(double dateValue) {
  }

  public void put_NumberValue(double numberValue) {
  }

  public void put_LongValue(int longValue) {
  }

  public void put_ParameterName(String parameterName) {
    ((IParameterFieldValue)this.m_Object).setParameterName(parameterName);
  }

  public void put_StringValue(String stringValue) {
  }

  /**
   * Nonzero means true, and get_MultiValue reports it back as 1.
   */
  public void put_MultiValue(int multiValue) {
    ((IParameterFieldValue)this.m_Object).setMultiValue(multiValue != 0);
  }
}
