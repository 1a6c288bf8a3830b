/*
 * Opens a popup dialog for creating a new parameter field. actionPerformed makes an empty
 * CParameterField and wraps it in an edit model with the document's data definition controller and
 * rowset manager. It shows the model in a pane that lets the field name be changed before
 * accepting. Unlike the formula and SQL expression commands, it installs no command state of its
 * own.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.ui.dialogs.ParameterFieldEditPane;
import com.valvovel.img.query.client.ui.dialogs.ParameterFieldEditQueryModel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneHolderBase;
import com.valvovel.img.query.datadefinition.CParameterField;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;

/**
 * InsertParameterFieldCommand creates a parameter field
 */
public class InsertParameterFieldCommand extends AbstractCommand
{
    Component m_parent;
    QueryDocument m_queryDocument;

    public InsertParameterFieldCommand(QueryResource resource, Component parent,
                                             QueryDocument queryDocument)
    {
        super(resource, "InsertParameterField");
        m_parent = parent;
        m_queryDocument = queryDocument;
    }

    /**
     * m_queryDocument is dereferenced without a null check, so a document must be present.
     */
    public void actionPerformed (ActionEvent ae)
    {
        CParameterField field = new CParameterField();

        ParameterFieldEditQueryModel model = new ParameterFieldEditQueryModel(m_queryDocument.getDataDefController(),
                                                                m_queryDocument.getRowsetManager(),
                                                                field, true);

        // The CanChangeFieldNameBeforeAccept flag lets the user edit the new field's name inside
        // the pane.
        ParameterFieldEditPane pane = new ParameterFieldEditPane(model, ParameterFieldEditPane.CanChangeFieldNameBeforeAccept);
        // The title comes from the TITLE.ParameterField resource, and the dialog is built with the
        // HAS_ALL option of DialogPaneHolderBase.
        Dialog dialog = DialogContentComponent.CreatePopupDialog (
                            m_parent, pane, getQueryResource().getString("TITLE.ParameterField"),
                            DialogPaneHolderBase.HAS_ALL,
                            "South", true);
        dialog.show();
   }
}
