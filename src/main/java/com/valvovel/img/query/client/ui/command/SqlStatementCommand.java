/*
 * Shows the SQL statement generated for a query group in a dialog, and decides whether that action
 * is available. A replaceable ShowSQLModel supplies the document and the group path.
 * actionPerformed walks model, document, rowset manager and SQL string, returning silently at the
 * first null or empty link, while isEnabled walks model, document and data-definition controller
 * before inspecting what the data definition contains. setModel can swap the model at any time,
 * and both methods read it afresh on each call.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.dialogs.ShowSQLDialog;
import com.valvovel.img.query.client.ui.dialogs.ShowSQLModel;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IFilter;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * This command retrieves the SQL statement for a query within the current document
 * and displays it.
 * The command is enabled only when the document's data definition can execute SQL
 * and defines result fields, groups, sorts or filters.
 */
public class SqlStatementCommand extends AbstractCommand {

    // Everything needed to retrieve the SQL statement from the right RowSetManager
    protected ShowSQLModel m_model;
    // Parent component of the Dialog containing the SQL Statement
    protected Component m_parent;

    //////////////////////////////////////////////////////////////////////////////////////////
    public SqlStatementCommand(QueryResource resource, Component parent, ShowSQLModel model) {
        super(resource, "SqlStatement");

        m_parent = parent;
        m_model = model;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    public void actionPerformed(ActionEvent e) {
        // With no model there is nothing to look up, so the action does nothing instead of
        // reporting an error.
        if (m_model == null) {
            return;
        }

        // Retrieve the SQL from the model
        QueryDocument document = m_model.getDocument();
        if (null == document) {
            return;
        }
        RowsetManager rowsetManager = document.getRowsetManager();
        if (null == rowsetManager) {
            return;
        }
        // The group path picks which query's SQL is fetched; an empty string is treated like null
        // and no dialog is shown.
        String sql = rowsetManager.getSQLStatement(m_model.getGroupPath());
        if ((null == sql) || (0 == sql.length())) {
            return;
        }

        // Create the dialog
        ShowSQLDialog dlg = new ShowSQLDialog(m_parent, getQueryResource(),
                                              getQueryResource().getString("SqlStatemenetDialog.Title"),
                                              sql);
        dlg.showDialog(true);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    public void setModel(ShowSQLModel model) {
        m_model = model;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    public ShowSQLModel getModel() {
        return m_model;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    public boolean isEnabled(String actionId) {
        ///////////////////////////////////////////////////////////////////////////
        // Query Controller
        ///////////////////////////////////////////////////////////////////////////
        if (null == m_model) {
            return false;
        }

        QueryDocument document = m_model.getDocument();
        if (null == document) {
            return false;
        }

        DataDefController controller = document.getDataDefController();
        // The controller must report that it can execute SQL; otherwise the command stays disabled
        // whatever the data definition holds.
        if ((controller == null) || (controller.canExecuteSQL() == false)) {
            return false;
        }

        ///////////////////////////////////////////////////////////////////////////
        // Data Definition
        ///////////////////////////////////////////////////////////////////////////
        IDataDefinition dataDef = controller.getDataDefinition();
        if (null == dataDef) {
            return false;
        }

        // Any result field, group or sort is enough on its own; the filters are checked only when
        // all three counts are zero.
        if ((dataDef.getResultFieldCount() > 0) ||
                (dataDef.getGroupCount() > 0) ||
                (dataDef.getSortCount() > 0)) {
            return true;
        }

        // Check the filter in the Data Definition
        IFilter filter = dataDef.getRecordFilter();
        // A filter counts only if it has at least one field range item: with no result fields,
        // groups or sorts but a record filter of two range items, this returns true, while a null
        // or empty record filter falls through to the group filter.
        if ((null != filter) && (filter.getFieldRangeItemCount() > 0)) {
            return true;
        }

        filter = dataDef.getGroupFilter();
        if ((null != filter) && (filter.getFieldRangeItemCount() > 0)) {
            return true;
        }

        // Reached when nothing in the definition would contribute to a statement.
        return false;
    }
}
