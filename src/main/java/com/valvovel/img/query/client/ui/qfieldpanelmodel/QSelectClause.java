/*
 * Holds one result field and its position in the select list. Its label is the long or short name,
 * as the model chooses, and its tooltip is the long name.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.ui.fieldPanel.IToolTipText;
import com.valvovel.img.query.datadefinition.IField;

public class QSelectClause implements ContainsIField, IToolTipText
{
	public QSelectClause(IField field, int resultFieldIndex, QPanelAbstractModel model)
	{
		m_field = field;
		m_nResultFieldIndex = resultFieldIndex;
		m_model = model;
	}
	public IField getField()
	{
		return m_field;
	}
	public int getResultFieldIndex()
	{
		return m_nResultFieldIndex;
	}
	public String toString()
	{
		if (m_model.showLongFieldName())
			return m_field.getLongName();
		else
			return m_field.getShortName();
	}
	public String getToolTipText()
	{
		return m_field.getLongName();
	}
	protected QPanelAbstractModel m_model;
	protected IField m_field;
	/**
	 * The constructor always replaces this default.
	 */
	protected int m_nResultFieldIndex = -1;
}
