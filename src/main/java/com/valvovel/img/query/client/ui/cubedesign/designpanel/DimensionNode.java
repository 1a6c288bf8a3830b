/*
 * Builds its children from the dimension's first hierarchy only, as a single chain of level nodes.
 * The chain is made of date levels when the first level's field has a date/time type and of plain
 * levels otherwise. getHierarchyLevelNodeParent walks down that chain to find the node a given
 * level hangs under.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IHierarchy;

 /**
	* The <code>DimensionNode</code> represents a Dimension in the JTree
	* and the IDimension object in the ICubeDefinition
	*/
class DimensionNode extends GenericCubeNode
{

	protected IDimension m_dimension;

	public DimensionNode(GenericCubeNode parent, QueryResource queryResource, IDimension dimension)
	{
		super(parent);
		m_dimension = dimension;
		refresh();
	}

	public final IDimension getDimension() { return m_dimension; }

	/**
	 * Follows the first child nLevel times. For nLevel 0 it returns this dimension, the parent of
	 * level 0; for nLevel 2 it returns the level 1 node, the parent of level 2. nLevel must not
	 * exceed the chain depth, because getChild(0) fails on a node with no children.
	 */
	public GenericCubeNode getHierarchyLevelNodeParent(int nLevel)
	{
		GenericCubeNode parentNode = this;
		for (int i = 0; i < nLevel; i++)
		{
			parentNode = (GenericCubeNode)parentNode.getChild(0);
		}
		return parentNode;
	}

	/**
	 * A dimension without a hierarchy yields null, which refresh treats as having no children.
	 */
	protected final IHierarchy getHierarchy()
	{
		if (m_dimension.getHierarchyCount() > 0)
			return m_dimension.getHierarchy(0); //return the first one
		else
			return null;
	}

	public void refresh()
	{
		m_vtrChildren.removeAllElements();
		IHierarchy hierarchy = getHierarchy();
		if (hierarchy != null && hierarchy.getHierarchyLevelCount() > 0)
		{
			// The type of the first level's field decides the node class for the whole chain,
			// because each level node builds its successor with its own class.
			if (hierarchy.getHierarchyLevel(0).getField().getType().isDateTimeType())
				m_vtrChildren.addElement(new DateHierarchyLevelNode(this, hierarchy, 0));
			else
				m_vtrChildren.addElement(new HierarchyLevelNode(this, hierarchy, 0));
		}
	}

	public String toString() { return m_dimension.getName(); }
}
