/*
 * Server-side dispatcher for ConnectionBrowser calls. dispatch(Request) hands each request to a
 * worker skeleton chosen by the thread model, and the worker's run() loop calls dispatch(), which
 * matches the operation name, calls the implementation and sends the reply. Under model 0 workers
 * come from a shared ThreadPoolManager and go back to it after each request. Under model 1 each
 * client key gets its own skeleton kept in a shared table, and under model 2 the request runs on
 * the calling thread. Workers and callers coordinate through the running flag and wait/notify on
 * the worker's monitor, and set() must load a request before restart() wakes the worker.
 */
package GarbeVio;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.ConnectionException;
import jacorb.Orb.Holder;
import jacorb.Orb.InvalidThreadModel;
import jacorb.Orb.Request;
import jacorb.Orb.Skeleton;
import jacorb.Orb.SystemException;
import jacorb.Orb.ThreadPoolManager;
import jacorb.Orb.UserException;

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;

// Thread models: 0 = pooled threads, 1 = thread per client, 2 = thread per request
public class ConnectionBrowserSkeleton extends Skeleton  {
    public ConnectionBrowserSkeleton() {
        super();
        myType = "GarbeVio.ConnectionBrowser";
        // Only the first skeleton built under model 0 creates the pool, because pool_ready is
        // static and later constructions reuse threadMgr.
        if (thread_model == 0 && !pool_ready) {
            pool_ready = true;
            try {
                // A failure here is only printed, leaving threadMgr unset.
                threadMgr = new ThreadPoolManager(min_pool_size,
                                        max_pool_size,
                                        this.getClass());
            } catch (Exception e) {
                System.err.println("Serious error in setting up Thread Pool: ");
                e.printStackTrace();
            }
            
        }
    }
    public void setThreadModel (int thread_model) {
        // Values above 2 are rejected with InvalidThreadModel.
        if (thread_model > 2)
            throw new InvalidThreadModel();
        this.thread_model = thread_model;
    }
    /**
     * Wakes this worker for the request just loaded by set(), or starts its thread the first time.
     * Under model 1 it first waits until the previous request has cleared running.
     */
    private synchronized void restart() {
        if (isAlive()) {
            if (thread_model == 0) 
                notify();
            else if (thread_model == 1) {
                while (running) {
                    try {
                        wait();  // wait for the running request to finish in dispatch()
                    } catch (Exception e) {
                        e.printStackTrace();
                    }      
                }
            }
            notify();
        } else {
            // A skeleton whose thread has never run starts here, and run() then processes the
            // loaded request.
            start();
        }
    }
    private void set(GarbeVio.ConnectionBrowser objImpl,
                 Request r) {
        this.objImpl = objImpl;
        this.r = r;
    }

