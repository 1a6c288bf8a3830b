/*
 * Runs Save As for the active document: a save dialog is shown in a loop, and on OK doSaveAs is
 * called with overwrite off. When that reports an existing file, the user confirms; yes saves
 * again with overwrite on, no shows the dialog again for a new name. Cancelling the dialog ends
 * with CommandCancelledException, other document errors are wrapped in CommandException, and the
 * dialog is always disposed.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryCubeViewDocument;
import com.valvovel.img.query.client.QueryDocSavingFileExistsException;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.ui.FileSaveAsDialog;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import java.text.MessageFormat;

public class FileSaveAsCommandAction extends AbstractCommandAction 
 {
	public FileSaveAsCommandAction() 
	 {
	 }

	/**
	 * Default entry point passes prompt as true; FileSaveCommandAction passes false when the
	 * document has no path yet.
	 */
	public void perform() throws CommandException
	 {
	    perform( true );
	 }

	public void perform( boolean prompt ) throws CommandException
	 {
	    FileSaveAsDialog dlg = null;
	    
		try
	     {
	        QueryApplication app = QueryApplication.GetApp();
			QueryDocumentBase doc = app.getActiveDocument();

			// 1 for ordinary documents, 2 for cube view documents
			int nDocType = 1;
			if (doc instanceof QueryCubeViewDocument)
				nDocType = 2;
                
			// Built once before the loop and reused on every pass; hiding rather than disposing on
			// close keeps it usable for the next showDialog call.
			dlg = new FileSaveAsDialog( app.getMainFramePanel(), app.getQueryResource(), app, prompt, nDocType );
			dlg.setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE);
	  
			boolean bShowDialog = true;
			// The loop ends only by a successful save or by an exception; answering no leaves the
			// flag true, so the dialog comes back.
			while (bShowDialog)
			 {
				dlg.showDialog();

				if (dlg.isOK())
				 {
					String sTitle = dlg.getFileTitle();
                    String sDirItemUID = dlg.getDirItemUID();
					try
					 {
						// The final false is the overwrite flag that the yes branch below sets to
						// true.
						doc.doSaveAs( sTitle,
                                      dlg.getIConnectionDirectory(),
                                      sDirItemUID,
                                      false );
						bShowDialog = false;
					 }
					catch (QueryDocSavingFileExistsException ef)
					 {
						QueryResource resource = app.getQueryResource();
						String sMsg = MessageFormat.format( resource.getString( "FileSaveAsDialog.FileExistsWarningMsg" ), // $NON-NLS-1$
															new Object[] { sTitle } );
						String sTitle1 = resource.getString("FileSaveAsDialog.FileExistsWarningTitle"); // $NON-NLS-1$
						
						int yn = MessageBox.showConfirmDialog(QueryApplication.GetApp().getMainFramePanel(),
								sMsg, sTitle1, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        
						// YES_OPTION = 0, NO_OPTION = 1
						if (yn == 0)
						 {
							try
							 {
								// User selects YES, force to override saving
								doc.doSaveAs( sTitle, dlg.getIConnectionDirectory(), sDirItemUID, true );
								bShowDialog = false;
							 }
							catch (QueryDocumentException ef2)
							 {
								throw new CommandException(ef2);
							 }
						 }
							else
							// User select NO, show 'Save As' dialog and let user to specify a new file
								continue;
						}
					catch (QueryDocumentException e)
					 {
						throw new CommandException(e);
					 }
				 }
				else
					throw new CommandCancelledException(this);
		     }
	     }
		finally
	     {
		    // Still null when an exception was thrown before the dialog was built, such as while
		    // getting the active document.
		    if (dlg != null) dlg.dispose();
	     }
	 }
}
