/*
 * Opens a document saved as a favorite when its menu command fires. The active document is closed
 * first through FileCloseCommandAction. The application's document factory then builds a remote
 * document from the favorite's directory item UID and path, or a local one from its file path
 * alone. Errors from closing or creating are reported, not thrown. Only a document that was
 * actually created gets the favorite's stored options and is handed to the application.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.ConnectionDirectoryTreeModel;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentException;
import com.valvovel.img.query.client.QueryDocumentFactory;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.ui.favorites.FavoriteDocOpenQueryResource;
import com.valvovel.img.query.client.ui.favorites.FavoriteDocument;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;

public class FavoriteDocumentOpenCommand extends AbstractCommand

{
	/**
	 * Static, so one wrapper is built lazily and shared by every instance; later calls return that
	 * same wrapper whatever resource they pass.
	 */
	protected static QueryResource sm_QueryResource = null;

	public static QueryResource GetQueryResource(QueryResource queryResource)
	{
		if (sm_QueryResource == null) {
			// Shared resource wrapper for all favorite open commands
			sm_QueryResource = new FavoriteDocOpenQueryResource(queryResource);
		}
		return sm_QueryResource;
	}
	/**
	 * Builds a numbered label: index 3 with a favorite named Sales gives the text "&3. Sales".
	 */
	public FavoriteDocumentOpenCommand(QueryResource queryResource, FavoriteDocument favDoc, int index)
	{
		super(GetQueryResource(queryResource),
			  "&" + index + ". " + favDoc.getName(),
			  favDoc.getDocumentType().getIcon());

		m_favDoc = favDoc;
	}

	/**
	 * Same as the numbered form, but the label is just the favorite's name.
	 */
	public FavoriteDocumentOpenCommand(QueryResource queryResource, FavoriteDocument favDoc)
	{
		super(GetQueryResource(queryResource),
			  favDoc.getName(),
			  favDoc.getDocumentType().getIcon());

		m_favDoc = favDoc;
	}

	// ActionListener implementation
	public void actionPerformed(ActionEvent e)
	{
		QueryApplication app = QueryApplication.GetApp();
		ConnectionDirectoryTreeModel treeModel = null;
		QueryDocumentBase document = null;
		try {
			// A CommandException from closing the active document jumps to the catch below, so no
			// new document is created and document stays null.
			new FileCloseCommandAction().perform();

			QueryDocumentFactory docFactory = app.getQueryDocumentFactory();
			if (m_favDoc.isRemoteDocument()) {
				String szFilePath = m_favDoc.getFilePath();

				String szDirItemUID = m_favDoc.getDirItemUID();
				document = docFactory.createDocument(m_favDoc.getName(), szDirItemUID, szFilePath);
			}
			else {
				String szFilePath = m_favDoc.getFilePath();
				File localFile = new File(szFilePath);
				// The path goes through File, and File.getPath hands the factory that path in
				// File's normalized form.
				document = docFactory.createLocalDocument(m_favDoc.getName(), localFile.getPath());
			}
		}
		catch (QueryDocumentException ex) {
			app.getErrorReporter().reportError(ex);
		}
		catch (CommandException ex) {
			app.getErrorReporter().reportError(ex);
		}
		finally {
			if (treeModel != null)
				treeModel.freeConnectionDirectory();
		}

		if (document != null) {
			// For a QueryDocument, apply the favorite's stored document
			// options before the document is handed to the application
			if (document instanceof QueryDocument) {
				QueryDocument queryDocument = (QueryDocument) document;
				if (m_favDoc.isDocumentOptionsSet()) {
					int iDocOptions = m_favDoc.getDocumentOptions();
					// The stored option bits are added to the data document only when the favorite
					// recorded them, before onCreatedDocument sees the document.
					queryDocument.getDataDocument().addOption(iDocOptions);
				}
			}
			app.onCreatedDocument(document);
		}
	}

	// Data members
	protected FavoriteDocument m_favDoc;
	protected Component m_parent;
}
