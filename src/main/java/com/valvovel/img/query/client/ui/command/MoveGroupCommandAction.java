/*
 * Reorders existing groups in the data definition so that the given groups sit one after another,
 * in array order, starting at an insert index. For each group, perform finds its current position
 * by identity and asks the DataDefController to move it, while a running insert position tracks
 * where the next group goes. The whole pass runs in one transaction that is always ended in
 * finally, with a DataDefException rethrown as a CommandException. The action reports that it can
 * be neither undone nor redone.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IGroup;

public class MoveGroupCommandAction extends AbstractCommandAction
{
    protected DataDefController  m_dataDefController;
    protected int                m_nInsertAtIndex;
    protected IGroup[]           m_aryGroups;

    public MoveGroupCommandAction(DataDefController dataDefController, int nInsertAtIndex, IGroup[] aryGroups)
    {
        m_dataDefController = dataDefController;
        m_nInsertAtIndex    = nInsertAtIndex;
        m_aryGroups         = aryGroups;
    }

    public void perform() throws CommandException
    {
        Debug.TRACE("perfrom: " + toString());

        m_dataDefController.beginTransaction();

        try
        {
            IDataDefinition   dataDef = m_dataDefController.getDataDefinition();
            int               nInsertAt;
            int               i;
            int               j;
            int               nn;
            IGroup            group;
            IGroup            g2;
            boolean           b;

            // The running target starts at the requested index and moves forward as groups are
            // placed.
            nInsertAt = m_nInsertAtIndex;

            for (i = 0; i < m_aryGroups.length; i++)
            {
                group = m_aryGroups[i];

                b  = false;
                // The group list is searched again for every group, since earlier moves change
                // each group's index.
                nn = dataDef.getGroupCount();
                for (j = 0; j < nn; j++)
                {
                    g2 = dataDef.getGroups(j);

                    // Groups are matched by object identity.
                    if (g2 == group)
                    {
                        // Only a move from after the target, or a group already at it, advances
                        // the target. Trace: groups [A,B,C], target 0, moving [C,B]: C at 2 moves
                        // to 0 and the target becomes 1; B is now at 2, moves to 1, and the target
                        // becomes 2.
                        if (j < nInsertAt)
                        {
                            m_dataDefController.moveGroup(j, nInsertAt);
                        }
                        else
                        if (j > nInsertAt)
                        {
                            m_dataDefController.moveGroup(j, nInsertAt);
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

                // A group that is not in the data definition only trips the debug assertion;
                // nothing is added for it and the target does not move.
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
     * Builds a trace string from each group's condition-field long name, so every group and its
     * condition field must be non-null.
     */
    public String toString()
    {
        String   s;
        int      i;

        s = super.toString()
            + "(Insert at index=" + m_nInsertAtIndex + ", "
            + "Groups=["
            ;

        for (i = 0; i < m_aryGroups.length; i++)
        {
            if (i > 0)
            {
                s += ", ";
            }
            s += m_aryGroups[i].getConditionField().getLongName();
        }
        s += "])";

        return s;
    }
}
