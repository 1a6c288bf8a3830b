/*
 * Worker thread that takes request entries from a shared RequestQueue one at a time, sends each
 * through the communication adapter and delivers the result to the entry's listener. Another
 * thread may null the queue and adapter and set the stopped flag, so run rechecks them at each
 * step and exits when it finds them gone. While a request runs, the entry is held as the current
 * one so a canceller can claim it, and a companion RequestStatusMonitor polls progress for entries
 * with a status listener. A failed result cancels every request still queued.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.communication.ResultCode;
import javax.swing.SwingUtilities;

public class RequestThread extends Thread
{
    protected boolean m_bStopped = false;
    protected ICommunicationAdapter m_commAdapter;
    protected ISecurityContext m_securityContext;
    protected RequestQueue m_requestQueue;
    protected RequestStatusMonitor m_statusMonitor;
    /**
     * Entry being sent; whichever side resets it first, this thread or a canceller, is the one
     * that notifies its listener.
     */
    protected CRequestEntry m_currRequestEntry;

    public RequestThread(ICommunicationAdapter commAdapter,
                         ISecurityContext securityContext,
                         RequestQueue requestQueue)
    {
        super("RequestThread");
        m_commAdapter = commAdapter;
        m_securityContext = securityContext;
        m_requestQueue = requestQueue;
        m_statusMonitor = new RequestStatusMonitor();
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

    public synchronized void setCurrentRequestEntry(CRequestEntry requestEntry)
    {
        m_currRequestEntry = requestEntry;
    }

    /**
     * Stopping also ends the status monitor and interrupts this thread to break a wait on the
     * queue.
     */
    public synchronized void setStopped(boolean bStop)
    {
        m_bStopped = bStop;
        if (m_bStopped) {
            m_statusMonitor.quit();
            interrupt();
        }
    }

    public synchronized boolean isStopped()
    { 
        return m_bStopped;
    }
    
    /**
     * Starts the monitor before this thread so it is running before any entry is armed for it.
     */
    public void start()
    {
        m_statusMonitor.start();
        super.start();
    }
    
    public void run()
    {
        while (!isStopped()) {
            CRequestEntry requestEntry = null;
            RequestQueue queue = getRequestQueue();
            if (queue == null) {
                Debug.ASSERT(isStopped());
                Debug.TRACE("RequestThread - stopped");
                break;
            }
            synchronized(queue) {
                if (queue.isEmpty()) {
                    // wait for an object to be posted
                    try {
                        // A wakeup by notify or interrupt leaves requestEntry null, so the loop
                        // rechecks the stopped flag and queue before waiting again.
                        queue.wait();
                    }
                    catch (InterruptedException e) {
                    }
                } else {
                    // safely get the head of the list
                    requestEntry = queue.popHead();
                }
            }
            if (requestEntry == null)
                continue;

            // The adapter is read once into a local, so a canceller nulling the field mid-request
            // does not affect the call already made.
            ICommunicationAdapter commAdapter = getCommunicationAdapter();
            if (commAdapter == null) {
                Debug.ASSERT(isStopped());
                Debug.TRACE("RequestThread - stopped");
                break;
            }
            ISecurityContext securityContext = getSecurityContext();

            setCurrentRequestEntry(requestEntry);

            System.out.println("RequestThread - submitting request " + requestEntry.toString());
            if (requestEntry.getStatusListener() != null) {
                m_statusMonitor.putEntry(commAdapter, securityContext,
                        requestEntry.m_sDocumentId, requestEntry.getStatusListener());
            }
            // Blocks until the server answers; the security context is read again here, so a
            // context set after the monitor was armed is the one sent.
            requestEntry.m_resultInfo = commAdapter.Request(requestEntry.m_nReqType, requestEntry.m_nReqOptions, requestEntry.m_sDocumentId, getSecurityContext(), requestEntry.m_obReqDetail);
            if (requestEntry.getStatusListener() != null) {
                m_statusMonitor.putEntry();
            }
            // A null result is replaced with a nullResultInfo code so the code below can call
            // getResultCode.
            if (requestEntry.m_resultInfo == null) {
                Debug.TRACE("************ requestEntry.m_resultInfo == null");
                requestEntry.m_resultInfo = new CResultInfo(ResultCode.nullResultInfo, "", null);
            }
            System.out.println("RequestThread - request came back " + requestEntry.toString());

            // Null here means cancelRequest already claimed and notified this entry, so it is
            // neither notified again nor allowed to flush the queue.
            CRequestEntry currRequestEntry = getAndResetCurrentRequestEntry();
            
            // if request failed, cancel all future requests and notify them
            CRequestEntry unfinishedRequests[] = null;
            if (currRequestEntry != null &&
                	ResultCode.isFailed(currRequestEntry.m_resultInfo.getResultCode())) {
                RequestQueue requestQueue = getRequestQueue();
                if (requestQueue == null) {
                    Debug.ASSERT(isStopped());
                    Debug.TRACE("RequestThread - stopped");
                    break;
                }
                synchronized (requestQueue) {
                    unfinishedRequests = requestQueue.getRequests();
                    requestQueue.removeAllElements();
                }
            }

            // notify the listener for the current request
            if (currRequestEntry != null && currRequestEntry.getListener() != null) {
                // Callers that submitted from the event thread get their callback there; others
                // are notified directly on this worker thread.
                if (currRequestEntry.m_bFromEventDispatchThread)
                    SwingUtilities.invokeLater(new NotifyListenerRunnable(currRequestEntry));
                else
                    currRequestEntry.notifyListener();
            }

            // cancel all pending requests
            if (unfinishedRequests != null) {
                // Entries flushed after a failure share one cancelled result and are notified
                // through invokeLater, whichever thread submitted them.
                CResultInfo resultInfo = new CResultInfo(ResultCode.cancelled,
                        "ResultCode.cancelled", null);
                for (int i = 0; i < unfinishedRequests.length; i++) {
                    CRequestEntry requestEntry2 = unfinishedRequests[i];
                    requestEntry2.m_resultInfo = resultInfo;
                    SwingUtilities.invokeLater(new NotifyListenerRunnable(requestEntry2));
                }
            }
        }
        // Reached on every exit from the loop, so the monitor also finishes when the worker stops.
        m_statusMonitor.quit();
    }
}
