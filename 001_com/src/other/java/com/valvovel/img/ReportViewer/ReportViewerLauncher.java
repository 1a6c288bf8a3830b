/*
 * Applet that appears as a 20x20 placeholder on the page and, on its first start, opens a
 * ReportViewerFrame. It passes the frame its own page parameters as "name=value" strings, together
 * with its code base, document base and applet context.
 */
package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

  // applet to launch a ReportViewer in a separate frame
  public class ReportViewerLauncher extends Applet {
    public String getAppletInfo() {
      return "Name: ReportViewerLauncher\r\nAuthor: Alex Moreno";
    }
    public String[][] getParameterInfo() {
      return ReportViewer.getViewerParameterInfo();
    }
    public void init() {
      resize(20,20);
    }
    public void start()
    {
      // The frame field is set before run, so later start calls never open a second window, even
      // if the first launch failed inside run.
      if (frame == null) {
        Throwable excp = null;
				try {
					frame = new ReportViewerFrame("ReportViewer");
					frame.run(collectParameters(), getCodeBase(), getDocumentBase(), getAppletContext());
				} catch (ThreadDeath te) {  throw te;  }
				catch (Throwable t) {excp = t;}
				
        if (excp != null) {
          System.err.println("Problem while launching report viewer: " + excp);
          excp.printStackTrace();
        }
      }
    }
    public void stop() {

    }
    public void destroy() {

    }
    public void paint(Graphics g) {
    }
    /**
     * Only names in the viewer's parameter table are forwarded; ZoomFactor=75 on the page becomes
     * "ZoomFactor=75", while a page parameter such as ReportTitles is not passed on.
     */
    private String[] collectParameters() {
      Vector prmv = new Vector();
      String[][] pinfo = ReportViewer.getViewerParameterInfo();
      for (int i = 0; i < pinfo.length; ++i) {
        String name = pinfo[i][0];
        String val = getParameter(name);
        if (val != null)
          prmv.addElement(new String(name + "=" + val));
      }
      String[] rv = new String[prmv.size()];
      int i = 0;
      for (Enumeration e = prmv.elements(); e.hasMoreElements(); ++i)
        rv[i] = (String) e.nextElement();
      return rv;
    }

    private transient ReportViewerFrame frame;
  }
