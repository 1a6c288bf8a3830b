/*
 * Opens the about dialog over the application's main frame panel, with the application's own
 * resources passed to the dialog.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.ui.dialogs.AboutDialog;

import java.awt.event.ActionEvent;

public class ShowAboutDlgCommand extends AbstractCommand {

    public ShowAboutDlgCommand(QueryResource qres, String itemNameInApp) {
        super(qres, itemNameInApp);
    }

    public void actionPerformed(ActionEvent ae) {
        QueryApplication app = QueryApplication.GetApp();
        AboutDialog dlg = new AboutDialog(app.getMainFramePanel(), app.getQueryResource());
       	// The dialog is built and shown anew each time the command fires.
       	dlg.show();
    }
}
