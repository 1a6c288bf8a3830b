/*
 * Removes a set of sorts from the data definition as one controller transaction, handing each
 * ISort to removeSort in array order. A DataDefException stops the loop and is rethrown as a
 * CommandException, and endTransaction runs on every path. Undo and redo are not offered, and
 * toString names each sort by its sort field's long name.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.ISort;

public class RemoveSortCommandAction extends AbstractCommandAction
{
    protected DataDefController m_dataDefController;
    protected ISort[] m_arySorts;

    public RemoveSortCommandAction(
        DataDefController dataDefController,
        ISort[] arySorts)
    {
        m_dataDefController = dataDefController;
        m_arySorts = arySorts;
    }


    /**
     * Perfrom the action.
     *
     * @exception CommandException
     */
    public void perform() throws CommandException
    {
        Debug.TRACE("perfrom: " + toString());

        // Called before the try so the finally's endTransaction always has a matching begin, even
        // for an empty array.
        m_dataDefController.beginTransaction();

        try {
            // A failure partway leaves the earlier sorts removed and skips the rest.
            for (int i = 0; i < m_arySorts.length; i++) {
                m_dataDefController.removeSort(
                                    m_arySorts[i]);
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
        // Returns false, in line with undo and redo, which only assert.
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

        string += "Sorts=[";
        for (int i = 0; i < m_arySorts.length; i++) {
            if (i > 0) {
                string += ", ";
            }
            // Sorts print by their sort field, e.g. sorts on X and Y give "Sorts=[X, Y]".
            string += m_arySorts[i].getSortField().getLongName();
        }
        string += "]";

        string += ")";

        return string;
    }
}
