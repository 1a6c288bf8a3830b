/*
 * Holds one parameter field and its index for a field panel. Its label is the long or short name,
 * as the owning model chooses, and its tooltip is always the long name.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.ui.fieldPanel.IToolTipText;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IParameterField;

public class QParameterFieldClause extends QOthersClause implements IToolTipText
{
	public QParameterFieldClause(IParameterField parameterField, int parameterFieldIndex, int type, QPanelAbstractModel model)
	{
		super(type);
		m_parameterField = parameterField;
		m_nParameterFieldIndex = parameterFieldIndex;
		m_model = model;
	}
	public IField getField()
	{
		return m_parameterField;
	}
	public int getParameterFieldIndex()
	{
		return m_nParameterFieldIndex;
	}
	public String toString()
	{
		if (m_model.showLongFieldName())
			return m_parameterField.getLongName();
		else
			return m_parameterField.getShortName();
	}
	public String getToolTipText()
	{
		return m_parameterField.getLongName();
	}
	/**
	 * Read on every toString call, so the label follows the model's current setting.
	 */
	protected QPanelAbstractModel m_model;
	protected IParameterField m_parameterField;
	protected int m_nParameterFieldIndex;
}
