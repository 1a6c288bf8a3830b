package com.valvovel.img.query.ReportViewer;

import java.applet.Applet;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

/**
  * ReportViewerLauncher is a small applet that opens ReportViewer
  * in a separate ReportViewerFrame, passing on its applet parameters.
  */
public class ReportViewerLauncher extends Applet
{
    /**
      * Returns information about this applet.  Overrides
      * superclass.
      * @see Applet#getAppletInfo
      */
    public String getAppletInfo()
    {
        // Fixed descriptive text returned for the applet's information request.
        return ("Name: ReportViewerLauncher\r\n" +
                "Author: Dana Wells");
    }

    /**
      * Specifies parameter names, types, and descriptions.
      * Overrides superclass.
      */
    public String[][] getParameterInfo()
    {
        return ReportViewer.getViewerParameterInfo();
    }

    /**
      * Initialize the applet layout.  Keep it tiny and out of the way.
      */
    public void init()
    {
        // The launcher only spawns a separate window; its own area is kept at 20x20 pixels.
        resize(20, 20);
    }

    /**
      * Starts executing the application.
      */
    public void start()
    {
        // Guarded so that revisiting the page, which calls start again, does not open a second
        // viewer window.
        if (frame == null)
        {
            Throwable e = null;
            try
            {
                frame = new ReportViewerFrame("ReportViewer");
                // The code base, document base and context are passed on, so the viewer runs in
                // browser mode and does not exit the JVM when closed.
                frame.run(collectParameters(), getCodeBase(), getDocumentBase(), getAppletContext());
            }
            catch (ThreadDeath e1)
            {
                throw e1;
            }
            catch (Exception e1)
            {
                e = e1;
            }
            catch (Error e1)
            {
                e = e1;
            }
            if (e != null)
            {
                System.err.println("Problem while launching report viewer: " + e);
                e.printStackTrace();
            }
        }
    }

    /**
      * Gets all of the ReportViewer user parameters from applet parameters.
      */
    private String[] collectParameters()
    {
        Vector v = new Vector();
        String[][] parms = ReportViewer.getViewerParameterInfo();
        for (int i = 0; i < parms.length; i++)
        {
            String pn = parms[i][0];
            String pv = getParameter(pn);
            if (pv != null)
            {
                // Builds "name=value" entries in the form getViewerParameter expects; the value is
                // not quoted, and removeQuotes strips any quotes it already has.
                v.addElement(new String(pn + "=" + pv));
            }
        }
        String[] result = new String[v.size()];
        int i = 0;
        Enumeration e = v.elements();
        while (e.hasMoreElements())
        {
            result[i] = (String) e.nextElement();
            i++;
        }
        return result;
    }

    /**
      * Called when the applet is stopping.
      */
    public void stop()
    {
    }

    /**
      * Called when the applet is being unloaded
      */
    public void destroy()
    {
    }

    /**
      * paint method
      */
    public void paint(Graphics g)
    {
    }

    private transient ReportViewerFrame frame;
}
