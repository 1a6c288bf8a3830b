/*
 * Adds a batch of tables to the data definition through a DataDefController, inside one
 * transaction. perform flushes the controller, opens the transaction, then adds each non-null
 * table with the connection at the same array index. endTransaction runs in the finally block
 * whether or not an add fails, and a DataDefException is rethrown as a CommandException. The
 * action reports that it can be neither undone nor redone, and its undo and redo do nothing.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.ITable;

public class InsertTableCommandAction extends AbstractCommandAction
{
    protected DataDefController  m_dataDefController;
    protected IConnection[]     m_aryIConnections;
    protected ITable[]          m_aryITables;

    public InsertTableCommandAction(DataDefController dataDefController, IConnection[] aryIConnections, ITable[] aryITables)
    {
        m_dataDefController = dataDefController;
        m_aryIConnections   = aryIConnections;
        m_aryITables        = aryITables;
    }

    public void perform() throws CommandException
    {
        int          i;
        ITable       t;

        try
        {
            m_dataDefController.flush();
            m_dataDefController.beginTransaction();

            // The connection array is read by the table's index, so it needs at least as many
            // entries as the table array; a null table is skipped but its connection slot still
            // counts.
            for (i = 0; i < m_aryITables.length; i++)
            {
                t = m_aryITables[i];
                if (t != null)
                {
                    m_dataDefController.addTable(t, m_aryIConnections[i]);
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
    }

    public void redo() throws CommandException
    {
    }

    public boolean canUndo()
    {
        return false;
    }

    public boolean canRedo()
    {
        return false;
    }
}
