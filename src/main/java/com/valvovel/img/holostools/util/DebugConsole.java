/*
 * Builds a Swing debug frame with a console-output tab, a thread-list tab and a toolbar.
 * ConsoleStream turns written bytes into strings and passes them to the window. The window queues
 * every text change onto the event dispatch thread. install() points System.out and System.err at
 * that stream and saves the previous streams, and uninstall() puts them back, so install must come
 * first.
 */
package com.valvovel.img.holostools.util;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Vector;

public class DebugConsole 
{
    /**
     * Output sink for the console window. close() hides and disposes the frame instead of
     * releasing any stream resource.
     */
    static class ConsoleStream extends OutputStream
    {
		private DebugConsole console;
		ConsoleStream(DebugConsole c)
		{
			super();
			console = c;
		}
	
		public void close()
		{
			((Component)console.window).hide();
			((Frame)console.window).dispose();
		}
	
		public void write(int i) 
		{
			// The deprecated String(byte[], hibyte) constructor makes each byte one char with high
			// byte 0, with no charset decoding. For example, 0x41 becomes "A" and 0xE9 becomes
			// U+00E9.
			byte[] bb = new byte[1];
			bb[0] = (byte)i;
			String s = new String(bb, 0);
			console.window.append(s);
		}
		
		public void write(byte[] bb)
		{
			String s = new String(bb, 0);
			console.window.append(s);
		}
		
		public void write(byte[] bb, int offset, int length)
		{
			// Converts only the bytes from offset for length. For example, offset 2 and length 3
			// over "abcdef" gives "cde".
			String s = new String(bb, 0, offset, length);
			console.window.append(s);
		}
	}
    
	static class ConsoleWindow extends JFrame
	{
		private DebugConsole console;
		JScrollPane textScroller;
		JScrollPane threadsScroller;
		JTextArea text;
		JList threadsList;
		boolean popup;
		JCheckBox cbPopup;
		JTabbedPane tabs;

		/**
		 * tabs must exist before the two init methods add their tabs. initToolBar reads popup,
		 * which is still false at this point.
		 */
		ConsoleWindow(DebugConsole c)
		{
			super("Debug Info");
			console = c;
			getContentPane().setLayout(new BorderLayout());
			tabs = new JTabbedPane();
			getContentPane().add("Center", tabs);
			initConsoleOutput();
			initThreads();
			initToolBar();
			addWindowListener(new ConsoleWindowAdapter(this));
			setSize(400,300);
		}
		
		void initConsoleOutput()
		{
			textScroller = new JScrollPane();
			text = new JTextArea();
			text.setBorder(null);
			text.setEditable(false);
			textScroller.setViewportView(text);
			tabs.addTab("Console Output", (Component)textScroller);
		}
		
		void initThreads()
		{
			threadsScroller = new JScrollPane();
			threadsList = new JList();
			threadsScroller.setViewportView(threadsList);
			tabs.addTab("Threads", (Component)threadsScroller);
			// The Swing Timer fires every 1000 ms on the event dispatch thread, and its listener
			// refreshes only while the list is visible.
			Timer t = new Timer(1000, new ThreadTimerListener());
			t.start();
		}
		
		void initToolBar()
		{
			JToolBar tools = new JToolBar();
			tools.setFloatable(false);
			tools.add(new ClearAction(this));
			tools.add(new GCAction(this));
			tools.add(new ExitJVMAction(this));
			tools.addSeparator();
			cbPopup = new JCheckBox("Pop up on any output");
			cbPopup.setSelected(popup);
			cbPopup.addActionListener(new PopupListener());
			tools.add((Component)cbPopup);
			getContentPane().add("South", (Component)tools);
		}
		
		void updateThreads()
		{
			Thread[] threads = new Thread[64];	//FIXME: may truncate list
			// enumerate fills the array from the current thread's group and returns how many
			// entries it filled, at most 64.
			int count = Thread.enumerate(threads);
			Vector v = new Vector();
			for (int i = 0; i < count; i++)
				v.addElement(threads[i].toString());
			threadsList.setListData(v);
			repaint();
		}	
		
