/*
 * Exposes a tab of the query explorer as a command. Invoking it makes the explorer visible,
 * selects the tab matching this command's ID and then notifies change listeners. The explorer is
 * supplied at construction and reused for every later invocation.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.CommandState;
import com.valvovel.img.query.client.ui.ShowHideQueryExplorer;

import java.awt.event.ActionEvent;

/**
 * This is command to control Analysis Explorer
 */
public class AnalysisExplorerCommand extends AbstractCommand {
    protected ShowHideQueryExplorer m_analysisExplorer;

    public AnalysisExplorerCommand(QueryResource r,
        String pName,
        ShowHideQueryExplorer explorer) {
        // Chains to the full constructor with no command state.
        this(r, pName, explorer, null);
    }

    public AnalysisExplorerCommand(QueryResource r,
        String pName,
        ShowHideQueryExplorer explorer,
        CommandState cs) {
        super(r, pName, cs);
        m_analysisExplorer = explorer;
    }

    /**
     * @param ev ActionEvent
     * Unhide Analysis Explorer and activate the associated tab
     */
    public void actionPerformed(ActionEvent ev) {
        m_analysisExplorer.showComponent();
        // The command ID is used as the tab key, so which tab is selected depends on the ID given
        // at construction.
        m_analysisExplorer.setActiveTab(getID());
        fireChangeEvent();
    }
}
