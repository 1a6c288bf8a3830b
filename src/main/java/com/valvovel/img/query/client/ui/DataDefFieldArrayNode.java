/*
 * Base for a labelled node that lists fields of a data definition; subclasses choose which fields
 * through getField and getFieldCount. Each child is a new long-name field node. A child's position
 * is found by scanning for the same field object, giving -1 when it is absent or is not a field
 * node.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;

abstract class DataDefFieldArrayNode extends GenericNode
{
	protected IDataDefinition m_dataDefinition;
	protected String m_sLabel;

	public DataDefFieldArrayNode(GenericNode parent, String sLabel, IDataDefinition dataDefinition)
	{
		super(parent);

		m_sLabel = sLabel;
		m_dataDefinition = dataDefinition;
	}

	public GenericNode getChild(int index)
	{
		return new DbLongNameFieldNode(this, getField(index));
	}

	public int getChildCount()
	{
		return getFieldCount();
	}

	public int getIndexOfChild(GenericNode child)
	{
		if (child instanceof DbFieldNode)
		{
			DbFieldNode fieldNode = (DbFieldNode)child;
			IField field = fieldNode.getField();
			int nCount = getFieldCount();
			for (int index = 0; index < nCount; index++)
			{
				if (field == getField(index))
					return index;
			}

			return -1;
		}
		else
			return -1;
	}

	public String toString()
	{
		return m_sLabel;
	}

	public abstract IField getField(int index);
	public abstract int getFieldCount();
}
