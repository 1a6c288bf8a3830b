package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IGroup Java interface class.
 */
public interface IGroup extends IBaseWithDependencies, Cloneable {

/**
 * The field the records are grouped on.
 */
public IField getConditionField() ;
public void  setConditionField(IField iNewValue);

public IGroupOptions getOptions();
public void          setOptions( IGroupOptions iNewValue);

/**
 * Redeclared so groups compare on their own terms.
 */
public boolean equals (Object iGroupRef);

public Object clone();

} // end interface IGroup
