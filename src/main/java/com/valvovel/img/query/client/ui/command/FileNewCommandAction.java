/*
 * Creates a new document after closing the active one. The document type comes from the
 * constructor, or from a welcome dialog offering report or OLAP when none was given; making no
 * choice cancels the command. A report document comes straight from the factory. An OLAP document
 * needs a cube picked in FileNewDialog, whose cube URI and name service IOR are copied into a new
 * cube view document. The normal cursor is restored in a finally block, and factory errors are
 * rethrown wrapped in CommandException.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.DocumentDesc;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryCubeViewDocument;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentFactory;
import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandCancelledException;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.DirectoryItemNode;
import com.valvovel.img.query.client.ui.dialogs.FileNewDialog;
import com.valvovel.img.query.client.ui.dialogs.WelcomeDialog;
import com.valvovel.img.query.datadefinition.DirectoryItemPropertyID;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import java.util.Vector;

public class FileNewCommandAction extends AbstractCommandAction
{
	/**
	 * Passing null makes perform() ask the user for the document type.
	 */
	public FileNewCommandAction() {
		this(null);
    }
	public FileNewCommandAction(DocumentDesc documentDesc) {
		m_documentDesc = documentDesc;
	}
	public void perform() throws CommandException
	{
		// Close the currently active document first
		new FileCloseCommandAction().perform();

		QueryApplication app = QueryApplication.GetApp();
		try {
			QueryApplication queryApp = QueryApplication.GetApp();
			QueryDocumentFactory docFactory = queryApp.getQueryDocumentFactory();
			
			DocumentDesc documentDesc = null;
			DocumentDesc reportDocDesc = docFactory.getReportDocumentDesc();
			DocumentDesc olapDocDesc = docFactory.getOlapDocumentDesc();
			if (m_documentDesc == null) {
				// Display Welcome dialog
				WelcomeDialog dialog = null;
				try {
					dialog = new WelcomeDialog(JOptionPane.getRootFrame(), queryApp.getQueryResource());
					dialog.show();
					// Any selection other than the two new-document choices leaves documentDesc
					// null, which cancels the command below.
					switch (dialog.getSelection()) {
						case WelcomeDialog.NEW_REPORT: // report
							documentDesc = reportDocDesc;
							break;
						case WelcomeDialog.NEW_OLAP: // OLAP
							documentDesc = olapDocDesc;
							break;
						default:
							documentDesc = null;
							break;
					}
				}
				finally {
					if (dialog != null) {
						dialog.dispose();
						dialog = null;
					}
				}
			}
			else { // m_documentDesc supplied
				documentDesc = m_documentDesc;
			}

			if (documentDesc == null) {
				throw new CommandCancelledException(this);
			}

			QueryDocumentBase document = null;
			// The outer finally resets the cursor even on cancel or error. It also runs when
			// cancellation happened before this line.
			app.setWaitCursor();
			// Create corresponding QueryDocument type
			if (documentDesc.equals(reportDocDesc)) { // QueryReportDocument
				document = docFactory.createDocument(documentDesc.getExt());
			}
			else if (documentDesc.equals(olapDocDesc)) { // QueryCubeViewDocument
		        // Invoke create Olap Document Dialog
				FileNewDialog fileNewDialog = null;
				try {
					fileNewDialog = new FileNewDialog(
									queryApp.getMainFramePanel(),
									queryApp.getQueryResource(),
									queryApp);
					fileNewDialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
					fileNewDialog.showDialog();
					if (!fileNewDialog.isOK()) { // Cancel
						throw new CommandCancelledException(this);
					}
					else { // OK

						Object selectedDlgNode = fileNewDialog.getSelectedNode();
						Debug.ASSERT(selectedDlgNode != null);
						// Only a directory item node whose item type is cube yields a document;
						// any other selection leaves document null, so OK opens nothing.
						if (selectedDlgNode instanceof DirectoryItemNode) {

							DirectoryItemNode directoryItemNode = (DirectoryItemNode)selectedDlgNode;
							IDirectoryItem dirItem = directoryItemNode.getDirectoryItem();
							if (dirItem.getItemType().value() == DirectoryItemType._cube) {

								DirectoryItemPropertyID[] propIDs = {
									DirectoryItemPropertyID.SZ_CUBE_URI,
									DirectoryItemPropertyID.SZ_NAMESERVICE_IOR
								};
								// Values come back in propIDs order: element 0 is the cube URI and
								// element 1 the name service IOR.
								Vector propValues = fileNewDialog.getTreeModel().getItemProperties(dirItem, propIDs);
								String szCubeURI = (String)propValues.elementAt(0);
								String szNIor = (String)propValues.elementAt(1);

								// Initialize new cube document view
								QueryCubeViewDocument cubeDocDoc = (QueryCubeViewDocument)docFactory.createDocument(olapDocDesc.getExt());
								cubeDocDoc.setCubeURI(szCubeURI);
								cubeDocDoc.setNameServiceIOR(szNIor);
								// Runs only after both values are set on the new cube view
								// document.
								cubeDocDoc.updateCubeURI();
								document = cubeDocDoc;
							}
						}
					}
				}
				finally {
					if (fileNewDialog != null) {
						fileNewDialog.dispose();
						fileNewDialog = null;
					}
				}
			}

			if (document != null) {
				queryApp.onCreatedDocument(document);
			}
		}
		catch (QueryDocumentException ex) {
			throw new CommandException(ex);
		}
		finally {
			app.setNormalCursor();
        }
	}

	protected DocumentDesc m_documentDesc;
}
