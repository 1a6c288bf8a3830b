package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IDateGroupOptions Java interface class.
 */
public interface IDateGroupOptions extends IGroupOptions {

/**
 * Adds a date condition on top of the integer option in IGroupOptions.
 */
public DateCondition getDateCondition();
public void          setDateCondition(DateCondition eValue);

public Object clone();

} // end interface IDateGroupOptions
