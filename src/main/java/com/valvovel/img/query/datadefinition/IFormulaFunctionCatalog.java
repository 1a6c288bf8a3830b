package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFormulaFunctionCatalog Java interface class.
 */
public interface IFormulaFunctionCatalog extends IBase {

public String getName();
/**
 * This interface names its setters put rather than set.
 */
public void   putName( String sNewValue);

/* get: functionInfos indexed property get */
/* put: functionInfos indexed property put */
public IFormulaFunctionInfo getFunctionInfo(int index);

/**
 * Replaces the function at index; addFunctionInfo appends.
 */
public void putFunctionInfo(int index, IFormulaFunctionInfo iFunctionInfo );

public void addFunctionInfo(IFormulaFunctionInfo iFunctionInfo );

public void removeFunctionInfo(IFormulaFunctionInfo iFunctionInfo );

/**
 * Exclusive upper bound for getFunctionInfo.
 */
public int getFunctionCount();

} // end interface IFormulaFunctionCatalog
