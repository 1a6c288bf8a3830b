/*
 * Replaces the active document with a new empty one made by the application's document factory and
 * passed to the application.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentFactory;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;

public class FileNewCommandAction extends AbstractCommandAction {
	public void perform() throws CommandException { 
		FileCloseCommandAction closeCmd = new FileCloseCommandAction();
		// The close runs first; if the user cancels its prompt, CommandCancelledException
		// propagates out and no new document is created.
		closeCmd.perform();

		QueryApplication app = QueryApplication.GetApp();
		QueryDocumentFactory factory = app.getQueryDocumentFactory();
		try {
			QueryDocument document = factory.createDocument();
			app.onCreatedDocument( document );
		} catch (QueryDocumentException e) {
			// Factory failures are wrapped, so callers see only CommandException.
			throw new CommandException(e);
		}
	}
}
