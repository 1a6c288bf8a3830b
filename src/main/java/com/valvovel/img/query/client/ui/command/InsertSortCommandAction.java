/*
 * Inserts sorts on a list of fields into the data definition's sort list through a
 * DataDefController, all inside one transaction. With a non-negative insert index, each usable
 * field either has its existing sort moved to a running insert position or gets a new sort added
 * there, so the fields land in array order from that index on. With a negative index every
 * non-null field is appended as a new ascending sort. A DataDefException is rethrown as a
 * CommandException, endTransaction always runs, and the action reports that it can be neither
 * undone nor redone.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.SortDirection;

public class InsertSortCommandAction extends AbstractCommandAction
{
    protected DataDefController  m_dataDefController;
    /**
     * A negative value selects the append branch of perform; zero or more is the sort-list
     * position where the first field goes.
     */
    protected int               m_nInsertAtIndex;
    protected IField[]          m_arySortFields;

    public InsertSortCommandAction(DataDefController dataDefController, int nInsertAtIndex, IField[] arySortFields)
    {
        m_dataDefController = dataDefController;
        m_nInsertAtIndex    = nInsertAtIndex;
        m_arySortFields     = arySortFields;
    }

    public void perform() throws CommandException
    {
        Debug.TRACE("perfrom: " + toString());

        IDataDefinition  dataDef   = m_dataDefController.getDataDefinition();
        boolean          b;
        int              nn;
        int              i;
        int              j;
        IField           field;
        ISort            sort;
        SortDirection    sortDirection;
        String           sortSourceName;
        int              sortTopCount;
        boolean          topNSortShowInOriginalSortOrderFirst;

        // beginTransaction is called before the try block, so the endTransaction in finally is
        // only reached once a transaction has been opened.
        m_dataDefController.beginTransaction();
        try
        {
            // nInsertAt is a running position: it moves forward each time a field's sort ends up
            // at the current slot, so the next field goes right after it.
            if (m_nInsertAtIndex >= 0)
            {
                // ask controller to insert the sorts at the given index one by
                // one in array order, if sort already exists, re-order
                // existing sort
                int  nInsertAt = m_nInsertAtIndex;

                for (i = 0; i < m_arySortFields.length; i++)
                {
                    field = m_arySortFields[i];

                    // A field is handled only if it is non-null and the controller allows either a
                    // plain sort or a top-N sort on it; any other field is silently skipped.
                    if (
                        field != null && 
                        (
                         m_dataDefController.canSortOnField(field) ||
                         m_dataDefController.canTopNSortOnField(field)
                        )
                       )
                    {
                        b  = false;
                        // The sort list is searched again for every field, because the moves and
                        // adds made for earlier fields change which sort sits at each index.
                        nn = dataDef.getSortCount();
                        for (j = 0; j < nn; j++)
                        {
                            sort = dataDef.getSorts(j);

                            // Sorts are matched by identity of their sort field, not by equality.
                            if (sort.getSortField() == field)
                            {
                                // Trace with sorts [A,B,C], nInsertAt 1 and fields [C,A]: C is
                                // found at 2, which is after the target, so it is moved to 1 and
                                // nInsertAt becomes 2; A is then found at 0, before the target, so
                                // it is moved to 2 and nInsertAt stays 2.
                                if (j < nInsertAt)
                                {
                                    m_dataDefController.moveSort(j, nInsertAt);
                                }
                                else
                                if (j > nInsertAt)
                                {
                                    m_dataDefController.moveSort(j, nInsertAt);
                                    nInsertAt++;
                                }
                                else
                                {
                                    // move to the next position
                                    nInsertAt++;
                                }

                                b = true;
                                break;
                            }
                        }

                        if (! b)
                        {
                            // A summary field gets a top-N sort with fixed settings: ascending,
                            // source name "Others", top count 5, and the flag for showing the
                            // original sort order first set to false.
                            if (field instanceof ISummaryField)
                            {
                                int  result;
                                sortDirection  = SortDirection.inAscendingOrder;
                                sortSourceName = "Others";
                                sortTopCount   = 5;
                                topNSortShowInOriginalSortOrderFirst = false;
                                result = m_dataDefController.addTopNSort(nInsertAt, field, sortDirection, sortSourceName, sortTopCount, topNSortShowInOriginalSortOrderFirst);
                                // A negative result means no sort was added, so the position is
                                // kept for the next field.
                                if (result >= 0)
                                {
                                    nInsertAt++;
                                }
                            }
                            else
                            {
                                // add new sort at the current position
                                sortDirection  = SortDirection.inAscendingOrder;
                                // As with the top-N case, the position only advances when addSort
                                // returns zero or more.
                                if (m_dataDefController.addSort(nInsertAt, field, sortDirection) >= 0)
                                {
                                    nInsertAt++;
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // sort is appended to the end of sort list
                for (i = 0; i < m_arySortFields.length; i++)
                {
                    field = m_arySortFields[i];
                    if (field != null)
                    {
                        sortDirection  = SortDirection.inAscendingOrder;
                        m_dataDefController.addSort(-1, field, sortDirection);
                    }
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
     * Builds a trace string such as "...(Insert at index=2, Fields=[Name, Date])" from the fields'
     * long names, skipping null fields. The separator depends on the array index, so fields [null,
     * X] give "Fields=[, X]".
     */
    public String toString()
    {
        String  s;
        int     i;
        IField  field;

        s = super.toString()
            + "(Insert at index=" + m_nInsertAtIndex + ", "
            + "Fields=["
            ;

        for (i = 0; i < m_arySortFields.length; i++)
        {
            field = m_arySortFields[i];
            if (field != null)
            {
                if (i > 0)
                {
                    s += ", ";
                }
                s += field.getLongName();
            }
        }
        s += "])";

        return s;
    }
}
