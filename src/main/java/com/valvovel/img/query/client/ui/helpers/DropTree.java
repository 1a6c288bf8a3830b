/*
 * Makes a JTree act as both a drag source and a drop target for the project's drag-and-drop
 * coordinator. A mouse drag over selected rows asks the DropTreeModel for a Transferable, records
 * the selected paths in m_aryDraggingTreePaths and starts a DragAndDropCoordinator. The renderer
 * reads that array through isDraggingNode to mark the dragged rows. Drops arrive through
 * canAcceptSource and acceptSource, which map the drop point to a tree path and hand the work to
 * the model. When a drop is processed, the recorded paths are cleared and their rows repainted.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.awt.CSWindowsTreeUI;
import com.valvovel.img.query.client.lib.awt.TreeNodeIconProvider;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import com.valvovel.img.query.client.linking.dnd.DefaultTransferableDragSource;
import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDragAndDropListener;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTargetProvider;
import com.valvovel.img.query.client.linking.dnd.TrackingDropTarget;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.plaf.TreeUI;
import javax.swing.tree.TreePath;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class DropTree 
	extends JTree
	implements TargetOrientedDropTarget, 
			TrackingDropTarget, MouseMotionListener {

	public DropTree(DropTreeModel model, TreeNodeIconProvider nodeProvider) {
		super(model);

		// DropTreeRenderer marks rows whose node is part of the current drag by asking the tree
		// through isDraggingNode.
		new DropTreeRenderer(nodeProvider).setTree(this);

		// The tree listens to its own mouse motion so that dragging the current selection starts a
		// drag.
		addMouseMotionListener(this);
	}

	/* override */
	public void updateUI() {
		// JTree's constructors call updateUI, so from construction on this UI is installed in
		// place of the look-and-feel default.
		setUI((TreeUI) CSWindowsTreeUI.createUI(this));
	}

	//
	// DropTarget implementation
	//
	protected boolean m_bDragAway;
	/**
	 * This is the container searched for drop targets when a drag starts here. While it is null,
	 * mouseDragged starts no drag at all.
	 */
	protected Container m_dropTargetContainer;
	protected Component m_dropExcludeComponent;

	public final boolean canDragAway() {
		return m_bDragAway;
	}

	public final void setCanDragAway(boolean bValue) {
		m_bDragAway = bValue;
	}

	public final void setDropTargetContainer(Container cont) {
		m_dropTargetContainer = cont;
	}

	public final void setDropExcludeComponent(Component comp) {
		m_dropExcludeComponent = comp;
	}

	public final DropTreeModel getDropTreeModel() {
		return (DropTreeModel) getModel();
	}

	/* override */
	public boolean canAcceptSource(DragSource dragSource, FindDropTargetData data) {
		// Only a TransferableDragSource carries data the model can check, so any other source is
		// refused.
		if (dragSource instanceof TransferableDragSource) {

			// capture the node under the mouse
			Point ptTree = SwingUtilities.convertPoint(dragSource.getDnDComponent(), data.m_point, this);
			// getPathForLocation gives null when the point is not over a row, and the model then
			// decides whether a null target is acceptable.
			TreePath path = getPathForLocation(ptTree.x ,ptTree.y);

			Transferable transfer = ((TransferableDragSource) dragSource).getTransferable();

			return getDropTreeModel().canAcceptTransferable(path, transfer);
		}

		return false;
	}

	/* override */
	public boolean acceptSource(DragSource dragSource, DroppedEvent event) {
		if (dragSource instanceof TransferableDragSource) {
			Point ptTree = SwingUtilities.convertPoint(dragSource.getDnDComponent(), event.m_point, this);
			TreePath path = getPathForLocation(ptTree.x ,ptTree.y);

			Transferable transfer = ((TransferableDragSource) dragSource).getTransferable();

			// drag within this tree
			if (dragSource.getDnDComponent() == this && m_aryDraggingTreePaths != null) {
				if (path != null) 
					return getDropTreeModel().moveNodes(path, m_aryDraggingTreePaths);
				else {
					// With no row under the drop point, the dragged nodes are removed only if
					// canDragAway is set; otherwise the drop is refused.
					return canDragAway() ? getDropTreeModel().removeNodes(m_aryDraggingTreePaths) : false;
				}
			}
			else {
				// Drops from other components go to acceptTransferable, and the target row is
				// expanded whether or not the model accepted the drop.
				boolean b = getDropTreeModel().acceptTransferable(path, transfer);
				if (path != null)
					expandPath(path);
				return b;
			}
		}

		return false;
	}

	/* override */
	public void startDnDTracking(DragSource src, Point point, int modifier) {
	}

	/* override */
	public void endDnDTracking(DragSource src, Point point, int modifier) {
	}

	/* override */
	public void doDnDTracking(DragSource src, Point point, int modifier) {
		// select the node under the mouse
		Point ptTree = SwingUtilities.convertPoint(src.getDnDComponent(), point, this);
		// Outside any row the path is null, which clears the selection, so the highlighted row
		// follows the mouse during the drag.
		TreePath path = getPathForLocation(ptTree.x, ptTree.y);
		setSelectionPath(path);
	}


	//
	// Drag source
	//

	transient TreePath[] m_aryDraggingTreePaths;
	/**
	 * Compares each dragged path's last component with userObj by reference, so a value that is
	 * equal but not identical gives false. Returns false while no drag is recorded.
	 */
	public boolean isDraggingNode(Object userObj) {
		if (m_aryDraggingTreePaths != null) {
			for (int i=0; i<m_aryDraggingTreePaths.length; i++) {
				if (userObj == m_aryDraggingTreePaths[i].getLastPathComponent()) {
					return true;
				}
			}
		}
		return false;
	}

	/* MouseMotionListener */
	public void mouseDragged(MouseEvent ev) {

		// if there is a dragging operation, ignore
		if (DragAndDropCoordinator.GetTheDragAndDropCoordinator() != null 
			|| m_dropTargetContainer == null)
			return;

		// With nothing selected there is nothing to drag. A null Transferable from the model also
		// cancels the drag.
		TreePath[] aryPath = getSelectionPaths();
		if (aryPath == null || aryPath.length == 0) 
			return;

		// we initiate a manager
		Transferable transfer = getDropTreeModel().createTransferable(aryPath);
		if (transfer == null) 
			return;

		DragAndDropCoordinator manager = new DragAndDropCoordinator(
				new DefaultTransferableDragSource(
					ev.getComponent(),
					Cursor.getPredefinedCursor(Cursor.HAND_CURSOR),
					Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR),
					transfer),
					new TargetOrientedDragAndDropListener() {
						public void processDropped(DroppedEvent droppedEvent) {
							super.processDropped(droppedEvent);

							// The field is cleared before the repaint so that the renderer, when
							// it draws those rows again, no longer reports them as dragged.
							if (m_aryDraggingTreePaths != null) {
								TreePath[] aryTreePaths = m_aryDraggingTreePaths;
								m_aryDraggingTreePaths = null;
								repaint(aryTreePaths);
							}
						}
					},
					new TargetOrientedDropTargetProvider(
						m_dropTargetContainer,
						m_dropExcludeComponent,
						TargetOrientedDropTargetProvider.ASNormal
				)
		);

		// remember the dragging tree paths
		m_aryDraggingTreePaths = aryPath; 

		// The paths are recorded before start, so acceptSource and the renderer already see them
		// while the drag runs.
		manager.start(ev);
	}

	/* MouseMotionListener */
	public void mouseMoved(MouseEvent ev) {
	}


	/**
	 * Repaints only the bounds of the given rows. getPathBounds is null for paths that are not
	 * shown, such as those under a collapsed parent, and those paths are skipped.
	 */
	protected void repaint(TreePath[] aryPaths) {
		for (int i=0; i<aryPaths.length; i++) {
			Rectangle rc = getPathBounds(aryPaths[i]);
			if (rc != null) {
				repaint(rc);
			}
		}
	}

}
