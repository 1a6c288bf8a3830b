package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFormulaField Java interface class.
 */
public interface IFormulaField extends IField {

/**
 * The formula source text.
 */
public String getText();
public void   setText(String sNewValue);

/**
 * Whether the formula is sent on to SQL as written.
 */
public boolean getSQLPassThrough()  ;
public void    setSQLPassThrough(boolean bPassThrough) ;

public Object clone();

} // end interface IFormulaField
