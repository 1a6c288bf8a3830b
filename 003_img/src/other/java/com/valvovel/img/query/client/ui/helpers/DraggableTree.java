/*
 * Makes a tree whose single selected node can be dragged into other components through the shared
 * drag-and-drop coordinator. Mouse-drag events arrive in processMouseMotionEvent, which takes the
 * selected path and turns it into a value with getDragValue and getValueFromTreeNode. It wraps
 * that value as a Transferable and builds a coordinator whose drop targets are bounded by the
 * container and exclude components. When neither component is given, the topmost container is
 * stored, and the flag set here makes each new drag look it up again. Subclasses change what is
 * dragged by overriding the protected hooks.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.Utilities;
import javax.swing.tree.TreePath;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;

public class DraggableTree extends JTreeEx
{
    public DraggableTree(Component dndContainerComponent, Component dndExcludeComponent,
                         boolean usingValuedTreeNodes)
    {
        m_dndContainerComponent = dndContainerComponent;
        m_dndExcludeComponent   = dndExcludeComponent;

        // Only when both are null is the fallback used; giving just an exclude component leaves
        // the container null.
        if (m_dndExcludeComponent == null && m_dndContainerComponent == null)
        {
            /* fall back to the topmost container, resolved again when a drag starts */
            m_dndContainerComponent = Utilities.GetTopmostContainer(this);
            m_useTopmostContainer = true;
        }

        m_usingValuedTreeNodes = usingValuedTreeNodes;

        // Turns on motion-event delivery so processMouseMotionEvent sees drags even when no motion
        // listener is registered.
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_DRAGGED)
        {
            if (DragAndDropCoordinator.GetTheDragAndDropCoordinator() == null)
            {
                // Each step below can stop the drag: anything but exactly one selected path, a
                // null value, a value that isn't Transferable, or a null coordinator.
                if (getSelectionCount() == 1) //only 1 item can be selected
                {
                    TreePath selectionPath = getSelectionPath();
                    Object dragValue = getDragValue(selectionPath);
                    Transferable transferValue = null;

                    if (dragValue != null)
                    {
                        transferValue = createDnDTransferable(dragValue);
                        DragAndDropCoordinator theDDCoordinator = createDragAndDropCoordinator(transferValue, e.getComponent());
                        if (theDDCoordinator != null)
                        {
                            theDDCoordinator.start(e);
                        }
                    }
                }
            }
        }

        // The event is always passed on, so the tree and its own motion listeners also see the
        // drags.
        super.processMouseMotionEvent(e);
    }

    protected Object getDragValue(TreePath selectedPath)
    {
        if (selectedPath == null)
            return null;

        Object selectedNode = selectedPath.getLastPathComponent();
        if (selectedNode == null)
            return null;

        return getValueFromTreeNode(selectedNode);
    }

    protected DragAndDropCoordinator createDragAndDropCoordinator(Transferable dndTransferable, Component eventSource)
    {
        if (dndTransferable == null)
            return null;

        // Looking the container up at drag time uses the tree's current ancestry, which it did not
        // have yet when the constructor ran.
        if (m_useTopmostContainer)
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
                2));
    }

    protected Transferable createDnDTransferable(Object value)
    {
        if (value instanceof Transferable)
            return (Transferable)value;

        return null;
    }

    protected Object getValueFromTreeNode(Object node)
    {
        if (m_usingValuedTreeNodes)
        {
            // With valued nodes, every node reached here must be a ValuedTreeNode, or the cast
            // below throws ClassCastException.
            Config.Assert(node instanceof ValuedTreeNode);

            ValuedTreeNode valuedNode = (ValuedTreeNode)node;
            return valuedNode.getValue();
        }
        else
            return node;
    }

    protected Component m_dndContainerComponent;
    protected Component m_dndExcludeComponent;
    protected boolean m_usingValuedTreeNodes;
    private boolean m_useTopmostContainer;
}
