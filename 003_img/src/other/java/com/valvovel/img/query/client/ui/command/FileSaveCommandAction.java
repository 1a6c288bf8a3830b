/*
 * Saves the active document in place when it already has a non-empty path, and otherwise falls
 * back to Save As.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;

public class FileSaveCommandAction extends AbstractCommandAction {
	public void perform() throws CommandException {
		QueryDocument doc = QueryApplication.GetApp().getActiveDocument();
		// A null or empty path means the document has no file yet, so the Save As dialog runs with
		// false for allowSaveOption.
		if (doc.getDocumentPath() != null && doc.getDocumentPath().length() > 0) {
			try {
				doc.doSave();
			} catch (QueryDocumentException e) {
				throw new CommandException(e);
			}
		} else {
			FileSaveAsCommandAction cmdAction = new FileSaveAsCommandAction();
			cmdAction.perform(false);
		}
	}
}
