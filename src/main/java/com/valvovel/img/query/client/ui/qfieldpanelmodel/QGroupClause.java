package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.ui.fieldPanel.IToolTipText;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;

/** Represents group clause [model cell] of QFieldPanel. */
public class QGroupClause implements ContainsIField, IToolTipText
{
	protected IGroup  		m_group;
	protected int			m_nGroupIndex;
	protected QPanelAbstractModel  m_model;

	public QGroupClause(IGroup group, int nGroupIndex, QPanelAbstractModel model) {
		m_group = group;
		m_nGroupIndex = nGroupIndex;
		m_model = model;
	}
        
	/** Returns group index. */
	public int getGroupIndex() {
		return m_nGroupIndex;
	}
    
	/** Returns related data fields. */
	public IField getField() {
		// The group's condition field may be null; EditClauseExpertFactory only asserts it is not.
		return m_group.getConditionField();
	}
    
	/** Returns related group. */
	public IGroup getGroup() {
		return m_group;
	}
    
	/** Returns string representation. */
	public String toString() {
		// Assumes the group has a condition field; a null one throws here and in the tooltip.
		if (m_model.showLongFieldName())
			return m_group.getConditionField().getLongName();
		else
			return m_group.getConditionField().getShortName();
	}
    
	// implements IToolTipText
    
	/** Returns tooltip string for this instance. */
	public String	getToolTipText() {
		return m_group.getConditionField().getLongName();
	}	
}
