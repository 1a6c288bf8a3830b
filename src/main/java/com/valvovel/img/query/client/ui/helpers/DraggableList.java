/*
 * Makes a list whose selected element can be dragged, with the list keeping the drag under its own
 * control. The first drag event takes the selected element, wraps it with createDnDTransferable,
 * builds a coordinator and starts it, calling startedDragAndDrop with the index on success. Later
 * drag events go to the coordinator's _mouseDragged, and the next release goes to _mouseReleased
 * before the coordinator is cleared and endedDragAndDrop runs. Drops are bounded by the container
 * and exclude components, with the topmost container looked up again at each drag when neither was
 * given.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.Utilities;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.plaf.ListUI;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;

public class DraggableList extends JList
{
    public DraggableList(Object[] listData, Component dndContainerComponent, Component dndExcludeComponent)
    {
        super(listData);
        m_dndContainerComponent = dndContainerComponent;
        m_dndExcludeComponent   = dndExcludeComponent;

        if (m_dndExcludeComponent == null && m_dndContainerComponent == null)
        {
            /* fall back to the topmost container, resolved again when a drag starts */
            m_dndContainerComponent = Utilities.GetTopmostContainer(this);
            m_dndTopmostFallback = true;
        }
    }

    public void updateUI()
    {
        // Installs CSListUI instead of the look-and-feel's default each time the UI is refreshed,
        // including the call JList makes during construction.
        setUI((ListUI) CSListUI.createUI(this));
    }

    public void setDnDContainerComponent(Component dndContainerComponent)
    {
        m_dndContainerComponent = dndContainerComponent;
        m_dndTopmostFallback = false;
    }

    public void setDnDExcludeComponent(Component dndExcludeComponent)
    {
        m_dndExcludeComponent = dndExcludeComponent;
        m_dndTopmostFallback = false;
    }

    protected void processMouseEvent(MouseEvent e)
    {
        // A release during a drag is given only to the coordinator, so the list's own mouse
        // handling does not see it.
        if (e.getID() == MouseEvent.MOUSE_RELEASED && m_ddCoordinator != null)
        {
            m_ddCoordinator._mouseReleased(e);
            m_ddCoordinator = null;

            endedDragAndDrop();
        }
        else
        {
            super.processMouseEvent(e);
        }
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED)
        {
            // Unlike the label and button, this checks only the list's own coordinator, not the
            // registered one.
            if (m_ddCoordinator == null)
            {
                /* start dragging... */
                int index = getSelectedIndex();
                Transferable transferValue = null;

                // With no selection the index is -1, the transferable stays null and no
                // coordinator is made; the next drag event tries again.
                if (index >= 0)
                {
                    ListModel m = this.getModel();
                    transferValue = createDnDTransferable(m.getElementAt(index));
                }

                m_ddCoordinator = createDragAndDropCoordinator(transferValue, e.getComponent());

                if (m_ddCoordinator != null)
                {
                    // If start returns false the coordinator is still kept, so later drags go to
                    // _mouseDragged and the release to _mouseReleased.
                    if (m_ddCoordinator.start(e))
                    {
                        startedDragAndDrop(index);
                        return;
                    }
                }
            }
            else
            {
                m_ddCoordinator._mouseDragged(e);
            }
            /* drag events are not passed on to the list */
            return;
        }

        super.processMouseMotionEvent(e);
    }

    protected DragAndDropCoordinator createDragAndDropCoordinator(Transferable dndTransferable, Component eventSource)
    {
        if (dndTransferable == null)
            return null;

        if (m_dndTopmostFallback)
            m_dndContainerComponent = Utilities.GetTopmostContainer(this);

        return new DragAndDropCoordinator(
            new DefaultTransferableDragSource(
                eventSource,
                Cursor.getPredefinedCursor(Cursor.HAND_CURSOR),
                Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR),
                dndTransferable),
            new TargetOrientedDragAndDropListener(),
            new TargetOrientedDropTargetProvider(
                m_dndContainerComponent,
                m_dndExcludeComponent,
                TargetOrientedDropTargetProvider.ASThreshold));
    }

    protected Transferable createDnDTransferable(Object value)
    {
        // Elements that are not Transferable yield null, so dragging them does nothing.
        if (value instanceof Transferable)
            return (Transferable)value;

        return null;
    }

    /**
     *  if 'index' is not -1, indicate the index of element is dragged
     */
    protected void startedDragAndDrop(int index)
    {
    }

    protected void endedDragAndDrop()
    {
    }

    protected Component m_dndContainerComponent;
    protected Component m_dndExcludeComponent;
    protected DragAndDropCoordinator m_ddCoordinator;
    private boolean m_dndTopmostFallback;
}
