/*
 * Closes the active document, first asking whether to save it when it has unsaved changes. Yes
 * runs a file save and No closes without saving. Cancel, or dismissing the prompt, throws
 * CommandCancelledException and the document stays open. Once past the prompt, the application is
 * notified before and after the document's own close. With no active document nothing happens.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import javax.swing.JOptionPane;

public class FileCloseCommandAction extends AbstractCommandAction {
	public void perform() throws CommandException {
		perform(true);
	}

	public void perform(boolean allowSaveOption) throws CommandException {
		QueryApplication app = QueryApplication.GetApp();
		QueryDocument document = app.getActiveDocument();
		if (document != null) {
			// A document with no unsaved changes is closed straight away, with no prompt.
			if (document.isDirty()) {
				int response = MessageBox.showConfirmDialog(app.getMainFramePanel(),
						app.getQueryResource().getString("FileCloseCommandAction.ConfirmDialog.Msg"),
						app.getQueryResource().getString("FileCloseCommandAction.ConfirmDialog.Title"),
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.QUESTION_MESSAGE);
				// Closing the dialog without choosing an answer cancels the close, like Cancel.
				switch (response) {
				case JOptionPane.YES_OPTION:
					AbstractCommandAction cmdAction = new FileSaveCommandAction();
					try {
						// A cancelled save propagates out and leaves the document open; other
						// command exceptions from the save also propagate out of this method.
						cmdAction.perform();
					} catch (CommandCancelledException e) {
						// If the document is mark as dirty but the File Save is
						// cancelled, we also need to cancel this operation.
						throw e;
					}
					break;
				case JOptionPane.NO_OPTION:
					break;
				case JOptionPane.CLOSED_OPTION:
				case JOptionPane.CANCEL_OPTION:
					throw new CommandCancelledException(this);
				}
			}
			// The application is notified of the closing document before doClose, and
			// onClosedDocument runs only after it.
			app.onClosingDocument(document);
			document.doClose();
			app.onClosedDocument();
            document = null;
            System.gc();
		}
	}
}
