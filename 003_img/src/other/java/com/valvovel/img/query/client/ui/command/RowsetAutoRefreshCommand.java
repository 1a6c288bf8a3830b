/*
 * Toggle command for the document's auto-refresh setting: the inner state reports the current
 * setting as the command's selected state, and each action flips that setting through the same
 * IDocumentSettings object.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;

import java.awt.event.ActionEvent;

public class RowsetAutoRefreshCommand extends AbstractCommand
{
    protected IDocumentSettings m_documentSettings;

    /**
     * Reads m_documentSettings only when queried, so it can be created in the constructor before
     * that field is assigned, and its selected state matches the setting after each toggle.
     */
    class RowsetAutoRefreshCommandState extends DefaultCommandState
    {
        public boolean isSelected(String commandName)
        {
            return m_documentSettings.isAutoRefresh();
        }
    }


    public RowsetAutoRefreshCommand(
        QueryResource queryResource,
        String commandName,
        IDocumentSettings documentSettings)
    {
        super(queryResource, commandName, null, null);

        // Set the command state.
        setCommandState(new RowsetAutoRefreshCommandState());

        // Set the source.
        //
        m_documentSettings = documentSettings;
    }


    public void actionPerformed(ActionEvent actionevent)
    {
        // Inverts the current value, so two actions in a row restore the original setting.
        m_documentSettings.setAutoRefresh(!m_documentSettings.isAutoRefresh());
    }
}
