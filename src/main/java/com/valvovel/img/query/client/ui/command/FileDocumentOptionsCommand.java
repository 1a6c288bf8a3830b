/*
 * Edits the settings of one query document through GlobalSettingsEditDialog. The dialog is filled
 * from a clone of the document settings and from the data definition's push-down group-by flag. On
 * OK the record limits go into the clone, which replaces the document's settings. Push-down
 * group-by and cube builder type go to the application's global setting, and push-down group-by is
 * also written to the data definition between beginTransaction and endTransaction. The dialog is
 * disposed whatever happens.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.GlobalSettingsEditDialog;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IGlobalSetting;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class FileDocumentOptionsCommand extends AbstractCommand
{
	// Constructors
	//
	public FileDocumentOptionsCommand(
		 QueryResource resource,
		 String szName,
		 Component component,
		 QueryDocument document)
	{
		super(resource, szName);

		m_queryDocument = document;
		m_queryResource = resource;
		m_parent = component;
	}

	// ActionListener implementation
	//
	public void actionPerformed(ActionEvent e)
	{
		GlobalSettingsEditDialog dialog = null;
		try {
			DataDefController dataDefController = m_queryDocument.getDataDefController();
			IDataDefinition dataDef = dataDefController.getDataDefinition();

			// Create clone of document settings info
			IDocumentSettings newSettings = (IDocumentSettings) (m_queryDocument.getDocumentSettings()).clone();

			// Show document options dialog
			dialog = new GlobalSettingsEditDialog(m_parent, m_queryResource);
			// Cube builder type and record limits come from the settings clone, but push-down
			// group-by comes from the data definition rather than the document settings.
			dialog.initControlValues(newSettings.getCubeBuilderType(),
									 newSettings.getMaxNumOfRecords(), newSettings.getRowsetBatchSize(),
									 newSettings.getNumOfBrowsingRecords(), dataDef.getPushDownGroupBy());
			dialog.showDialog(true);
			if (dialog.isOK()) {
				// Only these three values go into the document settings; the other two dialog
				// values are applied to the global setting below.
				newSettings.setMaxNumOfRecords(dialog.getMaxNumOfRec());
				newSettings.setRowsetBatchSize(dialog.getBatchSize());
				newSettings.setNumOfBrowsingRecords(dialog.getNumOfBrowsingRec());

				// Update document settings and report property set info
				m_queryDocument.setDocumentSettings(newSettings);

				// update app's global report setting with the pushdown group by value
				QueryApplication app = QueryApplication.GetApp();
				IGlobalSetting globalSetting = app.getGlobalSetting();
				// With no global setting, the chosen cube builder type is not stored anywhere,
				// though push-down group-by still reaches the data definition.
				if (globalSetting != null) {
					globalSetting.setPushDownGroupBy(dialog.getPushDownGroupBy());
					// Set Cube Builder Type
					globalSetting.setCubeBuilderType(dialog.getCubeBuilderType());
					app.setGlobalSetting(globalSetting);
				}

				// begin transaction on the data def
				dataDefController.beginTransaction();

				// update data definition's report setting with the pushdown group by value
				try {
					dataDefController.setPushDownGroupBy(dialog.getPushDownGroupBy());
				}
				catch (DataDefException ex) {
					// A failed update is reported rather than thrown, and the finally still ends
					// the transaction, so begin and end stay paired.
					m_queryDocument.getErrorReporter().reportError(ex);
				}
				// end transaction
				finally {
					dataDefController.endTransaction();
				}
			}
		}
		finally {
			// Dispose dialog once-and-for-all
			if (dialog != null) {
				dialog.dispose();
				dialog = null;
			}
		}
	}

	//-------------------------------------------------------------------------
	// Data members
	protected QueryDocument m_queryDocument;
	protected QueryResource m_queryResource;
	protected Component m_parent;
	//-------------------------------------------------------------------------
}
