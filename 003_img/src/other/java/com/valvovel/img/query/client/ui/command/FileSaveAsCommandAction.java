/*
 * Saves the active document under a name and directory the user picks, asking before it overwrites
 * an existing file. The dialog is hidden rather than disposed between rounds, so the same instance
 * can be shown again. The loop repeats until a save succeeds or the user cancels. The finally
 * block disposes of the dialog on every exit path.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocSavingFileExistsException;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.ui.FileSaveAsDialog;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import java.text.MessageFormat;

public class FileSaveAsCommandAction extends AbstractCommandAction {
	public void perform() throws CommandException {
		perform(true);
	}

	/**
	 * allowSaveOption is passed to the dialog; FileSaveCommandAction passes false when the
	 * document has no path yet.
	 */
	public void perform(boolean allowSaveOption) throws CommandException {
		FileSaveAsDialog dialog = null;
		try {
			QueryApplication app = QueryApplication.GetApp();
			dialog = new FileSaveAsDialog(app.getMainFramePanel(), app.getQueryResource(), app, allowSaveOption);
			// HIDE_ON_CLOSE keeps the dialog alive after it closes, so the loop can call
			// showDialog on it again.
			dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

			boolean isDone = false;
			while (!isDone) {
				dialog.showDialog();
				if (dialog.isOK()) {
					String pathDocName = dialog.getFileTitle();
					String dirUID = dialog.getDirItemUID();
					QueryDocument doc = app.getActiveDocument();
					try {
						// The first attempt passes false as the last argument, so an existing file
						// raises QueryDocSavingFileExistsException instead of being replaced.
						doc.doSaveAs(pathDocName, dirUID, false);
						isDone = true;
					} catch (QueryDocSavingFileExistsException e) {
						// The file already exists.  Ask to overwrite or not.
						Object[] args = {pathDocName};
						String msg = MessageFormat.format(
								app.getQueryResource().getString("FileSaveAsDialog.FileExistsWarningMsg"), args);
						String title = app.getQueryResource().getString("FileSaveAsDialog.FileExistsWarningTitle");
						int value = MessageBox.showConfirmDialog(QueryApplication.GetApp().getMainFramePanel(),
								msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
						// Yes retries with true to overwrite; No leaves isDone false, so the loop
						// shows the dialog again for another name.
						if (value == JOptionPane.YES_OPTION) {
							try {
								doc.doSaveAs(pathDocName, dirUID, true);
								isDone = true;
							} catch (QueryDocumentException e1) {
								throw new CommandException(e1);
							}
						}
					} catch (QueryDocumentException e) {
						throw new CommandException(e);
					}
				} else
					throw new CommandCancelledException(this);
			}
		} finally {
			if (dialog != null)
				dialog.dispose();
		}
	}
}
