/*
 * Swing action that opens the parameter prompting dialog and applies the entered values. Each time
 * it runs, it builds a fresh ParameterFieldPromptingQueryModel from the controller and rowset
 * manager, shows it in a ParameterFieldPromptingPane, and calls accept() on the model only when
 * the dialog ends with OK, recording whether it was cancelled.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import javax.swing.AbstractAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class PromptParameterValueAction extends AbstractAction
{

    public PromptParameterValueAction(
        Component parent,
        QueryResource queryResource,
        QueryDocument queryDocument)
    {
        m_parent = parent;
        m_queryResource = queryResource;
        // Takes the controller and rowset manager from the document once, at construction time,
        // not each time the action runs.
        m_dataDefController = queryDocument.getDataDefController();
        m_rowsetManager = queryDocument.getRowsetManager();
    }

    public PromptParameterValueAction(
        Component parent,
        QueryResource queryResource,
        DataDefController dataDefController,
        RowsetManager rowsetManager)
    {
        m_parent = parent;
        m_queryResource = queryResource;
        m_dataDefController = dataDefController;
        m_rowsetManager = rowsetManager;
    }

    public void actionPerformed(ActionEvent e)
    {
        // A new model each time means edits from a cancelled dialog are discarded and the next
        // prompt starts again from the fields' current values.
        ParameterFieldPromptingQueryModel model = new ParameterFieldPromptingQueryModel(
            m_dataDefController, m_rowsetManager);
        DialogPaneComponent pane = new ParameterFieldPromptingPane(model);
        pane.setModifiedLater();
        Object objResult = DialogContentComponent.PopupDialog(
            m_parent, pane, m_queryResource.getString("Title.Prompting"), false);
        // Any dialog result other than the OK label, including closing the dialog, counts as a
        // cancel.
        m_bCancelled = objResult != "LABEL.OK";
        if (!m_bCancelled)
        {
            // accept's boolean result is not used, so a failed write still leaves isCancelled
            // false.
            model.accept();
        }
    }

    /**
     * Reports true until the action has run and the dialog ended with OK, because the flag starts
     * out true.
     */
    public boolean isCancelled()
    {
        return m_bCancelled;
    }


    //////////////////////////////////////////////////////////////////
    // attributes
    //
    protected boolean m_bCancelled = true;
    protected Component m_parent;
    protected QueryResource m_queryResource;
    protected DataDefController m_dataDefController;
    protected RowsetManager m_rowsetManager;

}; // class PromptParameterValueAction
