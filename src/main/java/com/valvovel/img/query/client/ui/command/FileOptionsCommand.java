/*
 * Edits the application-wide global setting through GlobalSettingsEditDialog. A clone of the
 * current setting fills the dialog, so Cancel leaves the application's setting untouched. On OK,
 * all five dialog values are written to the clone: record limits, batch size, browsing records,
 * push-down group-by and cube builder type. The clone then replaces the application's setting. The
 * dialog is disposed in a finally block whether or not the user accepted.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.ui.GlobalSettingsEditDialog;
import com.valvovel.img.query.datadefinition.IGlobalSetting;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class FileOptionsCommand extends AbstractCommand
{
	// Constructors
	//
	public FileOptionsCommand(
		 QueryResource resource,
		 String szName,
		 Component component)
	{
		super(resource, szName);
		m_queryResource = resource;
		m_parent = component;
	}

	// ActionListener implementation
	//
	public void actionPerformed(ActionEvent e)
	{
		GlobalSettingsEditDialog dialog = null;
		try {
			QueryApplication app = QueryApplication.GetApp();

			// Get a clone copy of global setting
			IGlobalSetting newGlobalSetting = (IGlobalSetting) (app.getGlobalSetting()).clone();

			// Show options dialog
			dialog = new GlobalSettingsEditDialog(m_parent, m_queryResource);
			dialog.initControlValues(newGlobalSetting.getCubeBuilderType(),
									 newGlobalSetting.getMaxNumOfRecords(), newGlobalSetting.getRowsetBatchSize(),
									 newGlobalSetting.getNumOfBrowsingRecords(), newGlobalSetting.getPushDownGroupBy());
			dialog.showDialog(true);
			// Unlike the per-document options command, every dialog value lands in this one
			// object.
			if (dialog.isOK()) {
				newGlobalSetting.setMaxNumOfRecords(dialog.getMaxNumOfRec());
				newGlobalSetting.setRowsetBatchSize(dialog.getBatchSize());
				newGlobalSetting.setNumOfBrowsingRecords(dialog.getNumOfBrowsingRec());

				// Set "Pushdown Group By"
				newGlobalSetting.setPushDownGroupBy(dialog.getPushDownGroupBy());
				// Set Cube Builder Type
				newGlobalSetting.setCubeBuilderType(dialog.getCubeBuilderType());

				// Set newly created GlobalSetting object to QueryApplication
				app.setGlobalSetting(newGlobalSetting);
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
	protected QueryResource m_queryResource;
	protected Component m_parent;
	//-------------------------------------------------------------------------
}
