/*
 * Command that forwards its action handling to another command, which setCommand can swap later.
 * The shorter constructor reuses the delegate's command state, while the longer one takes an
 * explicit state.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.command.CommandState;

import java.awt.event.ActionEvent;

public class DelegateCommand extends AbstractCommand {

	protected Command m_cmdDelegate;
	
	public DelegateCommand(
		QueryResource	queryResource, 
		String			sCmd, 
		Command			cmdDelegate,
		CommandState 	commandState) {

		super(queryResource, sCmd, null, commandState);
		
		m_cmdDelegate = cmdDelegate;
	}

	public DelegateCommand(
		QueryResource	queryResource, 
		String			sCmd, 
		Command			cmdDelegate) {

		super(queryResource, sCmd, null, cmdDelegate.getCommandState());
		
		m_cmdDelegate = cmdDelegate;
	}

    public void setCommand(Command cmd) {
        m_cmdDelegate = cmd;
    }
    
	public void actionPerformed(ActionEvent event) {
		// The event goes to whichever command is current when it arrives, so a swap takes effect
		// on the next action.
		m_cmdDelegate.actionPerformed(event);
	}
}
