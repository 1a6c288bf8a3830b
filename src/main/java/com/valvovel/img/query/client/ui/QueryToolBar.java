/*
 * A toolbar that refreshes its buttons from a low-priority background thread. Once a second the
 * thread runs updateButtonState on the Swing event thread and waits for it to finish, until free
 * sets the stop flag.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.awt.WindowsCoolBar;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

public class QueryToolBar extends WindowsCoolBar implements Runnable {
    protected boolean m_bStopThread = false;

	/**
	 * The thread field is set before this body runs, because field initializers run ahead of the
	 * constructor body. The thread therefore starts as soon as the toolbar is built.
	 */
	public QueryToolBar() {
		m_updateThread.setPriority(Thread.MIN_PRIORITY);
		m_updateThread.start();
	}

    protected Thread m_updateThread = new Thread(this,"UpdateToolBarStateThread");

	public void free() {
		setStopThread(true);
	}

	/**
	 * Interrupting wakes the thread from its one-second sleep, so it sees the flag at once instead
	 * of after the next update. The synchronized accessors make the flag visible across threads.
	 */
	public synchronized void setStopThread(boolean b) {
		m_bStopThread = b;
		if ( b && m_updateThread != null ) {
			m_updateThread.interrupt();
		}
	}

	public synchronized boolean getStopThread() {
		return m_bStopThread;
	}

	public void updateButtonState() {
		int nCount = getComponentCount();
		for ( int i = 0; i < nCount; ++i ) {
			Component comp = getComponent(i);
			if ( comp instanceof AbstractButton ) {
				ButtonModel model = ((AbstractButton)comp).getModel();
				if ( model != null && model instanceof QButtonModel ) {
					((QButtonModel)model).updateState();
				}
			}
		}
	}

	public void run() {
		int waitTime = 1000; //1 second

		// An interrupt or an exception from updateButtonState is swallowed, and the loop then
		// checks the stop flag again.
		while ( getStopThread() == false ) {
			try {
				Thread.sleep(waitTime);
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						updateButtonState();
					}
				});
			} catch ( InterruptedException ie ) {
			} catch ( InvocationTargetException ite ) {}
		}
	}
}
