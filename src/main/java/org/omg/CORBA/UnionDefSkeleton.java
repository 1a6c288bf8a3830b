/*
 * Serves incoming requests on a UnionDef implementation. The request-taking dispatch picks a
 * worker according to thread_model and stores the implementation and request in it with set(). The
 * no-argument dispatch() then decodes the operation name and arguments, calls the implementation
 * and sends the reply through orb. Under model 0 workers are borrowed from the shared threadMgr;
 * under model 1 one worker per value of the request's external field is kept in sessionThreads;
 * under model 2 the work runs in the caller's thread. The running flag and each instance's monitor
 * hand requests between dispatcher and worker, so set() must come before restart() for each
 * request.
 */
package org.omg.CORBA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.ConnectionException;
import jacorb.Orb.InvalidThreadModel;
import jacorb.Orb.Skeleton;
import jacorb.Orb.ThreadPoolManager;

import java.util.Hashtable;

public class UnionDefSkeleton extends Skeleton
{
    /**
     * Shared by all instances; created only by the first constructor that runs while thread_model
     * is 0, and used to borrow and return skeleton threads.
     */
    private static ThreadPoolManager threadMgr;
    private static java.lang.Object get_lock = new java.lang.Object();
    /**
     * Maps each request's external value to the skeleton thread serving it under model 1; an entry
     * is created on the first request for a key and reused for every later request with that key.
     */
    private static Hashtable sessionThreads = new Hashtable();
    
    /**
     * True while this instance's thread is handling a request; under model 1 dispatch waits for it
     * to clear before handing over the next request, and run() waits for it to become true again.
     */
    private boolean running = false;
    /**
     * Set before the pool is built, so later instances do not attempt the ThreadPoolManager
     * construction again, whether or not the first attempt succeeded.
     */
    private static boolean pool_ready = false;    
    
    /**
     * Implementation the current request is invoked on; set() fills it from the request's impl
     * field before each restart() or direct dispatch().
     */
    private UnionDef objImpl;
    private jacorb.Orb.Request r;
    private Connection e;

