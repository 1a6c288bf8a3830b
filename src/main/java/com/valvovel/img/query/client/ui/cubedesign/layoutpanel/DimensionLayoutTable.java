/*
 * Maintains an ordered list of dimensions on one axis of a layout. The list is shown as a single
 * row (X axis) or a single column (Y axis) and is backed by a DimensionLayoutModel. While a drag
 * hovers, doDnDTracking turns the pointer into an insertion index, m_trackingIdx, and highlights
 * that cell. acceptSource then inserts the dropped dimension, or vector of dimensions, at that
 * index. The delete key moves the selected dimensions back into the shared item list. A paired
 * table set through setTheOther has its selection cleared whenever tracking starts or ends, so it
 * must be set before any drag reaches this table.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.event.ComponentEvent;
import java.util.Vector;

public class DimensionLayoutTable extends LayoutTable
{
	/**
	 * Axis codes given to the constructor: X lays the dimensions out as the columns of row 0, and
	 * Y lays them out as the rows of column 0.
	 */
	public static final int DimensionXAxis = 0;
	public static final int DimensionYAxis = 1;
	
	/**
	 * This is the minimum row height on the X axis, or the minimum width of column 0 on the Y
	 * axis. It is applied in createDefaultColumnsFromModel.
	 */
	protected int m_titleSize;
	protected DimensionLayoutModel m_dimensionLayoutModel;
	protected JViewport m_contentViewport;
	/**
	 * This stays null until setTheOther is called, but startDnDTracking and endDnDTracking
	 * dereference it.
	 */
	protected DimensionLayoutTable m_theOther;
	
	/**
	 * Drag payload for one dimension taken from this table. It keeps the source index so that a
	 * drop back onto the same cell can be recognised. prepareForDnD removes the dimension from the
	 * owning table's model, so a move does not leave a copy behind.
	 */
	protected static class DimensionTransferableObject extends LayoutTableTransferableObject
	{
		private DimensionLayoutTable owner;
		
		public DimensionTransferableObject(DimensionLayoutTable owner,
			                                 Object dimension,
			                                 int idx)
		{
			super(idx, dimension, CubeLayoutPanel.DIMENSION_FLAVOR);
			this.owner = owner;
		}
		
		public void prepareForDnD(Object obj)
		{
			owner.m_dimensionLayoutModel.removeDimension(obj);
			owner.setModified();
		}
	}

	// axis: DimensionLayoutTable.DimensionXAxis or DimensionLayoutTable.DimensionYAxis
	// contentViewport: viewport whose view is resized along with this table
	public DimensionLayoutTable(int axis, JViewport contentViewport, int titleSize, LayoutList itemList, JComponent ui, Vector dimensions, Icon dropSymbol)
	{
		super(itemList, ui, dropSymbol);
		m_titleSize = titleSize;
		m_dimensionLayoutModel = new DimensionLayoutModel(axis, dimensions);
		setModel(m_dimensionLayoutModel);
		m_contentViewport = contentViewport;
	}
	
	/**
	 * Returns true only for DimensionXAxis, so every other int, including an unknown code, is
	 * treated as the Y axis.
	 */
	public static boolean IsXAxis(int axis)
	{
		if (axis == DimensionLayoutTable.DimensionXAxis)
			return true;
		return false;
	}
	
	public void setDimensions(Vector items)
	{
		m_dimensionLayoutModel.setDimensions(items);
		setModified();
	}
	
	/**
	 * Returns a shallow clone: a caller may reorder or shrink it without touching the model, but
	 * the elements are shared.
	 */
	public Vector getDimensionVector()
	{
		return (Vector)m_dimensionLayoutModel.m_dimensions.clone();
	}
	
	public int getAxis()
	{
		return m_dimensionLayoutModel.m_axis;
	}
	
	public boolean isXAxis()
	{
		return m_dimensionLayoutModel.isXAxis();
	}
	
	public void setTheOther(DimensionLayoutTable theOther)
	{
		this.m_theOther = theOther;
	}

	/**
	 * Maps the selected columns (X) or rows (Y) to dimensions and skips any index past the last
	 * dimension. For example, with 3 dimensions and the selection {1,3}, only index 1 is moved.
	 * The collected dimensions are removed from the model, added to m_itemList and selected there.
	 */
	public void removeSelectedDimensions()
	{
		int[] selIndices;
		if (getAxis() == DimensionLayoutTable.DimensionXAxis) 
			selIndices = getSelectedColumns();
		else
			selIndices = getSelectedRows();

		Vector dims = new Vector(selIndices.length);
		// fill dims
		int selEnd = m_dimensionLayoutModel.m_dimensions.size()-1;
		for(int i=0; i<selIndices.length; i++)
		{
			int idx = selIndices[i];
			if (idx <= selEnd)
				dims.addElement(m_dimensionLayoutModel.m_dimensions.elementAt(idx));
		}

		// When no real dimension was selected, nothing changes and the table is not marked
		// modified.
		if (dims.size() > 0)
		{
			// remove selected indices from model
			m_dimensionLayoutModel.removeDimensions(dims);
			// insert into itemList
			int[] indices = m_itemList.m_listModel.addItems(dims);
			// set itemList selection
			m_itemList.setSelectedIndices(indices);
			setModified();
		}
	}

	/**
	 * Only the source type and the flavors are checked here; the drop position is not.
	 */
	public boolean canAcceptSource(DragSource ds, FindDropTargetData finder)
	{
		if (!(ds instanceof TransferableDragSource))
			return false;
		Transferable xferable = ((TransferableDragSource)ds).getTransferable();
		if (!(xferable.isDataFlavorSupported(CubeLayoutPanel.DIMENSION_FLAVOR) ||
		      xferable.isDataFlavorSupported(CubeLayoutPanel.DIMENSION_VECTOR_FLAVOR)) )
			return false;
		return true;
	}

	/**
	 * Returns false if no index was tracked, if the data cannot be read, or if a dimension is
	 * dropped back onto its own place. Otherwise it returns true, after inserting the data, or
	 * without changes when an empty vector is dropped.
	 */
	public boolean acceptSource(DragSource ds, DroppedEvent event)
	{
		// no drop position has been tracked, so nothing is transferred
		if(m_trackingIdx == -1)
			return false;
		
		if (!(ds instanceof TransferableDragSource))
			return false;

		Transferable xferable = ((TransferableDragSource)ds).getTransferable();
		Object   tobj = null;
		Object   t_obj = null;
		Vector	 tvec = null;
		
		try {
			if (xferable.isDataFlavorSupported(CubeLayoutPanel.DIMENSION_FLAVOR)) {
				t_obj = xferable.getTransferData(CubeLayoutPanel.DIMENSION_FLAVOR);
			} else {
				t_obj = xferable.getTransferData(CubeLayoutPanel.DIMENSION_VECTOR_FLAVOR);
			}
		} catch (Exception e) {
			return false;
		}
		if (t_obj instanceof Vector)
			tvec = (Vector)t_obj;
		else
			tobj = t_obj;
		
		// A single dimension dropped back onto its own index in this table is a no-op. The
		// original cell is reselected and false is returned, so nothing is removed and nothing is
		// reinserted.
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
			// An empty vector never gets here. The source is notified before insertion so it can
			// take the item out of its own model. For a move within this table, that removal
			// happens before addDimension uses m_trackingIdx.
			if (xferable instanceof NotifyDnDInterface)
				((NotifyDnDInterface)xferable).prepareForDnD(t_obj);
			// insert into model
			if (tobj != null) {
				// The model returns the index where the dimension actually landed; it is stored
				// back so the selection follows the dimension.
				m_trackingIdx = m_dimensionLayoutModel.addDimension(tobj, m_trackingIdx);
				if (getAxis() == DimensionLayoutTable.DimensionXAxis)
				{
					this.setRowSelectionInterval(0,0);
					this.setColumnSelectionInterval(m_trackingIdx, m_trackingIdx);
				}
				else
				{
					this.setColumnSelectionInterval(0,0);
					this.setRowSelectionInterval(m_trackingIdx, m_trackingIdx);
				}
			}
			else {
				// The vector is inserted as one block starting at the returned index. The
				// selection spans tvec.size() cells, so index 2 with 3 dimensions selects cells 2
				// to 4.
				m_trackingIdx = m_dimensionLayoutModel.addDimensions(tvec, m_trackingIdx);
				if (getAxis() == DimensionLayoutTable.DimensionXAxis)
				{
					this.setRowSelectionInterval(0,0);
					this.setColumnSelectionInterval(m_trackingIdx, m_trackingIdx + tvec.size() - 1);
				}
				else
				{
					this.setColumnSelectionInterval(0,0);
					this.setRowSelectionInterval(m_trackingIdx, m_trackingIdx + tvec.size() - 1);
				}
			}
			setModified();
		}
		return true;
	}
	
	/**
	 * Clears both tables first, so that only the drop highlight is visible while a drag is in
	 * progress.
	 */
	public void startDnDTracking(DragSource ds, Point p, int dropAction)
	{
		clearSelection();
		m_theOther.clearSelection();
		super.startDnDTracking(ds, p, dropAction);
	}

	public void endDnDTracking(DragSource ds, Point p, int dropAction)
	{
		super.endDnDTracking(ds, p, dropAction);
		clearSelection();
		m_theOther.clearSelection();
	}
		
	/**
	 * The point is converted from the source component's coordinates. maxPos is the dimension
	 * count, minus one when dragging within this table, because the dragged dimension is removed
	 * before it is inserted. A pointer off the axis line or beyond maxPos appends. With 4
	 * dimensions and the pointer over column 6, the index is 4 for an outside source and 3 for
	 * this table.
	 */
	public void doDnDTracking(DragSource ds, Point p, int dropAction)
	{
		p = SwingUtilities.convertPoint(ds.getDnDComponent(), p, this);
		int selRow = rowAtPoint(p);
		int selCol = columnAtPoint(p);
		int maxPos = m_dimensionLayoutModel.m_dimensions.size();
		if (ds.getDnDComponent() == this)
			maxPos--;
		m_trackingIdx = -1;
		if (getAxis() == DimensionLayoutTable.DimensionXAxis)
		{
			if (selRow != 0 || selCol < 0 || selCol > maxPos)
				m_trackingIdx = maxPos;
			else
				m_trackingIdx = selCol;
			
			this.setRowSelectionInterval(0,0);
			this.setColumnSelectionInterval(m_trackingIdx, m_trackingIdx);
		}
		else
		{
			if (selCol != 0 || selRow < 0 || selRow > maxPos)
				m_trackingIdx = maxPos;
			else
				m_trackingIdx = selRow;
			
			this.setColumnSelectionInterval(0,0);
			this.setRowSelectionInterval(m_trackingIdx, m_trackingIdx);
		}
		if (m_trackingIdx == -1)
			clearSelection();
	}

	/**
	 * Sizes the parent viewport to one row height (X) or to the width of column 0 (Y), plus
	 * intercell spacing, and keeps the other extent from the table's current size. It does nothing
	 * until the table has a parent and a column model.
	 */
	protected void validateTableSize()
	{
		JViewport viewport = (JViewport)getParent();
		if (viewport == null)
			return;
		TableColumnModel tcm = getColumnModel();
		if (tcm == null)
			return;
		Dimension sz = getSize();

		if (isXAxis())
		{
		    sz.height = getRowHeight() + getIntercellSpacing().height;
		}
		else
		{
		    TableColumn tc = tcm.getColumn(0);
		    sz.width = tc.getWidth() + getIntercellSpacing().width;
		}
		viewport.setPreferredSize(sz);
		viewport.setSize(sz);
		viewport.revalidate();
	}

	/**
	 * On resize, copies the table's width (X) or height (Y) into the content view's preferred size
	 * so the two stay aligned. The viewport is revalidated only when the size actually differs,
	 * and then the table's own viewport is clamped again.
	 */
	protected void processComponentEvent(ComponentEvent ce)
	{
		super.processComponentEvent(ce);
		if (ce.getID() == ComponentEvent.COMPONENT_RESIZED)
		{
			Dimension theSize = getSize();
			JComponent view = (JComponent)m_contentViewport.getView();
			Dimension pview = view.getSize();
			if (getAxis() == DimensionLayoutTable.DimensionXAxis)
				pview.width = theSize.width;
			else
				pview.height = theSize.height;
			if (!pview.equals(view.getSize()))
			{
				view.setPreferredSize(pview);
				m_contentViewport.revalidate();
			}
			validateTableSize();
		}
	}
	
	/**
	 * The null check covers calls that are made before the constructor assigns
	 * m_dimensionLayoutModel, that is, calls made during super(...).
	 */
	public void createDefaultColumnsFromModel()
	{
		super.createDefaultColumnsFromModel();
		if (m_dimensionLayoutModel != null)
		{
			if (getAxis() == DimensionLayoutTable.DimensionYAxis)
			{
				// Widen the title column if needed.
				TableColumnModel tcm = getColumnModel();
				TableColumn tc = tcm.getColumn(0);
				if (tc.getWidth() < m_titleSize)
					tc.setWidth(m_titleSize);
			}
			else 
			{
				// Raise the row height if needed.
				if (getRowHeight() < m_titleSize)
					setRowHeight(m_titleSize);
			}
			validateTableSize();
		}
	}
	
	protected void delKeyPressed()
	{
		removeSelectedDimensions();
	}

	/**
	 * Maps a cell to an insertion index. Cells off the axis line or out of range fall back to
	 * maxPos, which is the last dimension, or one past it when includeLastCell is set. On the X
	 * axis with 3 dimensions, cell (1,0) gives 2, or 3 with includeLastCell.
	 */
	protected int getTrackingIdx(int row, int col, boolean includeLastCell)
	{
		int maxPos = m_dimensionLayoutModel.m_dimensions.size() - 1;
		if (includeLastCell)
			maxPos++;
		int trackingIdx = -1;
		if (getAxis() == DimensionLayoutTable.DimensionXAxis)
		{
			if (row == 0 && col >= 0 && col <= maxPos)
				trackingIdx = col;
		}
		else
		{
			if (col == 0 && row >= 0 && row <= maxPos)
				trackingIdx = row;
		}
		if (trackingIdx == -1)
			trackingIdx = maxPos;  
		
		return trackingIdx;
	}

	protected void selectTrackingIdx(int trackingIdx)
	{
		selectCellIdx(trackingIdx);
	}

	/**
	 * Accepts cells up to one past the last dimension and returns -1 for anything else. Unlike
	 * getTrackingIdx, it has no fallback.
	 */
	protected int getCellIdx(int row, int col)
	{
		int maxPos = m_dimensionLayoutModel.m_dimensions.size();
		int cellIdx = -1;
		if (getAxis() == DimensionLayoutTable.DimensionXAxis)
		{
			if (row == 0 && col >= 0 && col <= maxPos)
				cellIdx = col;
		}
		else
		{
			if (col == 0 && row >= 0 && row <= maxPos)
				cellIdx = row;
		}
		return cellIdx;
	}
	
	/**
	 * -1 clears the selection; any other index selects that one cell on the axis line.
	 */
	protected void selectCellIdx(int cellIdx)
	{
		if (cellIdx == -1)
			clearSelection();
		else
		{
			if (getAxis() == DimensionLayoutTable.DimensionXAxis)
			{
				this.setRowSelectionInterval(0,0);
				this.setColumnSelectionInterval(cellIdx, cellIdx);
			}
			else
			{
				this.setColumnSelectionInterval(0,0);
				this.setRowSelectionInterval(cellIdx, cellIdx);
			}
		}
	}

	/**
	 * Uses the first selected column (X) or row (Y). It returns null when nothing is selected or
	 * when the selected cell lies past the last dimension.
	 */
	protected LayoutTableTransferableObject getSelectedTransferableObject()
	{
		int idx = -1;
		if (getAxis() == DimensionLayoutTable.DimensionXAxis)
			idx = getSelectedColumn();
		else
			idx = getSelectedRow();
		if (idx != -1 && idx < m_dimensionLayoutModel.m_dimensions.size())
		{
			Object dim = m_dimensionLayoutModel.m_dimensions.elementAt(idx);
			return new DimensionTransferableObject(this, dim, idx);
		}
		else
			return null;
	}
}
