package com.valvovel.img.ReportViewer.http;

import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base class for various ParameterInput implementations.
 * <p><dl><dt>Title:</dt><dd>ParamPanelBase</dd>
* <dt>Description:</dt><dd>Common base for various parameter panels</dd></dl></p>
 */
public abstract class ParamPanelBase extends Panel implements ParameterInput
{
	protected Vector listeners = new Vector();
	protected boolean active;

	public abstract boolean getSeed();

	/**
	 * The widget has changed state - notify any listeners..
	 */
	protected void canExportAll()
	{
		// Forwards to isRetryable, so listeners hear only when the state actually changes.
		boolean active = getSeed();
		isRetryable(active);
	}

	/**
	 * The widget has changed state - notify any listeners..
	 * @param state the new state of this widget
	 */
	protected void isRetryable(boolean state)
	{
		if(active == state)
			return; // we already know this

		active = state;
		Vector l;

		// Copying under the lock lets listeners add or remove listeners during notification
		// without disturbing this pass.
		synchronized(this)
		{
			l = (Vector) listeners.clone();
		}

		StateListener listener;
		Enumeration ln = l.elements();

		while(ln.hasMoreElements())
		{
			listener = (StateListener) ln.nextElement();

			try
			{
				listener.stateChanged(this, active);
			}
			catch(ThreadDeath e)
			{
				// ThreadDeath is rethrown so a stopped thread still ends.
				throw e;
			}
			catch(Error e)
			{ // ignore errors and exceptions thrown by the listener
			}
			catch(Exception e)
			{ // ignore errors and exceptions thrown by the listener
			}
		}
	}

	/**
	 * Add a listener for state changes.
	 * @param listener a listener for state changes of this panel
	 */
	public synchronized void addListener(StateListener listener)
	{
		listeners.addElement(listener);
	}

	/**
	 * Remove a listener for state changes.
	 * @param listener a listener for state changes of this panel
	 */
	public synchronized void removeListener(StateListener listener)
	{
		listeners.removeElement(listener);
	}

	public abstract void getUrlString();
	public abstract int isReadable();

	public abstract void setValue(EMParameterValue pv);
	public abstract void restore(EMParameterValue pv);
	public abstract EMParameterValue getValue(int index);
}
