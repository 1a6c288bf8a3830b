/*
 * Shows a native file dialog through a lazily loaded native library, with filters collected as
 * pattern and description pairs. showDialog starts a worker thread that builds the filter text,
 * makes the native call, stores the chosen path in m_path and calls setReady. Meanwhile the caller
 * either pumps AWT events until the worker ends, when it is the event dispatch thread, or waits on
 * this object until ready. isAvailable loads the library that the worker uses, and getPath is
 * meant to be read after showDialog returns.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.DocumentDesc;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.util.Vector;

public class NativeFileDialog {
	protected Vector m_filters = new Vector();
	protected Vector m_filterDescs = new Vector();

	protected static NativeWindowsMethod m_lib;

	/**
	 * Loads the library through the factory once; after a failed attempt the factory keeps
	 * returning null, so repeated calls stay cheap and keep reporting false.
	 */
	public static boolean isAvailable() {
		if (m_lib == null)
			m_lib = NativeWindowsMethodFactory.loadNativeWindowsLib();
		if (m_lib == null)
			return false;
		else
			return true;
	}

	protected int m_flags;
	private boolean m_ready;
	protected String m_path;
	protected String m_initialPath;
	protected String m_title;

	public String getPath() {
		return this.m_path;
	}
	public void addFilter(String x, String desc) {
		m_filters.addElement(x);
		m_filterDescs.addElement(desc);
	}
	/**
	 * Joins the extensions into one pattern; extensions "a" and "b" give "*a;*b", and an empty
	 * array gives an empty pattern.
	 */
	public void addFilter(DocumentDesc[] x, String desc) {
		String filter = "";
		for (int i = 0; i < x.length; i++) {
			filter += (i > 0 ? ";*" : "*");
			filter += x[i].getExt();
		}
		addFilter(filter, desc);
	}

	/**
	 * Sets the flag and notifies under the same monitor the waiting branch of showDialog uses.
	 */
	synchronized public void setReady() {
		m_ready = true;
		notifyAll();
	}
	public void showDialog(String title, boolean isOpen) {
		showDialog(null, title, isOpen);
	}
	public void showDialog(String dir, String title, boolean isOpen) {
		// Open mode ORs extra bits into the base flags; both values are passed unchanged to the
		// native call.
		m_flags = 4099;
		if (isOpen)
			m_flags |= 0x30;
		m_title = title;
		m_initialPath = dir;
		// Clearing the flag under the lock stops the wait loop seeing a true left over from an
		// earlier dialog.
		synchronized (this) {
			m_ready = false;
		}

		// create a thread to show the dialog
		Thread t = new Thread(new Runnable() {
			public void run() {
				// format the filter info
				String filterTerms = "";
				// Each filter adds a label line and a pattern line; description "Text" with
				// pattern "*.txt" gives "Text (*.txt)\n*.txt\n", and a non-empty list then gets
				// one closing "\n".
				for (int i = 0; i < m_filters.size(); i++) {
					filterTerms += 
						m_filterDescs.elementAt(i) + " (" + m_filters.elementAt(i) + ")\n" +
						m_filters.elementAt(i) + "\n";
				}
				if (filterTerms != null && filterTerms.length() > 0)
					filterTerms += "\n";

				// show the dialog
				m_path = m_lib.getOpenReportName(m_flags, m_initialPath, filterTerms, m_title);
				setReady();
			}
		});
		t.start();

		// wait for the thread to terminate
		try {
			String threadClass = Thread.currentThread().getClass().getName();
			// Blocking the event dispatch thread would freeze the UI, so on that thread events are
			// pulled and dispatched here until the worker ends.
			if (threadClass.endsWith("EventDispatchThread")) {
				// keep dispatching events from the system event queue while the dialog is up
				EventQueue q = QueryApplication.GetApp().getMainFramePanel().getToolkit().getSystemEventQueue();
				
				while (t.isAlive()) {
					AWTEvent event = q.getNextEvent();
					Object o = event.getSource();
					if (event instanceof java.awt.ActiveEvent)
						((java.awt.ActiveEvent) event).dispatch();
					else if (o instanceof Component)
						((Component)o).dispatchEvent(event);
					else if (o instanceof MenuComponent)
						((MenuComponent)o).dispatchEvent(event);
					else
						System.err.println("unable to dispatch event: " + event);
				}
			} else {
				// setReady wakes this wait; the ready flag and isAlive loop cover spurious wakeups
				// and a notify sent before waiting began.
				synchronized (this) {
					while (!m_ready && t.isAlive())
						wait();
				}
			}
		} catch (InterruptedException e) {
			// doesn't matter
		}
	}
}
