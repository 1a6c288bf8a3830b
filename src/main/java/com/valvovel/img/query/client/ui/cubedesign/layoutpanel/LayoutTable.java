/*
 * A base JTable for layout items. It accepts no drops itself, but it tracks drags passing over it
 * and marks the target cell. A mouse drag without Shift or Ctrl starts a DragAndDropCoordinator
 * for the transferable that getSelectedTransferableObject returns. The coordinator then receives
 * the following drag events and, on mouse release, is cleared together with that transferable.
 * Subclasses fill in the hooks that map cells to item indexes, select cells and handle Delete.
 * LayoutTableCellRenderer reads m_tracking, m_trackingIdx and m_ddTransferableObject to draw the
 * drop marker and the highlighted source cell. Columns are widened to fit the text plus the icon.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.TrackingDropTarget;
import com.valvovel.img.query.client.ui.helpers.JTableEx;
import com.valvovel.img.query.client.ui.helpers.ModifiedStateTrackerInterface;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class LayoutTable extends JTableEx implements TargetOrientedDropTarget, TrackingDropTarget {
    public LayoutTable(LayoutList itemList, JComponent dndContainer, Icon icon)
    {
        super();

        m_itemList= itemList;
        m_dndContainer= dndContainer;
        
        // Auto-resize is off, so the widths computed in createDefaultColumnsFromModel are kept as
        // they are.
        super.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        super.setTableHeader(null);
        super.setAutoscrolls(false);

        super.setCellSelectionEnabled(true);
        super.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // remember the default renderer if it is a label, so columns can leave room for the icon
        try {
            // The lookup is for java.lang.Object, so the catch below is not expected to run.
            TableCellRenderer rnd= super.getDefaultRenderer(Class.forName("java.lang.Object"));
            // The label is kept only when an icon is given; without it,
            // createDefaultColumnsFromModel leaves column widths alone.
            if (icon != null && rnd instanceof JLabel) {
                m_defaultLabelRenderer= (JLabel)rnd;
                m_icon= icon;
            }
            // replace this default cell renderer with our own: just to make sure
            // that the table display DnD events correctly
            super.setDefaultRenderer(Class.forName("java.lang.Object"),
                                        new LayoutTableCellRenderer(rnd, icon));
        }
        catch (ClassNotFoundException ex) {
        }

    }

    public void setModifiedStateTracker(ModifiedStateTrackerInterface mst) {
        m_modifiedStateTrackerInterface= mst;
    }

// - TargetOrientedDropTarget implementation

    public boolean canAcceptSource(DragSource ds, FindDropTargetData fdtd) {
        // this table accepts no drops
        return false;
    }

    /**
     * Subclasses override both methods to accept drops.
     */
    public boolean acceptSource(DragSource ds, DroppedEvent de) {
        // this table accepts no drops
        return false;
    }

