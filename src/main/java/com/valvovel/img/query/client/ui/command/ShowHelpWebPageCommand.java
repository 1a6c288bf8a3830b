/*
 * When the command has no m_url, builds m_sURL from the global help file location and this page's
 * file name, then hands over to ShowWebPageCommand.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;

import java.awt.event.ActionEvent;

/**
 * Show a help web page
 *
 */

public class ShowHelpWebPageCommand extends ShowWebPageCommand {
    protected String m_sFileName;

	public ShowHelpWebPageCommand(QueryResource qres, String itemNameInApp, String url, String fileName) {
        super(qres, itemNameInApp, url);
        m_sFileName = fileName;
	}

	public void actionPerformed(ActionEvent ae) {
    	if (m_url == null) {
            QueryApplication app = QueryApplication.GetApp();
            String help = app.getGlobalSetting().getHelpFileLocation();
            if (help != null && help.length() > 0) {
                // A location starting with http or file joins the file name with "/"; anything
                // else uses a backslash.
                boolean httpOrFile = (help.startsWith("http") || help.startsWith("file"));
                String achorPrefix = (httpOrFile ? "/" : "\\");
                // An http location is used as is, without the file name.
                if (help.startsWith("http")) {
                    m_sURL = help;
                } else {
                    // Example: "C:\help\index.html" ends in an .html name, so it is cut back to
                    // "C:\help" and becomes "C:\help\" plus the file name. "file:/docs/" ends in
                    // its slash, so the file name is appended directly. A location with no slash
                    // at all leaves m_sURL unchanged.
                    int slash = Math.max(help.lastIndexOf('/'), help.lastIndexOf('\\'));
                    if (slash >= 0) {
                        String lastPart = help.substring(slash + 1);
                        if (lastPart.indexOf(".html") >= 0 || lastPart.indexOf(".htm") >= 0) {
                            help = help.substring(0, slash);
                            m_sURL = help + achorPrefix + m_sFileName;
                        }
                        else {
                            if (slash == help.length() - 1) {
                                m_sURL = help + m_sFileName;
                            } else {
                                m_sURL = help + achorPrefix + m_sFileName;
                            }
                        }
                    }
                }
            }
		}
		super.actionPerformed(ae);
	}

}
