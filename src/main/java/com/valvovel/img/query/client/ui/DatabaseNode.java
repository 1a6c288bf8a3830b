/*
 * Labelled node whose children are one table node per database table, each created on request with
 * its fields shown. A child's position is found by scanning for the same table object, and -1 is
 * returned when it is not found or is not a table node.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.ITable;

class DatabaseNode extends GenericNode
{
	protected IDatabase m_database;
	protected String m_sLabel;

	public DatabaseNode(GenericNode parent, String sLabel, IDatabase database)
	{
		super(parent);

		m_sLabel = sLabel;
		m_database = database;
	}

	public GenericNode getChild(int index)
	{
		return new DbTableNode(this, m_database.getTables(index));
	}

	public int getChildCount()
	{
		return m_database.getTableCount();
	}

	public int getIndexOfChild(GenericNode child)
	{
		if (child instanceof DbTableNode)
		{
			DbTableNode tableNode = (DbTableNode)child;
			ITable table = tableNode.getTable();
			int nCount = m_database.getTableCount();
			for (int index = 0; index < nCount; index++)
			{
				if (table == m_database.getTables(index))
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
}
