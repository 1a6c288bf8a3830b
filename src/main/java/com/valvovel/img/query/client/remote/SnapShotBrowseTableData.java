package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.rowset.BrowseFieldChangeEvent;
import com.valvovel.img.query.client.rowset.BrowseFieldChangeListener;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.ListModel;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Implements a TableModel to provide contents to the a JTable GUI
 * Display browse field values as columns.  
 * Table must be read-only.
 */
class SnapShotBrowseTableData implements TableModel, BrowseFieldChangeListener {
  ITable table;
  ListModel[] allColumns;
  int cLimit;

  public SnapShotBrowseTableData (ITable table, ListModel[] allColumns, int limit) {
    this.table = table;
    this.allColumns = allColumns;
    // Get default size off firstcolumn (should all be the same)
    this.cLimit = (limit < 0) ? this.allColumns[0].getSize() : limit; 
  }
  
  public void onBrowseFieldChanged(BrowseFieldChangeEvent BFCevent) {
    // Browse fields should never change
  }

  public int getRowCount() 
    {
    // Get default size off firstcolumn (should all be the same)
    return (allColumns == null || allColumns.length == 0) ? 0 : Math.min(allColumns[0].getSize(),cLimit);
    }

  public int getColumnCount()
    {
    return  (allColumns == null || allColumns.length == 0) ? 0 : allColumns.length;
    }

  public String getColumnName(int columnIndex) 
    {
    // Column names come from the table's fields in the same order as allColumns.
    return table.getFields(columnIndex).getName();
    }
  
  public Class getColumnClass(int columnIndex)
    {
    // Every column reports IFieldValue as its class.
    return IFieldValue.class;
    }
  
  public boolean isCellEditable(int rowIndex, int columnIndex)
    {
    return false;
    }
  
  public Object getValueAt(int rowIndex, int columnIndex)
    {
    // Row indices map straight onto the column's list model, so parameter entries appear before
    // snapshot values.
    return allColumns[columnIndex].getElementAt(rowIndex);
    }
  
  public void setValueAt(Object data, int rowIndex, int columnIndex)
    {
    // This must be read only
    }
  
  public void addTableModelListener(TableModelListener l)
    {
    // We do not notify the JTable
    }
  
  public void removeTableModelListener(TableModelListener l)
    {
    // We do not notify the JTable
    }
}
