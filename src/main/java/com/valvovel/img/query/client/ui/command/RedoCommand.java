/*
 * Redo command bound to a shared undo manager: it is enabled only while that manager can redo, and
 * running it calls the manager's redo.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandUndoManager;

import java.awt.event.ActionEvent;

public class RedoCommand extends AbstractCommand 
{    
    protected CommandUndoManager m_undoManager;

	public RedoCommand( CommandUndoManager undoManager )
	{
		super( "EditRedo" );
		m_undoManager = undoManager;
	}
	
	public void actionPerformed( ActionEvent event )
	{
		m_undoManager.redo();
	}
	
	public boolean isEnabled( String commandID )
	{
		return m_undoManager.canRedo();
	}
}
