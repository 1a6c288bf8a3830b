package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFieldRangeItem Java interface class.
 */
public interface IFieldRangeItem extends IBase {

/**
 * Filter items, both ranges and operators, each render their own text.
 */
public String computeText();

public Object clone();

} // end interface IFieldRangeItem
