/*
 * Groups formula function catalogs into two independent lists, function catalogs and operator
 * catalogs, both of type IFormulaFunctionCatalog. It also holds a caret string. Each list has
 * index-based get and put methods, plus add, remove and count.
 */
package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IFormulaFunctionManager Java interface class.
 */
public interface IFormulaFunctionManager extends IBase {

/* get/put: functionCatalogs indexed property */
public IFormulaFunctionCatalog getFunctionCatalog(int index);

/**
 * Uses put rather than set for the indexed write, matching the naming in IFormulaFunctionCatalog.
 */
public void putFunctionCatalog(int index, IFormulaFunctionCatalog iFunctionCatalog);

public void addFunctionCatalog(IFormulaFunctionCatalog iFunctionCatalog);

/**
 * Removal is by reference and returns nothing, so a caller cannot learn here whether the catalog
 * was present.
 */
public void removeFunctionCatalog(IFormulaFunctionCatalog iFunctionCatalog);

public int getFunctionCatalogCount();

/* get/put: operatorCatalogs indexed property */
public IFormulaFunctionCatalog getOperatorCatalog(int index) ;

/**
 * Operator catalogs share the catalog type with function catalogs but are kept in a separate list
 * with separate counts and indexes.
 */
public void putOperatorCatalog(int index, IFormulaFunctionCatalog iFunctionCatalog);

public void addOperatorCatalog(IFormulaFunctionCatalog iFunctionCatalog);

public void removeOperatorCatalog(IFormulaFunctionCatalog iFunctionCatalog);

public int getOperatorCatalogCount();

/**
 * The caret is a plain string property that also uses put naming for its setter.
 */
public String getCaret();
public void   putCaret(String sNewValue);

} // end interface IFormulaFunctionManager
