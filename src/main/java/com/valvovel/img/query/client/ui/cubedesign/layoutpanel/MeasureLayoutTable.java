/*
 * An item table for measures that sets the measure data flavors and returns a copy of the measures
 * in their current order.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JViewport;

import java.util.Vector;

public class MeasureLayoutTable extends ItemTable {
    public MeasureLayoutTable(JViewport viewport, LayoutList itemList, JComponent dndContainer, Vector measures, Icon icon) {
        super (viewport, itemList, dndContainer, measures, icon);
        m_dataFlavor= CubeLayoutPanel.MEASURE_FLAVOR;
        m_dataVectorFlavor= CubeLayoutPanel.MEASURE_VECTOR_FLAVOR;
    }

    public Vector getMeasureVector() {
        // A shallow copy: callers cannot reorder the model's vector, but its elements are shared.
        return (Vector)m_itemTableModel.m_items.clone();

    }
}
