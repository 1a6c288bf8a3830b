/*
 * Refreshes a query document's rowset, first prompting for parameter values when the data
 * definition or the database declares any. The prompt's model collects the values, and accept
 * applies them only after the dialog closes and, for a full refresh, after refreshData has flushed
 * the rowset. Every path that gets past the prompt ends with regetData fetching the data again.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.dialogs.ParameterFieldPromptingPane;
import com.valvovel.img.query.client.ui.dialogs.ParameterFieldPromptingQueryModel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class RowsetRefreshCommand extends AbstractCommand
{
    protected QueryDocument queryDocument;
    protected Component parent;

    /**
     * When true only regetData runs; when false refreshData first flushes the whole rowset.
     */
    protected boolean m_bRefetchDataOnly = true;

    public RowsetRefreshCommand(
        QueryResource queryResource,
        String commandName,
        QueryDocument queryDocument,
        Component parent,
        boolean bRefetchDataOnly)
    {
        super(queryResource, commandName);

        this.queryDocument = queryDocument;
        this.parent = parent;

        m_bRefetchDataOnly = bRefetchDataOnly;
    }


    public void actionPerformed(ActionEvent actionevent)
    {
        RowsetManager rowsetManager = queryDocument.getRowsetManager();
        DataDefController dataDefController = queryDocument.getDataDefController();

        ParameterFieldPromptingQueryModel queryModel = null;

        // Either source of parameters is enough to show the prompt; with neither, queryModel stays
        // null and the refresh runs with no dialog at all.
        if (dataDefController.getDataDefinition().getParameterFieldCount() > 0 ||
            dataDefController.getDatabase().getParameterCount() > 0) {
            // We have parameter fields.  Prompt for their values.
            //
            queryModel = new ParameterFieldPromptingQueryModel(
                                                dataDefController,
                                                rowsetManager);

            DialogPaneComponent paneComp = new ParameterFieldPromptingPane(queryModel);
            paneComp.setModifiedLater();

            String command = DialogContentComponent.PopupDialog(
                                                parent,
                                                paneComp,
                                                getQueryResource().getString("Title.Prompting"),
                                                false);

            // Closing the prompt any other way returns here before the rowset or the entered
            // values are touched.
            if (command != "LABEL.OK") {
                return;
            }
        }

        if (m_bRefetchDataOnly == false) {
            // Flush the whole rowset.
            // 
            rowsetManager.refreshData();
        }

        // Accepting here keeps the order flush, then apply entered values, then refetch; with no
        // prompt this step is skipped.
        if (queryModel != null) {
            queryModel.accept();
        }

        rowsetManager.regetData();
    }
}