    public synchronized void dispatch(Request req) {
        if (thread_model == 0) {
            // Borrows an idle worker from the pool, which releases itself back in run() after
            // finishing.
            ConnectionBrowserSkeleton skel = (ConnectionBrowserSkeleton)threadMgr.getThread();
            skel.set( ( GarbeVio.ConnectionBrowser )req.impl, req);
            skel.restart();
        } else if (thread_model == 2) {
            set( ( GarbeVio.ConnectionBrowser )req.impl, req);
            // Model 2 processes the request synchronously on the calling thread.
            dispatch();
        } else if (thread_model == 1) {
            // req.external selects one worker per client, so requests from the same client are
            // handled in turn by the same skeleton.
            ConnectionBrowserSkeleton skel = (ConnectionBrowserSkeleton)sessionThreads.get(req.external);
            if (skel == null) {                
                skel = new ConnectionBrowserSkeleton();
                sessionThreads.put(req.external, skel);
            }    
            synchronized (skel) {
                // Until run() clears running, set() must not replace the request the worker is
                // still handling.
                while (skel.running) {
                    try {
                        skel.wait();  // let the client's previous request finish first
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                skel.set( ( GarbeVio.ConnectionBrowser )req.impl, req);
                skel.restart();
                // Marking the worker busy here makes the client's next request wait until run()
                // clears the flag.
                skel.running = true;
            }
        } 
    }


    /**
     * Worker loop: after each request a pooled thread returns itself to the pool and waits, other
     * models clear running, wake restart() and wait for the next request.
     */
    public void run() {
        while (true) {
            // Set before dispatching so that callers in dispatch(Request) see the worker as busy.
            running = true;
            dispatch();
            if (thread_model == 0) {
                try {
                    synchronized (this) {
                        // Releasing and waiting happen in one synchronized block, so a
                        // synchronized restart() on this skeleton cannot notify before the thread
                        // is waiting.
                        threadMgr.releaseThread(this);
                        wait();
                    } 
                } catch (InterruptedException irqet) {
                }
            }
            else {
                try {
                    synchronized (this) {
                        // Clearing running and notifying wakes a restart() or dispatch(Request)
                        // waiting for this request to end. The loop then sleeps until a new
                        // request sets running again, which also absorbs spurious wakeups.
                        running = false;
                        notify();
                        while (!running)
                            wait();
                    }
                } catch (InterruptedException irqet) {
                }
            }
        }
    }


    // Reply status: 0 = ok, 1 = user exception, 2 = system exception
    public void dispatch() {
        // Starts at 2 so a system exception reply carries status 2, unless a user exception has
        // already set it to 1.
        int msg = 2;
        CDRInputStream in = r.in_bytes;
        try {
        // Operations are chosen by exact name match on r.mline, and any other name gets a
        // BAD_OPERATION reply.
        if (r.mline.equals("getDatasets")) {
            Holder[] out_args = null;
            Object _output = null;
            try {
            	// The interceptor runs before the implementation call, and the wrapped result is
            	// sent with its type signature only when a response is expected.
            	orb.intercept(r);
            	_output = Connection.wrapArg(objImpl.getDatasets());
		if (r.response_expected) 
		    orb.sendReply(r, _output, "[[LGarbeVio.attrValuePair;", out_args, 0);
            } catch (UserException exg) {
                msg = 1;
                if (r.response_expected) 
                    orb.sendReply(r, exg, "IDL:"+exg.getClass().getName()+":1.0", null, msg);
            }
        } else if (r.mline.equals("free")) {
            Holder[] out_args = null;
            Object _output = null;
            try {
            	orb.intercept(r);
            	// free returns nothing, so the reply carries null with the void signature V.
            	objImpl.free();
		if (r.response_expected) 
		    orb.sendReply(r, _output, "V", out_args, 0);
            } catch (UserException exg) {
                msg = 1;
                if (r.response_expected) 
                    orb.sendReply(r, exg, "IDL:"+exg.getClass().getName()+":1.0", null, msg);
            }
        } else {
            // This reply is sent without checking response_expected.
            orb.sendReply(r,
                new BAD_OPERATION(-1,completion_status.COMPLETED_NO),
                "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
        }
        } catch (SystemException exg) {
            try {
                if (r.response_expected) 
                    orb.sendReply(r, exg, "IDL:"+exg.getClass().getName()+":1.0", null, msg);
                
            } catch (IOException e) {
                System.err.println("IOError: Can't send exception " + exg.getClass().getName());
            }
        } catch (ConnectionException e) {
            // Connection failures are only printed, and no reply is attempted.
            e.printStackTrace();
        } catch (Exception e) {
            try {
                // Any other exception is reported as UNKNOWN with COMPLETED_MAYBE, since the
                // implementation may already have run.
                if (r.response_expected)
                    orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                        "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            } catch (Exception sendEx) {
                System.err.println("IOError: Can't send exception " + e.getClass().getName());
            }
        }
        // Wakes any thread waiting on the request object once handling has finished.
        synchronized (r) {
            r.notifyAll();
        }
    }


    /**
     * The implementation and request loaded by set() for this worker's next dispatch().
     */
    private GarbeVio.ConnectionBrowser objImpl;
    private Request r;

    /**
     * These statics are shared by all skeletons of this class: the worker pool, and the table of
     * per-client workers keyed by req.external.
     */
    private static ThreadPoolManager threadMgr;
    private static Object get_lock = new Object();
    private static Hashtable sessionThreads = new Hashtable();
    /**
     * True while this worker handles a request, and read in the wait loops under this skeleton's
     * monitor.
     */
    private boolean running = false;

    private static boolean pool_ready = false;

}
