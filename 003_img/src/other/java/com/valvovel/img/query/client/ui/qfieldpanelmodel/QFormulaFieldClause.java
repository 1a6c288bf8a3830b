/*
 * Presents one formula field as a field panel clause. It keeps both the field's position among
 * formula fields and the panel index passed to QOthersClause.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;

public class QFormulaFieldClause extends QOthersClause
{
    protected IFormulaField m_formulaField;
    /**
     * Index among formula fields, separate from the panel index held by QOthersClause.
     */
    protected int m_nFormulaFieldIndex;
    protected QPanelAbstractModel m_model;
    
    public QFormulaFieldClause(IFormulaField formulaField, int nFormulaFieldIndex, int nIndex, QPanelAbstractModel model)
    {
        super(nIndex);
        m_formulaField = formulaField;
        m_nFormulaFieldIndex = nFormulaFieldIndex;
        m_model = model;
    }
    
    public IField getField()
    {
        return m_formulaField;
    }
    
    public int getFormulaFieldIndex()
    {
        return m_nFormulaFieldIndex;
    }
    
    public String toString()
    {
        // The model's long or short name setting is read on every call, so a change shows without
        // rebuilding the clause.
        if (m_model.showLongFieldName())
            return m_formulaField.getLongName();
        else
            return m_formulaField.getShortName();
    }
}
