/*
 * Places filter items of either the record filter or the group filter one after another, in array
 * order, starting at an insert index. perform looks up each item by identity in the chosen filter:
 * an item already there is moved through the DataDefController, and one that is not found is added
 * as an operator or a condition at the running position. The filter type picks the filter and is
 * passed to every controller call as well. Everything runs in one transaction ended in finally,
 * and a DataDefException is rethrown as a CommandException. The action reports that it can be
 * neither undone nor redone.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.IFilter;

public class MoveRecordFieldRangeItemAction extends AbstractCommandAction
{
    protected DataDefController    m_dataDefController;
    protected int                  m_nInsertAtIndex;
    protected IFieldRangeItem[]    m_aryFieldRangeItems;
    /**
     * Compared with DataDefController.FILTER_RECORD to choose the filter, and passed on to each
     * move and add call so the controller acts on the same filter.
     */
    protected int                  m_nFilterType;

    public MoveRecordFieldRangeItemAction(DataDefController dataDefController, int nFilterType, int nInsertAtIndex, IFieldRangeItem[] aryFieldRangeItems)
    {
        m_dataDefController  = dataDefController;
        m_nFilterType        = nFilterType;
        m_nInsertAtIndex     = nInsertAtIndex;
        m_aryFieldRangeItems = aryFieldRangeItems;
    }

    public void perform() throws CommandException
    {
        Debug.TRACE("perfrom: " + toString());

        IFieldRangeOperatorItem  operatorItem;
        IFieldRangeDataItem      dataItem;
        IFilter                  filter;

        m_dataDefController.beginTransaction();
        try
        {
            IDataDefinition   dataDef = m_dataDefController.getDataDefinition();
            int               nInsertAt;
            IFieldRangeItem   item;
            IFieldRangeItem   item2;
            boolean           b;
            int               i;
            int               j;
            int               nn;

            // filter type 1 selects the record filter, anything else the group filter
            if (m_nFilterType == DataDefController.FILTER_RECORD)
            {
                filter = dataDef.getRecordFilter();
            }
            else
            {
                filter = dataDef.getGroupFilter();
            }

            // Running position where the next item goes; each placed item that lands at it pushes
            // it forward by one.
            nInsertAt = m_nInsertAtIndex;

            for (i = 0; i < m_aryFieldRangeItems.length; i++)
            {
                item = m_aryFieldRangeItems[i];

                b  = false;
                // The item list is read again for each item, since the moves and adds made so far
                // shift the indices.
                nn = filter.getFieldRangeItemCount();
                for (j = 0; j < nn; j++)
                {
                    item2 = filter.getFieldRangeItems(j);

                    // Items are matched by object identity.
                    if (item2 == item)
                    {
                        // Unlike the group and sort actions, moveFilter is called even when the
                        // item already sits at the target. Trace: items [X,Y,Z], target 0, moving
                        // Z: found at 2, moved to 0, target becomes 1.
                        m_dataDefController.moveFilter(m_nFilterType, j, nInsertAt);
                        // A move from after the target, or an item already at it, advances
                        // nInsertAt; a move from before shifts the target down instead.
                        if (j >= nInsertAt)
                        {
                            nInsertAt++;
                        }
                        b = true;
                        break;
                    }
                }

                if (! b)
                {
                    // An item that is not an operator item is cast to IFieldRangeDataItem, so any
                    // other kind of item throws ClassCastException here.
                    if (item instanceof IFieldRangeOperatorItem)
                    {
                        operatorItem = (IFieldRangeOperatorItem) item;
                        m_dataDefController.addFilterOperator(m_nFilterType, nInsertAt, operatorItem.getOperator());
                    }
                    else
                    {
                        dataItem = (IFieldRangeDataItem) item;
                        m_dataDefController.addFilterCondition(m_nFilterType, nInsertAt, dataItem.getFieldRange());
                    }
                    // After an add the position always advances, because no result from the add
                    // calls is checked.
                    nInsertAt++;
                }
            }
        }
        catch (DataDefException e1)
        {
            throw new CommandException(e1);
        }
        finally
        {
            m_dataDefController.endTransaction();
        }
    }

    public void undo() throws CommandException
    {
        Debug.ASSERT(false);
    }

    public void redo() throws CommandException
    {
        Debug.ASSERT(false);
    }

    public boolean canUndo()
    {
        return false;
    }

    public boolean canRedo()
    {
        return false;
    }

    /**
     * Builds a trace string from each item's computeText; the insert index and filter type are
     * left out, and every item must be non-null.
     */
    public String toString()
    {
        String   s;
        int      i;

        s = super.toString()
            + "(FieldRangeItems=["
            ;

        for (i = 0; i < m_aryFieldRangeItems.length; i++)
        {
            if (i > 0)
            {
                s += ", ";
            }
            s += m_aryFieldRangeItems[i].computeText();
        }
        s += "])";

        return s;
    }
}
