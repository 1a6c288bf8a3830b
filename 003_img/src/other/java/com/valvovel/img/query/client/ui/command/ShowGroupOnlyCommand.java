/*
 * Toggle command for group content view, read and written through the DataDefController rather
 * than through document settings, with the inner state showing the current mode as selected.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.command.DefaultCommandState;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;

import java.awt.event.ActionEvent;

public class ShowGroupOnlyCommand extends AbstractCommand
{
    protected DataDefController m_dataDefController;

    class ShowGroupOnlyCommandState extends DefaultCommandState
    {
        /**
         * Asks the controller on each query, so the selected state matches the mode after every
         * toggle.
         */
        public boolean isSelected(String commandName)
        {
            return m_dataDefController.isGroupContentView();
        }
    }


    public ShowGroupOnlyCommand(
        QueryResource queryResource,
        String commandName,
        DataDefController dataDefController)
    {
        super(queryResource, commandName, null, null);

        // Set the command state.
        setCommandState(new ShowGroupOnlyCommandState());

        // Set the source.
        //
        m_dataDefController = dataDefController;
    }


    public void actionPerformed(ActionEvent actionevent)
    {
        try {
            // Reads the current mode and writes its inverse in one step, so each action switches
            // between group content view and the other view.
            m_dataDefController.setGroupContentView(!m_dataDefController.isGroupContentView());
        }
        catch (DataDefException ddexception) {
        }
    }
}
