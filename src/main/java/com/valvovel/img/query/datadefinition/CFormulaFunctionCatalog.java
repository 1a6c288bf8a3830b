package com.valvovel.img.query.datadefinition;

import java.util.Vector;

/**
 * A catalog is a list of functions.
 */
public class CFormulaFunctionCatalog extends CBase implements IFormulaFunctionCatalog {
    /**
     * A Vector to keep functions
     */
    protected Vector m_functions = new Vector();
    /**
     * member m_name keeps the name of this catalog
     */
    protected String m_name;

    /**
     * simple constructor
     * No property has default value.
     */
    public CFormulaFunctionCatalog() {
    }

    /**
     * get the name of the catalog
     * @return catalog name
     */
    public String getName() {
        return m_name;
    }

    /**
     * set the name of the catalog
     * @param newName new catalog name
     */
    public void putName(String newName) {
        m_name = newName;
    }

    /**
     * Returns the count of formula function info objects in this catalog.
     * @return function count
     */
    public int getFunctionCount() {
        return m_functions.size();
    }

    /**
     * Returns a formula function from the formula function info items of this catalog.
     * @param index - index of the function to get.
     * @return aFormulaFunctionInfo - a function info
     */
    public IFormulaFunctionInfo getFunctionInfo(int index) {
        // Indices follow insertion order; an index outside 0 to count - 1 throws.
        return (IFormulaFunctionInfo) m_functions.elementAt(index);
    }

    /**
     * Specifies a formula function info for this formula function info catalog.
     * @param index - index for the function info to set.
     * @param aFormulaFunctionInfo - formula function info to set
     */
    public void putFunctionInfo(int index, IFormulaFunctionInfo aFormulaFunctionInfo) {
        // Only replaces an existing entry; it cannot grow the list.
        m_functions.setElementAt(aFormulaFunctionInfo, index);
    }

    /**
     * Appends a formula function info for this formula function info catalog.
     * @param aFormulaFunctionInfo IFormulaFunctionInfo aFormulaFunctionInfo
     */
    public void addFunctionInfo(IFormulaFunctionInfo aFormulaFunctionInfo) {
        m_functions.addElement(aFormulaFunctionInfo);
    }

    /**
     * Removes a formula function info for this formula function info catalog.
     * @param aFormulaFunctionInfo - the function info to remove from the catalog
     */
    public void removeFunctionInfo(IFormulaFunctionInfo aFormulaFunctionInfo) {
        // Removes only the first entry equal to the argument; if none matches nothing changes.
        m_functions.removeElement(aFormulaFunctionInfo);
    }
}
