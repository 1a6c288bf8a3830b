/*
 * Server-side dispatcher for the data-iterator listener interface. It takes an incoming ORB
 * request, picks a thread according to thread_model, decodes the arguments of the named operation
 * from the request's CDR stream, calls the implementation and sends a reply when the caller
 * expects one. dispatch(Request) hands work over in a fixed order: set() stores the implementation
 * and request on the chosen skeleton, then restart() starts or wakes that skeleton's thread, whose
 * run() loop calls the no-argument dispatch(). The pool manager, its ready flag and the session
 * map are static and shared by every instance of this class. objImpl, r and running belong to one
 * thread.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ThreadPoolManager;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;

public class OCADataIteratorListenerSkeleton extends jacorb.Orb.Skeleton {

    /**
     * Shared pool for thread model 0. It is given this class, and dispatch(Request) casts each
     * thread it hands out back to this skeleton type.
     */
    private static ThreadPoolManager threadMgr;

    private static Object get_lock = new Object();

    /**
     * Maps req.external to the skeleton thread that serves that session under thread model 1. An
     * entry is created on the first request for a key and reused for every later one. Hashtable
     * synchronizes each single get or put.
     */
    private static Hashtable sessionThreads = new Hashtable();

    /**
     * True while this thread holds or is handling a request. run() sets it before each call and,
     * under models 1 and 2, clears it afterwards. dispatch(Request) waits on it before giving a
     * session thread new work.
     */
    private boolean running = false;

    /**
     * Set before the pool is built, so the build is tried at most once per loaded class, even when
     * it throws.
     */
    private static boolean pool_ready = false;

    /**
     * Both objImpl and r are written by set() before restart() or dispatch() runs. dispatch()
     * reads them directly, so a skeleton must not be started before set().
     */
    private OCADataIteratorListener objImpl;

    private jacorb.Orb.Request r;

    private jacorb.Orb.Connection e;

    public OCADataIteratorListenerSkeleton() {
        myType = "img.valvovel.com.OCA.OCAo.OCADataIteratorListener";

        // Only an instance constructed while the model is 0 can build the pool, and only the first
        // such instance does.
        if (thread_model == 0 && !pool_ready) {
            pool_ready = true;
            try {
                threadMgr = new ThreadPoolManager(
                    min_pool_size,
                    max_pool_size,
                    getClass());
            } catch (Exception x) {
                // A failure is only logged and not rethrown. pool_ready keeps the build from being
                // tried again.
                System.err.println(
                    "Serious error in setting up Thread Pool: ");
                x.printStackTrace();
            }
        }
    }

    /**
     * A value above 2 throws InvalidThreadModel and leaves the current model unchanged. The pool
     * is built only in the constructor, so switching to model 0 here does not create it.
     */
    public void setThreadModel(int m) {
        if (m > 2) {
            throw new jacorb.Orb.InvalidThreadModel();
        }
        this.thread_model = m;
    }

    /**
     * Must follow set(), because the thread it wakes or starts goes straight into dispatch() on
     * objImpl and r. It is synchronized because notify() and wait() require this object's monitor.
     */
    private synchronized void restart() {
        if (isAlive()) {
            // A live pooled thread is parked in the wait() that run() enters after releasing
            // itself to the pool, and notify() ends that wait.
            if (thread_model == 0) {
                notify();
            } else if (thread_model == 1) {
                // A live session thread is first allowed to finish its current call, which run()
                // signals by clearing running and calling notifyAll().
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
            // isAlive() is false until the first start(), so the first request given to a skeleton
            // launches run() here.
            start();
        }
    }

    private void set(OCADataIteratorListener o, jacorb.Orb.Request req) {
        objImpl = o;
        this.r = req;
    }

    // thread models: 0 = pooled threads, 1 = one thread per session,
    // 2 = dispatch in the calling thread
    public synchronized void dispatch(jacorb.Orb.Request req) {
        // Takes a free thread from the shared pool and hands this request to it. The caller
        // returns without waiting for the call to finish.
        if (thread_model == 0) {
            OCADataIteratorListenerSkeleton t =
                (OCADataIteratorListenerSkeleton) threadMgr.getThread();
            t.set((OCADataIteratorListener) req.impl, req);
            t.restart();
        } else if (thread_model == 2) {
            set((OCADataIteratorListener) req.impl, req);
            // Runs the call on the caller's thread, using this instance's own objImpl and r, so
            // the reply is sent before this method returns. Because the method is synchronized,
            // concurrent requests reaching the same instance run one at a time.
            dispatch();
        } else if (thread_model == 1) {
            // Each req.external key gets its own skeleton thread. Requests from one session
            // therefore run one at a time on that thread, while different sessions run in
            // parallel.
            OCADataIteratorListenerSkeleton acting =
                (OCADataIteratorListenerSkeleton) sessionThreads.get(
                    req.external);

            if (acting == null) {
                acting = new OCADataIteratorListenerSkeleton();
                sessionThreads.put(req.external, acting);
            }

            // Example: the session thread is running request 1 when request 2 arrives. This loop
            // waits until run() clears running and calls notifyAll(). It then stores request 2,
            // and restart() finds running false, so it skips its own wait. Setting running to true
            // and calling notifyAll() ends the wait in run(), which then dispatches request 2.
            synchronized (acting) {
                while (acting.running) {
                    try {
                        acting.wait();
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
                acting.set((OCADataIteratorListener) req.impl, req);
                acting.restart();
                // Also set here, not only in run(), so that a second caller arriving before a
                // freshly started thread reaches dispatch() still waits its turn.
                acting.running = true;
                acting.notifyAll();
            }
        }

    }

    /**
     * The loop never ends, so the thread stays bound to this skeleton and is reused for every
     * request that set() gives it.
     */
    public void run() {
        while (true) {
            running = true;
            dispatch();
            if (thread_model == 0) {
                try {
                    // releaseThread and wait() share one synchronized block. restart() locks the
                    // same object, so a notify() from whoever takes this thread back from the pool
                    // cannot arrive before this thread is waiting and be lost.
                    synchronized (this) {
                        threadMgr.releaseThread(this);
                        wait();
                    }
                } catch (InterruptedException x1) {}
            } else {
                // Clearing running and notifying wakes a dispatch(Request) or restart() that is
                // waiting to hand over the next request. The thread then sleeps until that caller
                // sets running to true again.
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
     * Chooses the operation by its name in r.mline and reads the arguments from in_bytes in the
     * order and types of the stub's signature string. Each branch sends a void result with status
     * 0 and no holders, because none of these operations has a return value or out parameters.
     */
    public void dispatch() {

        jacorb.Orb.CDRInputStream in_bytes = r.in_bytes;

        // reply status: 0 = no exception, 1 = user exception, 2 = system exception
        int status = 2;

        try {

            if (r.mline.equals("aborted")) {
                jacorb.Orb.Holder h[] = null;

                java.lang.Object result = null;

                try {
                    // intercept runs before the implementation call, so an exception it throws
                    // skips the call and is answered by the handlers below.
                    orb.intercept(r);

                    objImpl.aborted();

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

            } else if (r.mline.equals("requestComplete")) {
                // One int, matching the stub's signature "I" for requestComplete.
                int arg0 = in_bytes.read_object((int) 0);

                jacorb.Orb.Holder h[] = null;

                java.lang.Object result = null;

                try {
                    orb.intercept(r);

                    objImpl.requestComplete(arg0);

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

            } else if (r.mline.equals("dataPartial")) {
                // Reads an int, an int array, a short and a cellDatum array, matching the stub
                // signature "I[IS[L...cellDatum;". Reading them in any other order would misparse
                // the stream.
                int arg0 = in_bytes.read_object((int) 0);

                int[] arg1 = (int[]) in_bytes.receive_array("[I");

                short arg2 = in_bytes.read_object((short) 0);

                cellDatum[] arg3 = (cellDatum[]) in_bytes.receive_array(
                    "[Limg.valvovel.com.OCA.OCAo.cellDatum;");

                jacorb.Orb.Holder h[] = null;

                java.lang.Object result = null;

                try {
                    orb.intercept(r);

                    objImpl.dataPartial(arg0, arg1, arg2, arg3);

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

                    // The stub sends free with orb.send rather than orb.invoke, and the
                    // response_expected check below decides whether anything is written back.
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

            } else if (r.mline.equals("newRequestPending")) {
                // Reads the array before the int, following the stub signature "[II".
                int[] arg0 = (int[]) in_bytes.receive_array("[I");

                int arg1 = in_bytes.read_object((int) 0);

                jacorb.Orb.Holder h[] = null;

                java.lang.Object result = null;

                try {
                    orb.intercept(r);

                    objImpl.newRequestPending(arg0, arg1);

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

                // An unknown operation name is answered with BAD_OPERATION and COMPLETED_NO.
                // Unlike the other replies, this one is sent whether or not response_expected is
                // set.
                orb.sendReply(r,
                    new BAD_OPERATION(-1, completion_status.COMPLETED_NO),
                    "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
                    null,
                    2);

            }

        } catch (jacorb.Orb.SystemException s) {
            // System Exceptions
            try {
                // A SystemException from decoding, interception, the implementation or sending a
                // reply is returned with the current status. An IOException while sending it is
                // only logged.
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
            // A ConnectionException is only printed, and no reply is attempted.
            cex.printStackTrace();
        } catch (Exception ex) {
            // Unknown exception
            try {
                // Any other exception is reported as UNKNOWN with COMPLETED_MAYBE, because the
                // implementation may have run partway. If that reply cannot be sent, the failure
                // is only logged.
                if (r.response_expected)
                    orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                        "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            } catch (Exception sendEx) {
                System.err.println("IOError: Can't send exception " + ex.getClass().getName());
            }
        }

        // Runs on every path, including after failures, so any thread waiting on the request
        // object is woken once the call is over.
        synchronized (r) {
            r.notifyAll();
        }
    }
}
