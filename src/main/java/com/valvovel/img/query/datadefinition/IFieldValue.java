/*
 * Holds a single value as a Boolean, a Number, a String or a Date, together with an optional
 * parameter name. It can be rendered as text and compared with another value.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Date;

/**
 * Declaration of the IFieldValue Java interface class.
 */
public interface IFieldValue extends IBase {

/**
 * The getters and setters use wrapper types, so null can be stored where a primitive could hold
 * none.
 */
public Boolean getBooleanValue() ;
public void    setBooleanValue(Boolean aValue);

public Number  getNumberValue();
public void    setNumberValue(Number aValue) ;

public String getStringValue();
public void   setStringValue(String sNewValue);

public Date getDateValue();
public void setDateValue(Date aDateValue);

public String getParameterName() ;
public void   setParameterName(String sValue);

public String computeText();
/**
 * Returns an int to order this value against another value.
 */
public int    compare(IFieldValue iOtherValue);

/**
 * Read-only here. IParameterFieldValue adds the matching setter.
 */
public boolean isMultiValue();

} // end interface IFieldValue
