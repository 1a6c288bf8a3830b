package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Custom list UI that keeps an existing multiple selection when a selected
 * item is pressed and paints only the rows inside the clip.
 */
public class CSListUI extends BasicListUI
{
	/**
	 * When false, painting falls back to BasicListUI.paint.
	 */
	static boolean FIX_BASICLISTUI_CLIPPING_PROBLEM = true;
	static CSListUI sm_ListUI = new CSListUI();

	protected MouseListener m_mouseListener; 


	/**
	 * creates the UI delegate for the given component.
	 * @param c component
	 * @return ComponentUI
	 */
	public static ComponentUI createUI(JComponent c) 
	{
		return new CSListUI();
	}
	
	/**
	 * paints the passed component with the given graphics.
	 * @param g graphics used for painting the list
	 * @param c component
	 */
	public void paint(Graphics g, JComponent c)
	{
		// Fix BasicListUI clipping problem
		if(FIX_BASICLISTUI_CLIPPING_PROBLEM)
		{
            // Row heights must be current before converting clip Y values to rows.
            maybeUpdateLayoutState();
            ListCellRenderer renderer = super.list.getCellRenderer();
            ListModel dataModel = super.list.getModel();
            ListSelectionModel selModel = super.list.getSelectionModel();
            int size;

            if ((renderer == null) || ((size = dataModel.getSize()) == 0))
			{
                return;
            }

            Rectangle paintBounds = g.getClipBounds();

            Rectangle rowBounds;
            // Only rows intersecting the clip are painted. Example: rows of 16 px and clip y=40,
            // height=32 paint rows 2 to 4.
            int startIndex = convertYToRow(paintBounds.y);
            int endIndex = convertYToRow(paintBounds.y + paintBounds.height - 1);

            // Ensure that the visible index range is legal.

            if (startIndex == -1) 
			{
                // A clip starting above the first row begins at row 0.
                startIndex = 0;
            }   
            if (endIndex == -1) 
			{
                // A clip ending below the last row stops at the last row.
                endIndex = size-1;
            }   

            rowBounds = getCellBounds(super.list, startIndex, startIndex);
            if(rowBounds == null)
			{
                return;
            }

            int leadIndex = super.list.getLeadSelectionIndex();
            for (int i = startIndex; i <= endIndex; i++)
			{
                rowBounds.height = getRowHeight(i);
                paintCell(g, i, rowBounds, renderer, dataModel, selModel, leadIndex);
                // Rows are stacked from the first row's bounds using each row's own height, so
                // variable heights are respected.
                rowBounds.y += rowBounds.height; 
            }
		}
		else
		{
			super.paint(g, c);
		}
	}

	
	/**
	 * installs the listeners on the list component.
	 */
	protected void addListListeners() 
	{
		// ThisMouseListener replaces the base input listener for mouse presses; inputL still
		// handles motion and focus.
		m_mouseListener = new ThisMouseListener(this); 
		super.list.addMouseListener(m_mouseListener); 
		super.inputL = createInputListener();
		super.list.addMouseMotionListener(super.inputL); 
		super.propertyL = createPropertyListener();
		super.list.addPropertyChangeListener(super.propertyL); 
		super.list.addFocusListener(super.inputL); 

		super.dataL = createDataListener();
		ListModel model = super.list.getModel();
		if (model != null) 
		{ 
			model.addListDataListener(super.dataL); 
		}

		super.selectionL = createSelectionListener();
		ListSelectionModel selectionModel = super.list.getSelectionModel();
		if (selectionModel != null) 
		{ 
			selectionModel.addListSelectionListener(super.selectionL); 
		}
	}
	
	/**
	 * uninstalls the listeners from the list component.
	 */
	protected void removeListListeners() 
	{
		super.list.removeMouseListener(m_mouseListener);
		super.list.removeMouseMotionListener(super.inputL);
		super.list.removePropertyChangeListener(super.propertyL);
		super.list.removeFocusListener(super.inputL);
		ListModel model = super.list.getModel(); 
		if (model != null) 
		{ 
			model.removeListDataListener(super.dataL); 
		}

		ListSelectionModel selectionModel = super.list.getSelectionModel();
		if (selectionModel != null) 
		{ 
			selectionModel.removeListSelectionListener(super.selectionL); 
		}

		// Clearing the fields lets a later addListListeners call start from scratch.
		m_mouseListener = null;
		super.selectionL = null;
		super.dataL = null;
		super.inputL = null;
		super.propertyL = null;
	}


	// access to BasicListUI's data member variables
	protected int convertYToRow(int y)
	{
		return super.convertYToRow(y);
	}

	public JList getList()
	{
		return super.list;
	}

	public boolean getHasFocus()
	{
		return super.hasFocus;
	}

	/**
	 * True only when the selection spans more than one index; empty selection gives -1 - -1 = 0,
	 * so false.
	 */
	protected boolean multpleItemSelected()
	{
		boolean isItemSelected = true;
		int minIndex = super.list.getMinSelectionIndex();
		if ((super.list.getMaxSelectionIndex() - minIndex) <= 0)
		{
			isItemSelected = false;
		}
		return isItemSelected;
	}
	/**
     * Mouse listener that updates the list selection on press and
     * reduces a multiple selection to the clicked row on release.
     */
    public static class ThisMouseListener extends MouseAdapter
	{
		private CSListUI listUI;
		
        public void mousePressed(MouseEvent e)
		{
			JList list = listUI.getList();
			
			int row = listUI.convertYToRow(e.getY());


			if (row != -1)
			{
				// Adjusting stays on until the mouse is released.
				list.setValueIsAdjusting(true);
				int anchorIndex = list.getAnchorSelectionIndex();

				if (e.isControlDown())
				{
					if (list.isSelectedIndex(row))
					{
						list.removeSelectionInterval(row, row);
					}
					else
					{
						list.addSelectionInterval(row, row);
					}

				}
				else
				{
					if (e.isShiftDown() && anchorIndex != -1)
					{
						list.setSelectionInterval(anchorIndex, row);
					}
					else
					{
						// an already selected row keeps the current selection
						if (!list.isSelectedIndex(row))
						{
							// Pressing an already selected row keeps a multiple selection so it
							// can be dragged; mouseReleased then narrows it.
							list.setSelectionInterval(row, row);
						}
					}
				}
			}

			// Focus is requested even when the press is below the last row.
			if (!listUI.getHasFocus())
			{
				((JComponent)list).requestFocus();
			}
		}

        public void mouseReleased(MouseEvent e)
		{
			if (   (! e.isShiftDown() )
				&& (! e.isControlDown() )
				&& (! e.isPopupTrigger()) )
			{
				JList list = listUI.getList();
				int row = listUI.convertYToRow(e.getY());

				if (row != -1)
				{
					if (   listUI.multpleItemSelected()
						&& list.isSelectedIndex(row))
					{
						// A plain click on a row within a multiple selection reduces the selection
						// to that row on release.
						list.setSelectionInterval(row, row);
					}
				}
			}
			listUI.getList().setValueIsAdjusting(false);
        }

        /**
         * Constructs an instance of <code>ThisMouseListener</code>.
         *
         * @param ui list UI whose list is handled
         */
        public ThisMouseListener(CSListUI ui)
		{
			listUI = ui;
        }
    }
}