		/**
		 * Runs on the event dispatch thread. If popup is on and the frame is hidden, it switches
		 * to the output tab and shows the frame.
		 */
		class StringAppender implements Runnable
		{
			String sAppend;
			StringAppender(String s)
			{
				sAppend = s;
			}
			public void run()
			{
				text.append(sAppend);
				if (popup && !isVisible())
				{
					tabs.setSelectedComponent(textScroller);
					show();
				}
			}
		}
		
		void append(String s)
		{
			// Any thread may call this, because the text area is changed only later on the event
			// dispatch thread.
			SwingUtilities.invokeLater(new StringAppender(s));
		}
		
		void clear()
		{
			SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						text.setText("");
					}
				}
			);
		}
		
		void setPopup(boolean b)
		{
			// The flag changes at once, while the checkbox update is deferred to the event
			// dispatch thread.
			popup = b;
			SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						cbPopup.setSelected(popup);
					}
				}
			);
		}

		class ThreadTimerListener implements ActionListener
		{
			public void actionPerformed(ActionEvent e)
			{
				if (threadsList.isVisible())
					updateThreads();
			}
		}
		
		static class ConsoleWindowAdapter extends WindowAdapter
		{
			private ConsoleWindow window;
			/**
			 * Closing only hides the frame, so later output can show it again when popup is on.
			 */
			public void windowClosing(WindowEvent e) 
			{
				((Component)window).hide();
			}
			ConsoleWindowAdapter(ConsoleWindow w)
			{
				super();
				window = w;
			}
		}
		
		static class ClearAction extends AbstractAction
		{
			private ConsoleWindow window;
			ClearAction(ConsoleWindow w)
			{
				super("Clear");
				window = w;
			}
			public void actionPerformed(ActionEvent e)
			{
				window.clear();
			}
		}
		
		static class ExitJVMAction extends AbstractAction
		{
			private ConsoleWindow window;
			ExitJVMAction(ConsoleWindow w)
			{
				super("Exit JVM...");
				window = w;
			}
			public void actionPerformed(ActionEvent e)
			{
				// Exits with status 0 only when the user confirms with OK.
				int n = JOptionPane.showInternalConfirmDialog(((JFrame)window.console.window).getContentPane(), 
					"Are you sure?", "Exit JVM",JOptionPane.OK_CANCEL_OPTION);
				if (n == JOptionPane.OK_OPTION)
					System.exit(0);
			}
		}
		
		static class GCAction extends AbstractAction
		{
			private ConsoleWindow window;
			GCAction(ConsoleWindow w)
			{
				super("GC");
				window = w;
			}
			public void actionPerformed(ActionEvent e)
			{
				System.gc();
			}
		}
		
		class PopupListener implements ActionListener
		{
			public void actionPerformed(ActionEvent e)
			{
				// Keeps the popup flag in step with the checkbox when the user toggles it.
				popup = cbPopup.isSelected();
			}
		}
	}
	
	public DebugConsole(boolean visible, boolean popup)
	{
		// window is already built here, because field initializers run before the constructor
		// body. stream is created last, after the window exists.
		window.setPopup(popup);
		if (visible)
			window.show();
		stream = new ConsoleStream(this);
	}

	private ConsoleWindow window = new ConsoleWindow(this);
	private ConsoleStream stream;
	private PrintStream oldSystemOut;
	private PrintStream oldSystemErr;
	
	public void install()
	{
		oldSystemOut = System.out;
		oldSystemErr = System.err;
		// Both streams wrap the same ConsoleStream, so output and error interleave in one text
		// area.
		System.setOut(new PrintStream(stream));
		System.setErr(new PrintStream(stream));
	}

	public void uninstall()
	{
		// Restores the streams saved by install().
		System.setOut(oldSystemOut);
		System.setErr(oldSystemErr);
	}
		
}
