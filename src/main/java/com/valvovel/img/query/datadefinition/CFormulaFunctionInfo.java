package com.valvovel.img.query.datadefinition;

/**
 * A class holding the information of a formula function: its name and its template.
 */
public class CFormulaFunctionInfo extends CBase implements IFormulaFunctionInfo {
    /**
     * name of the function
     */
    protected String m_name;
    /**
     * template of this function
     */
    protected String m_template;

    /**
     * simple constructor
     */
    public CFormulaFunctionInfo() {
    }

    /**
     * get function name
     * @return function name
     */
    public String getName() {
        // Both the name and the template are null until set.
        return m_name;
    }

    /**
     * set function name
     * @param newName function name
     */
    public void putName(String newName) {
        m_name = newName;
    }

    /**
     * get function template
     * @return function template
     */
    public String getTemplate() {
        return m_template;
    }

    /**
     * set function template
     * @param newTemplate function template
     */
    public void putTemplate(String newTemplate) {
        m_template = newTemplate;
    }
}
