package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the ISpecialField Java interface class.
 */
public interface ISpecialField extends IField {

/**
 * Says which special field this is.
 */
public SpecialFieldType getSpecialFieldType();
public void             setSpecialFieldType(SpecialFieldType eValue) ;

} // end interface ISpecialField
