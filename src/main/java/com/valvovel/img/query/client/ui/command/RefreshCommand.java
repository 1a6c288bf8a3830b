/*
 * Refreshes a query document's data when the command fires, first showing a prompt whenever the
 * data definition has parameter fields or the database has parameters. If the prompt is confirmed,
 * the prompting model applies the entered values; with no parameters only the refresh step runs.
 * In both paths rowsetManager.refreshData is called only when m_bRefetchDataOnly is false.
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

public class RefreshCommand extends AbstractCommand {
	protected QueryDocument m_queryDocument;
	protected Component m_parent;
	
    /**
     * Set from the constructor's refetchUnderlyingData argument. When true, actionPerformed skips
     * refreshData and passes false to forceCurrentValueChange.
     */
    protected boolean m_bRefetchDataOnly = true;

	public RefreshCommand(QueryResource queryResource, String name, QueryDocument queryDocument, Component parent, boolean refetchUnderlyingData) {
		super(queryResource, name);
		m_queryDocument = queryDocument;
		m_parent = parent;
        m_bRefetchDataOnly = refetchUnderlyingData;
	}

	public void actionPerformed(ActionEvent ae) {
        RowsetManager rowsetManager = m_queryDocument.getRowsetManager();
        DataDefController dataDefController = m_queryDocument.getDataDefController();
        if (dataDefController.getDataDefinition().getParameterFieldCount() > 0 
         || dataDefController.getDatabase().getParameterCount() > 0)
        {
            // Prompt for parameter values before refreshing
            ParameterFieldPromptingQueryModel model = new ParameterFieldPromptingQueryModel(dataDefController, rowsetManager);
            DialogPaneComponent pane = new ParameterFieldPromptingPane(model);
            pane.setModifiedLater();

            // Any result other than the OK label, such as a cancel, ends the action with nothing
            // refreshed and no values accepted.
            if(DialogContentComponent.PopupDialog(m_parent, pane, AbstractCommand.getQueryResource().getString("Title.Prompting"), false) != "LABEL.OK")
                return;
            
            // The refresh comes before the model applies the prompted values. With the flag true,
            // the refresh is skipped and the value change is not forced.
            if(!m_bRefetchDataOnly)  rowsetManager.refreshData();
            model.forceCurrentValueChange(!m_bRefetchDataOnly);
            model.accept();
        }
        else
        {
            if(!m_bRefetchDataOnly)  rowsetManager.refreshData();
        }
	}
}
