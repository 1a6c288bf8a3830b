package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;
import com.valvovel.img.query.client.ui.helpers.NativeWindowsMethodFactory;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.net.URL;

/**
 * Command class for showing a webpage
 * When running in browser, the link is sent to the browser to open.
 * Otherwise the native Windows methods are used to open it, falling back
 * to a "rundll32" call when they are not available.
 */
public class ShowWebPageCommand extends AbstractCommand {
    protected String m_sExePath;
    protected String m_sURL;
    protected URL m_url;


    /////////////////////////////////////////////////////////////////////////
    /// Construnctor
    public ShowWebPageCommand (QueryResource res, String name, String urlKey) {
        super(res, name);
        // The trailing space matters: the URL is appended directly to form one command line.
        m_sExePath = "rundll32 url.dll,FileProtocolHandler ";
        // The URL is looked up once by resource key at construction, so later resource changes are
        // not seen.
        m_sURL = res.getString(urlKey);
    }


    /////////////////////////////////////////////////////////////////////////
    // interface ActionListener
    public void actionPerformed(ActionEvent e) {
        // Browser mode goes through the applet context; otherwise the page is launched as a local
        // process.
        QueryApplication app = QueryApplication.GetApp();
        if (app.isRunningInBrowser()) {
            Applet applet = app.getApplet();
            try {
                // we have to have mailto in a URL type of format
                if (m_url == null)
                    m_url = new URL(applet.getDocumentBase(), m_sURL);

                // mailto links use the default target, other pages
                // are opened in a new browser window
                if (m_sURL.startsWith("mailto:"))
                    applet.getAppletContext().showDocument(m_url);
                else
                    applet.getAppletContext().showDocument(m_url, "_blank");
            }
            catch (Exception ex) {
                // The message may be null, so it is replaced with an empty string before
                // reporting.
                ErrorReporter reporter = app.getErrorReporter();
                String errMsg = ex.getLocalizedMessage();
                if (errMsg == null) {
                    errMsg = "";
                }
                reporter.reportError("ShowWebPageCommand.FailedToLaunchURL",
                    m_sURL, errMsg);
            }
        }
        else {  // not running in a browser
            // use the native Windows methods, or the "rundll32" call without them
            NativeWindowsMethod windowsMethod =
                    NativeWindowsMethodFactory.loadNativeWindowsLib();
            try {
                if (windowsMethod != null) {
                    // Passes the raw URL string with the "open" verb.
                    windowsMethod.executeCommand(false, "open", m_sURL, null, null,
                        NativeWindowsMethod.SWC_SHOW);
                }
                else {
                    StringBuffer sb = new StringBuffer();
                    sb.append(m_sExePath).append(m_sURL);
                    String commandString = sb.toString();
                    // Runtime.exec splits this string on whitespace, so a URL containing spaces
                    // would be broken into several arguments.
                    Runtime.getRuntime().exec(commandString);
                }
            }
            catch (Exception ex) {
                ErrorReporter reporter = app.getErrorReporter();
                // The failure message differs for mailto links and web pages; both report at level
                // 2.
                if (m_sURL.startsWith("mailto:"))
                    reporter.report(ErrorReporter.Message,
                        "ShowWebPageCommand.SendMailTo", m_sURL);
                else
                    reporter.report(ErrorReporter.Message,
                        "ShowWebPageCommand.VisitURL", m_sURL);
            }
        }
    }

}
