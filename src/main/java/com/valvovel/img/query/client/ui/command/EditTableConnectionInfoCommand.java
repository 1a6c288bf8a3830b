/*
 * Lets the user edit connection information for the tables of a database and applies the result to
 * the data definition. perform shows a dialog and, on confirmation, writes each returned
 * connection info to the table at the same index inside one controller transaction. The outcome is
 * kept in m_bLastResult, so callers going through actionPerformed, which drops the return value,
 * can read it through getLastResult.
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

    protected QueryResource m_queryResource;
    protected Component m_parent;
    protected IDatabase m_database;
    protected DataDefController m_dataDefController;
    protected ErrorReporter m_errorReporter;
    /**
     * Starts true, so getLastResult reports success before perform has ever run.
     */
    protected boolean m_bLastResult = true;

    public EditTableConnectionInfoCommand(QueryResource queryResource, String id, Component parent,
            IDatabase database, DataDefController dataDefController, ErrorReporter errorReporter) {
        super(queryResource, id);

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

    /**
     * Perform this command.
     * 
     * @return true if all the tables are changed.
     */
    public boolean perform() {
        // Reset first, so a cancelled dialog and a failed update both leave false.
        m_bLastResult = false;

        TableConnectionInfoEditDialog dlg = null;
        try {
            dlg = new TableConnectionInfoEditDialog(
                    m_parent, m_queryResource, m_database, m_dataDefController);

            dlg.showDialog(true);

            if (dlg.isOK()) {
                m_dataDefController.beginTransaction();
                try {
                    IConnectionInfo[] connectionInfos = dlg.getConnectionInfos();
                    // Entry i of the dialog result is applied to table index i, so the array is
                    // taken to follow the database's table order.
                    for (int i = 0; i < connectionInfos.length; i++) {
                        IConnectionInfo connectionInfo = connectionInfos[i];
                        m_database.getTables(i);
                        m_dataDefController.modifyTableConnectionInfo(i, connectionInfo);
                    }
                    // Reached only when every entry was applied; a DataDefException mid-loop skips
                    // the remaining entries and leaves false.
                    m_bLastResult = true;
                } catch (DataDefException ex) {
                    if (m_errorReporter != null) {
                        // With no error reporter, the failure shows only as the false result.
                        m_errorReporter.reportError(ex);
                    }
                } finally {
                    // endTransaction runs even on failure, keeping it paired with the begin above.
                    m_dataDefController.endTransaction();
                }
            }
        } finally {
            if (dlg != null) {
                dlg.dispose();
            }
        }

        return m_bLastResult;
    }

    /**
     * Get the result of the last operation.
     * @return whether the connection are made until the last operation.
     */
    public boolean getLastResult() {
        return m_bLastResult;
    }
}
