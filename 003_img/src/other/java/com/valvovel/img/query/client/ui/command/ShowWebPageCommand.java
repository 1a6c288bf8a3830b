/*
 * Opens the address in m_sURL, read from a resource at construction. Inside a browser it resolves
 * the address against the applet's document base and passes it to the applet context; outside one
 * it only reports the address to the user. A subclass may replace m_sURL before calling
 * actionPerformed, as long as m_url is still null.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;

import java.applet.Applet;
import java.awt.event.ActionEvent;
import java.net.URL;

/** Displays a URL in the web browser when it is available.
 */
public class ShowWebPageCommand extends AbstractCommand {

  public ShowWebPageCommand(QueryResource qResources,
                            String sActionCommandId,
                            String sURLResId) {
    super(qResources,sActionCommandId);
    m_sURL = qResources.getString(sURLResId);
  }

  public void actionPerformed(ActionEvent e) {
    QueryApplication app = QueryApplication.GetApp();
    if ( ! app.isRunningInBrowser()) {
      // not in a browser: tell the user the address instead
      ErrorReporter errorReporter = app.getErrorReporter();
      if (m_sURL.startsWith("mailto:"))
          errorReporter.report(2,"ShowWebPageCommand.SendMailTo",m_sURL);
      else
          errorReporter.report(2,"ShowWebPageCommand.VisitURL",m_sURL);
      return;
    }

    Applet oApplet = app.getApplet();
    try {
      // The resolved URL is built on first use and then reused, so changes to m_sURL after that
      // point are not seen.
      if (m_url==null)
          m_url = new URL(oApplet.getDocumentBase(),m_sURL);
      // Mailto addresses go to the context without a target frame; other pages open in a new
      // window through "_blank".
      if (m_sURL.startsWith("mailto:"))
          oApplet.getAppletContext().showDocument(m_url);
      else
          oApplet.getAppletContext().showDocument(m_url,"_blank");
    }
    catch (Exception ex) {
      app.getErrorReporter().reportError(
        "ShowWebPageCommand.FailedToLaunchURL",
        m_sURL,
        ex.getLocalizedMessage());
    }
  }

  protected String m_sURL;
  protected URL m_url;
}
