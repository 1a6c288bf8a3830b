/*
 * Receives OSCAProcessor calls: dispatch() reads the operation name and arguments from a Request,
 * calls the matching method on the target object and sends the result or exception back through
 * the orb. dispatch(Request) picks a thread by the inherited thread_model: 2 runs on the caller's
 * thread, 0 takes a worker from a shared ThreadPoolManager, 1 keeps one worker per r.external
 * value. A worker is loaded with set, woken or started by restart, and its run loop calls
 * dispatch() and then waits for the next request. The pool, the session table and pool_ready are
 * static and shared by all instances.
 */
package img.valvovel.com.OSCA.OSCAp;

import img.valvovel.com.OCA.OCAp.OCAProcessorListener;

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

/**
 * Each instance runs as a thread through the inherited isAlive, start, resume and run. So one
 * class serves both as the dispatcher that receives requests and as the worker that executes them.
 */
public class OSCAProcessorSkeleton extends Skeleton 
{
    /**
     * Created by the first instance built while thread_model is 0. Under model 0,
     * dispatch(Request) draws workers from it and run hands each worker back after its request.
     */
    static private ThreadPoolManager threadMgr;

    private static java.lang.Object get_lock = new java.lang.Object();

    /**
     * Maps each r.external value to the worker skeleton serving it under model 1. Requests with an
     * equal key therefore run in turn on that one worker.
     */
    private static Hashtable sessionThreads = new Hashtable();
    /**
     * True while this worker owns a request. Under model 1 it is the condition that the wait loops
     * in both dispatch(Request) and run test while holding this object's monitor.
     */
    private boolean running = false;

    /**
     * Set before the pool is built, so only the first qualifying constructor call tries to create
     * it.
     */
    private static boolean pool_ready = false;

    /**
     * Target object and request for the next dispatch() call on this instance; set fills both
     * before the worker runs.
     */
    private OSCAProcessor objImpl;
    private Request  currentRequest;
    private Connection connection;

    public OSCAProcessorSkeleton()
    {
        // Type name of the served interface; it equals the string OSCAProcessorStub.typeId
        // returns.
        myType = "img.valvovel.com.OSCA.OSCAp.OSCAProcessor";

        if ( (thread_model == 0) && (! pool_ready) )
        {
            pool_ready = true;
            try
            {
                // Pool sizes come from the inherited min_pool_size and max_pool_size. The threads
                // the pool hands out are cast back to OSCAProcessorSkeleton in dispatch(Request).
                threadMgr = new ThreadPoolManager( min_pool_size, max_pool_size, getClass());
            }
            catch (Exception e)
            {
                System.err.println("Serious error in setting up Thread Pool: ");
                e.printStackTrace();
            }
        }
    }   

    /**
     * Values above 2 are refused with InvalidThreadModel. 0, 1 and 2 select pool, per-session and
     * caller-thread dispatch, as handled in dispatch(Request).
     */
    public void setThreadModel(int tm)
    {
        if (tm > 2)
        {
            throw new InvalidThreadModel();
        }

        thread_model = tm;
    }           

    /**
     * Gets a loaded worker going: a live thread is woken, and a thread never started is started.
     * Callers invoke set first so the worker finds the new request when it runs.
     */
    private synchronized void restart()
    {
        if (this.isAlive())               // restart this thread
        {
            if (thread_model == 0)
            {
                // Wakes the run loop, which waits on this monitor after putting itself back into
                // the pool.
                notify();
            }
            else if (thread_model == 1)
            {
                // Under model 1 the thread clears running and notifies, then waits on this
                // monitor until running is set again. Waiting here lets it finish the current
                // request before it is woken for the next one.
                while (running == true)
                {
                    try
                    {
                        wait();
                    }
                    catch(Exception e) 
                    {
                        e.printStackTrace();
                    }
                }
            }
            this.resume();
        }
        else                            // start a brand new thread
        {
            // First request for this worker: start() begins run, which dispatches the request
            // already stored by set.
            start();
        }
    }

    
    /**
     * Hands over the call that the next dispatch() on this instance will execute. It must run
     * before restart so the woken thread sees the new request rather than the previous one.
     */
    private void set(OSCAProcessor objImpl, Request currentRequest) 
    {
        this.objImpl         = objImpl;
        this.currentRequest  = currentRequest;
    }


