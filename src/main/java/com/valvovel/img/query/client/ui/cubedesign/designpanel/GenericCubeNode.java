/*
 * Base for the cube design tree nodes. It keeps the children in a vector and answers child count,
 * child lookup and index-of queries from that vector. Subclasses fill the vector themselves,
 * either in refresh or in their constructor.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.ui.GenericNode;
import com.valvovel.img.query.lib.NonTSVector;

abstract class GenericCubeNode extends GenericNode
{
	protected NonTSVector m_vtrChildren;

	public GenericCubeNode(GenericNode parent)
	{
		super(parent);
		m_vtrChildren = new NonTSVector();
	}

	public abstract void refresh();
	public abstract String toString();

	public int getChildCount() { return m_vtrChildren.size(); }
	public GenericNode getChild(int i) { return (GenericNode)m_vtrChildren.elementAt(i); }
	/**
	 * Compares by identity rather than equals, and returns -1 when the node is not a direct child.
	 */
	public int getIndexOfChild(GenericNode child)
	{
		int nChildren = getChildCount();
		for (int i = 0; i < nChildren; i++)
		{
			if (child == getChild(i))
			{
				return i;
			}
		}
		return -1;
	}
}
