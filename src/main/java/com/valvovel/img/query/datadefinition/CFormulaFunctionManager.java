package com.valvovel.img.query.datadefinition;

import java.util.Vector;

/**
 * A class holds lists formula functions and operators.
 */
public class CFormulaFunctionManager extends CBase implements IFormulaFunctionManager {
    /**
     * Vector object to keep function catalog.
     */
    protected Vector m_functionCatalog = new Vector();
    /**
     * Vector object to keep operator catalog.
     */
    protected Vector m_operatorCatalog = new Vector();
    /**
     * The name of formula caret
     */
    protected String m_caret;

    /**
     * Constructor of this class
     */
    public CFormulaFunctionManager() {
    }

    /**
     * get count of function catalog.
     * @return count of function catalog.
     */
    public int getFunctionCatalogCount() {
        return m_functionCatalog.size();
    }

    /**
     * get indexed function catalog
     * @param aIndex - index for function catalog
     * @return function catalog
     */
    public IFormulaFunctionCatalog getFunctionCatalog(int aIndex) {
        // Function and operator catalogs are held in separate lists, each indexed from 0 in
        // insertion order; an index outside the list throws.
        return (IFormulaFunctionCatalog) m_functionCatalog.elementAt(aIndex);
    }

    /**
     * put indexed function catalog.
     * @param aIndex - index for function catalog
     * @param aFunctionCatalog - catalog to put
     */
    public void putFunctionCatalog(int aIndex, IFormulaFunctionCatalog aFunctionCatalog) {
        // Replaces an existing entry only; use addFunctionCatalog to grow the list.
        m_functionCatalog.setElementAt(aFunctionCatalog, aIndex);
    }

    /**
     * add function catalog.
     * @param aFunctionCatalog - catalog to add
     */
    public void addFunctionCatalog(IFormulaFunctionCatalog aFunctionCatalog) {
        m_functionCatalog.addElement(aFunctionCatalog);
    }

    /**
     * remove function catalog.
     * @param aFunctionCatalog - function catalog to remove
     */
    public void removeFunctionCatalog(IFormulaFunctionCatalog aFunctionCatalog) {
        // Removes only the first catalog equal to the argument and does nothing if none is found.
        m_functionCatalog.removeElement(aFunctionCatalog);
    }

    /**
     * get count of operator catalog.
     * @return count of operator catalog.
     */
    public int getOperatorCatalogCount() {
        return m_operatorCatalog.size();
    }

    /**
     * get indexed operator catalog
     * @param aIndex - index for operator catalog
     * @return operator catalog
     */
    public IFormulaFunctionCatalog getOperatorCatalog(int aIndex) {
        return (IFormulaFunctionCatalog) m_operatorCatalog.elementAt(aIndex);
    }

    /**
     * put indexed operator catalog.
     * @param aIndex - index for operator catalog
     * @param aOperatorCatalog - catalog to put
     */
    public void putOperatorCatalog(int aIndex, IFormulaFunctionCatalog aOperatorCatalog) {
        // Replaces an existing entry only; use addOperatorCatalog to grow the list.
        m_operatorCatalog.setElementAt(aOperatorCatalog, aIndex);
    }

    /**
     * add operator catalog.
     * @param aOperatorCatalog - catalog to add
     */
    public void addOperatorCatalog(IFormulaFunctionCatalog aOperatorCatalog) {
        m_operatorCatalog.addElement(aOperatorCatalog);
    }

    /**
     * remove operator catalog.
     * @param aOperatorCatalog - operator catalog to remove
     */
    public void removeOperatorCatalog(IFormulaFunctionCatalog aOperatorCatalog) {
        // Removes only the first catalog equal to the argument and does nothing if none is found.
        m_operatorCatalog.removeElement(aOperatorCatalog);
    }

    /**
     * get formula caret.
     * @return  formula caret
     */
    public String getCaret() {
        // The caret is null until putCaret is called.
        return m_caret;
    }

    /**
     * set formula caret.
     * @param aFormulaCaret  formula caret to put
     */
    public void putCaret(String aFormulaCaret) {
        m_caret = aFormulaCaret;
    }
}
