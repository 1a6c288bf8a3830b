/*
 * Shows a ReportViewer in a top-level window of 600 by 300 plus insets, passing it the settings
 * and environment for init and start. Closing the window stops and destroys the viewer, then
 * disposes the frame, and exits the JVM only if one of the application run overloads was used.
 */
package com.valvovel.img.ReportViewer;

import java.applet.AppletContext;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

public class ReportViewerFrame extends Frame
{
	private transient ReportViewer applet;
	private transient boolean isApplication;

	public ReportViewerFrame(String title)
	{
		super(title);
		// When Environment.isAWT10x returns true, no listener is added and closing is handled
		// through the WINDOW_DESTROY case in handleEvent.
		if (!Environment.isAWT10x())
		{
			new RegisterRVFListeners();
		}
	}

	final void closeWindow()
	{
		if (applet != null)
		{
			applet.stop();
			applet.destroy();
			removeAll();
		}
		dispose();
		if (isApplication)
		{
			System.exit(0);
		}
	}

	public boolean handleEvent(Event e)
	{
		switch (e.id)
		{
		case Event.WINDOW_DESTROY:
			closeWindow();
			return true;
		default:
			return super.handleEvent(e);
		}
	}

	public void run(ReportViewer applet, String parameters[])
	{
		isApplication = true;
		run(applet, parameters, null, null, null);
	}

	public void run(ReportViewer applet, String parameters[], URL codeBase, URL documentBase, AppletContext appletContext)
	{
		// Showing and then hiding the frame makes its insets available, so the size below can
		// include them.
		show();
		hide();
		resize(insets().left + insets().right + 600, insets().top + insets().bottom + 300);
		// A null applet means a fresh default viewer is created.
		if (applet == null)
		{
			this.applet = new ReportViewer();
		}
		else
		{
			this.applet = applet;
		}
		add("Center", this.applet);
		this.applet.init(parameters, codeBase, documentBase, appletContext);
		this.applet.start();
		show();
	}

	public void run(String parameters[])
	{
		isApplication = true;
		run(null, parameters, null, null, null);
	}

	public void run(String parameters[], URL codeBase, URL documentBase, AppletContext appletContext)
	{
		run(null, parameters, codeBase, documentBase, appletContext);
	}

	class RegisterRVFListeners
	{
		public RegisterRVFListeners()
		{
			ReportViewerFrame.this.addWindowListener(
				new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					closeWindow();
				}
			});
		}
	}
}
