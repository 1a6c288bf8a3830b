/*
 * Builds a query client while a loader UI is on screen, then forwards adapter, server, start and
 * close calls to that client. Call create before any other method, because the forwarding methods
 * use the field it sets. After closeApplication the field is null again, so create is needed
 * before the next use.
 */
package com.valvovel.img.query.autoupgrade;

import com.valvovel.img.apploader.AppLoader;
import com.valvovel.img.query.communication.ICommunicationAdapter;

import java.applet.Applet;

class SAProxy {

  protected com.valvovel.img.query.client.QueryClient m_queryClient;

  public SAProxy() {
  }

  /**
   * The loader UI is shown before the client class is loaded and constructed, and hidden only
   * afterwards, so it stays visible for the whole load.
   */
  public void create() {
    AppLoader appLoader = new AppLoader();
    appLoader.showUI();
    String queryClientName = "com.valvovel.img.query.client.QueryClient";
    String classNames[] = {
        queryClientName
    };
    appLoader.load(classNames);
    m_queryClient = new com.valvovel.img.query.client.QueryClient();
    appLoader.hideUI();
  }

  public void setCommunicationAdapter(ICommunicationAdapter communicationAdapter) {
    m_queryClient.setCommunicationAdapter(communicationAdapter);
  }

  public void setQueryServer(String queryServer) {
    m_queryClient.setQueryServer(queryServer);
  }

  /**
   * Either argument may be null, as QueryClientProxy shows by passing null for one of them.
   */
  public void startApplication(String[] args, Applet pApplet) {
    m_queryClient.startApplication(args, pApplet);
  }

  /**
   * Because of the null check, a second close, or a close before create, does nothing.
   */
  public void closeApplication() {
    if (m_queryClient != null) {
      m_queryClient.closeApplication();
      m_queryClient = null;
    }
  }

}
