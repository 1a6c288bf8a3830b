/*
 * Handles input on the search result table. A left double click opens a field contents dialog for
 * the clicked cell. Enter fires a SearchResultSelectedEvent carrying the anchor row's group path
 * and record number, and gaining focus makes this object the target of the global select-all
 * command. A clipboard data provider built on the same table backs copy. Listeners are kept as
 * class and listener pairs in an EventListenerList, and adding one already present is ignored.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.lib.nativeclipboard.SysClipboardDataProvider;
import com.valvovel.img.query.client.rowset.RecordSearchTableModel;
import com.valvovel.img.query.client.ui.command.CopyCommand;
import com.valvovel.img.query.client.ui.command.JTableSysClipboardDataProvider;
import com.valvovel.img.query.client.ui.command.SelectAllCommand;
import com.valvovel.img.query.client.ui.helpers.JTableEx;
import com.valvovel.img.query.client.ui.resultpanel.FieldValueEditor;
import javax.swing.JRootPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableModel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultSelectionListener
	extends MouseAdapter
	implements
	KeyListener,
	FocusListener,
	SelectAllCommand.AllSelectable,
	CopyCommand.IClipboardSourceInfo
{
	protected JTableEx m_resultTable;
	protected QueryDocument m_queryDoc;
	
	protected JTableSysClipboardDataProvider m_clipboardDataProvider;
	
	protected EventListenerList m_listenerList = new EventListenerList();

	public SearchResultSelectionListener(JTableEx resultTable, QueryDocument queryDoc)
	{
		m_queryDoc = queryDoc;
		m_resultTable = resultTable;
		
		m_clipboardDataProvider = new JTableSysClipboardDataProvider(m_resultTable);
	}
	
	public SysClipboardDataProvider getDataProvider() {return m_clipboardDataProvider;}
	
	public SelectAllCommand.AllSelectable getSelector() {return this;}
	
	// MOUSE LISTENER
	
	public void mouseClicked(MouseEvent evt)
	{
		if (SwingUtilities.isLeftMouseButton(evt) && evt.getClickCount() == 2) {
			Object evtSource = evt.getSource();
			TableModel model = m_resultTable.getModel();
			// Other models or sources leave the double click without effect; the dialog is
			// anchored to m_resultTable's root pane at the click point.
			if (evtSource instanceof JTableEx && model instanceof RecordSearchTableModel) {
				JRootPane rootPane = m_resultTable.getRootPane();
				FieldValueEditor valueEditor = new FieldValueEditor(m_queryDoc, (RecordSearchTableModel)model);
				m_resultTable.popupFieldContentsDialog(evt.getPoint(), rootPane, valueEditor);
			}
		}
	}
	
	// KEY LISTENER
	
	public void keyPressed(KeyEvent evt)
	{
		if (evt.getKeyCode() == KeyEvent.VK_ENTER)
			gotoSelection();
	}
	
	public void keyReleased(KeyEvent evt) {}
	
	public void keyTyped(KeyEvent evt) {}
	
	// FOCUS LISTENER
	
	public void focusGained(FocusEvent evt)
	{
		// Nothing happens when no select-all command exists; focusLost does not undo this
		// registration.
		SelectAllCommand selectAllCmd = SelectAllCommand.getSelectAllCommand();
		if (selectAllCmd != null)
			selectAllCmd.setSelectable(this);
	}
	
	public void focusLost(FocusEvent evt) {}
	
	// ALL SELECTABLE INTERFACE
	
	public boolean isReadyToSelect()
	{
        return (m_resultTable.isShowing() && m_resultTable.getRowCount() > 0);
	}
	
	public boolean isSomethingSelected()
	{
		return (m_resultTable.getSelectedRowCount() > 0);
	}
	
	public void selectAll()
	{
		// read the last row until the row count stops growing, so that all rows are loaded
		int size, lastRow = 0, lastColumn = 0;
		do {
			size = m_resultTable.getRowCount();
			lastRow = size - 1;
			m_resultTable.getValueAt(lastRow, lastColumn);
		} while (m_resultTable.getRowCount() != size);
		
		// A one-cell selection at row 0, column 0 sets the anchor before selectAll extends it, so
		// a later Enter reports the first row.
		if (m_resultTable.getColumnCount() > 0)
			m_resultTable.setColumnSelectionInterval(0, 0);
		if (m_resultTable.getRowCount() > 0)
			m_resultTable.setRowSelectionInterval(0, 0);
		
		m_resultTable.selectAll();
	}
	
	// HELPER METHODS
	
	protected void gotoSelection()
	{
		TableModel model = m_resultTable.getModel();
		if (model instanceof RecordSearchTableModel) {
			ListSelectionModel selectionModel = m_resultTable.getSelectionModel();
			// The anchor row is used, not the lead, and only while that row is still selected, so
			// Enter with nothing selected fires nothing.
			int rowIndex = selectionModel.getAnchorSelectionIndex();
			if (selectionModel.isSelectedIndex(rowIndex)) {
				RecordSearchTableModel resultTableModel = (RecordSearchTableModel)model;
				fireSearchResultSelected(
					resultTableModel.getGroupPath(rowIndex),
					resultTableModel.getRecordNumber(rowIndex));
			}
		}
	}
	
	protected void fireSearchResultSelected(String groupPath, int recordNumber)
	{
		SearchResultSelectedEvent evt = null;
	    Object[] listeners = m_listenerList.getListenerList();
	    
	    // Walks the class/listener pairs back to front, so the most recently added listener is
	    // notified first; one event object is created lazily and shared.
	    for (int i = listeners.length - 2; i >= 0; i -= 2) {
	        if (listeners[i] == SearchResultSelectedListener.class) {
	            if (evt == null)
	            	evt = new SearchResultSelectedEvent(this, groupPath, recordNumber);
	            ((SearchResultSelectedListener)listeners[i + 1]).searchResultSelected(evt);
	        }
	    }
	}
	
	public void addSearchResultSelectedListener(SearchResultSelectedListener listener)
    {
        //  Add a listener
        Object[] listeners = m_listenerList.getListenerList();
        // Scans the existing pairs for the same listener instance so that it is never registered,
        // and thus notified, twice.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
            if (listeners[i] == SearchResultSelectedListener.class &&
                    listeners[i + 1] == listener)
                return;                 
        
        m_listenerList.add(SearchResultSelectedListener.class, listener);
    }

    public void removeSearchResultSelectedListener(SearchResultSelectedListener listener)
    {
        m_listenerList.remove(SearchResultSelectedListener.class, listener);
    }
}
