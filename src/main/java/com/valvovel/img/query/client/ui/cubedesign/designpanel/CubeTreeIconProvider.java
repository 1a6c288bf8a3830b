/*
 * Maps each kind of cube design tree node to an icon. The icons are fetched from the resource
 * object once, in the constructor. getNodeIcon then picks one by the node's runtime class, and a
 * date hierarchy level gets one of two icons depending on whether its date option is selected in
 * the hierarchy.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.TreeNodeIconProvider;
import javax.swing.Icon;

class CubeTreeIconProvider implements TreeNodeIconProvider
{
	Icon m_iconMeasureList;
	Icon m_iconMeasure;
	Icon m_iconNewMeasure;
	Icon m_iconDimensionList;
	Icon m_iconDimension;
	Icon m_iconHierarchyLevel;
	Icon m_iconDateHierarchyLevel;
	Icon m_iconDateHierarchyLevelU;
	Icon m_iconNewDim;

	/**
	 * Each icon is looked up once here and then shared by every later call to getNodeIcon.
	 */
	public CubeTreeIconProvider(QueryResource qr)
	{
		m_iconMeasureList = qr.getIcon("MeasureListNode");
		m_iconMeasure = qr.getIcon("MeasureNode");
		m_iconNewMeasure = qr.getIcon("NewMeasureNode");
		m_iconDimensionList = qr.getIcon("DimensionListNode");
		m_iconDimension = qr.getIcon("DimensionNode");
		m_iconHierarchyLevel = qr.getIcon("HierarchyLevelNode");
		m_iconDateHierarchyLevel = qr.getIcon("DateHierLevelNode");
		m_iconDateHierarchyLevelU = qr.getIcon("DateHierLevelNodeU");
		m_iconNewDim = qr.getIcon("NewDimNode");
	}

	public Icon getNodeIcon(Object obj, boolean selected, boolean expanded, boolean hasFocus)
	{
		if (obj instanceof MeasureListNode)
			return m_iconMeasureList;
		else if (obj instanceof MeasureNode)
			return m_iconMeasure;
		else if (obj instanceof NewMeasureNode)
			return m_iconNewMeasure;
		else if (obj instanceof DimensionListNode)
			return m_iconDimensionList;
		else if (obj instanceof DimensionNode)
			return m_iconDimension;
		else if (obj instanceof HierarchyLevelNode)
			return m_iconHierarchyLevel;
		else if (obj instanceof DateHierarchyLevelNode)
		{
			DateHierarchyLevelNode dtn = (DateHierarchyLevelNode)obj;
			// The state is read again on each call, so after a date level is toggled a repaint is
			// enough to show the other icon.
			if (dtn.isSelected())
				return m_iconDateHierarchyLevel;
			return m_iconDateHierarchyLevelU;
		}
		else if (obj instanceof NewDimensionNode)
			return m_iconNewDim;
		
		// Any other object, including null, yields a null icon.
		return null;
	}
}
