/*
 * A LayoutList for dimensions: it passes everything to LayoutList and then sets both the single
 * and the vector data flavors to the dimension flavors of CubeLayoutPanel.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import com.valvovel.img.query.lib.QuickSort;
import javax.swing.Icon;

import java.awt.Component;

public class DimensionList extends LayoutList
{
	public DimensionList(Component xferable,
                       Object[] items,
                       QuickSort.Comparator comparator, 
                       Icon dropSymbol)
	{
		super(xferable, items, comparator, dropSymbol);
		m_dataFlavor = CubeLayoutPanel.DIMENSION_FLAVOR;
		m_dataVectorFlavor = CubeLayoutPanel.DIMENSION_VECTOR_FLAVOR;
	}

}
