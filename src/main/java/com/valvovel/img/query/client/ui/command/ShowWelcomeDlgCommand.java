/*
 * Opens the application's welcome dialog when invoked; the command holds no state of its own and
 * overrides neither isEnabled nor isSelected.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;

import java.awt.event.ActionEvent;

/**
 * Command class for showing the welcome dialog
 */
public class ShowWelcomeDlgCommand extends AbstractCommand {


    /////////////////////////////////////////////////////////////////////////
    // Construnctor
    public ShowWelcomeDlgCommand(QueryResource res, String name) {
        super(res, name);
    }


    /////////////////////////////////////////////////////////////////////////
    // interface ActionListener
    public void actionPerformed(ActionEvent e) {
        // Reaches the dialog through the application singleton rather than through any reference
        // held by the command.
        QueryApplication.GetApp().showWelcomeDialog();
    }

}
