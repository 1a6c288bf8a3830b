/*
 * Destination list of the choose-items dialog. It accepts drops that carry the choose-expert
 * flavor and inserts them at the row marked during dragging. While a drag is tracked, the
 * insert-mark renderer shows the target position. startDnDTracking saves the existing renderer and
 * endDnDTracking restores it, so the two calls must be paired. Each insertion goes through
 * insertNewItem, which refuses items the model rejects or already holds.
 */
package com.valvovel.img.experts.search;

import com.valvovel.img.experts.search.model.ChooseEditableListModel;
import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.TrackingDropTarget;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import com.valvovel.img.query.client.ui.helpers.BasicListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.InsertMarkListCellRenderer;
import com.valvovel.img.query.client.ui.helpers.ReorderableList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;

import java.awt.Point;
import java.awt.datatransfer.Transferable;

/**
 * A dnd drop target that is sensitive to reorderings
 *
 */
public class ChooseToList extends ReorderableList
	implements TargetOrientedDropTarget, TrackingDropTarget
{
	public ChooseToList()
	{
		super(true);
		setCellRenderer(m_insertMarkListCellRenderer);
	}


	/**
	 * Returns false without changing the model when the model is not editable, refuses the item,
	 * or already contains it. An index of -1 appends; any other index inserts at that position.
	 * The new rows are then selected: after one insertion adjust is 1, so only selIndex is
	 * selected.
	 */
	protected boolean insertNewItem(Object item, int index)
	{
		ListModel lm = getModel();
		if (!(lm instanceof EditableListModel)) {
			Config.Trace("don't know how to add to to list");
			return false;
		}

		EditableListModel eLM = (EditableListModel) lm;
		if ( (eLM instanceof ChooseEditableListModel)
			&& !((ChooseEditableListModel) eLM).canAcceptElement(item))
		{
			return false;
		}

		if ( ((BasicListModel) eLM).indexOf(item) >= 0 ) {
			return false;
		}

		// Add it to the list.

		int lastSize = eLM.getSize();
		int selIndex = index;

		if (selIndex == -1) {
			eLM.addElement(item);
			selIndex = eLM.getSize() - 1;
		} else {
			eLM.insertElementAt(item, selIndex);
		}

		int adjust = eLM.getSize() - lastSize;
		setSelectionInterval(selIndex, selIndex + (adjust - 1));

		return true;
	}


	// ------------------------------------------------------------------------
	// Implements - TargetOrientedDropTarget
	//


	public boolean
	canAcceptSource(DragSource source,
					FindDropTargetData targetInfo)
	{
		// Only transferables offering the choose-expert flavor are accepted. The Choose source
		// components add that flavor only for items the destination accepts.
		if ( !(source instanceof TransferableDragSource) )
			return false;

		Transferable transferable =
			((TransferableDragSource) source).getTransferable();

		return (transferable.isDataFlavorSupported(
					ChooseListItemsExpert.TransferItemFlavor));
	}


	public boolean
	acceptSource(DragSource source,
				 DroppedEvent event)
	{
		if ( !(source instanceof TransferableDragSource) )
			return false;

		Transferable transferable =
			((TransferableDragSource) source).getTransferable();

		try {
			Object item = transferable.
				getTransferData(ChooseListItemsExpert.TransferItemFlavor);

			// A non-negative mark with no insert source index moves the insertion one row down, so
			// a mark on row 2 inserts at 3. A target of -1 appends.
			int target = m_insertMarkListCellRenderer.getInsertTargetIdx();
			if ( (target >= 0)
				 && (m_insertMarkListCellRenderer.getInsertSourceIdx() == -1) )
			{
				++target;
			}

			return insertNewItem(item, target);
		} catch ( Exception e ) {
			// Any failure while fetching the data counts as a refused drop.
			return false;
		}
	}


	// ------------------------------------------------------------------------
	// Implements - TrackingDropTarget
	//


	/**
	 * Sets up the list for reordering.
	 */
	public void startDnDTracking(
		DragSource dragSource, Point screenPos,
		int dropOperations)
	{
		// The current renderer is saved so that endDnDTracking can put it back.
		m_oriListCellRenderer = getCellRenderer();
		setCellRenderer(m_insertMarkListCellRenderer);
		repaint();
	}


	/**
	 * Resets the list to its initial state.
	 */
	public void endDnDTracking(
		DragSource dragSource, Point screenPos,
		int dropOperations)
	{
		m_insertMarkListCellRenderer.endInserting();
		setCellRenderer(m_oriListCellRenderer);
		repaint();
	}


	/**
	 * Tracks dragging over the component.
	 */
	public void doDnDTracking(
		DragSource dragSource, Point screenPos,
		int dropOperations)
	{
		// select the item under the drag position
		fakeAClick(dragSource, screenPos);
		int curSel = getSelectedIndex();

		// try to calculate target selection
		int targetIdx = Integer.MAX_VALUE;
		// targetIdx stays Integer.MAX_VALUE unless dropOperations has the bit with value 2 set, in
		// which case -1 is passed. Either way it goes to the renderer together with the index
		// selected by fakeAClick.
		if ((dropOperations & 2) != 0)
			targetIdx = -1;

		m_insertMarkListCellRenderer.setInserting(targetIdx, curSel);
		repaint();
	}

	// ------------------------------------------------------------------------
	// Data members
    //


	protected InsertMarkListCellRenderer m_insertMarkListCellRenderer =
		new InsertMarkListCellRenderer();

	protected ListCellRenderer m_oriListCellRenderer;
};
