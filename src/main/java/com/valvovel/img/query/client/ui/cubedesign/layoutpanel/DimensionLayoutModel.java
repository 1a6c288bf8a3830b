/*
 * Table model for the ordered dimensions on one axis, shown as a single row on the x axis or a
 * single column on the y axis, always with one extra blank cell at the end. Each change method
 * edits the m_dimensions vector, fires a table structure change, then tells the
 * ItemChangeListeners whether items were added or removed. A single-item change reports the
 * dimension's toString(); bulk changes report EMPTY_ITEM_VALUE.
 */
package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import javax.swing.table.AbstractTableModel;

import java.util.Vector;

//==============================================================================
// TableModel for Dimensions
//==============================================================================
public class DimensionLayoutModel extends AbstractTableModel
{
    /**
     * Fills the trailing blank cell and names the item in bulk events. It must not be null,
     * because listeners use the item as an EventObject source.
     */
    static final String EMPTY_ITEM_VALUE = "";

    protected Vector m_itemChangeListener = new Vector();

    protected Vector m_dimensions;
    /**
     * Only DimensionLayoutTable.IsXAxis interprets this value.
     */
    protected int		m_axis;

    public DimensionLayoutModel(int axis, Vector dimensions)
    {
	super();
	m_axis = axis;
	// A null argument becomes an empty vector, so no other method needs a null check.
	if (dimensions != null)
	{
	    // shallow copy of the collection
	    m_dimensions = (Vector)dimensions.clone();
	}
	else
	{
	    m_dimensions = new Vector();
	}

    }

    public boolean isXAxis()
    {
	return DimensionLayoutTable.IsXAxis(m_axis);
    }

    public int getRowCount()
    {
	// For example, three dimensions on the y axis give 4 rows and 1 column; on the x axis they
	// give 1 row and 4 columns.
	return isXAxis() ? 1 : (m_dimensions.size() + 1);
    }

    public int getColumnCount()
    {
	return isXAxis() ? (m_dimensions.size() + 1) : 1;
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
	if (isXAxis())
	{
	    // Any index past the last dimension, such as the trailing cell, returns the empty
	    // placeholder.
	    return (columnIndex < m_dimensions.size())	? m_dimensions.elementAt(columnIndex) : EMPTY_ITEM_VALUE;
	}
	else
	{
	    return (rowIndex < m_dimensions.size()) ? m_dimensions.elementAt(rowIndex)  : EMPTY_ITEM_VALUE;
	}
    }

    public void setDimensions(Vector dimensions)
    {
	// copy the elements of the given collection
	m_dimensions.removeAllElements();
	// The existing vector object is refilled rather than replaced; null only clears it. An added
	// event fires even when the result is empty.
	if (dimensions != null)
	{
	    int count = dimensions.size();
	    for (int i = 0; i < count; i++)
	    {
		m_dimensions.addElement(dimensions.elementAt(i));
	    }
	}
	// notify the table
	fireTableStructureChanged();
	// NOTICE: we cannot use 'null' for dimension's name here, do use EMPTY_ITEM_VALUE
	fireItemChangeEvent(new ItemChangeEvent(this, EMPTY_ITEM_VALUE), true);
    }

    //--------------------------------------------------------------------------
    /**
     * Adds a specified Dimension at given position. Appends if position is -1
     */
    //--------------------------------------------------------------------------
    public int addDimension(Object dimension, int nPosition)
    {
        // Any other position must lie between 0 and size, or insertElementAt throws
        // ArrayIndexOutOfBoundsException.
        if (nPosition == -1)
        {
            nPosition = m_dimensions.size();
        }

        m_dimensions.insertElementAt(dimension, nPosition);

        fireTableStructureChanged();
        // A null dimension is still inserted, but no item event is fired for it.
        if (dimension != null) fireItemChangeEvent(new ItemChangeEvent(this, dimension.toString()), true);
        return nPosition;
    }
    //--------------------------------------------------------------------------
    /**
     * Adds the specified Dimensions at given position. Appends if position is -1
     */
    //--------------------------------------------------------------------------
    public int addDimensions(Vector vDimensions, int nPosition)
    {
        if (nPosition == -1)
        {
            nPosition = m_dimensions.size();
        }

        for (int i=0; i < vDimensions.size();i++)
        {
            // The offset keeps the given order. For example, inserting [A,B] at 1 into [X,Y] gives
            // [X,A,B,Y], and the return value is the start position, 1.
            m_dimensions.insertElementAt(vDimensions.elementAt(i), nPosition + i);
        }

        fireTableStructureChanged();
        fireItemChangeEvent(new ItemChangeEvent(this, EMPTY_ITEM_VALUE), true);
        return nPosition;
    }

    public void removeDimension(Object dimension)
    {
        // indexOf matches by equals, and only the first match is removed; a missing dimension
        // fires no events.
        int index = m_dimensions.indexOf(dimension);

        if (index != -1)
        {
            m_dimensions.removeElementAt(index);
            fireTableStructureChanged();
            if (dimension != null) fireItemChangeEvent(new ItemChangeEvent(this, dimension.toString()), false);
        }
    }
    //--------------------------------------------------------------------------
    /**
     *	Remove the following dimensions from the cube
     */
    //--------------------------------------------------------------------------
    public void removeDimensions(Vector vDimensions)
    {
	int count = vDimensions.size();
	if (count > 0)
	{
	    for (int i = 0; i <  count; i++)
	    {
		Object dimension = vDimensions.elementAt(i);
		// Only the first equal entry is removed. Events fire whenever the argument is non-empty,
		// even if nothing matched.
		m_dimensions.removeElement(dimension);
	    }
	    fireTableStructureChanged();
	    fireItemChangeEvent(new ItemChangeEvent(this, EMPTY_ITEM_VALUE), false);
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

    protected void fireItemChangeEvent(ItemChangeEvent event, boolean bAdded)
    {
        // The size is read again on each pass; listeners are called in registration order.
        for (int i = 0; i < m_itemChangeListener.size(); i++)
        {
            ItemChangeListener l = (ItemChangeListener)m_itemChangeListener.elementAt(i);
            if (l != null)
            {
                if (bAdded)
                {
                    l.itemAdded(event);
                }
                else
                {
                    l.itemRemoved(event);
                }
            }
        }
    }
}
