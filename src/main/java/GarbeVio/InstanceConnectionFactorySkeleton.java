/*
 * Server-side dispatcher for the InstanceConnectionFactory operations. It takes an incoming ORB
 * request and picks a thread according to the shared static thread model. On that thread,
 * dispatch() decodes arguments from the request's CDR stream by operation name, calls the
 * implementation and sends a reply or an exception. Model 0 borrows worker skeletons from a static
 * ThreadPoolManager, model 1 keeps one long-lived skeleton per client in a static table, and model
 * 2 runs on the caller's thread. A worker must get its implementation and request through set()
 * before restart() wakes it, and it signals completion through the running flag and through
 * notifyAll on the request.
 */
package GarbeVio;

import OCA.OCAConnection;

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
import jacorb.Orb.WString;

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;

public class InstanceConnectionFactorySkeleton
    extends Skeleton
{
    /**
     * Shared by every instance. It is created once, by the first skeleton constructed while the
     * thread model is 0, and used by dispatch(Request) to borrow workers and by run() to return
     * them.
     */
    static private ThreadPoolManager threadMgr;
    static private Object get_lock = new Object();
    /**
     * Maps each client's req.external key to the single skeleton serving it under model 1, so
     * requests from one client run one after another on the same thread; Hashtable's own
     * synchronization covers concurrent lookups and inserts.
     */
    static private Hashtable sessionThreads = new Hashtable();
    /**
     * Set true before each dispatch and false after it under model 1, so dispatch() can wait for
     * the previous request to finish.
     */
    private boolean running = false; // Are we running a request?
    /**
     * Guards pool creation so the ThreadPoolManager is built at most once for the class, even
     * though the pool is given this class for its workers.
     */
    static private boolean pool_ready = false;
    /**
     * Implementation and request for the next dispatch(), written by set() from the dispatching
     * thread and read by this skeleton's own thread in run().
     */
    private InstanceConnectionFactory objImpl;
    private Request req;
    private Connection connection;
    
    // Thread models: 0 = thread pool, 1 = one thread per client,
    // 2 = handled on the calling thread.
    public InstanceConnectionFactorySkeleton()
    {
        // Same type id string that the stub returns from typeId().
        myType = "GarbeVio.InstanceConnectionFactory";
        if (Skeleton.thread_model == 0
            && pool_ready == false)
        {
            // The flag is raised before the manager is built, so any instance of this class that
            // the manager constructs sees it true and skips this block instead of building another
            // pool.
            pool_ready = true;
            // The pool is sized by 'min_pool_size' and
            // 'max_pool_size'; its workers are instances
            // of this class.
            try 
            {
                threadMgr = new ThreadPoolManager(Skeleton.min_pool_size,
                                                  Skeleton.max_pool_size,
                                                  getClass());
            }
            catch (Exception e)
            {
                // A failure here is only printed; the constructor still completes.
                System.err.println("Serious error in setting up Thread Pool: ");
                e.printStackTrace();
            }
        } // end if for pools ready
    }// end constructor
    
    /**
     * Values above 2 are rejected with InvalidThreadModel. The setting is static, so it changes
     * the model for every skeleton, including whether later constructors build the pool.
     */
    public void setThreadModel(int thread_model)
    {
        if (thread_model > 2) 
        {
            throw new InvalidThreadModel();
        }
        Skeleton.thread_model = thread_model;
    }
    
    /**
     * Wakes or starts this skeleton's thread once set() has stored a request. A live thread is
     * woken in the way its model needs and then resumed; a thread that has never run goes to the
     * else branch and is started, which can happen only once per thread.
     */
    private synchronized void restart()
    {
        if (this.isAlive()) // Was Active
        {
            
            if (Skeleton.thread_model == 0) 
            {
                // A pooled worker waits on its own monitor in run() after releasing itself;
                // restart() is synchronized, so this notify() holds that monitor and wakes it.
                notify();
            }
            else if (Skeleton.thread_model == 1)
            {
                // Under model 1 one thread serves every request from a client. dispatch() waits
                // before overwriting objImpl and req, and this wait keeps the thread from being
                // woken while the previous one is still dispatching.
                while (running) // Wait until this guy is done.
                {
                    try 
                    {
                        wait();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // Raising running and notifying ends the while(!running) wait in run(), which then
                // dispatches the stored request.
                running = true;
                notifyAll();
            }
            resume();
        }// end if for still running
        else // Start is done only ONCE!...
        {
            // running is raised before start(), so a second dispatch(Request) for the same client
            // waits instead of overwriting objImpl and req before the new thread reads them.
            running = true;
            start();
        }
    }// end restart
    
    /**
     * Callers in this class always follow it with restart(), or with dispatch() under model 2, so
     * the values are in place before the request runs.
     */
    private void set (InstanceConnectionFactory objImpl,
                      Request req)
    {
        this.objImpl = objImpl;
        this.req = req;
    }
    
    /**
     * Entry point from the ORB, synchronized on this skeleton. Under model 2, requests to the same
     * skeleton instance therefore run one after another. Under models 0 and 1 it only hands the
     * request to another skeleton's thread and does not wait for the reply.
     */
    public synchronized void dispatch(Request req)
    {
        if (Skeleton.thread_model == 0) 
        {
            // This utilizes the 'Thread' Pooling methods
            // to recycle threads.
            InstanceConnectionFactorySkeleton s =
                (InstanceConnectionFactorySkeleton)
                threadMgr.getThread();
            // The cast requires req.impl to implement InstanceConnectionFactory, or a
            // ClassCastException is thrown here.
            s.set((InstanceConnectionFactory)req.impl, req);
            s.restart();
        }
        else if (Skeleton.thread_model == 2) 
        {
            // Handle the request on the calling thread.
            set((InstanceConnectionFactory)req.impl, req);
            // Runs the request synchronously, so the reply is sent before dispatch(Request)
            // returns.
            dispatch();
        }
        else if (Skeleton.thread_model == 1) 
        {
            // Make a 'thread' for each request from
            // an external client.
            // This requires keeping a 'hash-table'
            // of threads which are correlated with
            // each connection (dealer).
            
            InstanceConnectionFactorySkeleton s =
                (InstanceConnectionFactorySkeleton)
                sessionThreads.get(req.external);
            // A client's first request creates its skeleton; restart() later starts that
            // skeleton's thread through its not-alive branch.
            if (s == null)
            {
                s = new InstanceConnectionFactorySkeleton();
                sessionThreads.put(req.external, s);
            }
            // Wait while the thread is busy, then hand it the request.
            synchronized (s)
            {
                // Blocks while the client's previous request is still being dispatched; run()
                // clears running and calls notifyAll on s when it finishes. Example: two requests
                // from one client arrive together, the second waits here until the first reply is
                // sent, then reuses the same thread.
                while (s.running)
                {
                    try
                    {
                        s.wait();
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                s.set((InstanceConnectionFactory)req.impl, req);
                s.restart();
            }
        }
        
    }// end dispatch(Request req)
    
    
    /**
     * Thread body. Each pass marks the skeleton busy, dispatches the stored request, then parks
     * until restart() hands it new work; the loop never ends, so the thread stays tied to its pool
     * or client.
     */
    public void run()
    {
        while(true)
        {
            running = true;
            dispatch();
            if (Skeleton.thread_model == 0)
            {
                try
                {
                    synchronized(this)
                    {
                        // Releasing to the pool and waiting happen inside one synchronized block;
                        // restart() needs the same lock, so it cannot notify between the release
                        // and the wait.
                        threadMgr.releaseThread(this);
                        this.wait();
                    }// end of sync block
                }// end of try block
                catch (InterruptedException e)
                {
                }// end of catch block
            }
            else
            {
                synchronized (this)
                {
                    // Clearing running and notifying under the lock lets a dispatch(Request)
                    // waiting on this object hand over the next request.
                    running = false;
                    notifyAll(); // Wake a waiting dispatch()
                    // Parks the thread until restart() hands it another request.
                    while (!running)
                    {
                        try
                        {
                            wait();
                        }
                        catch (InterruptedException e)
                        {
                        }
                    }
                }// End sync block
            }
        }// end while(true) looping
    }// end run member function
    
    /**
     * Runs one request: compares req.mline with each operation name, reads any argument from
     * req.in_bytes, calls orb.intercept(req) and then objImpl, and replies only when
     * req.response_expected. Reply status 0 marks a normal result, 1 a user exception and 2 a
     * system exception. Result types use descriptors such as "V" void, "F" float, "Z" boolean and
     * "L<class>;" for objects, matching the stub's.
     */
    public void dispatch()
    {
        CDRInputStream in_bytes = req.in_bytes;
        // Stays 2 unless a UserException was caught, so the SystemException handler below sends
        // status 2 except when the failure comes from sending a user-exception reply.
        int status = 2;
        try
        {
            if (req.mline.equals("killServer")) 
            {
                // The argument is decoded before interception, so a decode failure reaches the
                // outer handlers and objImpl is never called.
                short _server_id = in_bytes.read_object((short)0);
                Object _ret = null;
                Holder args[] = null;
                try 
                {
                    orb.intercept(req);
                    objImpl.killServer(_server_id);
                    if (req.response_expected) 
                    {
                        orb.sendReply(req, _ret, "V", args, 0);
                    }
                }
                catch (UserException ex) 
                {
                    status = 1;
                    if (req.response_expected)
                    { 
                        // The exception id is built from the class name; for connection_failure it
                        // gives
                        // "IDL:GarbeVio.InstanceConnectionFactoryPackage.connection_failure:1.0".
                        orb.sendReply(req, ex,
                                      "IDL:" +
                                      ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
                
            }
            else if (req.mline.equals("getOCASchema")) 
            {
                Object _ret = null;
                Holder args[] = null;
                try 
                {
                    orb.intercept(req);
                    // The float result is wrapped into an object for sendReply; the stub reads it
                    // back as a Float.
                    _ret = Connection.wrapArg(objImpl.getOCASchema());
                    if (req.response_expected)
                    {
                        orb.sendReply(req, _ret, "F", args, 0);
                    }
                }
                catch (UserException ex)
                {
                    status = 1;
                    if (req.response_expected)
                    {
                        orb.sendReply(req, ex,
                                      "IDL:" + ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
            }
            else if (req.mline.equals("newConnection")) 
            {
                // Decoded with the same WString descriptor that the stub sends the argument with.
                WString _server_name_a = (WString) in_bytes.receive_object
                    ("Ljacorb.Orb.WString;");
                Object _ret = null;
                Holder args[] = null;
                try {
                    OCAConnection ret = null;
                    orb.intercept(req);
                    ret = (OCAConnection)
                        objImpl.newConnection(_server_name_a);
                    _ret = Connection.wrapArg(ret);
                    if (req.response_expected)
                    {
                        orb.sendReply(req, _ret,
                                      "LOCA.OCAConnection;", args, 0);
                    }
                }
                catch (UserException ex)
                {
                    status = 1;
                    if (req.response_expected)
                    {
                        orb.sendReply(req, ex,
                                      "IDL:" + ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
            }
            else if (req.mline.equals("isServerShutdownPending")) 
            {
                Object _ret = null;
                Holder args[] = null;
                try 
                {
                    orb.intercept(req);
                    // The boolean result is wrapped; the stub casts it to Boolean.
                    _ret = Connection.wrapArg(objImpl.isServerShutdownPending());
                    if (req.response_expected)
                    {
                        orb.sendReply(req, _ret, "Z", args, 0);
                    }
                }
                catch (UserException ex)
                {
                    status = 1;
                    if (req.response_expected)
                    {
                        orb.sendReply(req, ex,
                                      "IDL:" + ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
            }
            else if (req.mline.equals("versionInfo")) 
            {
                Object _ret = null;
                Holder args[] = null;
                try 
                {
                    orb.intercept(req);
                    WString ret = (WString) objImpl.versionInfo(); 
                    _ret = Connection.wrapArg(ret);
                    if (req.response_expected)
                    {
                        orb.sendReply(req, _ret,
                                      "Ljacorb.Orb.WString;", args, 0);
                    }
                }
                catch (UserException ex)
                {
                    status = 1;
                    if (req.response_expected)
                    {
                        orb.sendReply(req, ex,
                                      "IDL:" + ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
            }
            else if (req.mline.equals("newConnectionBrowser")) 
            {
                WString _server_name_a = (WString) in_bytes.receive_object
                    ("Ljacorb.Orb.WString;");
                Object _ret = null;
                Holder args[] = null;
                try {
                    ConnectionBrowser ret = null;
                    orb.intercept(req);
                    ret = (ConnectionBrowser)
                        objImpl.newConnectionBrowser(_server_name_a);
                    _ret = Connection.wrapArg(ret);
                    if (req.response_expected)
                    {
                        orb.sendReply(req, _ret,
                                      "LGarbeVio.ConnectionBrowser;", args, 0);
                    }
                }
                catch (UserException ex)
                {
                    status = 1;
                    if (req.response_expected)
                    {
                        orb.sendReply(req, ex,
                                      "IDL:" + ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
            }
            else if (req.mline.equals("getVersion")) 
            {
                Object _ret = null;
                Holder args[] = null;
                try 
                {
                    orb.intercept(req);
                    WString ret = null; 
                    ret = (WString)
                        objImpl.getVersion();
                    _ret = Connection.wrapArg(ret);
                    if (req.response_expected)
                    {
                        orb.sendReply(req, _ret, "Ljacorb.Orb.WString;", args, 0);
                    }
                }
                catch (UserException ex)
                {
                    status = 1;
                    if (req.response_expected)
                    {
                        orb.sendReply(req, ex,
                                      "IDL:" + ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
            }
            else if (req.mline.equals("newDiagnostics")) 
            {
                Object _ret = null;
                Holder args[] = null;
                try 
                {
                    orb.intercept(req);
                    ConnectionDiagnostics ret = null;
                    ret = (ConnectionDiagnostics)
                        objImpl.newDiagnostics();
                    _ret = Connection.wrapArg(ret);
                    if (req.response_expected)
                    {
                        orb.sendReply(req, _ret, "LGarbeVio.ConnectionDiagnostics;", args, 0);
                    }
                }
                catch (UserException ex)
                {
                    status = 1;
                    if (req.response_expected)
                    {
                        orb.sendReply(req, ex,
                                      "IDL:" + ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
            }
            else if (req.mline.equals("startTime")) 
            {
                Object _ret = null;
                Holder args[] = null;
                try 
                {
                    orb.intercept(req);
                    WString ret = null;
                    ret = (WString)
                        objImpl.startTime();
                    _ret = Connection.wrapArg(ret);
                    
                    if (req.response_expected)
                    {
                        orb.sendReply(req, _ret, "Ljacorb.Orb.WString;", args, 0);
                    }
                }
                catch (UserException ex)
                {
                    status = 1;
                    if (req.response_expected)
                    {
                        orb.sendReply(req, ex,
                                      "IDL:" + ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
            }
            else if (req.mline.equals("newCIServices")) 
            {
                WString _server_name_a = (WString) in_bytes.receive_object
                    ("Ljacorb.Orb.WString;");
                Object _ret = null;
                Holder args[] = null;
                try {
                    CrystalInfoServices ret = null;
                    orb.intercept(req);
                    ret = (CrystalInfoServices)
                        objImpl.newCIServices(_server_name_a);
                    _ret = Connection.wrapArg(ret);
                    if (req.response_expected)
                    {
                        orb.sendReply(req, _ret,
                                      "LGarbeVio.CrystalInfoServices;", args, 0);
                    }
                }
                catch (UserException ex)
                {
                    status = 1;
                    if (req.response_expected)
                    {
                        orb.sendReply(req, ex,
                                      "IDL:" + ex.getClass().getName() +
                                      ":1.0",
                                      null, status);
                    }
                }
            }
            else 
            {
                // Unknown operation names get BAD_OPERATION with COMPLETED_NO, since the
                // implementation was never called; this reply is sent even when no response is
                // expected.
                orb.sendReply
                    (req,
                     new BAD_OPERATION
                     (-1,
                      completion_status.
                      COMPLETED_NO),
                     "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
                     null,
                     2);
            }// end if statement..
        }
        catch (SystemException ex) 
        {
            // Covers system exceptions from decoding, interception, the implementation or sending
            // a reply; if sending this exception also fails, only a message is printed.
            try
            {
                if (req.response_expected)
                {
                    orb.sendReply(req, ex,
                                  "IDL:"+ex.getClass().getName()+":1.0",
                                  null, status);
                }
            }
            catch (IOException e)
            {
                System.err.println
                    ("IOError: Can't send exception "+
                     ex.getClass().getName());
            }
        }
        catch (ConnectionException ex) 
        {
            // Connection failures are only printed, and no reply is attempted.
            ex.printStackTrace();
        }
        catch (java.lang.Exception ex) 
        {
            // Any other exception reaches the client as UNKNOWN with COMPLETED_MAYBE, because the
            // implementation may already have run.
            ex.printStackTrace();
            try
            {
                if (req.response_expected)
                {
                    orb.sendReply(req,
                                  new org.omg.CORBA.UNKNOWN
                                  (-1, completion_status.COMPLETED_MAYBE),
                                  "IDL:org.omg.CORBA/UNKNOWN:1.0;",
                                  null,
                                  2);
                }
            }
            catch (java.lang.Exception e)
            {
                System.err.println
                    ("IOError: Can't send exception "+
                     ex.getClass().getName());
            }
        }
        // Reached after every outcome handled above, and wakes any thread waiting on the request
        // object for it to finish.
        synchronized(req)
        {
            req.notifyAll();
        }
    }// end dispatch member function
}// end class
