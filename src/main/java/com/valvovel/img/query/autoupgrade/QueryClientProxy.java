/*
 * Wraps a query client built directly in this process and forwards adapter, server and start calls
 * to it. create must run first, because every forwarding call uses the field it sets and would
 * otherwise throw a NullPointerException. Each start method passes either the arguments or a
 * parent applet, with the other as null.
 */
package com.valvovel.img.query.autoupgrade;

import com.valvovel.img.query.communication.ICommunicationAdapter;

import java.applet.Applet;

class QueryClientProxy {

  /**
   * Stays null until create is called.
   */
  protected com.valvovel.img.query.client.QueryClient m_queryClient;

  public QueryClientProxy() {
  }

  public void create() {
    m_queryClient = new com.valvovel.img.query.client.QueryClient();
  }

  /**
   * The built client is no applet: it opens its own frame, so there is no applet to embed.
   */
  public Applet getApplet() {
    return null;
  }

  public void setCommunicationAdapter(ICommunicationAdapter communicationAdapter) {
    m_queryClient.setCommunicationAdapter(communicationAdapter);
  }

  public void setQueryServer(String queryServer) {
    m_queryClient.setQueryServer(queryServer);
  }

  public void init() {
  }

  /**
   * Starts with null arguments and uses the given applet as the parent.
   */
  public void startApplet(Applet parent) {
    m_queryClient.startApplication(null, parent);
  }

  /**
   * For standalone runs the arguments are passed on and the parent applet is null.
   */
  public void startApplication(String[] args) {
    m_queryClient.startApplication(args, null);
  }

}
