/*
 * Menu command that starts the application's logon, enabled only while no logon has happened yet.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;

import java.awt.event.ActionEvent;

public class FileLogonCommand extends AbstractCommand
{
	public FileLogonCommand(QueryResource resource, String szName)
	{
		super(resource, szName);
	}

	// ActionListener implementation
	public void actionPerformed(ActionEvent e)
	{
		QueryApplication.GetApp().logon();
	}

	// Override to set enabled/disable state
	public boolean isEnabled(String szName)
	{
		// The name argument is ignored; the result depends only on whether the application already
		// has a logon.
		QueryApplication app = QueryApplication.GetApp();
		if (app.hasLogon()) {
			return false;
		}
		else {
			return true;
		}
	}
}
