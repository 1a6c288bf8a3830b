/*
 * Tree node for one level of a date/time hierarchy. Its selected state is read from the date
 * options stored in the hierarchy. The constructor recursively builds the chain of remaining
 * levels, one child per node, and refresh leaves that chain unchanged.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.datadefinition.IHierarchy;

class DateHierarchyLevelNode extends BasicHierarchyLevelNode
{
	public DateHierarchyLevelNode(GenericCubeNode parent, IHierarchy hierarchy, int level)
	{
		super(parent, hierarchy, level);
		
		// Build the chain of the remaining levels below this one
		int nextLevel = m_nLevel + 1;
		// Example: with 3 levels, the level 0 node builds level 1, which builds level 2; level 2
		// gets no child because 3 > 3 is false.
		if (m_hierarchy.getHierarchyLevelCount() > nextLevel)
		{
			DateHierarchyLevelNode node =
				new DateHierarchyLevelNode(this, m_hierarchy, nextLevel);
			m_vtrChildren.addElement(node);
		}
	}

	/**
	 * The icon provider reads this each time it is asked, to choose between the selected and
	 * unselected date icons.
	 */
	public boolean isSelected()
	{
		return m_hierarchy.dateHierarchyOptionsExists(
			m_hierarchyLevel.getDateHierarchyOptions());		
	}

	public final int getDateHierarchyOptions()
	{
		return m_hierarchyLevel.getDateHierarchyOptions();
	}

	public void refresh() { }
}
