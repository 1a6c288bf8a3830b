package com.valvovel.img.query.datadefinition;

/**
 * A formula field is a formula and is an IField so it can appear in Sort, Selection and Summary.
 */
public class CFormulaField extends CField implements IFormulaField {
    /**
     * Variable m_Text
     */
    protected String m_Text;
    /**
     * A value indicating whether the formula is passed through as SQL; the separator is then "%" instead of "@".
     */
    protected boolean m_bSQLPassThrough = false;

    /**
     * Constructs a new formula field. The separator is set to "@".
     */
    public CFormulaField() {
        // The no-argument constructor passes "@" through setSeparator, so it stays consistent with
        // a false pass-through flag.
        setSeparator("@");
    }

    /**
     * Constructs a new formula field with populated values.
     * @param aName String
     * @param aType FieldValueType
     * @param aLength int
     * @param aText String
     */
    public CFormulaField(String aName,
                         FieldValueType aType,
                         int aLength,
                         String aText) {
        // Qualifier is empty, so the long name is "@" plus the name, e.g. "@Total", and the
        // formula form is "{@Total}".
        super("", "@", aName, aType, aLength);
        m_Text = aText;
    }

    /**
     * Returns the short name (separator + name) of the field.
     * @return String
     */
    public String getShortName() {
        // Keeps the separator so the short name still marks a formula, e.g. "@Total", unlike
        // CField which returns the bare name.
        return "" + m_Separator + m_Name;
    }

    /**
     * Returns the formula text.
     * @return String
     */
    public String getText() {
        return m_Text;
    }

    /**
     * Sets the formula text.
     * @param newText String
     */
    public void setText(String newText) {
        m_Text = newText;
    }

    /**
     * Returns a value indicating whether the formula is passed through as SQL.
     * @return boolean
     */
    public boolean getSQLPassThrough() {
        return m_bSQLPassThrough;
    }

    /**
     * Sets a value indicating whether the formula is passed through as SQL.
     * @param newSQLPassThrough boolean
     */
    public void setSQLPassThrough(boolean newSQLPassThrough) {
        m_bSQLPassThrough = newSQLPassThrough;
        // SQL pass-through formulas use "%" as separator, other formulas "@"
        this.setSeparator(m_bSQLPassThrough ? "%" : "@");
    }

    /**
     * Returns a copy of this object.
     * @return Object
     */
    public Object clone() {
        // The separator is copied by the superclass clone, so a pass-through copy keeps "%".
        CFormulaField newobj = (CFormulaField) super.clone();
        newobj.m_Text = m_Text;
        newobj.m_bSQLPassThrough = m_bSQLPassThrough;
        return newobj;
    }
}
