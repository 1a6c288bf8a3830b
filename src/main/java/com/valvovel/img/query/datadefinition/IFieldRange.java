/*
 * Describes one selection condition on a field: a field, an ordered list of values, an operation
 * and inclusive and within-range flags. It can render itself as text and be cloned.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFieldRange Java interface class.
 */
public interface IFieldRange extends IBase {

public IField getRangeField()  ;
public void   setRangeField(IField iField);

public int getValueCount();

public IFieldValue getValues(int index);

public void setValues(int index, IFieldValue iFieldValue);

public void addValue(IFieldValue iFieldValue);

public boolean removeValue(IFieldValue iFieldValue);

/**
 * Clears every value at once, as opposed to removeValue, which removes one value by reference.
 */
public void clearValues();

/**
 * Inclusive and within-range are two independent flags, each with its own getter and setter.
 */
public boolean getInclusive() ;
public void    setInclusive(boolean bValue);

public boolean getSelectWithinRange();
public void    setSelectWithinRange(boolean bValue) ;

public SelectionOperation getOperation();
public void               setOperation(SelectionOperation eValue);

public String computeText() ;

/**
 * This overload takes a flag to choose the text form, alongside the no-argument computeText.
 */
public String toString(boolean bInReportLanguage);

public Object clone();

} // end interface IFieldRange
