package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.ui.fieldPanel.IToolTipText;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;

/** Represents formula field information in [model cell] of QFieldPanel. */
public class QFormulaFieldClause extends QOthersClause implements IToolTipText
{
	protected IFormulaField		m_formulaField;
	/**
	 * m_nFormulaFieldIndex is the formula's own index, kept apart from the field index stored by
	 * QOthersClause through the super call.
	 */
	protected int				m_nFormulaFieldIndex;
	protected QPanelAbstractModel		m_model;
    
	public QFormulaFieldClause(IFormulaField formulaFld, int nFormulaFieldIndex, int nFldIndex,
                                    QPanelAbstractModel model) {
		super(nFldIndex);
		m_formulaField = formulaFld;
		m_nFormulaFieldIndex = nFormulaFieldIndex;
		m_model = model;
	}
        
        
	/** Returns related data fields. */
	public IField getField() {
		return m_formulaField;
	}
	/** Returns index of related formula field. */
	public int getFormulaFieldIndex() {
		return m_nFormulaFieldIndex;
	}
	/** Returns string representation. */
	public String toString() {
		// Long or short name follows the panel model's setting; the tooltip always shows the long
		// name.
		if (m_model.showLongFieldName())
			return m_formulaField.getLongName();
		else
			return m_formulaField.getShortName();
	}
    
	// implements IToolTipText
    
	/** Returns tooltip string for this instance. */
	public String	getToolTipText() {
		return m_formulaField.getLongName();
	}
}
