/*
 * Lays a flat list of items out in a grid, filling it column by column, with the row count derived
 * from the display height divided by the row height. It can also show one extra empty slot after
 * the last item. Every change to the items first runs revalidate, which recomputes the grid shape
 * and fires a table structure change. It then notifies the registered ItemChangeListeners with an
 * added or removed flag. getRowCol and getIdx convert between item index and cell using the
 * current row count.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import javax.swing.table.AbstractTableModel;

import java.awt.Dimension;
import java.util.Vector;

public class ItemTableModel extends AbstractTableModel {

    /**
     * Shown in cells past the last item, and used as the event text when a bulk change has no
     * single item name.
     */
    static final String EMPTY_ITEM_VALUE = "";

    public ItemTableModel(Vector items)
    {
        // The model keeps its own shallow copy, so later changes to the caller's vector do not
        // alter this model.
        if (items != null)
            m_items= (Vector)items.clone();
        else
            m_items= new Vector();
    }

    // converts an item index into its row and column,
    // items are laid out column by column
    public int [] getRowCol(int idx)
    {
        int [] rc= new int[2];

        // Needs m_numRows to be non-zero, which revalidate ensures by forcing at least one row.
        // For example, with 3 rows, index 7 gives column 7/3 = 2 and row 7 - 2*3 = 1.
        rc[1]= idx/m_numRows;
        rc[0]= idx - rc[1]*m_numRows;

        return rc;
    }

    public int getIdx(int row, int col, boolean isExtra)
    {
        // This is the inverse of getRowCol. With 4 items and 3 rows, cell (1,1) gives index 4,
        // which is valid only when isExtra allows the slot just past the last item.
        int idx= row + col*m_numRows;
        int lastIdx= m_items.size()-1;
        if (isExtra)
            lastIdx++;
        if (idx < 0 || idx > lastIdx)
            idx= -1;
        return idx;
    }

    public int getIdx(int row, int col)
    {
        return getIdx(row, col, false);
    }

    // adds the given item to m_items at the position
    // pointed to by idx (append if -1)
    public int addItem(Object item, int idx)
    {
        if (idx == -1)
            idx= m_items.size();
        // Vector.insertElementAt throws if idx is greater than the current size, so idx must lie
        // in 0..size.
        m_items.insertElementAt(item, idx);
        // The grid is recomputed before listeners are told, so any listener that reads the row or
        // column counts sees the new shape.
        revalidate();
        if (item != null)
            fireItemChangeEvent(new ItemChangeEvent(this, item.toString()), true);
        return idx;
    }

    public int addItems(Vector items, int idx)
    {
        if (idx == -1)
            idx= m_items.size();
        for (int i= 0, cnt= items.size(); i < cnt; i++)
        {
            Object item= items.elementAt(i);
            // Items go into consecutive positions starting at idx, keeping their order; the
            // returned value is the starting position.
            m_items.insertElementAt(item, idx+i);
        }
        revalidate();
        fireItemChangeEvent(new ItemChangeEvent(this, EMPTY_ITEM_VALUE), true);
        return idx;
    }

    public void removeItem(Object item)
    {
        // Only the first equal element is removed. When the item is absent, neither a relayout nor
        // an event happens.
        if (m_items.removeElement(item))
        {
            revalidate();
            if (item != null)
                fireItemChangeEvent(new ItemChangeEvent(this, item.toString()), false);
        }

    }

    public void removeItems(Vector items)
    {
        for (int i= 0, cnt= items.size(); i < cnt; i++)
            m_items.removeElement(items.elementAt(i));
        revalidate();
        fireItemChangeEvent(new ItemChangeEvent(this, EMPTY_ITEM_VALUE), false);
    }

    public void removeAll()
    {
        m_items.removeAllElements();
        revalidate();
        fireItemChangeEvent(new ItemChangeEvent(this, EMPTY_ITEM_VALUE), false);
    }

    public void setItems(Vector items)
    {
        // The existing vector is refilled rather than replaced; a null argument simply leaves the
        // model empty.
        m_items.removeAllElements();
        if (items != null)
        {
            for (int i= 0, cnt= items.size(); i < cnt; i++)
                m_items.addElement(items.elementAt(i));
        }
        revalidate();
        fireItemChangeEvent(new ItemChangeEvent(this, EMPTY_ITEM_VALUE), true);
    }
    
    public int getRowCount() 
    {
       return m_numRows; 
    }
    
    public int getColumnCount()
    { 
        return m_numCols;
    }
    
    public Object getValueAt(int row, int col)
    {
        // Cells past the last item, including the extra slot, render as the empty placeholder.
        int idx= getIdx(row, col);
        if (idx == -1)
            return EMPTY_ITEM_VALUE;
        return m_items.elementAt(idx);
    }
    
    public void revalidate()
    {
        // determine largest number of rows we can fit
        // into the display area
        int numRows= 0;
        int numCols= 0;
        // The +1 counts the extra slot; it is taken back off below when that slot is hidden.
        int numItems= m_items.size()+1;


        // Example: height 100 and row height 20 give 5 rows. With 9 items plus the extra slot,
        // numItems is 10, so the grid has 5 rows and (10-1)/5+1 = 2 columns.
        numRows= (m_rowHeight != 0) ? m_size.height/m_rowHeight : 0;
        if (!m_showExtraItem)
            numItems--;
        if (numRows > numItems)
            numRows= numItems;
        // Forcing one row keeps the division below and getRowCol from dividing by zero. With no
        // items and the slot hidden, numItems is 0, so columns become (0-1)/1+1 = 0.
        if (numRows == 0)
            numRows= 1;
        numCols= (numItems-1)/numRows + 1;
        
        m_numRows= numRows;
        m_numCols= numCols;
        // A structure change makes the JTable rebuild its columns for the new column count.
        this.fireTableStructureChanged();
    }

    public void showExtraItem(boolean m_show)
    {
        m_showExtraItem= m_show;
        revalidate();
    }

    public void onSizeChanged(Dimension size, int rowHeight)
    {
        // Calls with an unchanged size or a non-positive row height are ignored. The size is
        // copied, so later changes to the caller's Dimension do not affect the layout.
        if (!m_size.equals(size) && rowHeight > 0)
        {
            m_size= new Dimension(size);
            m_rowHeight= rowHeight;
            revalidate();
        }
    }

    public void addItemChangeListener(ItemChangeListener listener)
    {
        m_itemChangeListener.addElement(listener);
    }

    public void removeItemChangeListener(ItemChangeListener listener)
    {
        m_itemChangeListener.removeElement(listener);
    }

    protected void fireItemChangeEvent(ItemChangeEvent evt, boolean isAdd)
    {
        // Null entries in the listener vector are skipped.
        for (int i= 0; i < m_itemChangeListener.size(); i++)
        {
            ItemChangeListener listener= (ItemChangeListener)m_itemChangeListener.elementAt(i);
            if (listener != null)
            {
                if (isAdd)
                    listener.itemAdded(evt);
                else
                    listener.itemRemoved(evt);
            }
        }
    }

    protected int m_numRows;
    protected int m_numCols;
    
    protected int m_rowHeight;
    protected Vector m_items;
    
    /**
     * Stays at zero size until onSizeChanged, so the grid starts as a single row.
     */
    protected Dimension m_size= new Dimension();
    protected Vector m_itemChangeListener= new Vector();

    /**
     * Defaults to showing the extra slot. Changing it through showExtraItem triggers a relayout.
     */
    boolean m_showExtraItem= true;
}
