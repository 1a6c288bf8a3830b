package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFieldRangeDataItem Java interface class.
 */
public interface IFieldRangeDataItem extends IFieldRangeItem {

/**
 * Wraps one field range as an item in a filter's item list.
 */
public IFieldRange getFieldRange();
public void        setFieldRange(IFieldRange iField) ;

public String toString(boolean bInReportLanguage);

public Object clone();

} // end interface IFieldRangeDataItem
