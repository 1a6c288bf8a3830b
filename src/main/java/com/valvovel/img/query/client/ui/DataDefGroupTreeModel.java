/*
 * Tree model that shows a data definition's groups as one chain: the root is the given name
 * string, its single child is group 0, and each group node's single child is the next group. A
 * group node's own index plus one picks its child group, and once that reaches the group count the
 * node is a leaf. Group nodes are created anew on each request and map back to groups through
 * getGroup.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IGroup;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

class DataDefGroupTreeModel implements TreeModel
{
	protected IDataDefinition m_dataDefinition;
	protected Object m_root;

	public DataDefGroupTreeModel(IDataDefinition dataDefinition, String rootName)
	{
		m_dataDefinition = dataDefinition;
		m_root = rootName;
	}

	public IGroup getGroup(Object node)
	{
		if (node == m_root)
			return null;

		GroupNode groupNode = (GroupNode)node;
		IGroup group = m_dataDefinition.getGroups(groupNode.getGroupIndex());

		return group;
	}

	////////////////////////// TreeModel methods //////////////////////////

	public Object getRoot()
	{
		return m_root;
	}

	public int getChildCount(Object parent)
	{
		int nParentGroupIndex = (parent == m_root) ? 0 : ((GroupNode)parent).getGroupIndex() + 1;
	
		if (m_dataDefinition.getGroupCount() > nParentGroupIndex)
			return 1;

		return 0;
	}

	public Object getChild(Object parent, int index)
	{
		int nParentGroupIndex = (parent == m_root) ? 0 : ((GroupNode)parent).getGroupIndex() + 1;
	
		if (m_dataDefinition.getGroupCount() > nParentGroupIndex)
			return new GroupNode(m_dataDefinition.getGroups(nParentGroupIndex), nParentGroupIndex);

		return null;
	}

	public boolean isLeaf(Object node)
	{
		if (getChildCount(node) != 0)
			return false;
		else
			return true;
	}

	public int getIndexOfChild(Object parent, Object child)
	{
		// Each parent has at most one child, so that child's index is 0.
		return 0;
	}

	public void valueForPathChanged(TreePath path, Object newValue)
	{
	}

	public void addTreeModelListener(TreeModelListener l)
	{
	}

   public void removeTreeModelListener(TreeModelListener l)
	{
	}

}
