/*
 * Flips the document setting that controls whether long field names are shown, and exposes that
 * same setting as the command's selected state.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.IDocumentSettings;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;

import java.awt.event.ActionEvent;

/**
 * Command class for showing/hiding the long field names
 */
public class ShowLongFieldNameCommand extends AbstractCommand {
    protected IDocumentSettings m_documentSettings;


    /////////////////////////////////////////////////////////////////////////
    /// Construnctor
    public ShowLongFieldNameCommand(QueryResource res, String name,
            IDocumentSettings docSetting) {
        super(res, name);
        m_documentSettings = docSetting;
    }


    /////////////////////////////////////////////////////////////////////////
    // interface ActionListener
    public void actionPerformed(ActionEvent e) {
        // Reads and writes the same setting, so two invocations return it to its starting value;
        // unlike the show/hide command, no change event is fired here.
        m_documentSettings.setShowLongFieldName(!m_documentSettings.getShowLongFieldName());
    }


    /////////////////////////////////////////////////////////////////////////
    // implemants ICommand
    public boolean isSelected(String actionId) {
        return m_documentSettings.getShowLongFieldName();
    }

}
