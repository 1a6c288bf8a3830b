/*
 * Opens a dialog for creating an SQL expression field, which is a formula field marked as SQL
 * pass-through. The inner command state enables the command only when the document and its
 * controller exist and the controller reports that it can execute SQL. actionPerformed follows
 * InsertFormulaFieldCommand but sets pass-through to true and uses the SQL expression edit model.
 * It builds the pane with an extra false argument and shows it through PopupDialog instead of
 * creating a dialog and calling show.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.dialogs.FormulaFieldEditPane;
import com.valvovel.img.query.client.ui.dialogs.SQLExpressionFieldEditQueryModel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneHolderBase;
import com.valvovel.img.query.datadefinition.CFormulaField;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IFormulaField;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * InsertSQLExpressionFieldCommand creates a pass-through field  (SQL expression)
 */
public class InsertSQLExpressionFieldCommand extends AbstractCommand  {
    protected Component m_parent;
    protected QueryDocument m_queryDocument;

    /**
     * Enabled only when the document and its controller exist and the controller reports
     * canExecuteSQL.
     */
    class InsertSQLExpressionFieldCommandState extends DefaultCommandState {
        public boolean isEnabled (String sCommandName) {
            if (m_queryDocument == null) {
                return false;
            }
            final DataDefController dataDefController =
                    m_queryDocument.getDataDefController();
            if (dataDefController == null) {
                return false;
            }

            return dataDefController.canExecuteSQL();
        }
    }

    public InsertSQLExpressionFieldCommand(QueryResource resource,
                                           Component parent,
                                           QueryDocument queryDocument) {
        super (resource, "InsertSQLExpressionField");
        setCommandState (new InsertSQLExpressionFieldCommandState());
        m_parent = parent;
        m_queryDocument = queryDocument;
    }

    /**
     * m_queryDocument is dereferenced without a null check, so a document must be present.
     */
    public void actionPerformed (ActionEvent ae) {
        final DataDefController dataDefContoller =
            m_queryDocument.getDataDefController();
        final RowsetManager rowsetManager =
            m_queryDocument.getRowsetManager();
        // Built with the same constructor arguments as in InsertFormulaFieldCommand; the
        // pass-through flag set below is the only difference in the field.
        IFormulaField field =
            new CFormulaField(null, FieldValueType.stringField, 255, null);
        // The field will be created as SQL expression
        field.setSQLPassThrough(true);

        SQLExpressionFieldEditQueryModel model =
            new SQLExpressionFieldEditQueryModel (dataDefContoller, rowsetManager, field);
        FormulaFieldEditPane pane = new FormulaFieldEditPane(model, false);
        String strTitle =
            AbstractCommand.getQueryResource().
                getString("SelectionExpertPane.SQLExpressionFieldEditPane.Title");
        pane.setTitle (strTitle);
        // No Dialog reference is kept here and no show call follows; displaying the dialog is left
        // to PopupDialog.
        DialogContentComponent.PopupDialog (
                            m_parent,
                            pane,
                            strTitle,
                            DialogPaneHolderBase.HAS_ALL,
                            true,
                            true);
    }
}
