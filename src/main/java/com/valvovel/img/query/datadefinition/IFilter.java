/*
 * Describes a named filter as an ordered list of field range items, which may be data items or
 * operator items such as AND, OR and brackets, plus free-editing text. It can be rendered with
 * computeText and cloned.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFilter Java interface class.
 */
public interface IFilter extends IBase {

public String getName();
public void   setName( String sNewValue);

/* FieldRangeItem indexed property getter */
public IFieldRangeItem getFieldRangeItems(int index );

public void setFieldRangeItems(int index, IFieldRangeItem iFieldRangeItem);

/**
 * Items are kept in order, so appending an operator item and then a data item builds the filter
 * expression left to right.
 */
public void addFieldRangeItem(IFieldRangeItem iFieldRangeItem );

public boolean removeFieldRangeItem(IFieldRangeItem fieldRangeItem);

/**
 * Removes by position, while removeFieldRangeItem removes by reference and returns whether it
 * found the item.
 */
public void removeFieldRangeItemAt( int index );

public void removeAllFieldRangeItem() ;

public int getFieldRangeItemCount();

/**
 * This positional overload returns an int, while the appending form above returns nothing.
 */
public int addFieldRangeItem(int index, IFieldRangeItem fieldRangeItem);

public String computeText();

/**
 * Free-editing text is a separate string property, stored alongside the item list.
 */
public String getFreeEditingText();
public void   setFreeEditingText(String sValue);

public Object clone();

} // end interface IFilter
