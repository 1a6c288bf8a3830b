/*
 * Lets the user pick a local file and opens it as a local document after closing the active one. A
 * native file dialog with a supported-documents filter and an all-files filter is used when
 * available. Otherwise an AWT FileDialog, filtered through the document factory, is shown offset
 * from the main frame. No chosen file cancels the command, and factory errors are rethrown inside
 * CommandException.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QryDocFileNameFilterImpl;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.ui.helpers.NativeFileDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Point;
import java.io.File;

public class FileOpenLocalCommandAction extends AbstractCommandAction
{
	public FileOpenLocalCommandAction()
	{

	}

	public void perform() throws CommandException
	{
		// Close the currently active document first
		new FileCloseCommandAction().perform();

		QueryApplication app = QueryApplication.GetApp();

		final String szTitle = app.getQueryResource().getString("FileOpenLocalDialog.Title");

		Frame rootFrame = JOptionPane.getFrameForComponent(app.getMainFramePanel());
		File localFile = null;

		if (NativeFileDialog.isAvailable()) {
			NativeFileDialog nativeFileDlg = new NativeFileDialog();

			// Add Supported (query) filter
			nativeFileDlg.addFilter(
				app.getQueryDocumentFactory().getSupportedDocumentDescs(),
				app.getQueryResource().getString("FileOpenLocalDialog.FilterName")
			);

			// Add all file filter
			nativeFileDlg.addFilter(
				app.getQueryResource().getString("FileOpenLocalDialog.AllFileFilter"),
				app.getQueryResource().getString("FileOpenLocalDialog.AllFileFilterName")
			);

			nativeFileDlg.showDialog(szTitle, false);
			String szFilePath = nativeFileDlg.getPath();
			// A null path leaves localFile null, which cancels the command below.
			if (szFilePath != null) {
				localFile = new File(szFilePath);
			}
		}
		else {
			FileDialog fd = new FileDialog(rootFrame, szTitle, FileDialog.LOAD);
			fd.setFilenameFilter(new QryDocFileNameFilterImpl(app.getQueryDocumentFactory()));

			// The frame's screen point is converted into the dialog's coordinates. If it converts
			// to (20, 30), the dialog is placed at (120, 130).
			Point p = rootFrame.getLocationOnScreen();

			// Position the dialog relative to the main frame
			SwingUtilities.convertPointFromScreen(p, fd);
			fd.setLocation(p.x + 100, p.y + 100);

			fd.setVisible(true);

			final String szDir = fd.getDirectory();
			final String szFile = fd.getFile();
			fd.dispose();

			// AWT's FileDialog gives null from getFile when no file was chosen; if either part is
			// null, localFile stays null.
			if (szDir != null && szFile != null) {
				localFile = new File(szDir, szFile);
			}
		}

		if (localFile == null) {
			throw new CommandCancelledException(this);
		}
		else {
			try {
				// The file's own name becomes the document name: a file at /data/sales.rpt is
				// named sales.rpt.
				QueryDocumentBase document = app.getQueryDocumentFactory().createLocalDocument(localFile.getName(), localFile.getPath());
				app.onCreatedDocument(document);
			}
			catch (QueryDocumentException ex) {
				throw new CommandException(ex);
			}
		}
	}

}
