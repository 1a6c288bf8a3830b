package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryResource;

import java.awt.event.ActionEvent;

/**
 * Opens a page of the web help, located relative to the configured
 * help file location.
 */
public class ShowHelpWebPageCommand extends ShowWebPageCommand {

  public ShowHelpWebPageCommand(QueryResource qResources, String sCaption,
                                String sURLResId, String sFileName) {
    super (qResources, sCaption, sURLResId);
    m_sFileName = sFileName;
  }

  public void actionPerformed(ActionEvent e) {
    // Create the full url to the help file only if not already created
    if (m_url == null) {
      // The URL is built once and kept: once m_url is set, later changes to the help file location
      // are not picked up.
      String sTemp = QueryApplication.GetApp().getGlobalSetting().getHelpFileLocation();
      if (sTemp != null && sTemp.length() > 0) {
        int nIndex = Math.max(sTemp.lastIndexOf('/'), sTemp.lastIndexOf('\\'));
        if (nIndex >= 0) {
          String sName = sTemp.substring(nIndex + 1);
          // A location naming an .htm or .html page is replaced by a sibling file, e.g.
          // "/help/index.html" gives "/help/" plus m_sFileName.
          if (sName.indexOf(".html") >= 0 || sName.indexOf(".htm") >= 0) {
            sTemp = sTemp.substring(0, nIndex);
            m_sURL = sTemp + '/' + m_sFileName;
          }
          else if (nIndex == sTemp.length() - 1) {
            m_sURL = sTemp + m_sFileName;
          }
          else {
            m_sURL = sTemp + '/' + m_sFileName;
          }
        }
      }
    }
    // With no usable help location, m_sURL keeps the address read from the resources.
    super.actionPerformed(e);
  }

  protected String m_sFileName; // Name of the file to load
}
