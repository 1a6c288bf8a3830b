/*
 * Makes a toolbar-style button that drags itself as the transferred value. A ThisMouseListener
 * registered for both mouse and motion events drives the cycle: on a drag it asks the owner for
 * getDragValue, createDnDTransferable and createDragAndDropCoordinator, and keeps the started
 * coordinator in m_ddCoordinator. On release it hands the event to that coordinator, clears it and
 * calls endedDragAndDrop. Because getDragValue returns the button and createDnDTransferable only
 * passes Transferable values through, a drag happens only when a subclass implements Transferable
 * or overrides these hooks. The setters replace the drop bounds and switch off the
 * topmost-container lookup.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.awt.WindowsCoolBarButton;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.Utilities;
import javax.swing.Icon;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class DraggableButton extends WindowsCoolBarButton
{
    public DraggableButton(String sText, Icon theIcon, Component dndContainerComponent, Component dndExcludeComponent)
    {
        super(sText, theIcon);
        m_dndContainerComponent = dndContainerComponent;
        m_dndExcludeComponent   = dndExcludeComponent;

        // With neither component given, drops are limited to the topmost container, found again
        // when a drag starts.
        if (m_dndExcludeComponent == null && m_dndContainerComponent == null)
        {
            /* fall back to the topmost container, resolved again when a drag starts */
            m_dndContainerComponent = Utilities.GetTopmostContainer(this);
            m_dndTopmostFallback = true;
        }

        ThisMouseListener ml = new ThisMouseListener(this);
        addMouseMotionListener(ml);
        addMouseListener(ml);
    }

    public void setDnDContainerComponent(Component dndContainerComponent)
    {
        // Clearing the flag keeps createDragAndDropCoordinator from overwriting the container set
        // here.
        m_dndContainerComponent = dndContainerComponent;
        m_dndTopmostFallback = false;
    }

    public void setDnDExcludeComponent(Component dndExcludeComponent)
    {
        m_dndExcludeComponent = dndExcludeComponent;
        // Setting either component, even to null, ends the fallback; with both null the provider
        // then gets a null container.
        m_dndTopmostFallback = false;
    }

    protected Component m_dndContainerComponent;
    protected Component m_dndExcludeComponent;
    /**
     * Holds the coordinator of the drag this button started, from mouseDragged until
     * mouseReleased; null otherwise.
     */
    protected DragAndDropCoordinator m_ddCoordinator;
    private boolean m_dndTopmostFallback;

    /**
     * Returns the button itself; subclasses can return another object, and returning null stops
     * the drag.
     */
    protected Object getDragValue()
    {
        return this;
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
                m_dndExcludeComponent));
    }

    /**
     * A value that isn't Transferable yields null, which makes createDragAndDropCoordinator return
     * null, so no drag starts.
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
    /**
     * One instance serves the button for both press/release and motion events, reaching the
     * button's protected state through owner.
     */
    static class ThisMouseListener extends MouseAdapter implements MouseMotionListener
    {
        private DraggableButton owner;
     
        public void mouseReleased(MouseEvent e)
        {
            // Only a coordinator stored in m_ddCoordinator is released here; mouseDragged
            // assigns it when a drag starts.
            if (owner.m_ddCoordinator != null)
            {
                // The release is not consumed here, so the button's own handling of it still runs.
                owner.m_ddCoordinator._mouseReleased(e);
                owner.m_ddCoordinator = null;
                owner.endedDragAndDrop();
            }
        }

        public void mouseDragged(MouseEvent e)
        {
            if (DragAndDropCoordinator.GetTheDragAndDropCoordinator() == null)
            {
                Object dragValue = owner.getDragValue();
                Transferable transferValue = null;

                if (dragValue != null)
                {
                    transferValue = owner.createDnDTransferable(dragValue);
                    DragAndDropCoordinator theDDCoordinator = owner.createDragAndDropCoordinator(transferValue, e.getComponent());
                    if (theDDCoordinator != null)
                    {
                        // Stored so that mouseReleased can hand this coordinator the release and
                        // end the drag.
                        owner.m_ddCoordinator = theDDCoordinator;
                        theDDCoordinator.start(e);
                    }
                }
            }
        }
     
        public void mouseMoved(MouseEvent e)
        {
        }
        ThisMouseListener(DraggableButton owner)
        {
            super();
            this.owner=owner;
            this.owner=owner;
        }
    }
}
