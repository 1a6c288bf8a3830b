/*
 * Root node that pairs each table alias with the connection info at the same position in two
 * parallel arrays, giving one child per entry. Children are element nodes that carry only their
 * index, so getIndexOfChild and getChildConnectionInfo read that index back from the child and
 * look up the arrays.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IConnectionInfo;

class ConnectionInfoArrayNode extends GenericNode
{
	protected String[] m_arysTableAlias;
	protected IConnectionInfo[] m_aryConnectionInfos;

	public ConnectionInfoArrayNode(String[] arysTableAlias, IConnectionInfo[] arConnectionInfos)
	{
		super(null);

		// The arrays are kept as passed and must be non-null and of equal length, since one index
		// addresses both.
		Debug.ASSERT(arysTableAlias != null && arConnectionInfos != null);
		Debug.ASSERT(arysTableAlias.length == arConnectionInfos.length);

		m_arysTableAlias = arysTableAlias;
		m_aryConnectionInfos = arConnectionInfos;
	}

	public GenericNode getChild(int index)
	{
		return new ConnectionInfoArrayElementNode(this, index);
	}

	public int getChildCount()
	{
		return m_aryConnectionInfos.length;
	}

	public int getIndexOfChild(GenericNode child)
	{
		ConnectionInfoArrayElementNode csNode = (ConnectionInfoArrayElementNode)child;
		return csNode.getIndex();
	}

	public String toString()
	{
		return "";
	}

	public String getTableAlias(int index)
	{
		return m_arysTableAlias[index];
	}

	public String[] getTableAlias()
	{
		return m_arysTableAlias;
	}

	public IConnectionInfo getConnectionInfo(int index)
	{
		return m_aryConnectionInfos[index];
	}

	public IConnectionInfo[] getConnectionInfos()
	{
		return m_aryConnectionInfos;
	}

	public IConnectionInfo getChildConnectionInfo(Object child)
	{
		ConnectionInfoArrayElementNode csNode = (ConnectionInfoArrayElementNode)child;
		return getConnectionInfo(csNode.getIndex());
	}
}
