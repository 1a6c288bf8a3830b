package com.valvovel.img.query.datadefinition;

/**
 * A class representing a field in a database (table/column). <br>
 * The field may specify its table alias by using the <i>getQualifier</i> method. <br>
 * This field can be used in a formula as {getQualifier() + separator + name}; e.g, {Employee.Lastname}. <br>
 * CField extends CBaseWithDependencies by incorporating the <b>separator</b> and specifying
 * <ul>
 * <li><b>qualifier:</b> Is set by setQualifier(), used by getQualifier() </li>
 * <li><b>separator:</b> Is set by setSeparator(), used by getSeparator(). The default separator is ".". Note: clone() will clone this property</li>
 * <li><b>name:</b> Is set by setName(), used by getName() and getShortName()</li>
 * <li><b>longName:</b> The field in the formula form: qualifier + separator + name.</li>
 * </ul>
 *
 * @see com.valvovel.img.query.datadefinition.CFormulaField
 */
public class CField extends CBaseWithDependencies implements IField {
    /**
     * Variable m_Name
     */
    protected String m_Name = "";
    /**
     * Variable m_Qualifier
     */
    protected String m_Qualifier = "";
    /**
     * Variable m_Separator
     */
    protected String m_Separator = ".";
    /**
     * Variable m_Type
     */
    protected FieldValueType m_Type = FieldValueType.stringField;
    /**
     * Variable m_Length
     */
    protected int m_Length = 255;

    public CField() {
    }

    public CField(String qualifier,
                  String separator,
                  String name,
                  FieldValueType type,
                  int length) {
        m_Qualifier = qualifier;
        m_Separator = separator;
        m_Name = name;
        m_Type = type;
        m_Length = length;
    }

    /**
     * Returns the short name (without the qualifier and the separator) of the field
     */
    public String getName() {
        return m_Name;
    }

    /**
     * Sets the short name of the field
     * @param name Anything up to and including the first separator is treated as the qualifier and is removed.
     */
    public void setName(String name) {
        // Only the first occurrence of the current separator counts: "Employee.Last.Name" with "."
        // keeps "Last.Name". The separator in force at call time decides, so set it before the
        // name. An empty separator matches at 0 and drops only the first character.
        int i = name.indexOf(m_Separator);
        if (i >= 0) {
            name = name.substring(i + 1);
        }

        m_Name = name;
    }

    /**
     * Returns the value of the qualifier.
     * @return String
     */
    public String getQualifier() {
        return m_Qualifier;
    }

    /**
     * Sets the value of the qualifier.
     * @param newQualifier String
     */
    public void setQualifier(String newQualifier) {
        m_Qualifier = newQualifier;
    }

    /**
     * Returns the separator beween the qualifier and the name. The separator must not be null or the empty string.
     * @return String
     */
    public String getSeparator() {
        return m_Separator;
    }

    /**
     * Sets the separator beween the qualifier and the name.
     * @param newSeparator String
     */
    public void setSeparator(String newSeparator) {
        m_Separator = newSeparator;
    }

    /**
     * Returns the name of the field only.
     */
    public String getShortName() {
        return m_Name;
    }

    /**
     * Returns the name of the field as qualifier + separator + name.
     */
    public String getLongName() {
        // Always joins the three parts, so an empty qualifier gives ".Lastname" with the default
        // separator. A null part is appended as the text "null".
        return (new StringBuffer())
                .append(m_Qualifier)
                .append(m_Separator)
                .append(m_Name)
                .toString();
    }

    /**
     * Returns the formula name as {qualifier + separator + name} e.g., {Employee.Lastname}.
     */
    public String getFormulaForm() {
        // Braces wrap the long name, e.g. qualifier "Employee", separator ".", name "Lastname"
        // gives "{Employee.Lastname}".
        return (new StringBuffer())
                .append("{")
                .append(getLongName())
                .append("}")
                .toString();
    }

    /**
     * Returns the type (string, number, date) of this field's value.
     * @return FieldValueType
     * @see com.valvovel.img.query.datadefinition.FieldValueType
     */
    public FieldValueType getType() {
        return m_Type;
    }

    /**
     * Sets the type (string, number, date) of this field's value.
     * @param newType FieldValueType
     * @see com.valvovel.img.query.datadefinition.FieldValueType
     */
    public void setType(FieldValueType newType) {
        m_Type = newType;
    }

    /**
     * Returns the length of the field. The default is 255.
     */
    public int getLength() {
        return m_Length;
    }

    /**
     * Sets the length of the field.
     * @param newLength int
     */
    public void setLength(int newLength) {
        m_Length = newLength;
    }

    /**
     * Two fields are equal if the other object is an IField with the same long name (ignoring case).
     * @param obj
     */
    public boolean equals(Object obj) {
        // Equality depends only on the long name, ignoring case, so fields of different type or
        // length can be equal. hashCode is not overridden here, so hashed collections may not
        // agree with this.
        if (obj == this)
            return true;
        if ((obj instanceof IField)) {
            IField field = (IField) obj;
            // The other side's getLongName is used, so a subclass with its own long name form
            // compares by that form.
            if (getLongName().equalsIgnoreCase(field.getLongName()))
                return true;
        }
        return false;
    }

    /**
     * Creates a copy of this field.
     */
    protected Object clone() {
        // Strings and the type are shared with the copy, not duplicated.
        CField newobj = (CField) super.clone();
        newobj.m_Name = m_Name;
        newobj.m_Qualifier = m_Qualifier;
        newobj.m_Separator = m_Separator;
        newobj.m_Type = m_Type;
        newobj.m_Length = m_Length;
        return newobj;
    }

    /**
     * Returns the string representation in a human readable format.
     */
    public String toString() {
        return getLongName();
    }
}
