/*
 * Removes a batch of formula and parameter fields from the data definition inside one controller
 * transaction. perform routes each field by its type to the matching controller call, rethrows any
 * DataDefException as a CommandException, and ends the transaction on every path. The action
 * cannot be undone or redone: canUndo and canRedo return false, and undo and redo only assert.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IParameterField;

public class RemoveFormulaAndParameterFieldCommandAction extends AbstractCommandAction
{
    protected DataDefController m_dataDefController;
    /**
     * Fields to remove, in the order perform visits them; toString reads their long names.
     */
    protected IField[] m_aryFields;

    public RemoveFormulaAndParameterFieldCommandAction(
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

        // beginTransaction sits before the try so the endTransaction in finally is always paired
        // with it; if a removal fails partway, fields already removed stay removed here.
        m_dataDefController.beginTransaction();

        try {
            for (int i = 0; i < m_aryFields.length; i++) {
                IField field = m_aryFields[i];
                // IParameterField is tested first, so a field implementing both interfaces is
                // removed as a parameter field.
                if (field instanceof IParameterField) {
                    m_dataDefController.removeParameterField(
                                            (IParameterField)field);
                }
                else if (field instanceof IFormulaField) {
                    m_dataDefController.removeFormulaField(
                                            (IFormulaField)field);
                }
                else {
                    // Any other field type reaches this assertion and is left in place.
                    Debug.ASSERT(false);
                }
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
        // Appends the long names to the superclass text, e.g. fields A and B give "...(Fields=[A,
        // B])".
        String string = super.toString() + "(";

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
