/*
 * Wraps a directory item as a tree node whose children fill three consecutive index ranges:
 * hierarchy children, then ordinary children, then, for connections only, tables shown without
 * their fields. When all ranges are empty and the dummy flag is set, one placeholder child is
 * reported so the node can still be expanded. Replacing the wrapped item also writes the new item
 * into the parent's data, at the slot that held the old item.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;

public class DirectoryItemNode extends GenericNode
{
	protected IDirectoryItem m_directoryItem;
	protected int m_nStatus;
	protected boolean m_bUseDummyNode = false;
	
	public DirectoryItemNode(GenericNode parent, IDirectoryItem directoryItem)
	{
		super(parent);

		m_directoryItem = directoryItem;
	}

	public void setStatus(int nStatus)
	{
		m_nStatus = nStatus;
	}
	
	public int getStatus()
	{
		return m_nStatus;
	}

	public boolean useDummyNode()
	{
		return m_bUseDummyNode;
	}

	public void setUseDummyNode(boolean bUseDummyNode)
	{
		m_bUseDummyNode = bUseDummyNode;
	}

	public IDirectoryItem getDirectoryItem()
	{
		return m_directoryItem;
	}

	public void setDirectoryItem(IDirectoryItem directoryItem)
	{
		// Kept so the parent's slot that held it can still be found after the field changes.
		IBase oldItem = (IBase)m_directoryItem;
		m_directoryItem = directoryItem;
		
		if (this.getParent() instanceof ConnectionDirectoryNode)
		{
			ConnectionDirectoryNode parent = (ConnectionDirectoryNode)this.getParent();
			IConnectionDirectory connDir = parent.getConnectionDirectory();
			int nCount = connDir.getRootCount();
			for (int index = 0; index < nCount; index++)
			{
				IBase item = (IBase)connDir.getRoots(index);
				// A slot matches if it holds the same object or an item with an equal UID, so a
				// reloaded copy also counts; only the first match is replaced.
				if (item == oldItem || (oldItem != null && item.getUID().equals(oldItem.getUID())))
				{
					// swap
					connDir.setRoots(index, m_directoryItem);
					return;
				}
			}
		}
		else if (this.getParent() instanceof DirectoryItemNode)
		{
			DirectoryItemNode parent = (DirectoryItemNode)this.getParent();
			IDirectoryItem item = parent.getDirectoryItem();

			// check children		
			int nCount = item.getHierarchyChildCount();
			for (int index = 0; index < nCount; index++)
			{
				IBase child = (IBase)item.getHierarchyChild(index);
				if (child == oldItem || child.getUID().equals(oldItem.getUID()))
				{
					// swap
					item.setHierarchyChild(index, m_directoryItem);
					return;
				}
			}

			// check children		
			nCount = item.getChildCount();
			for (int index = 0; index < nCount; index++)
			{
				IBase child = (IBase)item.getChild(index);
				if (child == oldItem || child.getUID().equals(oldItem.getUID()))
				{
					// swap
					item.setChild(index, m_directoryItem);
					return;
				}
			}
		}
		
		Debug.ASSERT(false);
	}

	public int getActualChildCount()
	{
		// For example, 2 hierarchy children, 3 children and 4 connection tables give 9; the dummy
		// placeholder is not counted here.
		int count = m_directoryItem.getHierarchyChildCount() + m_directoryItem.getChildCount();
		if (m_directoryItem instanceof IConnection)
			count += ((IConnection)m_directoryItem).getTableCount();

		return count;
	}
	
	////////////////////// GenericNode methods //////////////////////////
	
	public int getChildCount()
	{
		int count = getActualChildCount();

		if (count == 0)
		{
			// if we can use dummy node, it means we have to display something. Otherwise it will
			// never be able to expand. Since it has nothing to show, we simply display a dummy node.
			if (useDummyNode())
				return 1;
		}
		
		return count;
	}

	public GenericNode getChild(int index)
	{
		// For example, with 2 hierarchy children, 3 children and 4 tables, index 1 is hierarchy
		// child 1, index 3 becomes child 1 and index 6 becomes table 1; higher indexes yield null.
		int nLocalIndex = index;
		
		if (nLocalIndex < m_directoryItem.getHierarchyChildCount())
			return new DirectoryItemNode(this, m_directoryItem.getHierarchyChild(nLocalIndex));
		else
		{
			nLocalIndex -= m_directoryItem.getHierarchyChildCount();
			
			if (nLocalIndex < m_directoryItem.getChildCount())
				return new DirectoryItemNode(this, m_directoryItem.getChild(nLocalIndex));
			else
			{
				if (m_directoryItem instanceof IConnection) 
				{
					nLocalIndex -= m_directoryItem.getChildCount();
					
					IConnection conn = (IConnection)m_directoryItem;
					if (nLocalIndex < conn.getTableCount())
						return new DbTableNode(this, conn.getTables(nLocalIndex), false);
				}
			}
		}
		
		// With no real children, getChildCount reports 1, and index 0 arrives here with
		// nLocalIndex still 0, which yields the placeholder.
		if (nLocalIndex == 0 && useDummyNode())
			return new DummyNode(this);

		return null;
	}

	public boolean isLeaf()
	{
		// A connection whose detail is not fetched is never a leaf, so it stays expandable before
		// its tables are known. Otherwise it must have no tables and pass both of the item's leaf
		// checks.
		boolean bIsLeaf = true;
		if (m_directoryItem instanceof IConnection)
		{
			IConnection conn = (IConnection)m_directoryItem;
			if (!conn.getDetailFetched())
				return false;
			else
				bIsLeaf = (conn.getTableCount() == 0);
		}
		
		return bIsLeaf & (m_directoryItem.isLeaf() && m_directoryItem.isHierarchyLeaf());
	}
	
	public int getIndexOfChild(GenericNode child)
	{
		Debug.ASSERT(false);

		return 0;
	}
	
	public String toString()
	{
		return m_directoryItem.getName();
	}
	
}