// - TrackingDropTarget interface implementation

    public void startDnDTracking(DragSource ds, Point p, int nGlobalIdx) {
        // The selection is cleared so that only the tracking marker highlights a cell during the
        // drag.
        super.clearSelection();
        m_tracking= true;
    }

    public void endDnDTracking(DragSource ds, Point p, int nGlobalIdx) {
        m_tracking= false;
        super.clearSelection();
    }

    public void doDnDTracking(DragSource ds, Point p, int nGlobalIdx) {
        // The point arrives in the drag source's coordinates and must be converted before
        // rowAtPoint and columnAtPoint, which return -1 outside the table.
        p= SwingUtilities.convertPoint(ds.getDnDComponent(), p, this);
        int row= rowAtPoint(p);
        int col= columnAtPoint(p);
        // IMPORTANT: m_trackingIdx will be used by other methods
        boolean fromOtherSource= ds.getDnDComponent() != this;
        // The cell renderer compares this value with each cell's index to decide where to draw the
        // marker.
        m_trackingIdx= getTrackingIdx(row, col, fromOtherSource);
        selectTrackingIdx(m_trackingIdx);
    }

    protected int getTrackingIdx(int row, int col, boolean fromOtherSource) {
        // to be implemented by derived classes
        return -1;
    }
    
    protected void selectTrackingIdx(int idx) {
        // to be implemented by derived classes
    }

    protected int getCellIdx(int row, int col) {
        // to be implemented by derived classes
        return -1;
    }

    protected void selectCellIdx(int idx) {
        // to be implemented by derived classes
    }

    /**
     * Returning null means no drag is started.
     */
    protected LayoutTableTransferableObject getSelectedTransferableObject() {
        // to be implemented by derived classes
        return null;
    }
    
    public void createDefaultColumnsFromModel()
    {
        // The superclass builds the columns first, and this method then only widens them.
        super.createDefaultColumnsFromModel();

        // make sure enough space is allocated for the icon
        if (m_defaultLabelRenderer == null)
            return;
        Font font= m_defaultLabelRenderer.getFont();
        if (font == null)
            return;
        FontMetrics fm= m_defaultLabelRenderer.getFontMetrics(font);
        if (fm == null)
            return;
        // adjust columns so we can display the icon
        TableColumnModel cm= super.getColumnModel();
        if (cm == null)
            return;

        Insets insets= m_defaultLabelRenderer.getInsets();
        // Example: insets of 2 and 2, a 16-pixel icon and a gap of 4 add 24 pixels, so text 40
        // pixels wide needs a column 64 wide.
        int gapIconText= insets.left + insets.right+((m_icon != null) ? m_icon.getIconWidth() : 0) + m_defaultLabelRenderer.getIconTextGap();
        int cnt= super.getColumnCount();
        int rows= super.getRowCount();
        for (int colIdx=0; colIdx < cnt; colIdx++) {
            // make sure the column is wide enough to fit the icon and
            // the text
            TableColumn tblColumn= cm.getColumn(colIdx);
            // getValueAt expects a view column, so the model index is converted first.
            int viewCol= super.convertColumnIndexToView(colIdx);
            // Starting from the current width means columns only grow here, never shrink.
            int maxWidth= tblColumn.getWidth();
            for (int r= 0; r < rows; r++) {
                Object obj= super.getValueAt(r, viewCol);
                if (obj != null) {
                    int colWidth= fm.stringWidth(obj.toString());
                    colWidth+= gapIconText;
                    maxWidth= colWidth > maxWidth ? colWidth : maxWidth;
                }
            }
            // Both the preferred and the actual width are set, since auto-resize will not apply
            // them.
            tblColumn.setPreferredWidth(maxWidth);
            tblColumn.setWidth(maxWidth);
        }
    }

    protected void processMouseEvent(MouseEvent me)
    {
        if (!isEnabled())
            return;
        super.processMouseEvent(me);
        // The release ends a drag from this table. Clearing both fields stops the renderer
        // highlighting the source cell and lets the next drag create a new coordinator.
        if (me.getID() == MouseEvent.MOUSE_RELEASED && m_ddCoordinator != null) {
            m_ddCoordinator._mouseReleased(me);
            m_ddCoordinator= null;
            m_ddTransferableObject= null;
        }
    }

    protected void processKeyEvent(KeyEvent ke)
    {
        if (!isEnabled())
            return;
        // All Delete key events are kept from the superclass; only the press calls the hook.
        if (ke.getKeyCode() == KeyEvent.VK_DELETE) {
            if (ke.getID() == KeyEvent.KEY_PRESSED)
                delKeyPressed();
        }
        else
            super.processKeyEvent(ke);
    }

    protected void delKeyPressed() {
        // to be implemented by derived classes
    }

    protected void processMouseMotionEvent(MouseEvent me)
    {
        if (!isEnabled())
            return;
        int modifiers= me.getModifiers();
        // Drag events never reach JTable's own handling; those with Shift or Ctrl held are simply
        // dropped.
        if (me.getID() == MouseEvent.MOUSE_DRAGGED)
        {
            if (((modifiers & InputEvent.SHIFT_MASK) == 0) &&
                ((modifiers & InputEvent.CTRL_MASK) == 0))
            {
                // The first drag event of a gesture creates the coordinator, and later ones are
                // forwarded to it.
                if (m_ddCoordinator == null) {
                    m_ddTransferableObject= getSelectedTransferableObject();
                    if (m_ddTransferableObject != null) {
                        // create a drag and drop source, target coordinator and drag
                        // and drop listener
                         m_ddCoordinator= new DragAndDropCoordinator(
                            new DefaultTransferableDragSource(
                                        this,
                            Cursor.getPredefinedCursor(Cursor.HAND_CURSOR),
                            Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR),
                            m_ddTransferableObject
                            ),
                            new TargetOrientedDragAndDropListener(),
                            new TargetOrientedDropTargetProvider(
                                m_dndContainer,
                                null,
                                TargetOrientedDropTargetProvider.ASThreshold
                            )
                        );
                        // start monitoring mouse events
                        m_ddCoordinator.start(me);
                    }
                }
                else {
                    m_ddCoordinator._mouseDragged(me);
                }
            }
        }
        else
            super.processMouseMotionEvent(me);
    }

    /**
     * Without a tracker this does nothing.
     */
    protected void setModified() {
        if (m_modifiedStateTrackerInterface != null)
            m_modifiedStateTrackerInterface.setModified(true);
    }


    protected LayoutList m_itemList;
    protected JComponent m_dndContainer;
    protected boolean m_tracking;

    /**
     * -1 means no cell is targeted.
     */
    protected int m_trackingIdx= -1;

    protected DragAndDropCoordinator m_ddCoordinator;
    /**
     * Non-null only while a drag from this table is running; the renderer reads its index to draw
     * the source cell as selected.
     */
    protected LayoutTableTransferableObject m_ddTransferableObject;

    protected ModifiedStateTrackerInterface m_modifiedStateTrackerInterface;

    protected JLabel m_defaultLabelRenderer;
    protected Icon m_icon;
}
