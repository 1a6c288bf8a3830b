/*
 * Table model that presents the rowset manager's rows and columns to a JTable. It reads counts,
 * names and values straight from the manager on every call and keeps no copy. A listener
 * registered in the constructor turns rowset changes into table model events sent to every
 * registered table listener. Cells are read-only, and setValueAt does nothing.
 */
package com.valvovel.img.query.client.ui.resultpanel;

import com.valvovel.img.query.client.rowset.RowsetChangeEvent;
import com.valvovel.img.query.client.rowset.RowsetChangeListener;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.datadefinition.IFieldValue;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

class ResultGridModel implements TableModel 
{

    EventListenerList listenerList = new EventListenerList();
    RowsetManager rsMgr;
    String selectedGroup;

    public ResultGridModel(RowsetManager rsMgr) 
    {
        this.rsMgr = rsMgr;
        rsMgr.addRowsetChangeListener(new RowsetChangeListener() 
        {
            public void onRowsetChanged(RowsetChangeEvent e) 
            {
                // The checks run in order and only the first match fires. Changed rows fire an
                // update for that row range. Column changes and header text changes both fire a
                // HEADER_ROW event, which JTable treats as a change of structure.
                if (e.isRowsetChanged())
                    fireChange(new TableModelEvent(ResultGridModel.this, 
                                                    e.getChangedRowsetStartRow(), 
                                                    e.getChangedRowsetEndRow()));
                else if (e.isRowsetColumnChanged())
                    fireChange(new TableModelEvent(ResultGridModel.this,TableModelEvent.HEADER_ROW));
                else if (e.isRowsetColumnHeaderTextChanged())
                    fireChange(new TableModelEvent(ResultGridModel.this,TableModelEvent.HEADER_ROW));
            }
        });
    }

    public int getColumnCount() 
    {
        return rsMgr.getRowsetColumnCount();
    }

    public String  getColumnName(int column) 
    {
        return rsMgr.getRowsetColumnName(column);
    }

    public Class getColumnClass(int column) 
    {
        // Every column reports IFieldValue, so JTable looks up the same renderer and editor class
        // for all columns.
        return IFieldValue.class;
    }

    public int getRowCount() 
    {
        return rsMgr.getRowsetCount();
    }
    
    public String getRowCountString()
    {
        return rsMgr.getRowsetCountString();
    }

    public Object getValueAt(int row, int column) 
    {
        return rsMgr.getRowset(row, column);
    }

    public boolean isCellEditable(int row, int column) 
    {
        return false;
    }

    public void setValueAt(Object value, int row, int column) 
    {
    }

    public void addTableModelListener(TableModelListener l) 
    {
        listenerList.add(TableModelListener.class, l);
    }

    public void removeTableModelListener(TableModelListener l) 
    {
        listenerList.remove(TableModelListener.class, l);
    }

    protected void fireChange(TableModelEvent e) 
    {
        // A null event is replaced by one that marks all rows as changed.
        if (e == null) 
            e = new TableModelEvent(this);
        
        // The listener list holds pairs of listener class and listener
        Object[] listeners = listenerList.getListenerList();
        // Stopping at length-1 keeps i+1 inside the array.
        for (int i = 0; i < listeners.length-1; i += 2) 
        {
            if (listeners[i] == TableModelListener.class)
               ((TableModelListener)listeners[i+1]).tableChanged(e);
        }
    }
}
