/*
 * Edits the application-wide global settings, including the push-down group-by flag, through the
 * same dialog used for document options. A clone of the global setting fills the dialog and
 * receives the edited values. setGlobalSetting is called with the clone only on OK, so cancelling
 * leaves the application's settings unchanged.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.IGlobalSetting;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.ui.GlobalSettingsEditDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class FileOptionsCommand extends AbstractCommand {
	protected QueryResource m_queryResource;
	protected Component m_parent;

	public FileOptionsCommand(	QueryResource queryResource,
								String actionCmd,
								Component parent) {
		super( queryResource, actionCmd );
		m_queryResource = queryResource;
		m_parent = parent;
	}

	public void actionPerformed( ActionEvent e ) {
		QueryApplication queryApp = QueryApplication.GetApp();
		IGlobalSetting queryAppGlobalOptions = ( IGlobalSetting ) queryApp.getGlobalSetting().clone();

		GlobalSettingsEditDialog dialog = new GlobalSettingsEditDialog(
			m_parent,
			m_queryResource
		);

		dialog.initControlValues(
			queryAppGlobalOptions.getMaxNumOfRecords(),
			queryAppGlobalOptions.getRowsetBatchSize(),
			queryAppGlobalOptions.getNumOfBrowsingRecords(),
			queryAppGlobalOptions.getPushDownGroupBy()
		);

		dialog.showDialog(true);
		if ( dialog.isOK() ) {
			queryAppGlobalOptions.setMaxNumOfRecords( dialog.getMaxNumOfRec() );
			queryAppGlobalOptions.setRowsetBatchSize( dialog.getBatchSize() );
			queryAppGlobalOptions.setNumOfBrowsingRecords( dialog.getNumOfBrowsingRec());
			queryAppGlobalOptions.setPushDownGroupBy(
				dialog.getPushDownGroupBy()
			);

			// Unlike the document options command, the group-by flag here is kept in the global
			// setting itself, and no data-definition transaction is involved.
			queryApp.setGlobalSetting( queryAppGlobalOptions );
		}
	}
}
