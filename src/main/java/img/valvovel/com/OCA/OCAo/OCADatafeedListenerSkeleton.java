/*
 * Receives requests for the data-feed listener interface and runs them on a thread chosen by
 * thread_model: a pooled thread, one thread per req.external session, or the caller's own thread.
 * set() stores the implementation and request, and restart() then starts or wakes that skeleton's
 * thread. Its run() loop calls the no-argument dispatch(), which matches the operation name, calls
 * datafeedInvalid or free on the implementation and replies when a reply is expected. The pool,
 * ready flag and session map are static and shared by all instances. objImpl, r and running belong
 * to each instance.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ThreadPoolManager;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;

public class OCADatafeedListenerSkeleton extends jacorb.Orb.Skeleton {

    private static ThreadPoolManager threadMgr;

    private static Object get_lock = new Object();

    /**
     * Session skeletons for thread model 1, keyed by req.external. An entry is created on a key's
     * first request and reused afterwards.
     */
    private static Hashtable sessionThreads = new Hashtable();

    private boolean running = false;

    /**
     * Set before the pool build is attempted, so the build runs at most once even if it throws.
     */
    private static boolean pool_ready = false;

    private OCADatafeedListener objImpl;

    private jacorb.Orb.Request r;

    private jacorb.Orb.Connection e;

    public OCADatafeedListenerSkeleton() {
        myType = "img.valvovel.com.OCA.OCAo.OCADatafeedListener";

        // Only an instance constructed while the model is 0 can build the shared pool, and only
        // the first such instance does.
        if (thread_model == 0 && !pool_ready) {
            pool_ready = true;
            try {
                threadMgr = new ThreadPoolManager(
                    min_pool_size,
                    max_pool_size,
                    getClass());
            } catch (Exception x) {
                System.err.println(
                    "Serious error in setting up Thread Pool: ");
                x.printStackTrace();
            }
        }
    }

    /**
     * A value above 2 throws InvalidThreadModel before the field changes. This method never builds
     * the pool.
     */
    public void setThreadModel(int m) {
        if (m > 2) {
            throw new jacorb.Orb.InvalidThreadModel();
        }
        this.thread_model = m;
    }

    /**
     * Must come after set(), since the woken thread immediately dispatches objImpl and r. Under
     * model 0, notify() ends the wait() in run(). Under model 1, it first waits until run() has
     * cleared running. A thread never started reaches start().
     */
    private synchronized void restart() {
        if (isAlive()) {
            if (thread_model == 0) {
                notify();
            } else if (thread_model == 1) {
                while (running) {
                    try {
                        wait();
                    } catch (Exception x) {
                        x.printStackTrace();
                    }
                }
            }
            resume();
        } else {
            start();
        }
    }

    private void set(OCADatafeedListener o, jacorb.Orb.Request req) {
        objImpl = o;
        this.r = req;
    }

    // thread models: 0 = pooled threads, 1 = one thread per session,
    // 2 = dispatch in the calling thread
    public synchronized void dispatch(jacorb.Orb.Request req) {
        if (thread_model == 0) {
            OCADatafeedListenerSkeleton t =
                (OCADatafeedListenerSkeleton) threadMgr.getThread();
            t.set((OCADatafeedListener) req.impl, req);
            t.restart();
        } else if (thread_model == 2) {
            set((OCADatafeedListener) req.impl, req);
            // Model 2 handles the call on the caller's thread. The synchronized method lets only
            // one such call run per instance at a time.
            dispatch();
        } else if (thread_model == 1) {
            OCADatafeedListenerSkeleton acting =
                (OCADatafeedListenerSkeleton) sessionThreads.get(
                    req.external);

            if (acting == null) {
                acting = new OCADatafeedListenerSkeleton();
                sessionThreads.put(req.external, acting);
            }

            // Example: request 2 for a busy session waits here until run() clears running and
            // calls notifyAll(). It is then stored, and running is set to true, which ends the
            // wait in run() so request 2 is dispatched.
            synchronized (acting) {
                while (acting.running) {
                    try {
                        acting.wait();
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
                acting.set((OCADatafeedListener) req.impl, req);
                acting.restart();
                // Setting running here keeps a second caller waiting even before a newly started
                // thread reaches dispatch().
                acting.running = true;
                acting.notifyAll();
            }
        }

    }

    public void run() {
        while (true) {
            running = true;
            dispatch();
            if (thread_model == 0) {
                try {
                    // restart() locks this object too, so the notify() from the thread's next user
                    // cannot come before this wait() and be lost.
                    synchronized (this) {
                        threadMgr.releaseThread(this);
                        wait();
                    }
                } catch (InterruptedException x1) {}
            } else {
                // Cleared before notify(), so a waiting restart() can go on.
                synchronized (this) {
                    running = false;
                    notifyAll();
                    while (!running) {
                        try {
                            wait();
                        } catch (InterruptedException ie) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the operation by r.mline. Neither operation takes arguments, so nothing is read from
     * in_bytes. A successful call replies with a void result and status 0 when a reply is
     * expected.
     */
    public void dispatch() {

        jacorb.Orb.CDRInputStream in_bytes = r.in_bytes;

        // reply status: 0 = no exception, 1 = user exception, 2 = system exception
        int status = 2;

        try {

            if (r.mline.equals("datafeedInvalid")) {
                jacorb.Orb.Holder h[] = null;

                java.lang.Object result = null;

                try {
                    // An exception from intercept skips the implementation call and is handled by
                    // the catches below.
                    orb.intercept(r);

                    objImpl.datafeedInvalid();

                    if (r.response_expected)
                        orb.sendReply(r, result, "V", h, 0);

                } catch (jacorb.Orb.UserException ue) {
                    // No explicitly declared UserExceptions
                    status = 1;

                    if (r.response_expected)
                        orb.sendReply(r,
                            ue,
                            "IDL:"
                                + ue.getClass().getName()
                                + ":1.0",
                            null,
                            status);
                }

            } else if (r.mline.equals("free")) {
                jacorb.Orb.Holder h[] = null;

                java.lang.Object result = null;

                try {
                    orb.intercept(r);

                    objImpl.free();

                    if (r.response_expected)
                        orb.sendReply(r, result, "V", h, 0);

                } catch (jacorb.Orb.UserException ue) {
                    // No explicitly declared UserExceptions
                    status = 1;

                    if (r.response_expected)
                        orb.sendReply(r,
                            ue,
                            "IDL:"
                                + ue.getClass().getName()
                                + ":1.0",
                            null,
                            status);
                }

            } else {

                // An unknown operation gets BAD_OPERATION with COMPLETED_NO, sent even when
                // response_expected is false.
                orb.sendReply(r,
                    new BAD_OPERATION(-1, completion_status.COMPLETED_NO),
                    "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
                    null,
                    2);

            }

        } catch (jacorb.Orb.SystemException s) {
            // System Exceptions
            try {
                // A SystemException is returned with the current status, which is 2 unless a
                // user-exception branch has set it to 1. An IOException while sending is only
                // logged.
                if (r.response_expected)
                    orb.sendReply(r,
                        s,
                        "IDL:"
                            + s.getClass().getName()
                            + ":1.0",
                        null,
                        status);
            } catch (java.io.IOException i) {
                System.err.println(
                    "IOError: Can't send exception "
                        + s.getClass().getName());
            }
        } catch (jacorb.Orb.ConnectionException cex) {
            // A ConnectionException is printed and no reply is tried.
            cex.printStackTrace();
        } catch (Exception ex) {
            // Unknown exception
            try {
                // Other exceptions are reported as UNKNOWN with COMPLETED_MAYBE, because the
                // implementation may have run partway.
                if (r.response_expected)
                    orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                        "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            } catch (Exception sendEx) {
                System.err.println("IOError: Can't send exception " + ex.getClass().getName());
            }
        }

        // Reached on every path, so anything waiting on the request object is woken after the call
        // ends.
        synchronized (r) {
            r.notifyAll();
        }
    }
}
