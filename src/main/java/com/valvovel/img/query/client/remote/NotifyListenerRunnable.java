package com.valvovel.img.query.client.remote;

/**
 * Thread for notifying the listener of the request.
 */
class NotifyListenerRunnable
	implements		Runnable
{
	/**
	 * The request entry to be notified
	 */
	protected CRequestEntry m_requestEntry;

	/**
	 * Create the runnable
	 */
	public NotifyListenerRunnable (CRequestEntry requestEntry)
	{
		m_requestEntry = requestEntry;
	}

	/**
	 * Run the notification
	 */
	public void run ()
	{
		// The listener is called on whichever thread runs this runnable, not on the thread that
		// created it.
		m_requestEntry.notifyListener ();
	}
}
