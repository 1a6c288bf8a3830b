/*
 * Command action that exits the application by calling its exit method, with no prompt of its own.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;

public class FileExitCommandAction extends AbstractCommandAction {
	public void perform() throws CommandException { 
		QueryApplication.GetApp().exit(); 
	}
}
