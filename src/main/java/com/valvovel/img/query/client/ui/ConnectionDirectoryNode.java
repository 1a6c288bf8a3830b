/*
 * Top tree node over a connection directory whose children are that directory's roots, each
 * wrapped in a DirectoryItemNode parented to this node. getChild creates a new wrapper on every
 * call, so getIndexOfChild compares the wrapped directory items by identity instead of the nodes.
 * A null directory gives zero children and a placeholder name.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;

public class ConnectionDirectoryNode extends GenericNode
{
	protected IConnectionDirectory m_connectionDirectory;

	public ConnectionDirectoryNode(IConnectionDirectory connectionDirectory)
	{
		super(null);
		m_connectionDirectory = connectionDirectory;
	}

	public IConnectionDirectory getConnectionDirectory()
	{
		return m_connectionDirectory;
	}

	public void setConnectionDirectory(IConnectionDirectory connectionDirectory)
	{
		m_connectionDirectory = connectionDirectory;
	}

	public int getChildCount()
	{
		if (m_connectionDirectory != null)
			return m_connectionDirectory.getRootCount();
		else
			return 0;
	}

	public GenericNode getChild(int index)
	{
		Debug.ASSERT(m_connectionDirectory != null);
		DirectoryItemNode optionNode = new DirectoryItemNode(this, m_connectionDirectory.getRoots(index));
		return optionNode;
	}

	public int getIndexOfChild(GenericNode child)
	{
		if (child instanceof DirectoryItemNode)	
		{
			Debug.ASSERT(m_connectionDirectory  != null);
			IDirectoryItem item = ((DirectoryItemNode)child).getDirectoryItem();
			
			int count = m_connectionDirectory.getRootCount();
			for (int i = 0; i < count; i++)	
				if(m_connectionDirectory.getRoots(i) == item)	return i;
		}
		
		return -1;
	}

	public String toString()
	{
		if (m_connectionDirectory != null)
			return m_connectionDirectory.getName();
		else
			return "null connectionDirectory";
	}
}
