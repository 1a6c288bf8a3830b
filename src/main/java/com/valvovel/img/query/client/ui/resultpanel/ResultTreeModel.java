package com.valvovel.img.query.client.ui.resultpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.rowset.RowsetChangeEvent;
import com.valvovel.img.query.client.rowset.RowsetChangeListener;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.rowset.ITotallerNode;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The group tree of the result panel: the grand total (the rowset manager's root totaller) and its
 * subtotallers, level by level. A node's children are fetched when first asked for. When the
 * rowset manager's totaller changes the whole tree is reported changed.
 */
public class ResultTreeModel implements TreeModel, RowsetChangeListener
{
	protected RowsetManager m_rowsetManager;
	protected QueryResource m_queryResource;
	protected EventListenerList m_listenerList = new EventListenerList();

	public ResultTreeModel(RowsetManager rowsetManager, QueryResource queryResource)
	{
		m_rowsetManager = rowsetManager;
		m_queryResource = queryResource;
		rowsetManager.addRowsetChangeListener(this);
	}

	/** The grand total; without one (no rows or no grouping) a root that is no group node, as the
	 *  result panel hides the group tree for such a root. */
	public Object getRoot()
	{
		Object root = m_rowsetManager.getSubtotaller(null, 0);
		return root != null ? root : NO_GROUPS;
	}

	static final String NO_GROUPS = "";

	public Object getChild(Object parent, int index)
	{
		return m_rowsetManager.getSubtotaller((ITotallerNode)parent, index);
	}

	public int getChildCount(Object parent)
	{
		if (!(parent instanceof ITotallerNode))
			return 0;
		return m_rowsetManager.getSubtotallerCount((ITotallerNode)parent);
	}

	public boolean isLeaf(Object node)
	{
		if (!(node instanceof ITotallerNode))
			return true;
		return ((ITotallerNode)node).isChildrenFetched() && ((ITotallerNode)node).getSubtotallerNodeCount() == 0;
	}

	public int getIndexOfChild(Object parent, Object child)
	{
		if (parent == null || child == null)
			return -1;
		int count = getChildCount(parent);
		for (int i = 0; i < count; i++)
			if (getChild(parent, i) == child)
				return i;
		return -1;
	}

	/** The group tree cannot be edited. */
	public void valueForPathChanged(TreePath path, Object newValue)
	{
	}

	/** Fetches the node's subtotallers if not done yet; false when they could not be had. */
	public boolean ensureNodeDetail(ITotallerNode node)
	{
		if (!node.isChildrenFetched())
			m_rowsetManager.getSubtotallerCount(node);
		return node.isChildrenFetched();
	}

	/** The n-th subtotaller of the node (a group path holds these indices), or null. */
	public ITotallerNode ensureAndGetChild(ITotallerNode node, int n)
	{
		if (!ensureNodeDetail(node) || n < 0 || n >= node.getSubtotallerNodeCount())
			return null;
		return node.getSubtotallerNodes(n);
	}

	public void onRowsetChanged(RowsetChangeEvent e)
	{
		if (!e.isTotallerChanged())
			return;
		TreeModelEvent event = new TreeModelEvent(this, new Object[] { getRoot() });
		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners[i] == TreeModelListener.class)
				((TreeModelListener)listeners[i + 1]).treeStructureChanged(event);
	}

	public void addTreeModelListener(TreeModelListener l)
	{
		m_listenerList.add(TreeModelListener.class, l);
	}

	public void removeTreeModelListener(TreeModelListener l)
	{
		m_listenerList.remove(TreeModelListener.class, l);
	}

	/** Stops following the rowset manager. */
	public void free()
	{
		m_rowsetManager.removeRowsetChangeListener(this);
	}
}
