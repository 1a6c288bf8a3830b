/*
 * Childless node that stores an index into its parent. It shows the parent's table alias at that
 * index, so its parent must be a ConnectionInfoArrayNode for toString's cast to succeed.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.Debug;

class ConnectionInfoArrayElementNode extends GenericNode
{
	protected int m_nIndex;

	public ConnectionInfoArrayElementNode(ConnectionInfoArrayNode parent, int index)
	{
		super (parent);

		Debug.ASSERT(m_nIndex >= 0);
		m_nIndex = index;
	}
	public GenericNode getChild(int index)
	{
		return null;
	}

	public int getChildCount()
	{
		return 0;
	}

	public int getIndexOfChild(GenericNode child)
	{
		return -1;
	}

	public String toString()
	{
		ConnectionInfoArrayNode parent = (ConnectionInfoArrayNode)getParent();
		return parent.getTableAlias(m_nIndex);
	}

	public int getIndex()
	{
		return m_nIndex;
	}
}
