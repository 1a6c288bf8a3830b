/*
 * Removes a set of groups from the data definition as one controller transaction, passing each
 * IGroup to removeGroup in array order. A DataDefException stops the loop and is rethrown as a
 * CommandException, while the transaction is ended on every path. The action cannot be undone or
 * redone, and toString labels each group by its condition field's long name.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IGroup;

public class RemoveGroupCommandAction extends AbstractCommandAction
{
    protected DataDefController m_dataDefController;
    protected IGroup[] m_aryGroups;

    public RemoveGroupCommandAction(
        DataDefController dataDefController,
        IGroup[] aryGroups)
    {
        m_dataDefController = dataDefController;
        m_aryGroups = aryGroups;
    }


    /**
     * Perfrom the action.
     *
     * @exception CommandException
     */
    public void perform() throws CommandException
    {
        Debug.TRACE("perfrom: " + toString());

        // Opened before the try so the finally's endTransaction always pairs with it; an empty
        // array still opens and ends one transaction.
        m_dataDefController.beginTransaction();

        try {
            // A failure on one group leaves the groups before it removed and the ones after it
            // untouched.
            for (int i = 0; i < m_aryGroups.length; i++) {
                m_dataDefController.removeGroup(
                                    m_aryGroups[i]);
            }
        }
        catch (DataDefException ddexception) {
            throw new CommandException(ddexception);
        }
        finally {
            m_dataDefController.endTransaction();
        }
    }


    /**
     * Undo the action.
     *
     * @exception CommandException
     */
    public void undo() throws CommandException
    {
        Debug.ASSERT(false);
    }


    /**
     * Redo the action.
     *
     * @exception CommandException
     */
    public void redo() throws CommandException
    {
        Debug.ASSERT(false);
    }


    /**
     * Check if this action can be undo.
     *
     * @return true if this action can be undo
     */
    public boolean canUndo()
    {
        // Returns false, matching undo and redo, which only assert.
        return false;
    }


    /**
     * Check if this action can be redo.
     *
     * @return true if this action can be redo
     */
    public boolean canRedo()
    {
        return false;
    }


    public String toString()
    {
        String string = super.toString() + "(";

        string += "Groups=[";
        for (int i = 0; i < m_aryGroups.length; i++) {
            if (i > 0) {
                string += ", ";
            }
            // Groups print by condition field, e.g. groups on fields X and Y give "Groups=[X, Y]".
            string += m_aryGroups[i].getConditionField().getLongName();
        }
        string += "]";

        string += ")";

        return string;
    }
}
