/*
 * Lets the user start a drag from a single selected tree node. Mouse-drag motion events are
 * intercepted and the selected path is turned into a value, either a ValuedTreeNode's value or the
 * node itself. That value becomes a Transferable, and the Transferable goes into a
 * DragAndDropCoordinator that is started with the event. Each step can return null to stop the
 * drag, and subclasses can override getDragValue, createDnDTransferable or
 * createDragAndDropCoordinator to change one step. The drop-target provider is built from the
 * container and exclude components given to the constructor, or from the topmost container when
 * both are null.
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
	public DraggableTree(Component dndContainerComponent, Component dndExcludeComponent, boolean usingValuedTreeNodes)
	{
		// fall back to top-most container if no options are specified
		if (dndExcludeComponent == null && dndContainerComponent == null)
		{
			// Set only when both are null; the topmost container is then looked up at drag time
			// rather than here.
			m_useTopmostContainer = true;
		}

		m_dndContainerComponent = dndContainerComponent;
		m_dndExcludeComponent = dndExcludeComponent;
		m_usingValuedTreeNodes = usingValuedTreeNodes;
		// Needed so that processMouseMotionEvent receives drag events even when no mouse-motion
		// listener is registered.
		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	public Object	getTreePathValue(TreePath path)
	{
		if (path == null)
		{
			return null;
		}

    	Object	lastPathComponent = path.getLastPathComponent();
        if (lastPathComponent == null)
        {
            return null;
        }

        return getValueFromTreeNode(lastPathComponent);
	}

	protected void		processMouseMotionEvent(MouseEvent e)
	{
		if( e.getID() == MouseEvent.MOUSE_DRAGGED )
		{
			// A drag starts only while GetTheDragAndDropCoordinator() returns null and exactly one
			// node is selected.
			if( DragAndDropCoordinator.GetTheDragAndDropCoordinator() == null )
			{
				if (this.getSelectionCount() == 1)
				{
					Object	selectedValue = getDragValue(this.getSelectionPath());
					// nothing to drag without a value
					if (selectedValue != null)
					{
						DragAndDropCoordinator	coordinator = null;
		
						Transferable	transferable = createDnDTransferable(selectedValue);
						coordinator = createDragAndDropCoordinator(transferable, e.getComponent());
     
						if (coordinator != null)
						{
							coordinator.start(e);
						}
					}
				}
			}
		}
		// The event always goes on to the tree's normal handling, whether or not a drag started.
		super.processMouseMotionEvent(e);
	}

	protected Object	getDragValue(TreePath path)
	{
		return getTreePathValue(path);
	}

	// Create and return a Drag And Drop Coordinator for a drag originating
	// on DraggableTree. Default implementation uses the container and exclude
	// components given to the constructor and creates a TargetOrientedDropTargetProvider
	// initialized to move semantics.
	protected DragAndDropCoordinator	createDragAndDropCoordinator(Transferable transferable, Component sourceComp)
	{
		if( transferable == null )
		{
			return null;
		}

		if (m_useTopmostContainer)
		{
			m_dndContainerComponent = Utilities.GetTopmostContainer(this);
		}

		return new DragAndDropCoordinator(
								new DefaultTransferableDragSource(sourceComp,
									Cursor.getPredefinedCursor(Cursor.HAND_CURSOR),
									Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR),
									transferable),
								new TargetOrientedDragAndDropListener(),
								new TargetOrientedDropTargetProvider(m_dndContainerComponent, m_dndExcludeComponent, TargetOrientedDropTargetProvider.ASThreshold)
								);
	}

	protected Transferable	createDnDTransferable(Object value)
	{
		// Only values that already implement Transferable can be dragged; any other value yields
		// null and no drag.
		if( value instanceof Transferable )
			return (Transferable) value;

		return null;
	}

	protected Object	getValueFromTreeNode(Object treeNode)
	{
		if (m_usingValuedTreeNodes)
		{
			// With valued nodes, every node must be a ValuedTreeNode; the assertion guards the
			// cast.
			Config.Assert(treeNode instanceof ValuedTreeNode);
			return ((ValuedTreeNode)treeNode).getValue();
		}
    
		return treeNode;
	}

    protected Component	m_dndContainerComponent;
	protected Component	m_dndExcludeComponent;
	protected boolean		m_usingValuedTreeNodes;
	private boolean		m_useTopmostContainer;
}
