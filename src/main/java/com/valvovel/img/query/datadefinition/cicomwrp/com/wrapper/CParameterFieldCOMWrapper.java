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

/**
 * Exposes an IParameterField to COM callers; every call casts m_Object, so the wrapped object must
 * implement IParameterField (and IField for the name, type, length and separator members).
 */
public final class CParameterFieldCOMWrapper extends CCOMWrapperBase
  implements IParameterFieldCOM
{
  /**
   * With no argument, wraps a fresh CParameterField.
   */
  public CParameterFieldCOMWrapper()
  {
    super(new CParameterField());
  }

  public CParameterFieldCOMWrapper(IParameterField paramIParameterField)
  {
    super(paramIParameterField);
  }

  /**
   * The argument must be a wrapper from this package (an ICOMWrapperBase); any other
   * IFieldValueCOM implementation fails the cast with ClassCastException, and null throws
   * NullPointerException.
   */
  public void addCurrentValue(IFieldValueCOM paramIFieldValueCOM) {
    ((IParameterField)this.m_Object).addCurrentValue((IFieldValue)((ICOMWrapperBase)paramIFieldValueCOM).getObject());
  }

  public void addDefaultValue(IFieldValueCOM paramIFieldValueCOM) {
    ((IParameterField)this.m_Object).addDefaultValue((IFieldValue)((ICOMWrapperBase)paramIFieldValueCOM).getObject());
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
   * Each call builds a new wrapper from NewCOMWrapper, so two reads of the same index do not give
   * the same Java object.
   */
  public IFieldValueCOM get_CurrentValues(int paramInt) {
    return (IFieldValueCOM)NewCOMWrapper(((IParameterField)this.m_Object).getCurrentValues(paramInt));
  }

  public int get_DefaultValueCount() {
    return ((IParameterField)this.m_Object).getDefaultValueCount();
  }

  public IFieldValueCOM get_DefaultValues(int paramInt) {
    return (IFieldValueCOM)NewCOMWrapper(((IParameterField)this.m_Object).getDefaultValues(paramInt));
  }

  /**
   * Constant 3 is this wrapper's field-type code; it does not come from the wrapped object.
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

  public void put_BrowseField(IFieldCOM paramIFieldCOM) {
    ((IParameterField)this.m_Object).setBrowseField((IField)((ICOMWrapperBase)paramIFieldCOM).getObject());
  }

  public void put_CurrentValue(IFieldValueCOM paramIFieldValueCOM) {
    ((IParameterField)this.m_Object).setCurrentValue((IFieldValue)((ICOMWrapperBase)paramIFieldValueCOM).getObject());
  }

  public void put_DefaultValue(IFieldValueCOM paramIFieldValueCOM) {
    ((IParameterField)this.m_Object).setDefaultValue((IFieldValue)((ICOMWrapperBase)paramIFieldValueCOM).getObject());
  }

  /**
   * The index is passed through unchanged; range checking is left to the wrapped field.
   */
  public void put_CurrentValues(int paramInt, IFieldValueCOM paramIFieldValueCOM) {
    ((IParameterField)this.m_Object).setCurrentValues(paramInt, (IFieldValue)((ICOMWrapperBase)paramIFieldValueCOM).getObject());
  }

  public void put_DefaultValues(int paramInt, IFieldValueCOM paramIFieldValueCOM) {
    ((IParameterField)this.m_Object).setDefaultValues(paramInt, (IFieldValue)((ICOMWrapperBase)paramIFieldValueCOM).getObject());
  }

  public void put_Description(String paramString) {
    ((IParameterField)this.m_Object).setDescription(paramString);
  }
  public void removeCurrentValue(IFieldValueCOM paramIFieldValueCOM) {
    ((IParameterField)this.m_Object).removeCurrentValue((IFieldValue)((ICOMWrapperBase)paramIFieldValueCOM).getObject());
  }

  public void removeDefaultValue(IFieldValueCOM paramIFieldValueCOM) {
    ((IParameterField)this.m_Object).removeDefaultValue((IFieldValue)((ICOMWrapperBase)paramIFieldValueCOM).getObject());
  }

  public void put_Qualifier(String paramString) {
    ((IField)this.m_Object).setQualifier(paramString);
  }

  public String getLongName() {
    return ((IField)this.m_Object).getLongName();
  }

  public int get_Length() {
    return ((IField)this.m_Object).getLength();
  }

  /**
   * COM booleans cross as int: true becomes 1 and false becomes 0.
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

  public int get_Type() {
    return ((IField)this.m_Object).getType().value();
  }

  public void put_Length(int paramInt) {
    ((IField)this.m_Object).setLength(paramInt);
  }

  /**
   * Any nonzero value counts as true, so -1 and 1 both switch multi-value on.
   */
  public void put_MultiValue(int paramInt) {
    ((IParameterField)this.m_Object).setMultiValue(paramInt != 0);
  }

  public void put_Name(String paramString) {
    ((IField)this.m_Object).setName(paramString);
  }

  public void put_Separator(String paramString) {
    ((IField)this.m_Object).setSeparator(paramString);
  }

  /**
   * The int is mapped through FieldValueType.from_int; get_Type returns the same code via value().
   */
  public void put_Type(int paramInt) {
    ((IField)this.m_Object).setType(FieldValueType.from_int(paramInt));
  }
}
