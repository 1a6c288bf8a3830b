/*
 * Wraps a table's default renderer to draw layout-panel drag feedback. While a drag from the table
 * runs, the source cell is drawn as selected. While a drag is tracked over the table, the target
 * cell is replaced by a shared label that paints a red line on one edge. The line's orientation
 * follows the table's axis, and its side depends on whether the target comes after the source.
 * Other cells use the default renderer, with the icon shown only on cells that map to an item.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public class LayoutTableCellRenderer implements TableCellRenderer {
    public static DragDropMarker Marker= new DragDropMarker();

    public LayoutTableCellRenderer(TableCellRenderer rnd, Icon icon) {
        m_defaultRenderer= rnd;
        m_icon= icon;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        // The cast means this renderer only works on a LayoutTable.
        LayoutTable layoutTable= (LayoutTable)table;

        int cellIdx= layoutTable.getCellIdx(row, col);

        LayoutTableTransferableObject ttro= layoutTable.m_ddTransferableObject;
        boolean after= false;
        if (ttro != null) {
            int srcIdx= ttro.getIdx();
            // Example: with the source at index 2 and the cell at index 5, after becomes true and
            // the marker line moves to the far edge.
            if (srcIdx == cellIdx)
                isSelected= true;
            else if (srcIdx < cellIdx) {
                after= true;
            }
        }

        // do we need to display the marker?
        if (layoutTable.m_tracking && layoutTable.m_trackingIdx == cellIdx) {
            boolean isHori= false;
            // Only a DimensionLayoutTable on its X axis gets a vertical line; every other table
            // gets a horizontal one.
            if (layoutTable instanceof DimensionLayoutTable)
                isHori= ((DimensionLayoutTable)layoutTable).isXAxis();
            Marker.setAxis(isHori, after, value, m_icon);
            // One static marker is shared by every table and cell; it is reconfigured on each call
            // before being returned.
            return Marker;
        }

        // use the default cell renderer, showing the icon only on cells holding an item
        Component c= m_defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        if (c instanceof JLabel)
            ((JLabel)c).setIcon(cellIdx == -1 ? null : m_icon);

        // Cells are drawn disabled when the table is disabled.
        c.setEnabled(table.isEnabled());
        return c;
    }

    protected static class DragDropMarker extends JLabel {
        public void paint(Graphics g) {
            super.paint(g);
            int offset= 1;
            Dimension size= super.getSize();
            int pos= offset;
            g.setColor(Color.red);

            if (m_vertical) {
                // Example: a width of 50 moves the line from x = 1 to 50 - 1 - 1 = 48, at the
                // right edge.
                if (m_after)
                    pos= size.width -pos - 1;
                g.drawLine(pos, offset, pos, size.height - offset - 1);
            }
            else {
                if (m_after)
                    pos= size.height -pos - 1;
                g.drawLine(offset, pos, size.width - offset - 1, pos);
            }
        }

        public void setAxis(boolean isX, boolean after, Object value, Icon icon) {
            m_vertical= isX;
            m_after= after;
            // A null value shows no text.
            super.setText((value != null) ? value.toString() : null);
            super.setIcon(icon);
        }

        protected boolean m_vertical;
        protected boolean m_after;
    }

    protected TableCellRenderer m_defaultRenderer;
    protected Icon m_icon;
}
