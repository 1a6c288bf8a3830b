package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the ISort Java interface class.
 */
public interface ISort extends IBaseWithDependencies, Cloneable {

/**
 * The direction and the field together make up one sort.
 */
public SortDirection getDirection();
public void          setDirection(SortDirection eValue);

public IField getSortField();
public void   setSortField(IField iNewValue);

public Object clone();

} // end interface ISort
