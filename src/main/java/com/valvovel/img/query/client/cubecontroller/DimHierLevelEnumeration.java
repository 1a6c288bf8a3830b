/*
 * Enumerates the hierarchy levels of every dimension of a cube definition in order, reading only
 * each dimension's first hierarchy (index 0). Two indexes walk dimension by dimension, and the
 * counts are reread from the cube definition on each call.
 */
package com.valvovel.img.query.client.cubecontroller;

import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.IDimension;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;

import java.util.Enumeration;

/**
 * enumeration of HierarchyLevels of all Dimension
 */
class DimHierLevelEnumeration implements Enumeration {
	
	protected ICubeDefinition m_cubeDefinition;
	protected int m_nDimIndex;
	protected int m_nHierLevelIndex;
	
	public DimHierLevelEnumeration(ICubeDefinition cubedef)
	{
		m_cubeDefinition = cubedef;
	}

	public void reset()
	{
		m_nDimIndex = 0;
		m_nHierLevelIndex = 0;
	}

	/**
	 * Advances past dimensions whose first hierarchy has no levels, so hasMoreElements must be
	 * called before each nextElement for those dimensions to be skipped.
	 */
	public boolean hasMoreElements()
	{
		while (m_nDimIndex < m_cubeDefinition.getDimensionCount()) {
			IDimension dim = m_cubeDefinition.getDimension(m_nDimIndex);
			IHierarchy hier = dim.getHierarchy(0);
			if (m_nHierLevelIndex < hier.getHierarchyLevelCount())
				return true;
			m_nDimIndex++;
			m_nHierLevelIndex = 0;
		}
		return false;
	}
	
	public Object nextElement()
	{
		IDimension dim = m_cubeDefinition.getDimension(m_nDimIndex);
		IHierarchy hier = dim.getHierarchy(0);
		IHierarchyLevel hierlevel = hier.getHierarchyLevel(m_nHierLevelIndex);
		m_nHierLevelIndex++;
		if (m_nHierLevelIndex >= hier.getHierarchyLevelCount()) {
			m_nDimIndex++;
			m_nHierLevelIndex = 0;
		}
		return hierlevel;
	}
}
