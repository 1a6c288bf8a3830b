package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IParameterFieldValue Java interface class.
 */
public interface IParameterFieldValue extends IFieldValue {

/**
 * Redeclares the name inherited from IFieldValue.
 */
public String getParameterName();
public void   setParameterName(String sNewValue);

public boolean isMultiValue();
public void    setMultiValue(boolean vNewValue);

} // end interface IParameterFieldValue
