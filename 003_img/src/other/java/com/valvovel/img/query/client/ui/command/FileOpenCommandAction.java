/*
 * Closes the active document, then asks for a file with the open dialog and loads it as the new
 * active document through the document factory.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.ui.FileOpenDialog;

public class FileOpenCommandAction extends AbstractCommandAction {
	public void perform() throws CommandException {
		// Close the open document first.
		FileCloseCommandAction closeCmd = new FileCloseCommandAction();
		// A cancelled close stops the command here, so the open dialog is never shown.
		closeCmd.perform();

		QueryApplication app = QueryApplication.GetApp();
		FileOpenDialog dialog = new FileOpenDialog(app.getMainFramePanel(), app.getQueryResource(), app);
		dialog.showDialog();
		// Cancelling the open dialog throws CommandCancelledException after the previous document
		// has already been closed.
		if (dialog.isOK()) {
			String filePath = dialog.getFilePath();
			try {
				QueryDocument document = app.getQueryDocumentFactory().createDocument(filePath);
				app.onCreatedDocument(document);
			} catch (QueryDocumentException e) {
				// Load failures are wrapped in CommandException.
				throw new CommandException(e);
			}
		} else
			throw new CommandCancelledException(this);
	}
}
