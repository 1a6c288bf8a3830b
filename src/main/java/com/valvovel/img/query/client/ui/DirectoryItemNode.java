/*
 * A tree node for a directory item, whose children are laid out in order as hierarchy children,
 * then ordinary children, then, for a connection, its tables. If it has none, it can optionally
 * show a single placeholder child. setDirectoryItem swaps the wrapped item and also writes the new
 * item into the matching slot of the parent's model, found by reference or UID. Child index lookup
 * is not supported, and the status value is stored but not read here.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionDirectory;
import com.valvovel.img.query.datadefinition.IDirectoryItem;

/**
 *
 * Directory item node for establishing directory tree structure
 */
public class DirectoryItemNode extends GenericNode
{
    /**
     * When this is set and there are no real children, the node reports exactly one DummyNode
     * child.
     */
    protected boolean            	m_bUseDummyNode = false;
    protected int         			m_nStatus;
    protected IDirectoryItem    	m_directoryItem;

    public DirectoryItemNode (GenericNode parent, IDirectoryItem directoryItem)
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
    	// The old item is kept so its slot can be found in the parent's roots or children.
    	IBase oldItem = m_directoryItem;
        m_directoryItem = directoryItem;
        
        if (getParent() instanceof ConnectionDirectoryNode)
        {
            ConnectionDirectoryNode parent = (ConnectionDirectoryNode)getParent();
            IConnectionDirectory connDirectory = parent.getConnectionDirectory();
            int nRoots = connDirectory.getRootCount();
            for (int i = 0; i < nRoots; ++i)
            {
            	IBase item = connDirectory.getRoots(i);
                // A slot matches when it is the same object or has the same UID; only this branch
                // guards against a null old item.
                if (item == oldItem || (oldItem != null && item.getUID().equals(oldItem.getUID())))
                {
                    connDirectory.setRoots(i, m_directoryItem);
                    return;
                }
            }
        }
        else if (getParent() instanceof DirectoryItemNode)
        {
            DirectoryItemNode directoryNode = (DirectoryItemNode)getParent();
            IDirectoryItem item = directoryNode.getDirectoryItem();
            int nCount = item.getHierarchyChildCount();
            for (int i = 0; i < nCount; ++i)
            {
            	IBase hierarchyRoot = item.getHierarchyChild(i);
                // Hierarchy children are searched before ordinary children, the same order
                // getChild uses.
                if (hierarchyRoot == oldItem || hierarchyRoot.getUID().equals(oldItem.getUID()))
                {
                    item.setHierarchyChild(i, m_directoryItem);
                    return;
                }
            }

            nCount = item.getChildCount();
            for (int i = 0; i < nCount; ++i)
            {
            	IBase child = item.getChild(i);
                if (child == oldItem || child.getUID().equals(oldItem.getUID()))
                {
                    item.setChild(i, m_directoryItem);
                    return;
                }
            }
        }
        //-- should never come to here
        Debug.ASSERT(false);
    }

    /**
     * For example, 2 hierarchy children, 3 children and a connection with 4 tables give 9.
     */
    public int getActualChildCount()
    {
    	int nCount = m_directoryItem.getHierarchyChildCount() + m_directoryItem.getChildCount();
        if (m_directoryItem instanceof IConnection)
        	nCount += ((IConnection)m_directoryItem).getTableCount();
        return nCount;
    }
    
    /**
     * A count of zero becomes 1 only when the dummy node is in use.
     */
    public int getChildCount()
    {
    	int nCount = getActualChildCount();
    	if (nCount == 0 && useDummyNode())
    		return 1;
    	return nCount;
    }
    
    /**
     * Indexes walk the three ranges in turn: with 2 hierarchy children, 3 children and 4 tables,
     * index 6 becomes 6-2=4, then 4-3=1, which gives table 1. An index past every range returns
     * null.
     */
    public GenericNode getChild( int nIndex )
    {
        if (nIndex < m_directoryItem.getHierarchyChildCount())
            return new DirectoryItemNode(this, m_directoryItem.getHierarchyChild(nIndex));

        nIndex -= m_directoryItem.getHierarchyChildCount();
        if (nIndex < m_directoryItem.getChildCount())
            return new DirectoryItemNode(this, m_directoryItem.getChild(nIndex));

        if (m_directoryItem instanceof IConnection)
        {
            nIndex -= m_directoryItem.getChildCount();
            IConnection conn = (IConnection)m_directoryItem;
            if (nIndex < conn.getTableCount())
                return new DbTableNode(this, conn.getTables(nIndex), DbTableNode.SHOW_FULL_TABLENAME);
        }
        
        // This can only be reached with index 0 when there are no hierarchy children and no
        // ordinary children.
        if (nIndex == 0 && useDummyNode())
        	return new DummyNode(this);
        return null;
    }

    /**
     * A connection whose details have not been fetched is reported as non-leaf even though no
     * tables are known yet. Otherwise the node is a leaf only when it has no tables and the item
     * is a leaf in both the child and the hierarchy sense.
     */
    public boolean isLeaf()
    {
    	boolean isLeaf = true;
        if (m_directoryItem instanceof IConnection)
        {
            IConnection conn = (IConnection)m_directoryItem;
            if (!conn.getDetailFetched())
                return false;
            isLeaf = conn.getTableCount() == 0;
        }
        return isLeaf & (m_directoryItem.isLeaf() && m_directoryItem.isHierarchyLeaf());
    }
    
    /**
     * Index lookup is unsupported here: it asserts and returns 0.
     */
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
