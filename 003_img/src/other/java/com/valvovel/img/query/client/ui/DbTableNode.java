/*
 * Presents a table as a tree node whose children are one field node per field, built anew on each
 * request. The flag given at construction can hide every child, so the table shows as a plain
 * entry. A child's position is found by comparing field references against the table's field list,
 * and the label is the table alias.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITable;

class DbTableNode extends GenericNode
{
	protected ITable m_table;
	protected boolean m_bHaveChildren = true;

	public DbTableNode(GenericNode parent, ITable table)
	{
		super(parent);

		m_table = table;
	}

	public DbTableNode(GenericNode parent, ITable table, boolean bHaveChildren)
	{
		super(parent);

		m_table = table;
		m_bHaveChildren = bHaveChildren;
	}

	public GenericNode getChild(int index)
	{
		if (m_bHaveChildren)
			return new DbFieldNode(this, m_table.getFields(index));
		else
			return null;
	}

	public int getChildCount()
	{
		if (m_bHaveChildren)
			return m_table.getFieldCount();
		else
			return 0;
	}

	public int getIndexOfChild(GenericNode child)
	{
		if (!m_bHaveChildren)
			return -1;

		if (child instanceof DbFieldNode)
		{
			DbFieldNode fieldNode = (DbFieldNode)child;
			IField field = fieldNode.getField();
			int nCount = m_table.getFieldCount();
			for (int index = 0; index < nCount; index++)
			{
				// The match is by reference, because each getChild call wraps the field in a new
				// node.
				if (field == m_table.getFields(index))
					return index;
			}

			return -1;
		}
		else
			return -1;
	}

	public String toString()
	{
		return m_table.getAlias();
	}

	public ITable getTable()
	{
		return m_table;
	}
}
