/*
 * Tree node for one level of a non-date hierarchy; it holds at most one child, the node for the
 * next level.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.datadefinition.IHierarchy;

class HierarchyLevelNode extends BasicHierarchyLevelNode
{
	public HierarchyLevelNode(GenericCubeNode parent, IHierarchy hierarchy, int level)
	{
		super(parent, hierarchy, level);
		refresh();
	}

	/**
	 * Rebuilds the chain below this level from scratch. With 3 levels, refreshing level 0
	 * recreates level 1, and the level 1 constructor in turn recreates level 2.
	 */
	public void refresh()
	{
		m_vtrChildren.removeAllElements();
		int nextLevel = m_nLevel + 1;
		if (m_hierarchy.getHierarchyLevelCount() > nextLevel)
		{
			HierarchyLevelNode node = new HierarchyLevelNode(this, m_hierarchy, nextLevel);
			m_vtrChildren.addElement(node);
		}
	}
}
