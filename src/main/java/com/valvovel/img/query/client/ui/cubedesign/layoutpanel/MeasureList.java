/*
 * Sets up a LayoutList for measures: the base class gets the list's inputs, and then the list's
 * single-item and vector data flavors are set to the measure flavors.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import com.valvovel.img.query.lib.QuickSort;
import javax.swing.Icon;

import java.awt.Component;

/**
 * List of measures
 **/

public class MeasureList extends LayoutList
{

	public MeasureList (	Component parent,
								Object dataSrc[],
								QuickSort.Comparator comparator,
								Icon disabledIcon)
	{
		super(	parent,
				dataSrc,
				comparator,
				disabledIcon);

		// These are set after super() returns, so they replace any flavor values the base
		// constructor stored.
		this.m_dataFlavor = CubeLayoutPanel.MEASURE_FLAVOR;
		this.m_dataVectorFlavor = CubeLayoutPanel.MEASURE_VECTOR_FLAVOR;
	}

}
