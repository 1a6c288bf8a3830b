package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.CSecurityContext;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.ISecurityContext;
import javax.swing.SwingUtilities;

/**
 * This class represents the connection that the client has
 * with a query engine.
 */
public class RemoteServerImpl
{
    protected ICommunicationAdapter m_commAdapter;
    protected ISecurityContext      m_securityContext;
    protected SecurityContextState  m_contextState = SecurityContextState.INVALID;

    protected RequestQueue m_requestQueue = new RequestQueue();

    protected RequestThread         m_requestThread;

    /**
     * Constructs a RemoteServerImpl using the given ICommunicationAdapter.
     */
    public RemoteServerImpl(ICommunicationAdapter adapter) {
        // A null adapter is replaced with a dummy one, so m_commAdapter is never null.
        if (adapter != null)
            m_commAdapter = adapter;
        else {
            Debug.TRACE("There is no ICommunicationAdapter. Use a dummy one.");
            m_commAdapter = new DummyCommunicationAdapter();
        }

        m_securityContext = new CSecurityContext();

        m_requestThread = new RequestThread(m_commAdapter, m_securityContext, m_requestQueue);
    }

    public void start() {
        m_requestThread.start();
    }

    /**
     * Stops the current request thread, notifies the current and all
     * queued requests that they were cancelled, and starts a new
     * request thread.
     */
    public void cancelRequest() {
        Debug.TRACE("cancelRequest()");
        // The old thread is cut off from the queue and the adapter, so it cannot take further
        // requests or send results through them after being interrupted.
        synchronized (m_requestThread) {
            m_requestThread.setStopped(true);
            m_requestThread.setRequestQueue(null);
            m_requestThread.setCommunicationAdapter(null);
            m_requestThread.interrupt();
        }
        Debug.TRACE("cancelRequest() - m_requestQueue.getRequests() and removeAllElements");
        CRequestEntry[] requests;
        // The queue is snapshotted and cleared under its own lock, so new submissions do not get
        // lost between the copy and the clear.
        synchronized (m_requestQueue) {
            requests = m_requestQueue.getRequests();
            m_requestQueue.removeAllElements();
        }
        CRequestEntry requestEntry = m_requestThread.getAndResetCurrentRequestEntry();
        Debug.TRACE("cancelRequest() - cancelling all requests");
        // One shared cancelled result, code -4, is given to every pending entry.
        final CResultInfo resultInfo = new CResultInfo(-4, "", null);

        // Terminate currently processing request, if any

        if (requestEntry != null) {
            // The current entry is notified only when it has a listener. Queued entries are
            // notified without this check, so notifyListener must cope with a null listener, as
            // cancel requests have none.
            if (requestEntry.getListener() != null) {
                requestEntry.m_resultInfo = resultInfo;
                requestEntry.notifyListener();
            }
        }
    
        // Cancel all requests in queue

        if (requests != null) {
            for (int idx = 0; idx < requests.length; idx++) {
                CRequestEntry entry = requests[idx];
                entry.m_resultInfo = resultInfo;
                entry.notifyListener();
            }
        }

        Debug.TRACE("cancelRequest() - creating new RequestThread");
        // The replacement thread shares the same queue, adapter and security context, so requests
        // submitted later are still served.
        m_requestThread = new RequestThread(m_commAdapter, m_securityContext, m_requestQueue);
        m_requestThread.start();
    }

    /**
     * Submits a request to this remote server.  The response will be returned
     * back to the listener.
     *
     */
    public void submitRequest(int id, int version, Object object, 
                              String key, RemoteRequestListener listener, 
                              int priority) 
    {
        // priority must not exceed 10
        Debug.ASSERT(priority <= 10);

        // Records whether the caller is on the Swing event thread along with the entry.
        CRequestEntry requestEntry = new CRequestEntry(id, version, object, key, 
                                              SwingUtilities.isEventDispatchThread(),
                                              listener, priority);
        m_requestQueue.addRequest(requestEntry);
    }

    /**
     * Submits a cancel request to this remote server at priority 10,
     * without a listener.
     */
    public void submitCancelRequest(int id, int version, Object object, String key)
    {
        CRequestEntry requestEntry = new CRequestEntry(id, version, object, key,
                       SwingUtilities.isEventDispatchThread(),
                       null, 10);
        m_requestQueue.addRequest(requestEntry);
    }

    /**
     * Gets the communication adapter for this remote server.
     */
    public ICommunicationAdapter getCommunicationAdapter()
        throws RemoteRequestException
    {
        return m_commAdapter;
    }

    public ISecurityContext getSecurityContext() {
        return m_securityContext;
    }

    public void setSecurityContext(ISecurityContext securityContext) {
        // Changing the context is only expected while nothing is queued.
        Debug.ASSERT(m_requestQueue.size() == 0);
        if (securityContext == null)
            securityContext = new CSecurityContext();
        m_securityContext = securityContext;
        // The running thread is told of the new context as well.
        m_requestThread.setSecurityContext(m_securityContext);
    }

    /**
     * Get the security context state.
     */
     public SecurityContextState getSecurityContextState() {
         return m_contextState;
     }

    /**
     * Sets the security context state.
     */
    public void setSecurityContextState(SecurityContextState state) {
        m_contextState = state;
    }

    public void uninit() {
        if (m_requestThread != null) {
            m_requestThread.setStopped(true);
            m_requestThread = null;
        }
        synchronized (m_requestQueue) {
            m_requestQueue.removeAllElements();
            // Wakes a thread waiting on the queue so that it can see the stop flag. The thread is
            // not interrupted here, unlike in cancelRequest.
            m_requestQueue.notify();
        }
        m_securityContext = null;
    }
}
