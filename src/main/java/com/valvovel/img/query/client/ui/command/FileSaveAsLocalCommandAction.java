/*
 * Saves the active document to a local file chosen through a native file dialog when one is
 * available, otherwise through an AWT save dialog. A chosen path without an extension gets the
 * document's default one before it goes to doSaveAsLocal. Closing either dialog without a choice
 * ends the command with CommandCancelledException.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.lib.TempFileFactory;
import com.valvovel.img.query.client.ui.helpers.NativeFileDialog;
import javax.swing.JOptionPane;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Point;
import java.io.File;

public class FileSaveAsLocalCommandAction extends AbstractCommandAction
 {
	public FileSaveAsLocalCommandAction()
	 {
	 }
	
	public void perform() throws CommandException
	 {
	    perform( true );
	 }
	
	public void perform( boolean prompt ) throws CommandException
	 {
	    QueryApplication app = QueryApplication.GetApp();
		QueryDocumentBase doc = app.getActiveDocument();

		String ext; 
		// If the factory cannot give a default extension for this document, the report document's
		// extension is used instead.
		try {
			ext = app.getQueryDocumentFactory().getDefaultExt(doc);
		} catch (QueryDocumentException e) {
			ext = app.getQueryDocumentFactory().getReportDocumentDesc().getExt();
		}

		String sFilePath;
		String sTitle = app.getQueryResource().getString("FileSaveLocalDialog.Title"); // $NON-NLS-1$
		File file = null;		
		if (NativeFileDialog.isAvailable()) {
			NativeFileDialog fileDlg = new NativeFileDialog();
			fileDlg.addFilter(app.getQueryDocumentFactory().getSupportedDocumentDescs(), app.getQueryResource().getString("FileOpenLocalDialog.FilterName"));
			fileDlg.addFilter(app.getQueryResource().getString("FileOpenLocalDialog.AllFileFilter"), app.getQueryResource().getString("FileOpenLocalDialog.AllFileFilterName"));
			fileDlg.showDialog(doc.getDocumentName(), sTitle, true);
			if ((sFilePath = fileDlg.getPath()) != null)
				file = new File(sFilePath);
		} else { 
			Frame frame = JOptionPane.getFrameForComponent(app.getMainFramePanel());
			FileDialog dlg = new FileDialog(frame, sTitle, FileDialog.SAVE);
			// place the dialog relative to the main frame
			Point framePos = frame.getLocationOnScreen(); 
			// Offset 50 pixels right and down from the main frame's screen position: a frame at
			// (100, 200) puts the dialog at (150, 250).
			dlg.setLocation(framePos.x + 50, framePos.y + 50);
			dlg.setVisible(true);
			String sDir = dlg.getDirectory();
			String sFile = dlg.getFile();
			// AWT returns null for both when the dialog is cancelled, which leaves file null.
			if (sDir != null && sFile != null)
				file = new File(sDir, sFile);
		}
		
		if (file != null) {
			sFilePath = file.getPath();
			String fileExt = getFileExtension(sFilePath);
			// A trailing dot counts as no extension, so a path like "report." still goes through
			// makeFileName.
			if (fileExt == null || fileExt.length() == 0)
				sFilePath = makeFileName(sFilePath, ext);
			
			try
			{
				doc.doSaveAsLocal( TempFileFactory.getBaseFilename( sFilePath ),
									sFilePath
								  );
			}
			catch (QueryDocumentException e)
			{
				throw new CommandException(e);
			}
		}
		else
		{
			throw new CommandCancelledException(this);
		}
	 }

	/**
	 * Text after the last dot, or null when there is no dot or the dot is the last character:
	 * "a/b.txt" gives "txt", "report." gives null.
	 */
	String getFileExtension( String filePath )
	{
	    int nDot = filePath.lastIndexOf( '.' );
	    if (nDot >= 0 && nDot + 1 < filePath.length())
	    {
	        return filePath.substring(nDot + 1);
	    }
	    return null;
	}

	/**
	 * Appends the extension whole, or without its first character when the path already ends in a
	 * dot, so the dot is not doubled: "a." with ".x" gives "a.x".
	 */
	String makeFileName( String filePath, String extw3Dot )
	{
	if( !filePath.endsWith("." ) ) // $NON-NLS-1$
	    return filePath + extw3Dot;
	else
	    return filePath + extw3Dot.substring( 1 );
	}
}
