/*
 * Holds the settings of one column: an optional group, a field vector, and default and modified
 * flags, each exposed through plain getters and setters.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;

class SingleColumnConfig {
    public SingleColumnConfig() {
        super();
    }

    public IGroup m_group; // The group associated with the column, or null if no group

    public final IGroup getGroup() {
        return m_group; 
    }
    
    public final void setGroup(IGroup group) {
        m_group = group;
    }
    
    /**
     * The vector is created here and never replaced; setFieldVector passes the fields to this same
     * object's set method.
     */
    public FieldVector m_fieldVector = new FieldVector();

    public final FieldVector getFieldVector() {
        return m_fieldVector;
    }

    public final void setFieldVector(IField[] fields) {
        m_fieldVector.set(fields);
    }

    /**
     * A new column starts out default and unmodified.
     */
    public boolean m_bDefault = true;

    public final boolean isDefault() {
        return m_bDefault;
    }

    public final void setDefault(final boolean bDefault) {
        m_bDefault = bDefault;
    }

    public boolean m_bModified = false;

    public final boolean isModified() {
        return m_bModified;
    }

    public final void setModified(final boolean bModified) {
        m_bModified = bModified;
    }
}
