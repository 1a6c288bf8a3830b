/*
 * Opens a document chosen in TabbedFileOpenDialog after closing the active one. The dialog yields
 * a path, directory item UID, friendly name, remote flag and option bits. Remote choices are
 * created from the UID and path, local ones from the path alone. Cancelling throws
 * CommandCancelledException, factory errors are wrapped in CommandException, and the dialog is
 * disposed before the new document reaches the application.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentFactory;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.ui.TabbedFileOpenDialog;
import javax.swing.JDialog;

import java.io.File;

public class FileOpenCommandAction extends AbstractCommandAction
{
	/**
	 * Opens with the server tab as the initial tab.
	 */
	public FileOpenCommandAction()
	{
		this(
			TabbedFileOpenDialog.TAB_SERVER,
			65535
		);
	}
	/**
	 * Both values are stored unchanged and passed to the dialog constructor on each perform().
	 */
	public FileOpenCommandAction(int initialDialogTab, int showDialogTab)
	{
		m_eInitialDialogTab = initialDialogTab;
		m_eShowDialogTab = showDialogTab;
	}
	public void perform() throws CommandException
	{
		// Close the currently active document first
		new FileCloseCommandAction().perform();

		TabbedFileOpenDialog dialog = null;
		QueryApplication app = QueryApplication.GetApp();
		QueryDocumentBase document = null;
		try {
			dialog = new TabbedFileOpenDialog(app.getMainFramePanel(),
											  app.getQueryResource(),
											  app,
											  m_eInitialDialogTab,
											  m_eShowDialogTab);
			dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
			dialog.showDialog();
			if (!dialog.isOK()) { // Cancel
				throw new CommandCancelledException(this);
			}
			else { // OK
				String szFilePath = dialog.getFilePath();
				String dirItemUID = dialog.getDirItemUID();
				String szDocName = dialog.getFriendlyName();
				boolean bRemoteSource = dialog.isRemoteDocument();
				int iDocOptions = dialog.getDocumentOptions();

				// Fall back to the file name when no friendly name is given
				if (szDocName == null || szDocName.length() == 0) {
					// For example, a path of reports/q1 gives the name q1.
					File localFile = new File(szFilePath);
					szDocName = localFile.getName();
				}
				try {
					QueryDocumentFactory docFactory = app.getQueryDocumentFactory();
					if (bRemoteSource) {
						document = docFactory.createDocument(szDocName, dirItemUID, szFilePath);
					}
					else {
						document = docFactory.createLocalDocument(szDocName, szFilePath);
					}
					// For a QueryDocument, add the options selected in
					// the open file dialog
					if (document instanceof QueryDocument && iDocOptions != 0) {
						// Zero option bits skip this step, so no empty option is added.
						QueryDocument queryDocument = (QueryDocument)document;
						queryDocument.getDataDocument().addOption(iDocOptions);
						}
				}
				catch (QueryDocumentException ex) {
					throw new CommandException(ex);
				}
			}
		} finally {
			if (dialog != null) {
				dialog.dispose();
				dialog = null;
			}
		}
		// The application is told about the new document only after the finally above has disposed
		// the dialog.
		if (document != null) {
			app.onCreatedDocument(document);
		}
	}

	protected int m_eInitialDialogTab;
	protected int m_eShowDialogTab;
}
