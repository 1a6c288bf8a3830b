/*
 * Tree node that lists the cube's dimensions, followed by one fixed node for adding a new
 * dimension. refresh rebuilds the dimension children from the cube definition and then appends the
 * same new-dimension node again, so that node stays last. addDimensionNode and removeDimensionNode
 * change single children by index without a full rebuild.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.ICubeDefinition;

class DimensionListNode extends GenericCubeNode
{
	protected QueryResource m_queryResource;

	protected ICubeDefinition m_cubeDefinition;
	/**
	 * Created once and reused by every refresh, so the same node object stays in the tree across
	 * rebuilds.
	 */
	protected NewDimensionNode m_newDimNode;
	protected String m_sName;

	public DimensionListNode(GenericCubeNode parent, QueryResource queryResource, ICubeDefinition cubeDefinition)
	{
		super(parent);

		m_queryResource = queryResource;
		m_cubeDefinition = cubeDefinition;
		m_sName = m_queryResource.getString("DimensionListNode.label");
		m_newDimNode = new NewDimensionNode(this, m_queryResource);
		refresh();
	}

	public NewDimensionNode getNewDimensionNode()
	{
		return m_newDimNode;
	}

	/**
	 * Each call drops and recreates every dimension node, so node objects taken out before a
	 * refresh are no longer in the tree afterwards.
	 */
	public void refresh()
	{
		m_vtrChildren.removeAllElements();
		int nDims = m_cubeDefinition.getDimensionCount();
		for (int i = 0; i < nDims; i++)
		{
			DimensionNode dimNode =
				new DimensionNode(this, m_queryResource, m_cubeDefinition.getDimension(i));
			m_vtrChildren.addElement(dimNode);
		}
		m_vtrChildren.addElement(m_newDimNode);
	}

	public String toString()
	{
		return m_sName;
	}

	/**
	 * nDim serves as both the dimension index and the child position. The new-dimension node
	 * counts toward getChildCount, so with 2 dimensions the count is 3: nDim 2 inserts before the
	 * new-dimension node, while nDim 3 or more appends after it.
	 */
	public void addDimensionNode(int nDim)
	{
		if (nDim < 0 || nDim >= getChildCount())
		{
			m_vtrChildren.addElement(new DimensionNode(this, m_queryResource, m_cubeDefinition.getDimension(nDim)));
		}
		else
		{
			m_vtrChildren.insertElementAt(new DimensionNode(this, m_queryResource, m_cubeDefinition.getDimension(nDim)), nDim);
		}
	}

	/**
	 * Removes by child position, which equals the dimension index while the new-dimension node is
	 * last.
	 */
	public void removeDimensionNode(int nDim)
	{
		m_vtrChildren.removeElementAt(nDim);
	}
}
