/*
 * Edits the active document's record limit, batch size and browsing count, plus the data
 * definition's push-down group-by flag, through the shared settings dialog. It works on a clone of
 * the document settings, so the document's own object is untouched until the user confirms and the
 * clone is set back. The group-by flag is stored separately in the data definition, through the
 * data-def controller inside a transaction. A failure there goes to the document's error reporter.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.GlobalSettingsEditDialog;
import com.valvovel.img.query.datadefinition.IDataDefinition;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class FileDocumentOptionsCommand extends AbstractCommand {
	protected QueryDocument m_queryDocument;
	protected QueryResource m_queryResource;
	protected Component m_parent;

	public FileDocumentOptionsCommand(	QueryResource queryResource,
										String actionCmd,
										Component parent,
										QueryDocument queryDocument ) {
		super( queryResource, actionCmd );
		m_queryDocument = queryDocument;
		m_queryResource = queryResource;
		m_parent = parent;
	}

	public void actionPerformed( ActionEvent e ) {
		DataDefController dataDefController = m_queryDocument.getDataDefController();
		IDataDefinition dataDef = dataDefController.getDataDefinition();
		// Because the dialog edits a clone, a cancel leaves the live settings unchanged and the
		// copy is simply dropped.
		IDocumentSettings documentSettings = ( IDocumentSettings ) m_queryDocument.getDocumentSettings().clone();

		GlobalSettingsEditDialog dialog = new GlobalSettingsEditDialog(
			m_parent,
			m_queryResource
		);

		// The fourth value comes from the data definition, not the document settings, so this
		// dialog draws on two sources.
		dialog.initControlValues(
			documentSettings.getMaxNumOfRecords(),
			documentSettings.getRowsetBatchSize(),
			documentSettings.getNumOfBrowsingRecords(),
			dataDef.getPushDownGroupBy()
		);

		dialog.showDialog(true);
		if ( dialog.isOK() ) {
			documentSettings.setMaxNumOfRecords( dialog.getMaxNumOfRec() );
			documentSettings.setRowsetBatchSize( dialog.getBatchSize() );
			documentSettings.setNumOfBrowsingRecords( dialog.getNumOfBrowsingRec() );

			// Only the documentSettings of the active document is updated.
			// The global document settings is NOT updated.
			m_queryDocument.setDocumentSettings( documentSettings );
			dataDefController.beginTransaction();
			try {
				dataDefController.setPushDownGroupBy( dialog.getPushDownGroupBy() );
			} catch ( DataDefException ex ) {
				m_queryDocument.getErrorReporter().reportError( ex );
			} finally {
				dataDefController.endTransaction();
			}
		}
	}
}
