/*
 * A list whose items can be deleted with the Delete key and reordered by dragging within the same
 * list. Edits go through a ReorderModel when one is set, otherwise straight to an
 * EditableListModel; any other list model refuses them. During a drag, ReorderDropTarget swaps in
 * an insert-mark renderer, tracks the target by selecting the item under the cursor, and on drop
 * moves the item from the recorded source index to the target index. Only drags that start in this
 * list and carry the reorder flavor are accepted.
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

public class ReorderableList extends DraggableList implements DropTargetFindingInterface {
	/**
	 * Returning false refuses the edit; the list then skips modified() and, for a move, leaves the
	 * selection alone.
	 */
	public interface ReorderModel {
		public boolean delete(int itemIdx);
		public boolean reorder(int fromItemIdx, int toItemIdx);
	}

	protected boolean m_allowDelete;
	protected ReorderModel m_reorderModel;

	public ReorderableList(Object[] items, boolean allowDelete) {
		super(items, null, null);
		m_allowDelete = allowDelete;
		m_reorderMarkListCellRenderer = new InsertMarkListCellRenderer();
	}
	public ReorderableList(boolean allowDelete) {
		this(null, allowDelete);
	}
	public void setReorderModel(ReorderModel model) {
		m_reorderModel = model;
	}

	/**
	 * Hook run after each successful delete or move; it does nothing here.
	 */
	protected void modified() {
		;
	}
	protected boolean deleteItem(int itemIdx) {
		if (m_reorderModel != null) {
			if (! m_reorderModel.delete(itemIdx))
				return false;
		} else {
			ListModel model = getModel();
			if (! (model instanceof EditableListModel))
				return false;
			EditableListModel eModel = (EditableListModel)model;
			eModel.removeElementAt(itemIdx);
		}

		modified();

		return true;
	}
	/**
	 * A target of -1 means no item index was found and the drop is refused; equal indices count as
	 * success with no edit.
	 */
	protected boolean switchItems(int fromItemIdx, int toItemIdx) {
		if (toItemIdx == -1)
			return false;
		if (fromItemIdx == toItemIdx)
			return true;

		if (m_reorderModel != null) {
			if (! m_reorderModel.reorder(fromItemIdx, toItemIdx))
				return false;
		} else {
			ListModel model = getModel();
			if (! (model instanceof EditableListModel))
				return false;
			EditableListModel eModel = (EditableListModel)model;
			// Remove then insert: moving 1 to 3 in [A,B,C,D] gives [A,C,D] and then [A,C,D,B].
			Object item = eModel.removeElementAt(fromItemIdx);
			eModel.insertElementAt(item, toItemIdx);
		}

		setSelectedIndex(toItemIdx);

		modified();

		return true;
	}

	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);

		int eventID = e.getKeyCode();
		if (m_allowDelete && eventID == KeyEvent.VK_DELETE && e.getID() == KeyEvent.KEY_PRESSED) {
			int[] selectedIndices = getSelectedIndices();
			// Deleting from the highest selected index down keeps the remaining indices valid;
			// with {1,3} selected, deleting 1 first would shift the old item 3 to 2.
			for (int i = selectedIndices.length - 1; i >= 0; i--) {
				if (i > 0)
					Config.Assert(selectedIndices[i - 1] <= selectedIndices[i]);
				deleteItem(selectedIndices[i]);
			}
			return;
		}
	}

	static protected final DataFlavor ReorderItemFlavor = 
		new DataFlavor("application/x-reorder-item", "Reorder List Items Transfer");
	/**
	 * The merged transferable adds the private reorder flavor to the base class data, and
	 * canAcceptSource checks for that flavor.
	 */
	protected Transferable createDnDTransferable(Object sourceObj) {
		// wrap in a TransferableObject
		TransferableObject to = new TransferableObject(sourceObj, ReorderItemFlavor);

		// merge with the transferable of the base class
		Transferable t1 = super.createDnDTransferable(sourceObj);
		return TransferablePool.MergeTransferables(t1, to);
	}

	protected class ReorderDropTarget implements TargetOrientedDropTarget, TrackingDropTarget, DropTargetAutoScroller {
		public boolean canAcceptSource(DragSource dndSource, FindDropTargetData findData) {
			if (!(dndSource instanceof TransferableDragSource))
				return false;

			TransferableDragSource tds = (TransferableDragSource) dndSource;
			Transferable sourceTransferable = tds.getTransferable();
			if (!sourceTransferable.isDataFlavorSupported(ReorderItemFlavor))
				return false;

			return true;
		}
		public boolean acceptSource(DragSource dndSource, DroppedEvent e) {
			return switchItems(
				m_reorderMarkListCellRenderer.getInsertSourceIdx(), 
				m_reorderMarkListCellRenderer.getInsertTargetIdx());
		}
		/**
		 * Saves the current renderer and the selected index as the drag source; the insert mark
		 * starts with source and target equal.
		 */
		public void startDnDTracking(DragSource dndSource, Point dragStart, int startingIdx) {
			m_oriListCellRenderer = getCellRenderer();
			setCellRenderer(m_reorderMarkListCellRenderer);
			m_reorderItemIdx = getSelectedIndex();
			m_reorderMarkListCellRenderer.setInserting(m_reorderItemIdx, m_reorderItemIdx);
			repaint();
		}
		public void endDnDTracking(DragSource dndSource, Point dragStart, int startingIdx) {
			m_reorderMarkListCellRenderer.endInserting();
			setCellRenderer(m_oriListCellRenderer);
			repaint();
			setSelectedIndex(m_reorderItemIdx);
		}
		/**
		 * Selection serves as the cursor tracker, so the item under the pointer becomes the insert
		 * target.
		 */
		public void doDnDTracking(DragSource dndSource, Point dragStart, int startingIdx) {
			// select the item under the cursor
			fakeAClick(dndSource, dragStart);

			int mouseItemIdx = getSelectedIndex(); // this is the insert target
			m_reorderMarkListCellRenderer.changeInserting(mouseItemIdx);
			repaint();
		}
		public boolean keepTarget(DragSource dndSource, Point dragStart) {
			return DropTargetAutoScroller.H.KeepTarget(dndSource, dragStart, ReorderableList.this);
		}
		public Point autoScroll(DragSource dndSource, Point currentPt) {
			return DropTargetAutoScroller.H.AutoScroll(dndSource, currentPt, ReorderableList.this);
		}

	};
	protected int m_reorderItemIdx;
	protected InsertMarkListCellRenderer m_reorderMarkListCellRenderer;
	protected ListCellRenderer m_oriListCellRenderer;
	/**
	 * Converts the drag point from the source component's coordinates into this list's before
	 * locating the item.
	 */
	protected void fakeAClick(DragSource dndSource, Point dragStart) {
		Component dndCmp = dndSource.getDnDComponent();
		Point convertedPt = SwingUtilities.convertPoint(dndCmp, dragStart, this);
		setSelectedIndex(locationToIndex(convertedPt));
	}
	protected DropTarget m_reorderDropTarget = new ReorderDropTarget();
	/**
	 * Returns the reorder target only for drags whose source component is this list.
	 */
	public DropTarget findTarget(FindDropTargetData data) {
		if (data.m_source.getDnDComponent() != this)
			return null;
		return m_reorderDropTarget;
	}
}