    /**
     * Synchronized on the receiving skeleton, so calls arriving at one instance are routed one at
     * a time. The routed request itself may then execute on another thread.
     */
    public synchronized void dispatch(Request r)
    {
        if (thread_model == 0)  
        {
            // A pooled worker, not this instance, executes the call. restart notifies it if it is
            // parked in run, or starts it if it is new.
            OSCAProcessorSkeleton sess = (OSCAProcessorSkeleton)threadMgr.getThread();
            sess.set((OSCAProcessor) r.impl,r);
            sess.restart();
        }
        else if (thread_model == 2)
        {
            // Model 2 has no hand-off: the request is executed on the calling thread before this
            // method returns.
            set ( (OSCAProcessor) r.impl,r);
            dispatch();
        }
        else if (thread_model == 1)
        {                               
            OSCAProcessorSkeleton sess;
            // The first request with a new r.external value creates and records a fresh worker;
            // later requests with an equal key reuse it.
            if ( (sess = (OSCAProcessorSkeleton)sessionThreads.get(r.external)) == null)
            {
                sess = new OSCAProcessorSkeleton();
                sessionThreads.put(r.external, sess);
            }
            // Holding the worker's monitor, wait until it has finished its previous request, then
            // load the new one. run clears running and notifies when it is done.
            synchronized (sess)
            {
                while (sess.running)
                {
                    try
                    {
                        sess.wait();
                    }
                    catch (InterruptedException ie)
                    {
                        ie.printStackTrace();
                    }
                }
                sess.set( (OSCAProcessor) r.impl,r);
                sess.restart();
                // Setting running and notifying releases the worker from its wait loop in run. For
                // a newly started thread, run also sets running itself.
                sess.running = true;
                sess.notifyAll();
            }
        }
    }
    
    /**
     * Worker loop: execute the stored request, then park until dispatch(Request) supplies another.
     * The loop has no exit.
     */
    public void run()
    {
        while (true)
        {
            // Marked busy before dispatching. This also covers a freshly started thread under
            // model 1, which dispatch(Request) marks only after restart returns.
            running = true;
            dispatch();
            if (thread_model == 0)
            {
                try
                {
                    // Returning the thread to the pool and waiting happen under one hold of this
                    // monitor, and restart must take the same monitor to notify. So a wake-up
                    // cannot slip in between the release and the wait and be lost.
                    synchronized(this)
                    {
                        threadMgr.releaseThread(this);
                        wait();

                    }
                }
                catch (InterruptedException e) 
                {
                }
            }
            else
            {
                // Clearing running and notifying wakes a dispatch(Request) caller waiting to load
                // the next request. The thread then waits until that caller sets running back to
                // true.
                synchronized (this)
                {
                    running = false;
                    notifyAll();
                    while (!running)
                    {
                        try
                        {
                            wait();
                        }
                        catch (InterruptedException ie)
                        {
                        }
                    }
                }
            }
        }
    }                

