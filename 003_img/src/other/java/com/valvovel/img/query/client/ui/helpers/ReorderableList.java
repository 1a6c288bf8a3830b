/*
 * Extends a draggable list so its items can be reordered by dragging within the same list, and
 * optionally deleted with the Delete key. Dragged items carry a private reorder flavor merged into
 * the inherited transferable. findTarget offers the inner drop target only for drags that start
 * from this list. While tracking, the target swaps in an insert-mark renderer and moves the
 * selection under the pointer to update the mark. On drop it moves the item from the recorded
 * source index to the target index. Changes go through a ReorderModel when one is set, otherwise
 * through an EditableListModel, and modified() follows each successful change.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DropTarget;
import com.valvovel.img.query.client.linking.dnd.DropTargetAutoScroller;
import com.valvovel.img.query.client.linking.dnd.DropTargetFindingInterface;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.TrackingDropTarget;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;

public class ReorderableList extends DraggableList implements DropTargetFindingInterface
{
    /**
     * A false return refuses the change, and the list then skips both the selection update and
     * modified().
     */
    public interface ReorderModel
    {
        public boolean reorder(int fromindex,int toindex);
        public boolean delete(int index);
    }

    protected class ReorderDropTarget implements TargetOrientedDropTarget, TrackingDropTarget,
        DropTargetAutoScroller
    {
        public boolean canAcceptSource(DragSource source, FindDropTargetData findData)
        {
            if(!(source instanceof TransferableDragSource))
                return false;
            // Only transferables built by createDnDTransferable carry this flavor.
            return ((TransferableDragSource)source).getTransferable().isDataFlavorSupported(ReorderItemFlavor);
        }
        public boolean acceptSource(DragSource source, DroppedEvent droppedEvent)
        {
            // Both indices come from the renderer state set up during tracking. The source is the
            // index recorded at start, and the target is the last row under the pointer.
            return switchItems(m_reorderMarkListCellRenderer.getInsertSourceIdx(),m_reorderMarkListCellRenderer.getInsertTargetIdx());
        }
        public void startDnDTracking(DragSource source, Point p, int dropAction)
        {
            // The current renderer is saved so endDnDTracking can put it back, which makes this
            // call a precondition for endDnDTracking.
            m_oriListCellRenderer=getCellRenderer();
            setCellRenderer(m_reorderMarkListCellRenderer);
            // At the start, source and target are both the dragged row, so the mark begins in
            // place.
            m_reorderItemIdx=getSelectedIndex();
            m_reorderMarkListCellRenderer.setInserting(m_reorderItemIdx,m_reorderItemIdx);
            repaint();
        }
        public void endDnDTracking(DragSource source, Point p, int dropAction)
        {
            m_reorderMarkListCellRenderer.endInserting();
            setCellRenderer(m_oriListCellRenderer);
            repaint();
            // Reselects the index recorded at start, replacing the selection that fakeAClick moved
            // around during tracking.
            setSelectedIndex(m_reorderItemIdx);
        }
        public void doDnDTracking(DragSource source, Point p, int dropAction)
        {
            // Selecting the row under the pointer is how the insertion target is found: the
            // selected index becomes the new mark position.
            fakeAClick(source, p);
            int currSelected=getSelectedIndex();
            m_reorderMarkListCellRenderer.changeInserting(currSelected);
            repaint();
        }
        public boolean keepTarget(DragSource source, Point p)
        {
            return DropTargetAutoScroller.H.KeepTarget(source,p,ReorderableList.this);
        }
        public Point autoScroll(DragSource source, Point p)
        {
            return DropTargetAutoScroller.H.AutoScroll(source,p,ReorderableList.this);
        }
    }

    public ReorderableList(Object[] listData, boolean canDeleteItems)
    {
        super(listData,null,null);
        m_allowDelete=canDeleteItems;
        m_reorderMarkListCellRenderer=new InsertMarkListCellRenderer();
    }
    public ReorderableList(boolean canDeleteItems)
    {
        this(null,canDeleteItems);
    }

    /** if the reorderModel is set, the editableListModel will not be used to modify the
     *  contents of the this list. If no reorderModel is set (that is, the default behavior),
     *  the list model should implement the EditableListModel interface. Otherwise, items
     *  can be neither reordered nor deleted. */
    public void setReorderModel(ReorderModel reorderModel)
    {
        m_reorderModel=reorderModel;
    }

    protected void modified()
    {
    }

    protected boolean deleteItem(int index)
    {
        // A set ReorderModel takes priority. The list model is edited directly only when there is
        // no ReorderModel.
        if(m_reorderModel!=null)
        {
            if(!m_reorderModel.delete(index))
                return false;
        }
        else
        {
            ListModel listModel=getModel();
            if(!(listModel instanceof EditableListModel))
                return false;
            ((EditableListModel)listModel).removeElementAt(index);
        }
        modified();
        return true;
    }
    protected boolean switchItems(int fromindex, int toindex)
    {
        // An index of -1 means no row was found, for example when the list is empty, and the drop
        // is refused.
        if(toindex==-1)
            return false;
        // Dropping an item onto itself counts as success but leaves the selection and modified()
        // untouched.
        if(fromindex==toindex)
            return true;

        if(m_reorderModel!=null)
        {
            if(!m_reorderModel.reorder(fromindex,toindex))
                return false;
        }
        else
        {
            ListModel listModel=getModel();
            if(!(listModel instanceof EditableListModel))
                return false;
            EditableListModel emodel=(EditableListModel)listModel;
            // The item is removed, then inserted. Example: moving index 0 to 2 in A,B,C,D gives
            // B,C,D after the removal, then B,C,A,D, so A ends at index 2.
            emodel.insertElementAt(emodel.removeElementAt(fromindex),toindex);
        }
        setSelectedIndex(toindex);
        modified();

        return true;
    }
    protected void processKeyEvent(KeyEvent evt)
    {
        super.processKeyEvent(evt);
        int code=evt.getKeyCode();

        if (m_allowDelete && code==KeyEvent.VK_DELETE)
        {
            int[] selected = getSelectedIndices();
            // Deleting from the highest index down keeps the indices not yet deleted valid.
            // Example: with 1 and 3 selected, 3 goes first, so 1 still points at the same item.
            for (int i=selected.length-1; i>=0; --i)
                deleteItem(selected[i]);
            return;
        }
    }
    protected Transferable createDnDTransferable(Object source)
    {
        TransferableObject transferable=new TransferableObject(source,ReorderItemFlavor);
        return TransferablePool.MergeTransferables(super.createDnDTransferable(source),transferable);
    }

    protected void fakeAClick(DragSource source, Point p)
    {
        // p is given in the drag component's coordinates and must be converted before
        // locationToIndex.
        Point pt=SwingUtilities.convertPoint(source.getDnDComponent(),p,this);
        int index=locationToIndex(pt);
        setSelectedIndex(index);
    }

    /** returns the reorder drop target if the drag started from this list */
    public DropTarget findTarget(FindDropTargetData findData)
    {
        // Drops from other components get no target here, so this list only reorders and never
        // accepts outside items.
        if(findData.m_source.getDnDComponent()!=this)
            return null;
        return m_reorderDropTarget;
    }

    protected final static DataFlavor ReorderItemFlavor=new DataFlavor("application/x-reorder-item"
        ,"Reorder List Items Transfer");

    protected int m_reorderItemIdx;
    protected InsertMarkListCellRenderer m_reorderMarkListCellRenderer;
    protected ListCellRenderer m_oriListCellRenderer;
    protected ReorderModel m_reorderModel;
    protected boolean m_allowDelete;
    protected DropTarget m_reorderDropTarget=new ReorderDropTarget();
}
