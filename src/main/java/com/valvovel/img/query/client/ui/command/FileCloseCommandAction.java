/*
 * Closes the application's active document, first asking whether to save it if it is dirty. Yes
 * runs FileSaveCommandAction, Cancel aborts with CommandCancelledException, and No goes straight
 * on to close. The application is notified before and after the document's own close, so other
 * commands call perform() to clear the way before opening or creating a document.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import javax.swing.JOptionPane;

public class FileCloseCommandAction extends AbstractCommandAction
{
	public void perform() throws CommandException
	{
		perform(true);
	}
	public void perform(boolean bShowConfirmDialog) throws CommandException
	{
		QueryApplication app = QueryApplication.GetApp();
		QueryDocumentBase document = app.getActiveDocument();
		// With no active document nothing happens, so callers can always close before opening.
		if (document != null) {
			// Check for unsaved report document
			if (document.isDirty()) {
				int iOption = MessageBox.showConfirmDialog(app.getMainFramePanel(),
						// Do you want to save the changes?
						app.getQueryResource().getString("FileCloseCommandAction.ConfirmDialog.Msg"),
						app.getQueryResource().getString("FileCloseCommandAction.ConfirmDialog.Title"),
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.QUESTION_MESSAGE);
				switch(iOption) {
					case JOptionPane.YES_OPTION:
						FileSaveCommandAction saveCommandAction = new FileSaveCommandAction();
						try {
							// A cancelled save is rethrown below, so the document stays open and
							// the caller's command stops.
							saveCommandAction.perform();
						}
						catch (CommandCancelledException ce) {
							// close canceled
							throw ce;
						}
						break;
					case JOptionPane.CANCEL_OPTION:
						throw new CommandCancelledException(this);
					default:
						// do nothing
						break;
				}
			}

			// Order matters: the application hears of the close before doClose runs on the
			// document, and onClosedDocument runs only after the close is done.
			app.onClosingDocument(document);
			document.doClose();
			document = null;
			app.onClosedDocument();
			System.gc();
		}
	}
}
