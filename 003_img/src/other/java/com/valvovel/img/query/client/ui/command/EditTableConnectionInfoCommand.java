/*
 * Lets the user edit the connection information of each table in a database and writes the changed
 * entries into the data definition. actionPerformed delegates to perform, which shows the dialog.
 * On OK it compares each returned connection info with the table at the same index and calls
 * modifyTableConnectionInfo only for those that differ, all inside one controller transaction.
 * perform returns true when the edit was applied, and false on cancel or on a data-definition
 * error.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.TableConnectionInfoEditDialog;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.IDatabase;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class EditTableConnectionInfoCommand extends AbstractCommand {
	protected QueryResource				m_queryResource;
	protected Component 				m_parent;
	protected IDatabase					m_database;
	protected DataDefController			m_dataDefController;
	protected ErrorReporter				m_errorReporter;

	public EditTableConnectionInfoCommand(QueryResource queryResource, String actionCmd, Component parent,
							IDatabase database, DataDefController dataDefController, ErrorReporter errorReporter) {
		super(queryResource, actionCmd);
		// The resource, database and controller must be non-null; the parent and the error
		// reporter may be null.
		Debug.ASSERT(queryResource != null);
		Debug.ASSERT(database != null);
		Debug.ASSERT(dataDefController != null);

		m_queryResource = queryResource;
		m_parent = parent;
		m_database = database;
		m_dataDefController = dataDefController;
		m_errorReporter = errorReporter;
	}

	public void actionPerformed(ActionEvent e) {
		perform();
	}

	public boolean perform() {
		TableConnectionInfoEditDialog dialog = new TableConnectionInfoEditDialog(m_parent, m_queryResource,
				m_database, m_dataDefController);

		dialog.showDialog(true);
		if (dialog.isOK()) {
			// Save the data
			m_dataDefController.beginTransaction();

			try {
				// Modify the DataDefinition
				IConnectionInfo[] connInfos = dialog.getConnectionInfos();
				// The dialog's array is matched to tables by index: entry i replaces the
				// connection info of table i, so the array must follow the database's table order.
				for (int i=0; i<connInfos.length; i++) {
					IConnectionInfo newConnInfo = connInfos[i];
					// Unchanged entries are skipped; with three tables where only index 1 differs,
					// only one modify call is made.
					if (!m_database.getTables(i).getConnectionInfo().equals(newConnInfo))
						m_dataDefController.modifyTableConnectionInfo(i, newConnInfo);
				}
				return true;
			} catch (DataDefException ex) {
				// Without a reporter the exception is dropped, and only the false result signals
				// the failure.
				if (m_errorReporter != null)
					m_errorReporter.reportError(ex);
				return false;
			} finally {
				m_dataDefController.endTransaction();
			}
		}
		return false;
	}
}