    // thread models: 0 = thread pool, 1 = one thread per session, 2 = dispatch in the calling thread
    public UnionDefSkeleton()
    {
        // Same type name the stub returns from typeId().
        myType = "org.omg.CORBA.UnionDef";
        
        // Because pool_ready is static, only the first instance created while thread_model is 0
        // enters this block; later instances skip it.
        if (thread_model == 0 &&
            pool_ready == false) 
        {            
            pool_ready = true;
            try {
                threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, getClass());
            } catch (Exception ex) {
                // An exception here leaves threadMgr null while pool_ready stays true.
                System.err.println("Serious error in setting up Thread Pool: ");
                ex.printStackTrace();
            }
        }
    }

    public void setThreadModel(int w)
    {
        // Only values above 2 are rejected here; 0, 1 and 2 select pool, session and caller-thread
        // dispatch.
        if (w > 2)
            throw new InvalidThreadModel();
        thread_model = w;
    }

    /**
     * Lets this skeleton's thread serve the request just stored by set(), or starts the thread on
     * first use so that run() begins; synchronized so that the notify() for model 0 is issued
     * while holding this monitor, as wait and notify require.
     */
    private synchronized void restart()
    {
        if (isAlive()) {
          // We are already running, don't start again 
            if (thread_model == 0)
            {
                // Wakes the run() loop that is waiting after handing itself back to the pool.
                notify();
            }
            else if (thread_model == 1)
            {
                // Under model 1 the dispatcher already waited for running to clear while holding
                // this monitor, and it still holds that monitor here, so this loop does not wait.
                while (running) {
                    try {
                        wait();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            resume();
        }
        else {
            // First request for this instance: start() runs run() on a new thread, which
            // dispatches the request already stored by set().
            start();
        }
    }

    /**
     * Stores the target and request that the next dispatch() call reads; dispatchers call it on
     * the worker instance before restart().
     */
    private void set(UnionDef objImpl,
                  jacorb.Orb.Request r )
    {        
        this.objImpl = objImpl;        
        this.r = r;
    }

    /**
     * Hands one request to a worker chosen by thread_model; being synchronized on this instance,
     * requests arriving through the same skeleton are handed over one at a time.
     */
    public synchronized void dispatch(jacorb.Orb.Request r )
    {
        if (thread_model == 0)
        {
            // Borrows a pooled skeleton; its run() returns it through releaseThread once the
            // request has been served.
            UnionDefSkeleton t = (UnionDefSkeleton) threadMgr.getThread();
            t.set( (UnionDef)r.impl, r );
            t.restart();
        }
        else if (thread_model == 2)
        {
            set( (UnionDef)r.impl, r );
            // Runs the request in the caller's thread; this instance's stored implementation and
            // request are overwritten on every call.
            dispatch();
        }
        else if (thread_model == 1)
        {
            // One worker per external key, so requests sharing a key are served in turn by the
            // same thread.
            UnionDefSkeleton t = (UnionDefSkeleton) sessionThreads.get( r.external );
            
            if (t == null) 
            {
                t = new UnionDefSkeleton();
                sessionThreads.put( r.external, t );
            } 
            
            // Holding t's monitor makes the wait on running, set(), restart() and the flag change
            // one step that the worker's run() cannot interleave with.
            synchronized (t)
            {
                // A previous request with this key is still being served; run() clears running and
                // calls notifyAll() when it is done.
                while (t.running)
                {
                    try
                    {
                        t.wait();
                    }
                    catch (InterruptedException ie)
                    {
                        ie.printStackTrace();
                    }
                }
                t.set( (UnionDef)r.impl, r );
                t.restart();
                // Set after restart() so that run(), waiting for running to become true, leaves
                // its wait loop once notifyAll() wakes it and this monitor is released.
                t.running = true;
                t.notifyAll();
            }
        }
    }

    /**
     * Thread body: serves one request, then either returns to the pool and waits (model 0) or
     * clears running, wakes a waiting dispatcher and waits for the next request (model 1).
     */
    public void run()
    {        
        while (true) 
        {            
            // Marks the worker busy before dispatching, so a model 1 dispatcher with the same key
            // waits.
            running = true;

            dispatch();  // do the work

            if ( thread_model == 0 )
            {
                try 
                {
                    // releaseThread and wait() run under the monitor that restart() needs. A
                    // dispatcher that takes this thread from the pool right after release
                    // therefore blocks in restart() until wait() frees the monitor, and its
                    // notify() is not lost.
                    synchronized (this) 
                    {
                        threadMgr.releaseThread(this);
                        wait();
                    }
                } 
                catch(InterruptedException e)
                {
                }
            }
            else 
            {
                // Cleared before notify() so the dispatcher waiting in restart() sees the request
                // as finished when it wakes.
                // notify dispatcher that we are done
                synchronized (this)
                {
                    running = false;
                    notifyAll();
                    // Loops until dispatch sets running again, so a wakeup that brings no new
                    // request, such as its own notifyAll or an interrupt, sends the thread back to
                    // waiting.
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
                // wait for restart from dispatcher 
            }
        }
    }    

    /**
     * Executes the request stored by set(): compares its mline with each supported operation name,
     * reads any arguments from its input stream, calls orb.intercept and then the implementation,
     * and replies with the result and its type signature when response_expected is set.
     */
    public void dispatch()
    {
       // Reply status passed to sendReply: 0 for a normal result, 1 once a UserException has been
       // caught, 2 for system errors. It starts at 2, so a SystemException reaching the outer
       // handler before any user exception is sent with status 2.
       int _be = 2;
        CDRInputStream _bytes = r.in_bytes;
       try
        {
            // Setters read their single argument before orb.intercept, so a decoding failure goes
            // to the outer handlers rather than the UserException catch; they reply with a null
            // result and signature V.
            if (r.mline.equals("_set_id"))
            { 
                String _arg0 = (String)_bytes.receive_object("Ljava.lang.String;");
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    objImpl.id(_arg0);
                    if (r.response_expected)
                        orb.sendReply(r, _res, "V", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    // The reply id is built from the exception's class name; for example a class
                    // named a.B is sent as IDL:a.B:1.0.
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_defined_in"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    // Getters wrap the implementation's return value with Connection.wrapArg and
                    // name its type in the reply signature, the same result signature the stub
                    // passes to orb.invoke.
                    _res = Connection.wrapArg(objImpl.defined_in());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Lorg.omg.CORBA.Container;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_set_name"))
            { 
                String _arg0 = (String)_bytes.receive_object("Ljava.lang.String;");
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    objImpl.name(_arg0);
                    if (r.response_expected)
                        orb.sendReply(r, _res, "V", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_members"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    // Array result; its signature starts with [ as in the stub's members() call.
                    _res = Connection.wrapArg(objImpl.members());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "[Lorg.omg.CORBA.UnionMember;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_def_kind"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.def_kind());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Lorg.omg.CORBA.DefinitionKind;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_set_version"))
            { 
                String _arg0 = (String)_bytes.receive_object("Ljava.lang.String;");
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    objImpl.version(_arg0);
                    if (r.response_expected)
                        orb.sendReply(r, _res, "V", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_discriminator_type_def"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.discriminator_type_def());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Lorg.omg.CORBA.IDLType;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_discriminator_type"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.discriminator_type());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Lorg.omg.CORBA.TypeCode;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_version"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.version());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Ljava.lang.String;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_id"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.id());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Ljava.lang.String;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_type"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.type());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Lorg.omg.CORBA.TypeCode;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("move"))
            { 
                // The three arguments are read in the order of the stub's signature, Container,
                // String, String; reading them in another order would misdecode the stream.
                org.omg.CORBA.Container _arg0 = (org.omg.CORBA.Container)_bytes.receive_object("Lorg.omg.CORBA.Container;");
                String _arg1 = (String)_bytes.receive_object("Ljava.lang.String;");
                String _arg2 = (String)_bytes.receive_object("Ljava.lang.String;");
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    objImpl.move(_arg0, _arg1, _arg2);
                    if (r.response_expected)
                        orb.sendReply(r, _res, "V", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_name"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.name());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Ljava.lang.String;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_absolute_name"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.absolute_name());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Ljava.lang.String;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("describe"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.describe());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Lorg.omg.CORBA.ContainedPackage.Description;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_set_discriminator_type_def"))
            { 
                org.omg.CORBA.IDLType _arg0 = (org.omg.CORBA.IDLType)_bytes.receive_object("Lorg.omg.CORBA.IDLType;");
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    objImpl.discriminator_type_def(_arg0);
                    if (r.response_expected)
                        orb.sendReply(r, _res, "V", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_set_members"))
            { 
                // Array arguments are read with receive_array, using the same array signature the
                // stub sends.
                org.omg.CORBA.UnionMember[] _arg0 = (org.omg.CORBA.UnionMember[])_bytes.receive_array("[Lorg.omg.CORBA.UnionMember;");
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    objImpl.members(_arg0);
                    if (r.response_expected)
                        orb.sendReply(r, _res, "V", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("destroy"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    objImpl.destroy();
                    if (r.response_expected)
                        orb.sendReply(r, _res, "V", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else if (r.mline.equals("_get_containing_repository"))
            { 
                jacorb.Orb.Holder[] _holders = null;
                java.lang.Object _res  =  null;
                try
                {
                    orb.intercept( r );
                    _res = Connection.wrapArg(objImpl.containing_repository());
                    if (r.response_expected)
                        orb.sendReply(r, _res, "Lorg.omg.CORBA.Repository;", _holders, 0);
                }
                catch (jacorb.Orb.UserException _ex)
                {
                    _be = 1;
                    if (r.response_expected)
                        orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
                }
            }
            else
            {
                // Unknown operation names get BAD_OPERATION with COMPLETED_NO and status 2, sent
                // even when no response is expected.
                orb.sendReply(r, new org.omg.CORBA.BAD_OPERATION(-1,
                   org.omg.CORBA.completion_status.COMPLETED_NO), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
            }
        }
        catch (jacorb.Orb.SystemException _ex)
        {
            // A SystemException thrown while decoding, in intercept, in the implementation or
            // while sending a reply lands here; if sending it fails with an IOException, only an
            // error line is printed.
            try {
               if (r.response_expected)
                  orb.sendReply(r, _ex, "IDL:"+ _ex.getClass().getName() + ":1.0", null, _be);
            } catch (java.io.IOException _ex2) {
               System.err.println("IOError: Can't send exception "+ _ex.getClass().getName());
            }
         }
         catch (ConnectionException ex)
         {
            /* client already gone */
            ex.printStackTrace();
         }
         catch (Exception ex)
         {
             // Any other failure is printed and reported as UNKNOWN with COMPLETED_MAYBE, since
             // the operation may already have run; a failure while sending is caught, so control
             // still reaches the notification below.
             ex.printStackTrace();
             try
             {
                 if (r.response_expected)
                     orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                         "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
             }
             catch (Exception sendEx)
             {
                 System.err.println("IOError: Can't send exception " + ex.getClass().getName());
             }
         }
         // Reached after every handled outcome, waking any threads waiting on the request object.
         synchronized( r ) { r.notifyAll(); } 
    }
}
