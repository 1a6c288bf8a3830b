/*
 * Shows items in a grid backed by an ItemTableModel, which maps each linear item index to a row
 * and column and reflows when the viewport is resized. Items come in through drops that carry
 * m_dataFlavor or m_dataVectorFlavor; subclasses set both. Items go out through the delete key
 * into the shared item list. acceptSource inserts at m_trackingIdx and then selects the resulting
 * cell through selectCellIdx, which turns the index back into a row and column.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JViewport;

import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Vector;

public class ItemTable extends LayoutTable
{
	protected JViewport m_viewport;
	protected ItemTableModel m_itemTableModel;
	/**
	 * Both flavors are still null here and stay null until a subclass sets them after super(...)
	 * returns.
	 */
	protected DataFlavor m_dataFlavor;
	protected DataFlavor m_dataVectorFlavor;
	
	/**
	 * This is an inner class, so it reads the table's current m_dataFlavor and model.
	 * prepareForDnD removes the item from this table's model and marks the table modified.
	 */
	protected class ItemTransferableObject extends LayoutTableTransferableObject
	{
		
		public ItemTransferableObject(Object item, int idx)
		{
			super(idx);
			addTransferData(item, m_dataFlavor);
		}
		
		public void prepareForDnD(Object obj)
		{
			m_itemTableModel.removeItem(obj);
			setModified();
		}
	}

	/**
	 * On a viewport resize, passes the visible extent and the row pitch (row height plus vertical
	 * spacing) to the model so it can re-lay out the grid.
	 */
	protected ComponentListener m_componentListener = new ComponentAdapter()
	{
		public void componentResized(ComponentEvent ce)
		{
			Dimension d = m_viewport.getExtentSize();
			m_itemTableModel.onSizeChanged(d, getRowHeight() + getIntercellSpacing().height);
		}
	};

	// dnds -> drop dimension for display
	// viewport -> itemsTable.viewport
	public ItemTable(JViewport viewport, LayoutList itemList, JComponent ui, Vector dnds, Icon dropSymbol)
	{
		super(itemList, ui, dropSymbol);
		m_viewport = viewport;
		m_itemTableModel = new ItemTableModel(dnds);
		setModel(m_itemTableModel);
		// The listener is registered on the viewport, not on the table, so it reacts to changes in
		// the visible area.
		m_viewport.addComponentListener(m_componentListener);
	}
	
	/**
	 * The null check covers calls made before the constructor assigns the model. The model's extra
	 * item is shown only while the table is enabled.
	 */
	public void setEnabled(boolean enabled)
	{
		if (m_itemTableModel != null)
			m_itemTableModel.showExtraItem(enabled);
		super.setEnabled(enabled);
	}
	
	public void setItems(Vector items)
	{
		m_itemTableModel.setItems(items);
		setModified();
	}

	/**
	 * Maps every selected row and column pair through getIdx and skips pairs that give -1. For
	 * example, rows {0,1} with column {2} yield at most 2 items. The collected items are then
	 * moved to m_itemList and selected there.
	 */
	public void removeSelectedItems()
	{
		int[] selRows = getSelectedRows();
		int[] selCols = getSelectedColumns();
		Vector dims = new Vector(selRows.length * selCols.length);
		// fill dims
		for(int i=0; i<selRows.length; i++)
		{
			for(int j=0; j<selCols.length; j++)
			{
				int index = m_itemTableModel.getIdx(selRows[i], selCols[j]);
				if (index != -1)
					dims.addElement(m_itemTableModel.m_items.elementAt(index));
			}
		}

		if (dims.size() > 0)
		{
			// remove selected indices from model
			m_itemTableModel.removeItems(dims);
			// insert into itemList
			int[] indices = m_itemList.m_listModel.addItems(dims);
			// set itemList selection
			m_itemList.setSelectedIndices(indices);
			setModified();
		}
	}

	public boolean canAcceptSource(DragSource ds, FindDropTargetData finder)
	{
		if (!(ds instanceof TransferableDragSource))
			return false;
		Transferable xferable = ((TransferableDragSource)ds).getTransferable();
		if (!(xferable.isDataFlavorSupported(m_dataFlavor) ||
		      xferable.isDataFlavorSupported(m_dataVectorFlavor) ))
			return false;
		return true;
	}

	/**
	 * Follows the same rules as a dimension drop: a single item dropped onto its own index in this
	 * table is refused, and an empty vector is accepted without any change. Otherwise the source
	 * is notified and the data is inserted at m_trackingIdx. For a vector, only the index returned
	 * by the model is selected.
	 */
	public boolean acceptSource(DragSource ds, DroppedEvent event)
	{
		if (!(ds instanceof TransferableDragSource))
			return false;

		Transferable xferable = ((TransferableDragSource)ds).getTransferable();
		Object   tobj = null;
		Object   t_obj = null;
		Vector	 tvec = null;
		
		try {
			if (xferable.isDataFlavorSupported(m_dataFlavor)) {
				t_obj = xferable.getTransferData(m_dataFlavor);
			} else {
				t_obj = xferable.getTransferData(m_dataVectorFlavor);
			}
		} catch (Exception e) {
			return false;
		}
		if (t_obj instanceof Vector)
			tvec = (Vector)t_obj;
		else
			tobj = t_obj;
		
		if (tobj != null && event.m_source.getDnDComponent() == this &&
			  m_trackingIdx == m_ddTransferableObject.getIdx())
		{
		  selectCellIdx(m_ddTransferableObject.getIdx());
		  return false;
		}
		else if (tvec != null && tvec.size() == 0)
			return true;
		else
		{
			if (xferable instanceof NotifyDnDInterface)
				((NotifyDnDInterface)xferable).prepareForDnD(t_obj);
			// insert into m_items model
			int idx;
			if (tobj != null)
				idx = m_itemTableModel.addItem(tobj, m_trackingIdx);
			else
			{
				idx = m_itemTableModel.addItems(tvec, m_trackingIdx);
			}
			selectCellIdx(idx);
			setModified();
		}
		return true;
	}
	
	protected void delKeyPressed()
	{
		removeSelectedItems();
	}

	/**
	 * A cell that getIdx does not map to an item falls back to the last item, or to one past it
	 * when includeLastCell is set.
	 */
	protected int getTrackingIdx(int row, int col, boolean includeLastCell)
	{
		int maxPos = m_itemTableModel.m_items.size() - 1;
		if (includeLastCell)
			maxPos++;
		int trackingIdx = m_itemTableModel.getIdx(row, col);
		if (trackingIdx == -1)
			trackingIdx = maxPos;  
		
		return trackingIdx;
	}

	protected void selectTrackingIdx(int trackingIdx)
	{
		selectCellIdx(trackingIdx);
	}

	/**
	 * Passes true to getIdx, whereas getSelectedTransferableObject passes false.
	 */
	protected int getCellIdx(int row, int col)
	{
		return m_itemTableModel.getIdx(row, col, true);
	}

	/**
	 * Selects the single cell that the model reports for the linear index.
	 */
	protected void selectCellIdx(int cellIdx)
	{
		int[] rowcol = m_itemTableModel.getRowCol(cellIdx);
		this.setRowSelectionInterval(rowcol[0], rowcol[0]);
		this.setColumnSelectionInterval(rowcol[1], rowcol[1]);
	}
	
	/**
	 * Returns null unless both a row and a column are selected and together they map to an item.
	 */
	protected LayoutTableTransferableObject getSelectedTransferableObject()
	{
		ItemTransferableObject tobj = null;
		int row = getSelectedRow();
		int col = getSelectedColumn();
		int idx = -1;
		if (row >= 0 && col >= 0)
			idx = m_itemTableModel.getIdx(row, col, false);
		if (idx != -1)
		{
			Object dim = m_itemTableModel.m_items.elementAt(idx);
			tobj = new ItemTransferableObject(dim, idx);
		}
		return tobj;
	}
}
