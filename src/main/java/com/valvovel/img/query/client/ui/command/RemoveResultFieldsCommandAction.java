/*
 * Removes a set of fields from the result selection as one controller transaction, calling
 * removeSelectedField for each field in array order. A DataDefException stops the loop and is
 * rethrown as a CommandException, and the transaction is ended on every path. Undo and redo are
 * not offered, and toString lists the fields by long name.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IField;

public class RemoveResultFieldsCommandAction extends AbstractCommandAction
{
    protected DataDefController m_dataDefController;
    protected IField[] m_aryFields;

    public RemoveResultFieldsCommandAction(
        DataDefController dataDefController,
        IField[] aryFields)
    {
        m_dataDefController = dataDefController;
        m_aryFields = aryFields;
    }


    /**
     * Perfrom the action.
     *
     * @exception CommandException
     */
    public void perform() throws CommandException
    {
        Debug.TRACE("perfrom: " + toString());

        // Opened before the try so the finally always ends it; an empty array still produces one
        // begin/end pair.
        m_dataDefController.beginTransaction();

        try {
            // If one removal fails, earlier fields stay removed and later ones are not attempted.
            for (int i = 0; i < m_aryFields.length; i++) {
                m_dataDefController.removeSelectedField(
                                m_aryFields[i]);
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
        // Returns false, consistent with undo and redo, which only assert.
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

        // For fields A and B the text ends in "(Fields=[A, B])", with a separator only between
        // names.
        string += "Fields=[";
        for (int i = 0; i < m_aryFields.length; i++) {
            if (i > 0) {
                string += ", ";
            }
            string += m_aryFields[i].getLongName();
        }
        string += "]";

        string += ")";

        return string;
    }
}
