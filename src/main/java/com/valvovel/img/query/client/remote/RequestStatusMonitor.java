/*
 * Background thread that polls the server for the progress of the request currently running and
 * reports it to a status listener on the Swing event thread. The worker arms it with the
 * four-argument putEntry before sending a request and disarms it with putEntry() afterwards; both
 * set a changed flag that ends the polling loop. While armed, run sends BEGIN, then every INTERVAL
 * milliseconds a checkRequestStatus request whose progress becomes a PROGRESS event, and finally
 * END, or CANCELLED or ERROR if a poll fails. quit ends the thread.
 */
package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.communication.ICommunicationAdapter;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.IProgress;
import javax.swing.SwingUtilities;

class RequestStatusMonitor extends Thread
{
    class RequestEntry {
        public ICommunicationAdapter m_commAdapter;
        public ISecurityContext m_securityContext;
        public String m_documentID;
        public RemoteRequestStatusListener m_listener;

        RequestEntry(ICommunicationAdapter commAdapter,
                     ISecurityContext securityContext,
                     String sDocId, RemoteRequestStatusListener listener)
        {
            m_securityContext = securityContext;
            m_commAdapter = commAdapter;
            m_documentID =sDocId;
            m_listener = listener;
        }
    }
    
    /**
     * Poll period in milliseconds, passed to Thread.sleep.
     */
    protected static final int INTERVAL = 2000;
    protected transient RequestEntry m_requestEntry;
    protected transient boolean m_finished;
    /**
     * Set by both putEntry methods and by quit, cleared when getEntry takes an entry; it is the
     * signal that stops polling the current entry.
     */
    protected transient boolean m_changed;

    public RequestStatusMonitor()
    {
    }

    public synchronized void putEntry(ICommunicationAdapter commAdapter,
                                      ISecurityContext securityContext,
                                      String sDocId,
                                      RemoteRequestStatusListener listener)
    {
        m_requestEntry = new RequestEntry(commAdapter, securityContext,
                sDocId, listener);
        m_changed = true;
        notifyAll();
    }

    public synchronized void putEntry()
    {
        m_requestEntry = null;
        m_changed = true;
        notifyAll();
    }

    /**
     * Blocks until an entry is armed or quit is called, ignoring interrupts. Taking the entry
     * clears it, so the disarming putEntry() that follows only sets the changed flag.
     */
    protected synchronized RequestEntry getEntry()
    {
        for(;;) {
            if (m_finished || m_requestEntry != null)
                break;
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
        // Once finished, returns null even if an entry is still pending.
        if (m_finished)
            return null;
        RequestEntry entry = m_requestEntry;
        m_requestEntry = null;
        m_changed = false;
        return entry;
    }

    public synchronized void quit()
    {
        m_changed = true;
        m_finished = true;
        notifyAll();
    }

    public synchronized boolean isChanged()
    {
        return m_changed;
    }

    public synchronized boolean isFinished()
    {
        return m_finished;
    }

    public void run()
    {
        while (!isFinished()) {
            RequestEntry entry = getEntry();
            if (entry == null)
                return;
            fireStatusEvent(entry.m_listener,
                    0, 100,
                    RemoteRequestStatusListener.REQUEST_BEGIN, null);
            boolean cancelled = false;
            // Polling lasts until either putEntry or quit is called; a newer entry ends this loop,
            // END is sent for the old one, and the outer loop then picks the newer one up.
            while (!isChanged()) {
                try {
                    Thread.sleep(INTERVAL);
                } catch (InterruptedException e) {
                    fireStatusEvent(entry.m_listener,
                            100, 100,
                            RemoteRequestStatusListener.REQUEST_ERROR,
                            e.getMessage());
                    return;
                }
                // Rechecked after sleeping so a request that finished during the interval is not
                // polled once more.
                if (isChanged())
                    break;
                // Runs on this thread with the monitored request's adapter, context and document
                // id, alongside the worker's own call.
                IResultInfo resultInfo = entry.m_commAdapter.Request(DataRequestType.checkRequestStatus, 0, entry.m_documentID, entry.m_securityContext, null);
                if (resultInfo == null || ResultCode.isFailed(resultInfo.getResultCode())) {
                    cancelled = true;
                    // A missing or failed result stops polling without END, reporting CANCELLED
                    // when the server says cancelled and ERROR otherwise. The monitor then waits
                    // for the next entry even if the worker's request is still running.
                    fireStatusEvent(entry.m_listener,
                            resultInfo != null && resultInfo.getResultCode() == ResultCode.cancelled ?
                            RemoteRequestStatusListener.REQUEST_CANCELLED :
                            RemoteRequestStatusListener.REQUEST_ERROR);
                    break;
                }
                // The result object is cast to IProgress, and its position, maximum and text are
                // forwarded unchanged.
                IProgress progress = (IProgress) resultInfo.getObject();
                fireStatusEvent(entry.m_listener,
                        progress.getPos(), progress.getMax(),
                        RemoteRequestStatusListener.REQUEST_PROGRESS,
                        progress.getStatusText());
            }
            if (!cancelled)
                fireStatusEvent(entry.m_listener,
                        100, 100,
                        RemoteRequestStatusListener.REQUEST_END, null);
        }
    }

    protected static void fireStatusEvent(RemoteRequestStatusListener listener, int statusCode)
    {
        fireStatusEvent(listener, 100, 100, statusCode, null);
    }

    protected static void fireStatusEvent(RemoteRequestStatusListener listener,
                                          int pos, int maxPos, int statusCode,
                                          String statusText)
    {
        // Listener calls are deferred to the Swing event thread through invokeLater, which runs
        // them in the order they were fired.
        SwingUtilities.invokeLater(new StatusNotifier(listener,
                pos, maxPos, statusCode, statusText));
    }

    public static class StatusNotifier
        implements Runnable
    {
        protected RemoteRequestStatusListener m_listener;
        protected int m_pos;
        protected int m_max;
        protected int m_statusCode;
        protected String m_statusText;

        public StatusNotifier(RemoteRequestStatusListener listener, int pos,
                              int max, int statusCode, String statusText)
        {
            m_listener = listener;
            m_pos = pos;
            m_max = max;
            m_statusCode = statusCode;
            m_statusText = statusText;
        }

        public void run()
        {
            // A null listener is skipped here rather than by the callers.
            if (m_listener != null)
                m_listener.onProgress(m_pos, m_max, m_statusCode, m_statusText);
        }
    }
}
