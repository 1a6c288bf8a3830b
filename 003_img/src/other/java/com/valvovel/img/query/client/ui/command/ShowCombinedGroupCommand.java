/*
 * Toggle command for the document's combine-next-group setting. It is enabled only while the
 * document is in group content view, and it shows the setting as its selected state.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.DefaultCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;

import java.awt.event.ActionEvent;

public class ShowCombinedGroupCommand extends DefaultCommand
{
    protected IDocumentSettings m_documentSettings;

    class ShowCombinedGroupCommandState extends DefaultCommandState
    {
        /**
         * Read fresh on each query, so enablement follows the group content view setting as it
         * changes.
         */
        public boolean isEnabled(String commandName)
        {
            return m_documentSettings.isGroupContentView();
        }

        /**
         * Selected state mirrors the same setting that actionPerformed flips.
         */
        public boolean isSelected(String commandName)
        {
            return m_documentSettings.isCombineNextGroup();
        }
    }

    public ShowCombinedGroupCommand(
        QueryResource queryResource,
        String commandName,
        IDocumentSettings documentSettings)
    {
        super(queryResource, commandName, null, null, null);

        // Set the command state.
        setCommandState(new ShowCombinedGroupCommandState());

        // Set the source.
        //
        m_documentSettings = documentSettings;
    }


    public void actionPerformed(ActionEvent actionevent)
    {
        // Inverts the current value, so two actions restore the original setting.
        m_documentSettings.setCombineNextGroup(!m_documentSettings.isCombineNextGroup());
    }
}
