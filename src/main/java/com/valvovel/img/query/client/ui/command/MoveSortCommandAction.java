/*
 * Reorders existing sorts in the data definition so that the given sorts sit one after another, in
 * array order, starting at an insert index. For each sort, perform finds its current position by
 * identity and asks the DataDefController to move it, with a running insert position tracking
 * where the next one goes. All moves share one transaction that is always ended in finally, and a
 * DataDefException is rethrown as a CommandException. The action reports that it can be neither
 * undone nor redone.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.ISort;

public class MoveSortCommandAction extends AbstractCommandAction
{
    protected DataDefController  m_dataDefController;
    protected int                m_nInsertAtIndex;
    protected ISort[]            m_arySorts;

    public MoveSortCommandAction(DataDefController dataDefController, int nInsertAtIndex, ISort[] arySorts)
    {
        m_dataDefController = dataDefController;
        m_nInsertAtIndex    = nInsertAtIndex;
        m_arySorts          = arySorts;
    }

    public void perform() throws CommandException
    {
        Debug.TRACE("perfrom: " + toString());

        m_dataDefController.beginTransaction();

        try
        {
            IDataDefinition  dataDef = m_dataDefController.getDataDefinition();
            int              nInsertAt;
            int              i;
            int              j;
            int              nn;
            ISort            sort;
            ISort            s2;
            boolean          b;

            // The running target starts at the requested index and moves forward as sorts are
            // placed.
            nInsertAt = m_nInsertAtIndex;

            for (i = 0; i < m_arySorts.length; i++)
            {
                sort = m_arySorts[i];

                b  = false;
                // The sort list is searched again for every sort, since earlier moves change each
                // sort's index.
                nn = dataDef.getSortCount();
                for (j = 0; j < nn; j++)
                {
                    s2 = dataDef.getSorts(j);

                    // Sorts are matched by object identity, not by their fields.
                    if (s2 == sort)
                    {
                        // A sort found before the target is moved without advancing the target.
                        // Trace: sorts [A,B,C], target 2, moving [A,B]: A at 0 moves to 2 and the
                        // target stays 2; the code then looks for B at its new index and moves it
                        // to 2 the same way.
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
                            nInsertAt++;
                        }

                        b = true;
                        break;
                    }
                }

                // A sort that is not in the data definition only trips the debug assertion;
                // nothing is added and the target stays put.
                if (! b)
                {
                    Debug.ASSERT(false);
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
     * Builds a trace string from each sort's sort-field long name, so every sort and its field
     * must be non-null.
     */
    public String toString()
    {
        String   s;
        int      i;

        s = super.toString()
            + "(Insert at index=" + m_nInsertAtIndex + ", "
            + "Sorts=["
            ;

        for (i = 0; i < m_arySorts.length; i++)
        {
            if (i > 0)
            {
                s += ", ";
            }
            s += m_arySorts[i].getSortField().getLongName();
        }
        s += "])";

        return s;
    }
}
