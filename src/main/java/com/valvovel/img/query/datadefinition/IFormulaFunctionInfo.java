package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFormulaFunctionInfo Java interface class.
 */
public interface IFormulaFunctionInfo extends IBase {

public String getName();
/**
 * Setters here also use put.
 */
public void   putName( String sNewValue );

/**
 * Template text for the function.
 */
public String getTemplate();
public void   putTemplate(String sNewValue );

} // end interface IFormulaFunctionInfo
