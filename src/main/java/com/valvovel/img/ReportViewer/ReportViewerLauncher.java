/*
 * Applet that opens the report viewer in a separate frame on its first start and passes its code
 * base, document base and context. Only parameters named in the viewer's parameter table are
 * forwarded, each as a name=value string.
 */
package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public class ReportViewerLauncher extends Applet
{
	private transient ReportViewerFrame frame;

	private String[] collectParameters()
	{
		Vector paramVector = new Vector();
		String viewerParameterInfo[][] = ReportViewer.getViewerParameterInfo();
		// Order follows the table, and absent parameters are left out. Names outside the table,
		// such as ReportNames or SelectionFormula, are not forwarded.
		for (int i = 0; i < viewerParameterInfo.length; i++)
		{
			String param = viewerParameterInfo[i][0];
			String value = getParameter(param);
			if (value != null)
			{
				paramVector.addElement(new String(param + "=" + value));
			}
		}
		String parameters[] = new String[paramVector.size()];
		int i = 0;
		for (Enumeration e = paramVector.elements(); e.hasMoreElements(); i++)
		{
			parameters[i] = (String) e.nextElement();
		}
		return parameters;
	}

	public void destroy()
	{ }

	public String getAppletInfo()
	{
		return "Name: ReportViewerLauncher\r\n" + "Author: Alex Sample";
	}

	public String[][] getParameterInfo()
	{
		return ReportViewer.getViewerParameterInfo();
	}

	public void init()
	{
		// The viewer appears in its own frame, so this applet shrinks itself to 20 by 20.
		resize(20, 20);
	}

	public void paint(Graphics g)
	{ }

	public void start()
	{
		// The frame is created once; later starts do nothing, and any Exception or Error while
		// launching is printed to standard error instead of propagating.
		if (frame == null)
		{
			Throwable problem = null;
			try
			{
				frame = new ReportViewerFrame("ReportViewer");
				frame.run(collectParameters(), getCodeBase(), getDocumentBase(), getAppletContext());
			}
			catch (ThreadDeath death)
			{
				throw death;
			}
			catch (Exception e)
			{
				problem = e;
			}
			catch (Error e)
			{
				problem = e;
			}
			if (problem != null)
			{
				System.err.println("Problem while launching report viewer: " + problem);
				problem.printStackTrace();
			}
		}
	}

	public void stop()
	{ }
}
