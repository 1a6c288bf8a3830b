/*
 * Lists a data definition's formula fields while skipping those marked SQL pass-through. refresh
 * caches the visible count, so getFieldCount reports a stale value until refresh runs again, while
 * getField rescans the definition on each call.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;

/**
 * Formula Fields Folder Node
 */

class FormulaFieldArrayNode extends DataDefFieldArrayNode
{
	/**
	 * Contruct for a Formula Folder node
	 */
	public FormulaFieldArrayNode(GenericNode parentNode, String sNodeName, IDataDefinition dataDefinition)
	{
		super(parentNode, sNodeName, dataDefinition);
	}

	public IField getField(int nIndex)
	{
		// nIndex counts only visible fields. With [F0 pass-through, F1, F2], index 1 skips F0,
		// steps past F1 and returns F2; an index out of range returns null.
		int c = super.m_dataDefinition.getFormulaFieldCount();
		for (int i = 0; i < c; i ++)
		{
			IFormulaField field = super.m_dataDefinition.getFormulaFields(i);
			if (field.getSQLPassThrough())
			{
				continue;	// skip SQL exp fields
			}
			if (nIndex == 0)
			{
				return field;
			}
			nIndex--;
		}
		return null;
	}

	public int getFieldCount()
	{
		return m_nFieldCount;
	}

	public void refresh()
	{
		m_nFieldCount = 0;
		int c = super.m_dataDefinition.getFormulaFieldCount();
		for (int i = 0; i < c; i ++)
		{
			if (!super.m_dataDefinition.getFormulaFields(i).getSQLPassThrough())
			{
				m_nFieldCount++;
			}
		}
	}

	protected int m_nFieldCount;
}
