/*
 * An ItemTable for dimensions. After construction it sets the single and vector data flavors to
 * the dimension flavors of CubeLayoutPanel. getDimensionVector returns a shallow copy of the
 * model's item vector.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JViewport;

import java.util.Vector;

public class DimensionTable extends ItemTable
{
	public DimensionTable(JViewport viewport, LayoutList itemList, JComponent ui, Vector dimensions, Icon dropSymbol)
	{
		super(viewport, itemList, ui, dimensions, dropSymbol);
		m_dataFlavor = CubeLayoutPanel.DIMENSION_FLAVOR;
		m_dataVectorFlavor = CubeLayoutPanel.DIMENSION_VECTOR_FLAVOR;
	}

	public Vector getDimensionVector()
	{
		return (Vector)m_itemTableModel.m_items.clone();
	}
}
