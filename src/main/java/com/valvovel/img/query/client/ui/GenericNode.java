/*
 * Implements Swing's TreeNode for main-window nodes on top of three abstract child accessors and a
 * parent link fixed at construction. children, getChildAt, getIndex, isLeaf and getAllowsChildren
 * all route through those accessors, and getPath walks parent links to build a path that starts at
 * the root.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.Debug;
import javax.swing.tree.TreeNode;

import java.util.Enumeration;

/**
 * Base Tree Node for the main window
 */

public abstract class GenericNode implements TreeNode
{
	/**
	 * Calls getChild lazily at each step, so it sees the child count as of each hasMoreElements
	 * call. Callers must check hasMoreElements first, because nextElement passes the index
	 * straight to getChild.
	 */
	class GenericNodeChildrenEnumeration implements Enumeration
	{
		protected int m_nNextIndex;

		public GenericNodeChildrenEnumeration()
		{
		}

		public boolean hasMoreElements()
		{
			if (m_nNextIndex >= GenericNode.this.getChildCount())
			{
				return false;
			}
			return true;
		}

		public Object nextElement()
		{
			GenericNode node = GenericNode.this.getChild(m_nNextIndex);
			m_nNextIndex++;
			return node;
		}
	}

	/**
	 * Constructor
	 */
	public GenericNode(GenericNode parentNode)
	{
		m_parentNode = parentNode;
	}

	public abstract GenericNode getChild(int index);

	public abstract int getChildCount();

	public abstract int getIndexOfChild(GenericNode child);

	/**
	 * Convert this node to a string
	 */
	public abstract String toString();

	/**
	 * The first pass counts ancestors to size the array; the second fills it from the end so the
	 * root sits at index 0. For C under B under root A, the count is 3 and the array fills as
	 * path[2]=C, path[1]=B, path[0]=A, leaving c at -1.
	 */
	public Object[] getPath()
	{
		// Count the # of nodes in the path
		int c = 0;
		TreeNode node = this;
		while (node != null)
		{
			c++;
			node = node.getParent();
		}
		// Now fill in the path array-- work backwards up the tree to the
		// root.
		Object path[] = new Object[c];
		c--;
		node = this;
		while (node != null)
		{
			path[c--] = node;
			node = node.getParent();
		}
		Debug.ASSERT(c == -1);
		return path;
	}

	public Enumeration children()
	{
		return new GenericNodeChildrenEnumeration();
	}

	/**
	 * A node that currently has no children reports that it allows none, so an empty folder shows
	 * as a leaf.
	 */
	public boolean getAllowsChildren()
	{
		if (isLeaf())
		{
			return false;
		}
		return true;
	}

	public TreeNode getChildAt(int index)
	{
		return getChild(index);
	}

	public TreeNode getParent()
	{
		return m_parentNode;
	}

	public int getIndex(TreeNode node)
	{
		// The cast throws ClassCastException if a TreeNode that is not a GenericNode is passed in.
		return getIndexOfChild((GenericNode)node);
	}

	public boolean isLeaf()
	{
		if (getChildCount() == 0)
		{
			return true;
		}
		return false;
	}

	protected GenericNode m_parentNode;
}
