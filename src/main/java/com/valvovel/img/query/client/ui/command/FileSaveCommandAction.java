/*
 * Saves the active document in place when it already has a path; otherwise it runs the local or
 * the dialog-based Save As command, chosen by whether the app is standalone, with prompt false.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;

public class FileSaveCommandAction extends AbstractCommandAction {
	public FileSaveCommandAction() {
	}

	public void perform() throws CommandException {
		QueryApplication app = QueryApplication.GetApp();
		QueryDocumentBase doc = app.getActiveDocument();
		// Null and empty paths both count as never saved.
		if( doc.getDocumentPath() != null && doc.getDocumentPath().length() > 0 )
		{
			try {
				doc.doSave();
			} catch (QueryDocumentException e) {
				throw new CommandException(e);
			}
		}
		else
		{
			// the document has no path yet, so launch save as first
			if( app.isStandalone() == true )
				new FileSaveAsLocalCommandAction().perform( false );
			else
				new FileSaveAsCommandAction().perform( false );
		}
	}
}
