/*
 * Edits the direction of one sort as a two-entry ascending/descending selection, converting
 * between SortDirection values and the list indices defined in the base model. When built from a
 * DataDefController and a sort index, accept writes a changed direction through the controller
 * inside a transaction. When built from a bare ISort, accept sets the direction on that object.
 * With autoAccept set, each selection switch is committed at once.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.SortDirection;

public class SortOrderKindEditQueryModel extends SortOrderKindEditSimpleModel
{
    /**
     * Only descending maps to DescendingOrderIndex; every other direction falls back to
     * AscendingOrderIndex.
     */
    public static int SortDirectionToIndex(SortDirection sortDirection)
    {
        if (sortDirection.value() == SortDirection.inDescendingOrder.value())
            return DescendingOrderIndex;
        else
            return AscendingOrderIndex;
    }

    /**
     * Inverse of SortDirectionToIndex: index 1 gives descending, while 0 or any out-of-range index
     * such as 5 gives ascending.
     */
    public static SortDirection IndexToSortDirection(int index) 
    {
        switch (index) {
        case DescendingOrderIndex:
            return SortDirection.inDescendingOrder;
        case AscendingOrderIndex:
        default:
            return SortDirection.inAscendingOrder;
        }
    }

    /**
     * The chained constructor finishes before the controller and index are stored, so both keep
     * their defaults during the base setup.
     */
    public SortOrderKindEditQueryModel(DataDefController controller, int sortIdx, boolean autoAccept)
    {
        this(controller.getDataDefinition().getSorts(sortIdx), autoAccept);
        this.m_controller = controller;
        this.m_sortIdx = sortIdx;
    }

    /**
     * -1 marks a model built without a controller, which sends accept down the direct ISort path.
     */
    protected int m_sortIdx = -1;
    protected DataDefController m_controller;

    protected ISort m_sort;
    protected boolean m_autoAccept;

    public SortOrderKindEditQueryModel(ISort sort, boolean autoAccept)
    {
        super(SortDirectionToIndex(sort.getDirection()));
        
        m_sort = sort;
        m_autoAccept = autoAccept;
    }

    public boolean accept()
    {
        SortDirection newDirection = IndexToSortDirection(m_selectedIndex);
        // When the selection still matches the current direction, nothing is written and true is
        // returned.
        if (newDirection != m_sort.getDirection())
        {
            Config.NYI("*** setting direction directly through ISort");
            
            if (m_controller != null && m_sortIdx != -1)
            {
                m_controller.beginTransaction();
                
                // The outer finally ends the transaction even when the inner catch returns false
                // after reporting the error.
                try
                {
                    try
                    {
                        m_controller.setSortDirection(m_sortIdx, newDirection);
                    }
                    catch (DataDefException ddex)
                    {
                        m_controller.getErrorReporter().reportError(ddex);
                        return false;
                    }
                }
                finally
                {
                    m_controller.endTransaction();
                }
            }
            else
            {
                m_sort.setDirection(newDirection);
            }
        }

        return true;
    }

    /**
     * With autoAccept set, each switch commits immediately through accept, and a false result from
     * a failed write is dropped here.
     */
    protected void switchedSelection (int oldIndexInt, int newIndex)
    {
        if (m_autoAccept)
        {
            accept();
        }
    }
    
}
