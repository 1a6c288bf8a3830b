/*
 * Makes a label that drags itself as the transferred value and runs the whole drag cycle through
 * its event hooks. processMouseMotionEvent builds and starts a coordinator on a drag when none is
 * registered and keeps it in m_ddCoordinator. processMouseEvent then hands the next release to it,
 * clears it and calls endedDragAndDrop. A drag needs the value from getDragValue to be
 * Transferable, so a plain label, which returns itself, starts none unless a subclass implements
 * Transferable or overrides the hooks.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.Utilities;
import javax.swing.JLabel;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;

public class DraggableLabel extends JLabel
{
    public DraggableLabel(String sText, Component dndContainerComponent, Component dndExcludeComponent)
    {
        super(sText);
        m_dndContainerComponent = dndContainerComponent;
        m_dndExcludeComponent   = dndExcludeComponent;

        if (m_dndExcludeComponent == null && m_dndContainerComponent == null)
        {
            /* fall back to the topmost container, resolved again when a drag starts */
            m_dndContainerComponent = Utilities.GetTopmostContainer(this);
            m_dndTopmostFallback = true;
        }

        // Needed so processMouseMotionEvent receives drags even when no motion listener is
        // registered.
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    public void setDnDContainerComponent(Component dndContainerComponent)
    {
        m_dndContainerComponent = dndContainerComponent;
        // Clearing the flag keeps a later drag from replacing this container with the topmost one.
        m_dndTopmostFallback = false;
    }

    public void setDnDExcludeComponent(Component dndExcludeComponent)
    {
        m_dndExcludeComponent = dndExcludeComponent;
        m_dndTopmostFallback = false;
    }

    protected void processMouseEvent(MouseEvent e)
    {
        // A release that ends a drag is kept from the label: super is skipped, so its mouse
        // listeners do not see that release.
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
            if (DragAndDropCoordinator.GetTheDragAndDropCoordinator() == null)
            {
                Object dragValue = getDragValue();
                Transferable transferValue = null;

                if (dragValue != null)
                {
                    transferValue = createDnDTransferable(dragValue);
                    DragAndDropCoordinator theDDCoordinator = createDragAndDropCoordinator(transferValue, e.getComponent());
                    if (theDDCoordinator != null)
                    {
                        // The result of start is ignored; the coordinator is kept either way, so
                        // the next release goes to it.
                        theDDCoordinator.start(e);
                        m_ddCoordinator = theDDCoordinator;
                    }
                }
            }
        }

        // Drag events still reach the label's own motion listeners.
        super.processMouseMotionEvent(e);
    }

    protected Object getDragValue()
    {
        return this;
    }

    protected DragAndDropCoordinator createDragAndDropCoordinator(Transferable dndTransferable, Component eventSource)
    {
        if (dndTransferable == null)
            return null;

        // Resolved at each drag because the label had no parent during its constructor, so the
        // stored container may be outdated.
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
                m_dndExcludeComponent));
    }

    /**
     * Only Transferable values pass; any other value gives null, thus no coordinator and no drag.
     */
    protected Transferable createDnDTransferable(Object value)
    {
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
