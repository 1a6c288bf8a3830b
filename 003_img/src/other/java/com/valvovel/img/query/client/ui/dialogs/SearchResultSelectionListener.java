/*
 * Turns a left-button double-click release or an Enter key press on a result table into a
 * SearchResultSelectedEvent for the anchor row. Both handlers call gotoSelection, which reads the
 * row's group path and record number from the table's model. fireSearchResultSelected then passes
 * the event to the listeners held in this object's EventListenerList. The same listener instance
 * is not registered twice.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.rowset.RecordSearchTableModel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableModel;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultSelectionListener extends MouseAdapter implements KeyListener
{
	public SearchResultSelectionListener(JTable resultTable) { m_resultTable = resultTable; }
	
// overrides MouseAdapter::mouseReleased
    public void mouseReleased(MouseEvent e) 
    {
    	// Only the release that completes a left-button double click counts, so single clicks do
    	// nothing here.
    	if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
    		gotoSelection();
    }

// from KeyListener
	public void keyPressed(KeyEvent e)
	{
		// Enter is acted on at key press, which is why keyReleased and keyTyped are left empty.
		if (e.getKeyCode () == e.VK_ENTER)
    		gotoSelection();
	}
	public void keyReleased(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}

	/**
	 * The anchor is checked with isSelectedIndex because it can be -1 or rest on a row that is no
	 * longer selected, and in either case no event fires. Tables whose model is not a
	 * RecordSearchTableModel are ignored.
	 */
	protected void gotoSelection()
	{
		TableModel model = m_resultTable.getModel();
		if (model instanceof RecordSearchTableModel)
		{
			ListSelectionModel selModel = m_resultTable.getSelectionModel();
			int sel = selModel.getAnchorSelectionIndex();
			if (selModel.isSelectedIndex(sel))
			{
				RecordSearchTableModel rstModel = (RecordSearchTableModel)model;
				fireSearchResultSelected(rstModel.getGroupPath(sel), rstModel.getRecordNumber(sel));
			}
		}
	}

    protected void fireSearchResultSelected(String groupPath, int recordNumber) 
	{
		SearchResultSelectedEvent e = null;
		Object[] listeners = m_listenerList.getListenerList ();
		// EventListenerList keeps a flat array of class and listener pairs, so the loop steps by
		// two from the last pair and notifies in reverse registration order. The event is built
		// once, on the first match, and shared by all listeners.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners [i] == SearchResultSelectedListener.class)
			{
				if (e == null)
					e = new SearchResultSelectedEvent(this, groupPath, recordNumber);
				((SearchResultSelectedListener)listeners [i +1]).searchResultSelected(e);
			}
	}

	/**
	 * The scan compares by identity, so adding the same listener again returns early and it is
	 * still notified only once per selection.
	 */
	public void addSearchResultSelectedListener(SearchResultSelectedListener l)
	{
		Object[] listeners = m_listenerList.getListenerList ();
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners [i] == SearchResultSelectedListener.class && listeners [i + 1] == l)
				return;
		m_listenerList.add (SearchResultSelectedListener.class, l);
	}
	public void removeSearchResultSelectedListener(SearchResultSelectedListener l)
	{
		m_listenerList.remove(SearchResultSelectedListener.class, l);
	}

	/**
	 * The constructor only stores this reference and does not register the listener on the table.
	 */
	protected JTable m_resultTable;
	protected EventListenerList m_listenerList = new EventListenerList ();
}
