/*
 * Opens a popup dialog in which the user defines a new formula field for the query document. The
 * inner command state enables the command only when the document, its data definition controller
 * and a database with at least one table all exist. actionPerformed builds a blank formula field
 * that is not SQL pass-through. It wraps the field in an edit model together with the document's
 * controller and rowset manager, then shows that model's pane in a popup dialog titled from the
 * query resources.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.dialogs.FormulaFieldEditPane;
import com.valvovel.img.query.client.ui.dialogs.FormulaFieldEditQueryModel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.datadefinition.CFormulaField;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IFormulaField;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;

/**
 * Command to create a dynamic (formula) field.
 */
public class InsertFormulaFieldCommand extends AbstractCommand  {
    protected Component     m_parent;
    protected QueryDocument m_queryDocument;

    /**
     * Every check here must pass for the command to be enabled; the command name argument is
     * ignored.
     */
    class InsertFormulaFieldCommandState extends DefaultCommandState {
        public boolean isEnabled (String sCommandName) {
            if (m_queryDocument == null) {
                return false;
            }
            final DataDefController dataDefController =
                m_queryDocument.getDataDefController();
            if (dataDefController == null) {
                return false;
            }

            final IDatabase database = dataDefController.getDatabase();
            // A database with zero tables disables the command as well as a missing one.
            if (database == null || database.getTableCount() <= 0) {
                return false;
            }

            return true;
        }
    }

    public InsertFormulaFieldCommand (
                    QueryResource resource,
                    Component parent,
                    QueryDocument queryDocument) {
        super (resource, "InsertFormulaField");
        setCommandState (new InsertFormulaFieldCommandState());
        m_parent = parent;
        m_queryDocument = queryDocument;
    }

    /**
     * Opens formula field creation dialog.
     * @param ae The action event occured.
     */
    public void actionPerformed (ActionEvent ae) {
        // Unlike isEnabled, this dereferences m_queryDocument without a null check, so it expects
        // a document to be present.
        final DataDefController dataDefContoller =
            m_queryDocument.getDataDefController();
        final RowsetManager rowsetManager = m_queryDocument.getRowsetManager();
        IFormulaField field =
            new CFormulaField(null, FieldValueType.stringField, 255, null);
        // Pass-through false is what separates this field from the one built by
        // InsertSQLExpressionFieldCommand, which sets it to true.
        field.setSQLPassThrough(false);

        FormulaFieldEditQueryModel model =
            new FormulaFieldEditQueryModel (dataDefContoller, rowsetManager, field);
        FormulaFieldEditPane pane = new FormulaFieldEditPane(model);

        String strTitle =
            AbstractCommand.getQueryResource().
                getString("SelectionExpertPane.FormulaFieldEditPane.Title");
        pane.setTitle (strTitle);
        // The seven-argument CreatePopupDialog result is cast to Dialog, so it must return a
        // Dialog or a ClassCastException is thrown before anything is shown.
        Dialog dialog = (Dialog) DialogContentComponent.CreatePopupDialog (
                            m_parent,
                            pane,
                            strTitle,
                            268435455,
                            "South",
                            true,
                            true);
        dialog.show ();
    }
}
