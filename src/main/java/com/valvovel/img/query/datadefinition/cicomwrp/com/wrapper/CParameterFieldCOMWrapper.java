/*
 * Adapts an IParameterField to the IParameterFieldCOM interface. Each get_/put_ pair and each add,
 * remove and clear call casts the wrapped m_Object and forwards to the matching Java method. COM
 * arguments are unwrapped through ICOMWrapperBase.getObject before forwarding. Returned values and
 * fields are passed through NewCOMWrapper and cast to their COM interface. Booleans cross as ints
 * and the field type crosses as its integer code. The common field properties are reached through
 * IField and the rest through IParameterField, so the wrapped object must implement both.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.datadefinition.CParameterField;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.cicomwrp.com.FieldTypeCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IFieldValueCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IParameterFieldCOM;

public final class CParameterFieldCOMWrapper extends CCOMWrapperBase
  implements IParameterFieldCOM
{
  /**
   * The default constructor wraps a new CParameterField, so a COM client can create an empty
   * parameter and fill it through the put_ and add methods.
   */
  public CParameterFieldCOMWrapper()
  {
    super(new CParameterField());
  }

  public CParameterFieldCOMWrapper(IParameterField parameterField)
  {
    super(parameterField);
  }

  /**
   * The argument must be a wrapper implementing ICOMWrapperBase whose wrapped object is an
   * IFieldValue, otherwise a ClassCastException is thrown. A null argument throws
   * NullPointerException at getObject.
   */
  public void addCurrentValue(IFieldValueCOM currentValue) {
    ((IParameterField)this.m_Object).addCurrentValue((IFieldValue)((ICOMWrapperBase)currentValue).getObject());
  }

  /**
   * Follows the same unwrapping rule as addCurrentValue, applied to the default values.
   */
  public void addDefaultValue(IFieldValueCOM defaultValue) {
    ((IParameterField)this.m_Object).addDefaultValue((IFieldValue)((ICOMWrapperBase)defaultValue).getObject());
  }

  public void clearCurrentValues() {
    ((IParameterField)this.m_Object).clearCurrentValues();
  }

  public void clearDefaultValues() {
    ((IParameterField)this.m_Object).clearDefaultValues();
  }

  public int get_CurrentValueCount() {
    return ((IParameterField)this.m_Object).getCurrentValueCount();
  }

  /**
   * The index is passed unchanged to getCurrentValues, whose range rules apply. Pair it with
   * get_CurrentValueCount to walk the current values.
   */
  public IFieldValueCOM get_CurrentValues(int index) {
    return (IFieldValueCOM)NewCOMWrapper(((IParameterField)this.m_Object).getCurrentValues(index));
  }

  public int get_DefaultValueCount() {
    return ((IParameterField)this.m_Object).getDefaultValueCount();
  }

  /**
   * Works like get_CurrentValues but reads the default values, bounded by get_DefaultValueCount.
   */
  public IFieldValueCOM get_DefaultValues(int index) {
    return (IFieldValueCOM)NewCOMWrapper(((IParameterField)this.m_Object).getDefaultValues(index));
  }

  /**
   * Returns the fixed FieldTypeCOM.parameterFieldCOM code without consulting the wrapped object,
   * so every instance reports the parameter kind.
   */
  public int get_FieldType() {
    return FieldTypeCOM.parameterFieldCOM;
  }

  public String get_Description() {
    return ((IParameterField)this.m_Object).getDescription();
  }

  public IFieldValueCOM get_DefaultValue() {
    return (IFieldValueCOM)NewCOMWrapper(((IParameterField)this.m_Object).getDefaultValue());
  }

  public IFieldCOM get_BrowseField() {
    return (IFieldCOM)NewCOMWrapper(((IParameterField)this.m_Object).getBrowseField());
  }

  public IFieldValueCOM get_CurrentValue() {
    return (IFieldValueCOM)NewCOMWrapper(((IParameterField)this.m_Object).getCurrentValue());
  }

  public IFieldValueCOM get_Value() {
    return (IFieldValueCOM)NewCOMWrapper(((IParameterField)this.m_Object).getValue());
  }

  /**
   * The qualifier is read back through getQualifier, matching put_Qualifier's setQualifier,
   * so a written qualifier is what this getter returns.
   */
  public String get_Qualifier() {
    return ((IField)this.m_Object).getQualifier();
  }

  /**
   * The browse field argument is unwrapped to an IField, so it must be a field wrapper. A null
   * argument throws NullPointerException at getObject.
   */
  public void put_BrowseField(IFieldCOM browseField) {
    ((IParameterField)this.m_Object).setBrowseField((IField)((ICOMWrapperBase)browseField).getObject());
  }

  public void put_CurrentValue(IFieldValueCOM currentValue) {
    ((IParameterField)this.m_Object).setCurrentValue((IFieldValue)((ICOMWrapperBase)currentValue).getObject());
  }

  public void put_DefaultValue(IFieldValueCOM defaultValue) {
    ((IParameterField)this.m_Object).setDefaultValue((IFieldValue)((ICOMWrapperBase)defaultValue).getObject());
  }

  public void put_CurrentValues(int index, IFieldValueCOM value) {
    ((IParameterField)this.m_Object).setCurrentValues(index, (IFieldValue)((ICOMWrapperBase)value).getObject());
  }

  public void put_DefaultValues(int index, IFieldValueCOM value) {
    ((IParameterField)this.m_Object).setDefaultValues(index, (IFieldValue)((ICOMWrapperBase)value).getObject());
  }

  public void put_Description(String description) {
    ((IParameterField)this.m_Object).setDescription(description);
  }
  public void removeCurrentValue(IFieldValueCOM currentValue) {
    ((IParameterField)this.m_Object).removeCurrentValue((IFieldValue)((ICOMWrapperBase)currentValue).getObject());
  }

  public void removeDefaultValue(IFieldValueCOM defaultValue) {
    ((IParameterField)this.m_Object).removeDefaultValue((IFieldValue)((ICOMWrapperBase)defaultValue).getObject());
  }

  public void put_Qualifier(String qualifier) {
    ((IField)this.m_Object).setQualifier(qualifier);
  }

  public String getLongName() {
    return ((IField)this.m_Object).getLongName();
  }

  public int get_Length() {
    return ((IField)this.m_Object).getLength();
  }

  /**
   * Maps the Java boolean to 1 for true and 0 for false.
   */
  public int get_MultiValue() {
    return ((IParameterField)this.m_Object).isMultiValue() ? 1 : 0;
  }

  public String get_Name() {
    return ((IField)this.m_Object).getName();
  }

  public String get_Separator() {
    return ((IField)this.m_Object).getSeparator();
  }

  /**
   * Reads the FieldValueType back as its int code through value(), the reverse of the from_int
   * conversion in put_Type.
   */
  public int get_Type() {
    return ((IField)this.m_Object).getType().value();
  }

  public void put_Length(int length) {
    ((IField)this.m_Object).setLength(length);
  }

  /**
   * Any nonzero int counts as true, so both 1 and -1 set the flag, and get_MultiValue then reports
   * it as 1.
   */
  public void put_MultiValue(int multiValue) {
    ((IParameterField)this.m_Object).setMultiValue(multiValue != 0);
  }

  public void put_Name(String name) {
    ((IField)this.m_Object).setName(name);
  }

  public void put_Separator(String separator) {
    ((IField)this.m_Object).setSeparator(separator);
  }

  /**
   * The COM int is turned into a FieldValueType by FieldValueType.from_int before it reaches the
   * field.
   */
  public void put_Type(int type) {
    ((IField)this.m_Object).setType(FieldValueType.from_int(type));
  }
}
