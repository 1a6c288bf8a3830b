package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IParameterField Java interface class.
 */
public interface IParameterField extends IField {

public String getDescription();
public void   setDescription(String sNewValue);

/**
 * Default value and current value are single values; the list forms below serve multi-value
 * parameters.
 */
public IFieldValue getDefaultValue();
public void        setDefaultValue(IFieldValue iNewValue) ;

public IFieldValue getCurrentValue();
public void        setCurrentValue( IFieldValue vNewValue);

/**
 * The value in effect, taken from the default or current value.
 */
public IFieldValue getValue();

/**
 * Field whose values can be browsed to pick a value.
 */
public IField getBrowseField();
public void   setBrowseField( IField iNewValue);

/**
 * Turns on the multiple-value lists below.
 */
public boolean isMultiValue();
public void    setMultiValue(boolean vNewValue) ;

public int getDefaultValueCount();

public IFieldValue getDefaultValues(int index );

public void setDefaultValues(int index, IFieldValue iFieldValue);

public void addDefaultValue(IFieldValue vNewValue);

public boolean removeDefaultValue(IFieldValue vNewValue);

/**
 * Empties the default value list.
 */
public void clearDefaultValues();

/**
 * Current value count.
 * @return the int
 */
public int getCurrentValueCount();

/**
 * Current values.
 * @param index the index
 * @return the i field value
 */
public IFieldValue getCurrentValues(int index );

/**
 * Sets the current values.
 * @param index the index
 * @param iFieldValue the i field value
 */
public void setCurrentValues(int index, IFieldValue iFieldValue);

/**
 * Appends to the current value list.
 */
public void addCurrentValue(IFieldValue vNewValue);

public boolean removeCurrentValue(IFieldValue vNewValue);

/**
 * Empties the current value list.
 */
public void clearCurrentValues();

public Object clone();

} // end interface IParameterField
