/*
 * Front end that queues remote requests and hands them to a single worker RequestThread, which
 * sends them through the communication adapter with the shared security context. Callers submit
 * entries after start has been called, and each entry records whether it was created on the Swing
 * event thread so its listener can be notified there. cancelRequest abandons the current worker,
 * gives every queued and in-flight entry a cancelled result, and starts a fresh worker on the same
 * queue. uninit stops the worker and frees the adapter.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.communication.ResultCode;
import javax.swing.SwingUtilities;

public class RemoteServerImpl
{
    protected ICommunicationAdapter m_commAdapter;
    protected ISecurityContext m_securityContext;
    protected SecurityContextState m_contextState;
    protected RequestQueue m_requestQueue;
    protected RequestThread m_requestThread;

    public RemoteServerImpl(ICommunicationAdapter commAdapter)
    {
        m_contextState = SecurityContextState.INVALID;
        m_requestQueue = new RequestQueue();
        Debug.ASSERT(commAdapter != null);
        m_commAdapter = commAdapter;
        m_securityContext = new CSecurityContext();
        m_requestThread = new RequestThread(m_commAdapter, m_securityContext, m_requestQueue);
    }

    public void start()
    {
        m_requestThread.start();
    }

    public void cancelRequest()
    {
        Debug.TRACE("cancelRequest()");
        CRequestEntry unfinishedRequests[];
        // The old worker is detached from the queue and adapter before it is interrupted, so when
        // it wakes its run loop finds null and exits instead of taking more work from the shared
        // queue.
        synchronized(m_requestThread) {
            m_requestThread.setStopped(true);
            m_requestThread.setRequestQueue(null);
            m_requestThread.setCommunicationAdapter(null);
            m_requestThread.interrupt();
        }
                
        Debug.TRACE("cancelRequest() - m_requestQueue.getRequests() and removeAllElements");
        CRequestEntry unfinishedRequest;
        // The queue is snapshotted and cleared under its own lock, so the worker cannot pop an
        // entry between the two steps.
        synchronized (m_requestQueue) {
            unfinishedRequests = m_requestQueue.getRequests();
            m_requestQueue.removeAllElements();
        }

        // Claims the entry the old worker was sending; because it is reset here, the worker finds
        // null if that request later returns and does not notify the listener a second time.
        unfinishedRequest = m_requestThread.getAndResetCurrentRequestEntry();

        Debug.TRACE("cancelRequest() - cancelling all requests");
        // One shared cancelled result is given to every abandoned entry, and listeners are
        // notified directly on the calling thread.
        CResultInfo resultInfo = new CResultInfo(ResultCode.cancelled, "", null);
        if (unfinishedRequest != null && unfinishedRequest.getListener() != null) {
            unfinishedRequest.m_resultInfo = resultInfo;
            unfinishedRequest.notifyListener();
        }
        if (unfinishedRequests != null) {
            for (int i = 0; i < unfinishedRequests.length; i++) {
                CRequestEntry requestEntry = unfinishedRequests[i];
                requestEntry.m_resultInfo = resultInfo;
                requestEntry.notifyListener();
            }
        }
        
        Debug.TRACE("cancelRequest() - creating new RequestThread");
        // The replacement worker reuses the same queue and security context, so requests submitted
        // after the cancel are still served.
        m_requestThread = new RequestThread(m_commAdapter, m_securityContext, m_requestQueue);
        m_requestThread.start();
    }
    
    public void submitRequest(int requestType, int requestOption, Object requestDetail,
            String sDocId, RemoteRequestListener requestListener,
            RemoteRequestStatusListener requestStatusListener,
            int requestPriority)
    {
        Debug.ASSERT(requestPriority <= RequestPriority.MAX_PRIORITY);
        CRequestEntry requestEntry =
            new CRequestEntry(requestType, requestOption, requestDetail,
                              sDocId,
                              SwingUtilities.isEventDispatchThread(), 
                              requestListener,
                              requestStatusListener,
                              requestPriority);
        m_requestQueue.addRequest(requestEntry);
    }

    public void submitCancelRequest(int requestType, int requestOption,
            Object requestDetail, String sDocId)
    {
        // A cancel request has no result or status listener, so its outcome is never reported; it
        // is queued at the maximum priority.
        CRequestEntry requestEntry = new CRequestEntry(requestType,
                requestOption, requestDetail, sDocId,
                SwingUtilities.isEventDispatchThread(),
                null, null, RequestPriority.MAX_PRIORITY);
        m_requestQueue.addRequest(requestEntry);
    }
    
    public ICommunicationAdapter getCommunicationAdapter()
    {
        return m_commAdapter;
    }

    public ISecurityContext getSecurityContext()
    {
        return m_securityContext;
    }

    public void setSecurityContext(ISecurityContext securityContext)
    {
        // The context is only expected to change while nothing is queued; the worker rereads it
        // for each request, so the new one applies from its next request.
        Debug.ASSERT(m_requestQueue.size() == 0);
        if (securityContext == null)
            securityContext = new CSecurityContext();
        m_securityContext = securityContext;
        m_requestThread.setSecurityContext(m_securityContext);
    }

    public SecurityContextState getSecurityContextState()
    {
        return m_contextState;
    }

    public void setSecurityContextState(SecurityContextState securityContextState)
    {
        m_contextState = securityContextState;
    }

    public void uninit()
    {
        if (m_requestThread != null)
        {
            // setStopped also quits the status monitor and interrupts the worker.
            m_requestThread.setStopped(true);
            m_requestThread = null;
        }
        synchronized(m_requestQueue)
        {
            m_requestQueue.removeAllElements();
            // Wakes a worker waiting on the empty queue so it rechecks its stopped flag and exits.
            m_requestQueue.notify();
        }
        m_commAdapter.free();
        m_commAdapter = null;
        m_securityContext = null;
    }
}
