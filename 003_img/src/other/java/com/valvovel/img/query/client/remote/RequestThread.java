package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.communication.ResultCode;
import javax.swing.SwingUtilities;

/**
 * Thread for submitting requests to the communication adapter.
 * <p>
 * This also takes care of clearing the request queue
 * upon returning of a failed request.
 */

public class RequestThread extends Thread
{
	/**
	 * Constructor.
	 *
	 * @param commAdapter		communication adapter.
	 * @param securityContext	security context.
	 * @param requestQueue		queue of requests.
	 */
	public RequestThread(ICommunicationAdapter commAdapter,
		ISecurityContext securityContext,
		RequestQueue requestQueue)
	{
		super("RequestThread");

		m_commAdapter = commAdapter;
		m_securityContext = securityContext;
		m_requestQueue = requestQueue;
	}


	public synchronized void setCommunicationAdapter(ICommunicationAdapter commAdapter)
	{
		m_commAdapter = commAdapter;
	}

	public synchronized ICommunicationAdapter getCommunicationAdapter()
	{
		return m_commAdapter;
	}

	public synchronized void setRequestQueue(RequestQueue requestQueue)
	{
		m_requestQueue = requestQueue;
	}

	public synchronized RequestQueue getRequestQueue()
	{
		return m_requestQueue;
	}

	public synchronized void setSecurityContext(ISecurityContext securityContext)
	{
		m_securityContext = securityContext;
	}

	public synchronized ISecurityContext getSecurityContext()
	{
		return m_securityContext;
	}

	public synchronized CRequestEntry getAndResetCurrentRequestEntry()
	{
		CRequestEntry entry = m_currRequestEntry;
		m_currRequestEntry = null;
		return entry;
	}

	public synchronized void setCurrentRequestEntry(CRequestEntry entry)
	{
		m_currRequestEntry = entry;
	}

	/**
	 * Sets whether this thread is stopped; interrupts it when stopping.
	 */
	public synchronized void setStopped(boolean bStop)
	{
		m_bStopped = bStop;

		if (m_bStopped)
		{
			// Interrupting wakes the run loop if it is waiting on the queue, so it can notice the
			// stop flag.
			this.interrupt();
		}
	}

	/**
	 * Returns whether the thread has been stopped.
	 */
	public synchronized boolean isStopped()
	{
		return m_bStopped;
	}

	/**
	 * Thread runner function.
	 */
	public void run()
	{
		while (!isStopped())
		{
			CRequestEntry requestEntry = null;

			// get request queue
			RequestQueue requestQueue = getRequestQueue();

			if (requestQueue == null)
			{
				Debug.ASSERT(isStopped());

				Debug.TRACE("RequestThread - stopped");
				break;
			}

			// dequeue a request to be submitted
			synchronized (requestQueue)
			{
				// Take the entry and wait under the queue lock, so a concurrent addRequest cannot
				// slip its notify in between the check and the wait.
				if (!requestQueue.isEmpty())
				{
					requestEntry = requestQueue.popHead();
				}
				else // the queue is empty
				{
					// need to wait for a request to come
					try
					{
						// Wakes on notify or interrupt; the loop then rechecks the stop flag and
						// the queue.
						requestQueue.wait();
					}
					catch (InterruptedException e1)
					{
					}
				}
			}

			if (requestEntry == null)
			{
				continue;
			}
			else	// have a request to compute
			{
				ICommunicationAdapter commAdapter = getCommunicationAdapter();

				if (commAdapter == null)
				{
					Debug.ASSERT(isStopped());

					Debug.TRACE("RequestThread - stopped");
					break;
				}

				// Publishing the entry lets another thread claim it with
				// getAndResetCurrentRequestEntry while the request runs; if it does, this thread
				// skips all notification.
				setCurrentRequestEntry(requestEntry);

				// compute the request
				Debug.TRACE("RequestThread - submitting request " + requestEntry.toString());

				// Runs outside any lock so that other threads can enqueue or cancel during the
				// call.
				requestEntry.m_resultInfo = commAdapter.Request(requestEntry.m_nReqType,
					requestEntry.m_nReqOptions,
					requestEntry.m_sDocumentId,
					getSecurityContext(), requestEntry.m_obReqDetail);

				if (requestEntry.m_resultInfo == null)
				{
					Debug.TRACE("************ requestEntry.m_resultInfo == null");

					// fall back to an error result (result code -5)
					requestEntry.m_resultInfo = new CResultInfo(
						-5, "", null);
				}

				Debug.TRACE("RequestThread - request came back " + requestEntry.toString());

				// check if the request is to be canceled
				requestEntry = getAndResetCurrentRequestEntry();

				if (requestEntry != null)
				{
					CRequestEntry[] requests = null;

					// clear the request queue if an error is returned
					if (ResultCode.isFailed(
						requestEntry.m_resultInfo.getResultCode()))
					{
						// get request queue
						requestQueue = getRequestQueue();

						if (requestQueue == null)
						{
							Debug.ASSERT(isStopped());

							Debug.TRACE("RequestThread - stopped");
							break;
						}

						// clear queue
						synchronized (requestQueue)
						{
							requests = requestQueue.getRequests();
							requestQueue.removeAllElements();
						}
					}


					// notify of event outside of synchronized block
					if (requestEntry.getListener() != null)
					{
						// Listeners of requests made on the Swing event thread are called back on
						// that thread; others are called directly from this thread.
						if (requestEntry.m_bFromEventDispatchThread)
							SwingUtilities.invokeLater(
								new NotifyListenerRunnable(requestEntry));
						else
							requestEntry.notifyListener();
					}


					// notify listeners of the canceled requests
					if (requests != null)
					{
						// create a result for canceled requests (result code -4)
						CResultInfo resultInfo = new CResultInfo(
							-4,
							"ResultCode.cancelled",
							null);
						
						for (int i = 0; i < requests.length; ++ i)
						{
							CRequestEntry re = (CRequestEntry) requests[i];

							re.m_resultInfo = resultInfo;

							// notify of event outside of synchronized block
							SwingUtilities.invokeLater(new NotifyListenerRunnable(re));
						}
					}
				}
			}
		}
	}


	protected ICommunicationAdapter m_commAdapter;

	protected ISecurityContext m_securityContext;

	protected RequestQueue m_requestQueue;

	protected CRequestEntry	m_currRequestEntry;

	/**
	 * Whether the thread has been stopped.
	 */
	protected boolean m_bStopped = false;
}
