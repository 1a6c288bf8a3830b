/*
 * Opens a dialog for choosing the automatic report format style of a query document. Each
 * invocation builds a new style choice model from the resource and document, wraps it in a choice
 * panel and pops it up under the option pane's root frame. The dialog title is read from the
 * resources.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.ui.dialogs.ReportStyleChoiceModel;
import com.valvovel.img.query.client.ui.dialogs.StyleChoicePanel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import javax.swing.JOptionPane;

import java.awt.event.ActionEvent;

public class EditAutoReportFormatStyleCommand extends AbstractCommand {
    protected QueryResource m_queryResource;
    protected QueryDocument m_queryDocument;

    ///////////////////////////////////////////////////////////////////////////
    public EditAutoReportFormatStyleCommand(QueryResource resource, QueryDocument doc) {
        super(resource, "FormatAutoReportFormat");

        m_queryResource = resource;
        m_queryDocument = doc;
    }

    ///////////////////////////////////////////////////////////////////////////
    public void actionPerformed(ActionEvent e) {
        ReportStyleChoiceModel rsModel;
        StyleChoicePanel rsPanel;

        // The model and panel are rebuilt on every invocation; nothing is kept between runs except
        // the resource and document.
        rsModel = new ReportStyleChoiceModel(m_queryResource, m_queryDocument);
        rsPanel = new StyleChoicePanel(m_queryResource, rsModel);

        DialogContentComponent.PopupDialog(JOptionPane.getRootFrame(), rsPanel, m_queryResource.getString("ReportStylePanel.Title"));
    }
}
