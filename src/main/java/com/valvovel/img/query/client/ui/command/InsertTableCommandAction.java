/*
 * Adds each given table to the data definition together with the connection at the same array
 * index, skipping null entries and tables the controller already holds. The additions share one
 * transaction, and the action offers no undo or redo.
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
    protected DataDefController m_dataDefController;
	protected IConnection[] m_aryIConnections;
	protected ITable[] m_aryITables;
    
    public InsertTableCommandAction( DataDefController dataDefController, IConnection[] aryIConnections, ITable[] aryITables )
    {
        m_dataDefController = dataDefController;
        m_aryIConnections = aryIConnections;
        m_aryITables = aryITables;
    }
    
    public void perform() throws CommandException
    {
        boolean bStarted = false;
        try
        {
            // flush runs outside the transaction; a DataDefException from it ends the action with
            // no transaction to close.
            m_dataDefController.flush();
            m_dataDefController.beginTransaction();
            // Set only after beginTransaction returns, so finally ends a transaction only when one
            // was opened.
            bStarted = true;
            for( int i = 0; i < m_aryITables.length; i++ )
            {
                if( m_aryITables[i] == null || m_dataDefController.tableInDatabase( m_aryITables[i] ) )
                    continue;
                IConnection iconn = null;
				// The connection array may be null or shorter than the table array; then the table
				// is added with a null connection.
				if( m_aryIConnections != null && m_aryIConnections.length > i )
					iconn = m_aryIConnections[i];
                m_dataDefController.addTable( m_aryITables[i], iconn );
            }
        }
        catch( DataDefException e )
        {
            throw new CommandException( e );
        }
        finally
        {
            if( bStarted )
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
