/*
 * List look that replaces the base class's mouse press and release handling and can paint each
 * cell under its own clip. ThisMouseListener changes the selection on press while the list's value
 * is adjusting. On a plain release it narrows a multi-row selection to the clicked row and ends
 * the adjusting state. The listeners are wired up and removed in matching pairs. A static flag
 * chooses between the per-cell painting and the base class painting.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.ComponentUI;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class CSListUI extends javax.swing.plaf.basic.BasicListUI {
    /**
     * Shared by every instance and not final; when false, paint just calls super.paint.
     */
    static boolean FIX_BASICLISTUI_CLIPPING_PROBLEM = true;
    
    /**
     * Kept so uninstallListeners removes the same listener instance it added.
     */
    protected MouseListener m_mouseListener = null;
    
    public static ComponentUI createUI(JComponent c) {
        return new CSListUI();
    }

    /** Overridden to prevent multi-selection index loss */
    public static class ThisMouseListener extends MouseAdapter {
	
	private CSListUI listUI = null;

	public ThisMouseListener(CSListUI x) {
	    listUI = x;
	}

	/**
	 * setValueIsAdjusting(true) stays set until the release, where mouseReleased turns it off.
	 */
	public void mousePressed(MouseEvent e) {
	    JList list = listUI.getList();
	    // A y outside every row gives -1, so a click below the last item changes no selection.
	    int row = listUI.convertYToRow(e.getY());
	    if (row != -1) {
		// Stays true until mouseReleased, so selection listeners can treat the press and release
		// as one change.
		list.setValueIsAdjusting(true);
		int oldAnchor = list.getAnchorSelectionIndex();
		// Control toggles only the clicked row and leaves the rest of the selection alone.
		if (e.isControlDown()) {
		    if (list.isSelectedIndex(row))
			list.removeSelectionInterval(row, row);
		    else
			list.addSelectionInterval(row, row);
		}
		else if (e.isShiftDown() && oldAnchor != -1) {
		    // Selects the range from the anchor to the click, e.g. anchor 2 and click on row 5
		    // selects 2 to 5; with no anchor (-1) the press is handled as a plain click.
		    list.setSelectionInterval(oldAnchor, row);
		}
		else {
		    // A plain press on an already selected row keeps a multi-row selection; the narrowing
		    // waits for the release.
		    if (!list.isSelectedIndex(row))
			list.setSelectionInterval(row, row);
		}
	    }
	    // Focus is requested even when the press misses every row.
	    if (!listUI.getHasFocus())
		list.requestFocus();
	}

	public void mouseReleased (MouseEvent e) {
	    // A shift, control or popup-trigger release leaves the selection as it is.
	    if (! e.isShiftDown() && ! e.isControlDown() && ! e.isPopupTrigger()) {
		/* Now after we see the actual mouse is released, we
		   can manipulate the selection as we desired: */
		JList list = listUI.getList();
		int row = listUI.convertYToRow(e.getY());
		if (row != -1) {
		    // With rows 2 to 5 selected, a plain press on row 4 keeps 2 to 5 and this release
		    // makes it row 4 alone.
		    if (listUI.multpleItemSelected() &&
			list.isSelectedIndex(row)) {
			/* A plain click inside a multiple selection
			   narrows it to the clicked row */
			list.setSelectionInterval(row, row);
		    }
		}
	    }
	    // Runs on every release, ending the adjusting state that mousePressed started.
	    listUI.getList().setValueIsAdjusting(false);
	}
    }

    /**
     * Adds ThisMouseListener as the only mouse listener; the base input listener is added just for
     * motion, so its press handling never runs.
     */
    protected void installListeners() {
        m_mouseListener = new ThisMouseListener(this);
	list.addMouseListener(m_mouseListener);

        mouseInputListener = createMouseInputListener();
        list.addMouseMotionListener(mouseInputListener);

        propertyChangeListener = createPropertyChangeListener();
        list.addPropertyChangeListener(propertyChangeListener);

        focusListener = createFocusListener();
        list.addFocusListener(focusListener);

        listDataListener = createListDataListener();
        ListModel model = list.getModel();
        if (model != null) {
            model.addListDataListener(listDataListener);
        }

        listSelectionListener = createListSelectionListener();
        ListSelectionModel sModel = list.getSelectionModel();
        if (sModel != null) {
            sModel.addListSelectionListener(listSelectionListener);
        }
    }

    /**
     * Removes exactly what installListeners added and then nulls the fields.
     */
    protected void uninstallListeners() {
	list.removeMouseListener(m_mouseListener);
        list.removeMouseMotionListener(mouseInputListener);
        list.removePropertyChangeListener(propertyChangeListener);
        list.removeFocusListener(focusListener);

        ListModel model = list.getModel();
        if (model != null) {
            model.removeListDataListener(listDataListener);
        }
	ListSelectionModel sMsodel = list.getSelectionModel();
	if (sMsodel != null) {
            sMsodel.removeListSelectionListener(listSelectionListener);
        }

        m_mouseListener = null;
	listSelectionListener = null;
        listDataListener = null;
        mouseInputListener = null;
        focusListener = null;
        propertyChangeListener = null;
    }

    protected int convertYToRow(int y) {
        return super.convertYToRow(y);
    }

    public JList getList() {
        return list;
    }
    public boolean getHasFocus() {
	return list.hasFocus();
    }

    /* Overridden to properly clip each cell during painting */
    public void paint(Graphics g, JComponent c) {
        // Per-cell clipping path; otherwise the base painting runs.
        if  (FIX_BASICLISTUI_CLIPPING_PROBLEM)
	    {
	    // Brings the cached row heights up to date before any cell bounds are read.
	    maybeUpdateLayoutState();
        
	    ListCellRenderer renderer = list.getCellRenderer();
	    ListModel dataModel = list.getModel();
	    ListSelectionModel selModel = list.getSelectionModel();
        
	    // No renderer or an empty model leaves nothing to paint.
	    if ((renderer == null) || (dataModel.getSize() == 0)) {
		return;
	    }

	    /* Determine how many cells we need to paint and where they
	    ** should be painted. 
	    */
	    Rectangle paintBounds = g.getClipBounds();
        
	    int startRow = convertYToRow(paintBounds.y);
	    int endRow = convertYToRow(paintBounds.y + paintBounds.height - 1);
        
	    // A clip edge beyond the rows maps to -1; the start then falls back to row 0 and the end
	    // to the last index, e.g. 9 for ten items.
	    if (startRow == -1) {
		startRow = 0;
	    }
	    if(endRow == -1) {
		endRow = dataModel.getSize() - 1;
	    }
        
	    /* Bounds of the first row to paint
	    */
	    Rectangle rowBounds = getCellBounds(list, startRow, startRow);
	
	    /* Paint the cells
	    */
	    int leadIndex = list.getLeadSelectionIndex();
	
	    // Without bounds for the first row there is no place to start painting.
	    if (rowBounds == null) {
		return;
	    }
        
	    for (int row=startRow; row <= endRow; row++) {
		// Each row's own height allows rows of different heights.
		rowBounds.height = getRowHeight(row);
		// Narrowing the clip to this row and the original clip keeps a renderer from drawing over
		// its neighbours.
		Rectangle tmpRect = rowBounds.intersection (paintBounds);
		g.setClip (tmpRect.x, tmpRect.y, tmpRect.width, tmpRect.height);
		// If the clip is reported as null, the whole row is used as the clip.
		if (g.getClipBounds() == null) {
		    g.setClip (rowBounds.x, rowBounds.y, rowBounds.width, rowBounds.height);
		}
		paintCell(g, row, rowBounds, renderer, dataModel, selModel, leadIndex);
		// The next row starts where this one ends.
		rowBounds.y += rowBounds.height;
	    }
	}
        else
	    { super.paint(g,c); }
	}
	

    /**
     * True when the lowest and highest selected indices differ, e.g. 3 and 5 give 2; a single row
     * gives 0 and no selection gives -1 minus -1, also 0.
     */
    protected boolean multpleItemSelected() {
        int selected =  list.getMinSelectionIndex();
        if ( ( list.getMaxSelectionIndex() - selected ) > 0) {
            return true;
        }
        return false;
    }

}
