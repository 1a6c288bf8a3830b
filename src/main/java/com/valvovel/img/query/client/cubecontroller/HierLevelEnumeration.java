/*
 * Enumerates, in order, the hierarchy levels of one dimension's first hierarchy, which is fixed at
 * construction; the level count is reread on each hasMoreElements call.
 */
package com.valvovel.img.query.client.cubecontroller;

import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;

import java.util.Enumeration;

/**
 * enumeration of HierarchyLevels for given Dimension
 */
public class HierLevelEnumeration implements Enumeration {

	protected IHierarchy m_hierarchy;
	protected int m_nHierLevelIndex;

	public HierLevelEnumeration(IDimension dim)
	{		
		m_hierarchy = dim.getHierarchy(0);
	}

	public void reset()
	{
		m_nHierLevelIndex = 0;
	}

	public boolean hasMoreElements()
	{
		if (m_nHierLevelIndex >= m_hierarchy.getHierarchyLevelCount())
			return false;
		return true;
	}
	
	public Object nextElement()
	{
		// Checks no bounds itself; callers rely on hasMoreElements having returned true first.
		IHierarchyLevel hierlevel = m_hierarchy.getHierarchyLevel(m_nHierLevelIndex);
		m_nHierLevelIndex++;
		return hierlevel;
	}
}
