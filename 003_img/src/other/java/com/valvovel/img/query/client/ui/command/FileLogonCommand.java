/*
 * Command that starts a logon through the application and is enabled only while the application
 * reports no logon yet.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;

import java.awt.event.ActionEvent;

public class FileLogonCommand extends AbstractCommand {
	/**
	 * Set as this command's state in the constructor, so enablement follows hasLogon: when it
	 * returns true, the command is disabled.
	 */
	class ThisCommandState extends DefaultCommandState {
		public boolean isEnabled(String actionCommand) {
			if (QueryApplication.GetApp().hasLogon())
				return false;
			else
			    return true;
		}
	}

	public FileLogonCommand(QueryResource queryResource, String actionCmd) {
		super(queryResource, actionCmd);
		setCommandState(new ThisCommandState());
	}

	public void actionPerformed( ActionEvent e ) {
		QueryApplication.GetApp().logon();
	}
}