    /**
     * Executes currentRequest. The exact operation name in mline selects a branch that unmarshals
     * the arguments in declaration order, runs orb.intercept and calls objImpl. If the caller
     * expects a response, the branch sends the wrapped result with its return type descriptor and
     * status 0.
     */
    public void dispatch()
    {
        CDRInputStream    in_bytes = currentRequest.in_bytes;
        // Reply status: 0 for a normal result, 1 once a user exception is being returned, 2 for
        // system errors. The SystemException catch below reuses this value. So a SystemException
        // raised while a UserException reply is being sent goes out with 1; otherwise it goes out
        // with 2.
        int               status = 2;

        try
        {
            if (currentRequest.mline.equals("getPublic") )
            {
                // Arguments are read before the inner try, so a decoding failure reaches the outer
                // catches rather than the UserException handler.
                WString _arg = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {

                    // Interceptors see the request before the implementation is called.
                    orb.intercept(currentRequest)  ;

                    _retobj = Connection.wrapArg(objImpl.getPublic(_arg ) );

                    if (currentRequest.response_expected)
                    {    
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "Lorg.omg.CORBA.Object;", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    // A user exception from the implementation is sent back with status 1 and a
                    // repository id built from its class name. For example, class a.b.C gives
                    // "IDL:a.b.C:1.0".
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else if (currentRequest.mline.equals("free") )
            {
 
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {
                    orb.intercept(currentRequest)  ;

                    objImpl.free(  );

                    if (currentRequest.response_expected)
                    {    
                        // "V" is the descriptor for void, so _retobj stays null and the reply only
                        // reports completion.
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "V", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else if (currentRequest.mline.equals("_get_versionInfo") )
            {
 
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {
                    orb.intercept(currentRequest)  ;

                    // The attribute read _get_versionInfo is served by versionInfo().
                    _retobj = Connection.wrapArg(objImpl.versionInfo(  ) );

                    if (currentRequest.response_expected)
                    {    
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "Ljacorb.Orb.WString;", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else if (currentRequest.mline.equals("getPublics") )
            {
 
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {
                    orb.intercept(currentRequest)  ;

                    _retobj = Connection.wrapArg(objImpl.getPublics(  ) );

                    if (currentRequest.response_expected)
                    {    
                        // This array descriptor must match what OSCAProcessorStub.getPublics
                        // expects, since the stub copies the reply element by element into an
                        // org.omg.CORBA.Object[].
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "[Lorg.omg.CORBA.Object;", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else if (currentRequest.mline.equals("getVersion") )
            {
 
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {
                    orb.intercept(currentRequest)  ;

                    _retobj = Connection.wrapArg(objImpl.getVersion(  ) );

                    if (currentRequest.response_expected)
                    {    
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "Ljacorb.Orb.WString;", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else if (currentRequest.mline.equals("getNextMessage") )
            {
                WString _arg = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {

                    orb.intercept(currentRequest)  ;

                    _retobj = Connection.wrapArg(objImpl.getNextMessage(_arg ) );

                    if (currentRequest.response_expected)
                    {    
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "Ljacorb.Orb.WString;", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else if (currentRequest.mline.equals("registerProcessorListener") )
            {
                OCAProcessorListener _arg = (OCAProcessorListener)in_bytes.receive_object("Limg.valvovel.com.OCA.OCAp.OCAProcessorListener;");
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {

                    orb.intercept(currentRequest)  ;

                    // A boolean result travels with descriptor "Z"; the stub unboxes it from a
                    // Boolean.
                    _retobj = Connection.wrapArg(objImpl.registerProcessorListener(_arg ) );

                    if (currentRequest.response_expected)
                    {    
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "Z", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else if (currentRequest.mline.equals("unregisterProcessorListener") )
            {
                OCAProcessorListener _arg = (OCAProcessorListener)in_bytes.receive_object("Limg.valvovel.com.OCA.OCAp.OCAProcessorListener;");
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {

                    orb.intercept(currentRequest)  ;

                    _retobj = Connection.wrapArg(objImpl.unregisterProcessorListener(_arg ) );

                    if (currentRequest.response_expected)
                    {    
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "Z", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else if (currentRequest.mline.equals("_set_interrupt") )
            {
                WString _arg = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {
                    orb.intercept(currentRequest)  ;

                    // The attribute write _set_interrupt is served by interrupt with the decoded
                    // value and returns nothing.
                    objImpl.interrupt(_arg );

                    if (currentRequest.response_expected)
                    {    
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "V", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else if (currentRequest.mline.equals("sendMessage") )
            {
                // The two strings are read in the order the stub writes them: processor name
                // first, message second.
                WString _arg = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
		WString _arg1 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
                Holder[] _holders = null;
                Object   _retobj = null;
	
                try
                {
                    orb.intercept(currentRequest)  ;

                    objImpl.sendMessage(_arg, _arg1 );

                    if (currentRequest.response_expected)
                    {    
                        orb.sendReply
                        (
                         currentRequest, 
                         _retobj,
                         "V", 
                         _holders,
                         0
                         );

                    }
                }
                catch (UserException e)
                {
                    status = 1;
                    if (currentRequest.response_expected)
                    {
                        orb.sendReply
                        (
                         currentRequest, 
                         e,
                         "IDL:"+e.getClass().getName()+":1.0",                        
                         null,
                         status
                         );
                    }
                }
            }
            else
            {               
                // An unrecognised operation name is answered with BAD_OPERATION and status 2.
                // Unlike the other branches, this reply is sent even when no response is expected.
                orb.sendReply
                (
                 currentRequest, 
                 new BAD_OPERATION(-1, completion_status.COMPLETED_NO),
                 "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
                 null,
                 2
                 );
            }
        }
        catch (SystemException e)
        {
            try
            {
                // Sent with the current status value, as traced at its declaration; an IOException
                // while sending is only logged.
                if (currentRequest.response_expected)
                {
                    orb.sendReply
                    (
                     currentRequest,
                     e,
                     "IDL:"+e.getClass().getName()+":1.0",                                       
                     null,
                     status
                     );
                }
            }
            catch (IOException io)
            {
                System.err.println("IOError: Can't send exception " +
                                   e.getClass().getName() );
            }
        }
        catch(ConnectionException e)
        {
            // Connection failures are only printed; no reply is attempted.
            e.printStackTrace();
        }
        catch(Exception e)
        {
            try
            {
                // Any other failure is reported as UNKNOWN with COMPLETED_MAYBE and status 2. This
                // includes a runtime exception from the implementation or a failed cast of an
                // unmarshalled argument.
                if (currentRequest.response_expected)
                    orb.sendReply(currentRequest, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                        "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            }
            catch (Exception sendEx)
            {
                System.err.println("IOError: Can't send exception " + e.getClass().getName());
            }
        }

        // Wakes any thread waiting on the request object once handling ends, whichever branch or
        // catch was taken.
        synchronized(currentRequest)
        {
            currentRequest.notifyAll();
        }
    }
}
