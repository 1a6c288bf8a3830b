/*
 * Serves remote AliasDef requests on the server side. dispatch(Request) picks how to run each
 * request from the shared static thread_model: 0 uses a worker taken from a pool, 1 uses one
 * worker per connection key, and 2 runs it in the calling thread. Workers are instances of this
 * class. set hands a worker its implementation and request, restart wakes or starts it, and run
 * loops over the no-argument dispatch and then parks. That dispatch matches the operation name,
 * reads arguments from the request stream, calls the interceptor and the implementation, and
 * replies through the orb before it notifies waiters on the request.
 */
package org.omg.CORBA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.ConnectionException;
import jacorb.Orb.Holder;
import jacorb.Orb.InvalidThreadModel;
import jacorb.Orb.Skeleton;
import jacorb.Orb.ThreadPoolManager;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Each instance is both a dispatcher and, under thread models 0 and 1, the worker thread that runs
 * requests; the pool, the session table and the ready flag are static and shared by all instances.
 */
public class AliasDefSkeleton extends Skeleton 
{


    /**
    * pool of worker threads, used when thread_model is 0.
    */

    private static ThreadPoolManager threadMgr;
    private static java.lang.Object get_lock = new java.lang.Object();

    /**
    * worker threads for thread_model 1, one per session. the
    * Hashtable maps a request's connection (request.external)
    * to its worker thread.
    */

    private static Hashtable sessionThreads = new Hashtable();
    /**
     * True while this worker is busy under model 1; dispatch(Request) and restart wait while it is
     * set, and run clears it and waits until a dispatcher sets it again.
     */
    private boolean running = false;
    /**
     * Set before the pool is built, so only the first instance made under model 0 tries to build
     * it; it stays true even if that attempt throws, so later instances never retry.
     */
    private static boolean pool_ready = false;


    /**
     * Implementation and request handed over by set and read by the no-argument dispatch on
     * whichever thread runs it.
     */
    private AliasDef objImpl;

    private jacorb.Orb.Request request;
    private Connection connection;

    /**
     * Every new instance passes through this check, including the per-session workers made in
     * dispatch(Request), but only the first one under model 0 builds the pool.
     */
    public AliasDefSkeleton() 
    {

        myType = "org.omg.CORBA.AliasDef";
        // thread model 0: set up the shared thread pool once
        if ( thread_model == 0 && !pool_ready ) 
        {
    	     pool_ready = true;
            try 
	        {
	            // min_pool_size and max_pool_size are inherited settings; the pool is given this
	            // class so its workers are AliasDefSkeleton threads, which dispatch(Request) casts
	            // them to.
	            threadMgr= new ThreadPoolManager(min_pool_size,max_pool_size,
					                       getClass());
	        } 
            catch ( Exception e ) 
	        {
		        // A failure is only printed, and threadMgr is left unset.
		        System.err.println("Serious error in setting up Thread Pool: ");
		        e.printStackTrace(); 
	       }
       }   
    }  

    /**
     * Writes the static field shared by all skeletons, so the choice affects every later dispatch;
     * values above 2 are rejected with InvalidThreadModel.
     */
    public void setThreadModel(int thread_model) 
    {

        if ( thread_model > 2 )
	        throw new InvalidThreadModel();

        AliasDefSkeleton.thread_model = thread_model;
    }

    /**
     * Wakes a live worker for the request just stored by set, or starts a thread that has never
     * run so that run begins; it is synchronized because notify and wait need this object's
     * monitor.
     */
    private synchronized void restart() 
    {

        if ( isAlive() ) 
	    {
            // A pooled worker is parked in wait() inside run after releasing itself, so a single
            // notify is enough to wake it.
            if ( thread_model == 0 ) 
		        notify();
            else if ( thread_model == 1 ) 
	        {
                // Model 1 keeps one worker per session, so a new request must wait for the
                // previous one; run() clears running and notifies before it waits.
                while ( running )                       
                    try 
                    { 
		                // The thread is still busy
		                wait();  
                    } 
		            catch ( Exception e ) 
		            { 
			            e.printStackTrace(); 
		            }
            }
	        this.resume();
	    }
        else                
            this.start();
    }    

    /**
     * Not synchronized itself; callers invoke it just before restart, under model 1 while holding
     * the worker's monitor, so run's dispatch reads the new pair.
     */
    private void set(AliasDef objImpl, jacorb.Orb.Request req) 
    {

        this.objImpl = objImpl;
        request    = req;
    }

    /**
     * The method is synchronized on the receiving skeleton, which under model 2 keeps two calls
     * from overwriting objImpl and request while one is still dispatching.
     */
    public synchronized void dispatch(jacorb.Orb.Request req) 
    {

        // 0: pooled threads, 2: dispatch in the calling thread, 1: one thread per session
        if ( thread_model == 0 ) 
	    {
            // Takes a free worker from the shared pool; the request then runs on that thread while
            // this call returns.
            AliasDefSkeleton t = (AliasDefSkeleton)threadMgr.getThread();
            t.set((AliasDef)req.impl, req); 
            t.restart();
        } 
        else if ( thread_model == 2 ) 
	    {
            // Model 2 runs the request inline, so the caller blocks until the reply has been sent.
            this.set((AliasDef)req.impl, req);
            dispatch();
        } 
        else if ( thread_model == 1 ) 
	    {
            // Requests carrying the same external key share one worker; the first request for a
            // key creates the worker and stores it in the table.
            AliasDefSkeleton t = (AliasDefSkeleton)sessionThreads.get(req.external);
            if ( t == null ) {
                t = new AliasDefSkeleton();
                sessionThreads.put(req.external,t);
            }
            // Holding the worker's monitor makes the busy check and the handoff atomic with
            // respect to run's own wait loop.
            synchronized (t)
            {
                // Waits until the previous request of this session is finished, so requests on one
                // session run one at a time.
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
                t.set((AliasDef)req.impl, req);
                // restart must come before running is set, because under model 1 restart itself
                // waits while running is true and would block on this handoff.
                t.restart();
                t.running = true;
                // Wakes run's wait loop, which waits while running is false; a thread just started
                // by restart sets running itself at the top of run.
                t.notifyAll();
            }
        }
    }

    /**
     * Worker loop that never returns; after each request the thread parks itself, back in the pool
     * under model 0 and waiting otherwise, until it is woken for the next request.
     */
    public void run() 
    {

        while ( true ) 
        {

            // Marks the worker busy before dispatching, so dispatchers for the same session wait
            // on it.
            running = true;
            dispatch();

            if ( thread_model == 0 ) 
            {
	            try 
                {
                    synchronized ( this ) {
                        // Released back to the pool while still holding its own monitor, so a
                        // dispatcher that picks it up cannot notify it until wait() has released
                        // that monitor.
                        threadMgr.releaseThread(this);
	                    wait();
                    }
	            } 

                catch ( InterruptedException ie ) { continue; }
            } 

	        else 
	        {
	            // Cleared and announced before waiting, which lets a restart() blocked in its
	            // wait loop see the thread as idle.
	            synchronized (this)
	            {
	                running = false;
	                notifyAll();
	                // Loops until a dispatcher sets running again, so a wakeup caused by its own
	                // notifyAll or a spurious wakeup does not start a new dispatch.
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
     * Uses the request and objImpl stored by set; it must not be called before set has run at
     * least once.
     */
    public void dispatch() 
    {

        // Arguments are read from this stream in declaration order, before the interceptor runs.
        CDRInputStream in = request.in_bytes;

        // reply status: 0 = no exception, 1 = user exception, 2 = system exception

        int state = 2;

        // Each branch compares request.mline with an operation name, _get_ and _set_ for
        // attributes. Replies pass the result, a type signature ("V" for void, "L...;" for a
        // class) and status 0. A name that matches no branch gets a BAD_OPERATION reply with
        // status 2 even when no response is expected.
        try 
        {

	        // check now which call we have to dispatch

            if ( request.mline.equals("_set_id") ) // "V"
            {

                // Unmarshalled outside the inner try, so a failure here goes to the outer handlers
                // and is reported as a system or unknown exception rather than a user exception.
                String id = (java.lang.String)in.receive_object("Ljava.lang.String;");

                // Stays null because no operation here has out or inout parameters.
                Holder[] holders = null;

                // the method return value
                java.lang.Object result = null;

                try 
                {

                    // interceptor: invocation start

                    orb.intercept(request);

                    // A setter returns nothing, so the reply carries the null result and the
                    // signature "V".
                    objImpl.id((java.lang.String)id);

                    if ( request.response_expected ) 
	                    orb.sendReply(request,result,"V",holders,0);
                } 
                catch ( jacorb.Orb.UserException ue ) 
	            {
	                // A user exception is replied with status 1 and a repository id built from its
	                // class name, e.g. a class named a.B gives "IDL:a.B:1.0".
	                state = 1;
	                if ( request.response_expected ) 
		                orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	            }

	        } 

            else if ( request.mline.equals("_get_defined_in") ) // ""
            {   

                Holder[] holders = null;

                // the method return value
                java.lang.Object result = null;

                try 
                {

                    // interceptor: invocation start

                    orb.intercept(request);

                    // The return value is wrapped with Connection.wrapArg before sending, matching
                    // how the stub wraps its arguments.
                    java.lang.Object result_object = Connection.wrapArg(objImpl.defined_in());

                    if ( request.response_expected ) 
	                    orb.sendReply(request,result_object,"Lorg.omg.CORBA.Container;",holders,0);
                } 
                catch ( jacorb.Orb.UserException ue ) 
	            {
	                state = 1;
	                if ( request.response_expected ) 
		                orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	            }
	        } 

            else if ( request.mline.equals("_set_name") ) // "V"
            {

                // The new name is read into a local named id and passed to the name setter.
                String id = (java.lang.String)in.receive_object("Ljava.lang.String;");

                Holder[] holders = null;

                // the method return value
                java.lang.Object result = null;

                try 
                {

                    // interceptor: invocation start

                    orb.intercept(request);

                    objImpl.name((java.lang.String)id);

                    if ( request.response_expected ) 
	                    orb.sendReply(request,result,"V", holders, 0);
                } 
                catch ( jacorb.Orb.UserException ue ) 
	            {
	                state = 1;
	                if ( request.response_expected ) 
		                orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	            }
	    } 

        else if ( request.mline.equals("_get_def_kind") ) // ""
        {   

            Holder[] holders = null;

            // the method return value
            java.lang.Object result = null;

            try 
            {

                // interceptor: invocation start

                orb.intercept(request);

                // The reply signature names the result class, here DefinitionKind, so the client
                // can unmarshal it.
                java.lang.Object result_object = Connection.wrapArg(objImpl.def_kind());

                if ( request.response_expected ) 
                    orb.sendReply(request,result_object,"Lorg.omg.CORBA.DefinitionKind;",holders,0);
            } 
            catch ( jacorb.Orb.UserException ue ) 
            {
                state = 1;
                if ( request.response_expected ) 
                    orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
            }

        } 

        else if ( request.mline.equals("_set_version") ) // "V"
        {

                String version = (java.lang.String)in.receive_object("Ljava.lang.String;");

                Holder[] holders = null;

                // the method return value
                java.lang.Object result = null;

                try 
                {

                    // interceptor: invocation start

                    orb.intercept(request);

                    // The version setter shares its name with the getter; only the argument count
                    // selects it.
                    objImpl.version((java.lang.String)version);

                    if ( request.response_expected ) 
	                    orb.sendReply(request,result,"V", holders, 0);
                } 
                catch ( jacorb.Orb.UserException ue ) 
	            {
	                state = 1;
	                if ( request.response_expected ) 
	                    orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	            }

	        } 
        else if ( request.mline.equals("_get_original_type_def") ) // ""
        {   

            Holder[] holders = null;

            // the method return value
            java.lang.Object result = null;

            try 
            {

                // interceptor: invocation start

                orb.intercept(request);

                // Returns the type this alias stands for, sent with the IDLType signature.
                java.lang.Object result_object = Connection.wrapArg(objImpl.original_type_def());

                if ( request.response_expected ) 
	                orb.sendReply(request,result_object,"Lorg.omg.CORBA.IDLType;",holders,0);
            } 
            catch ( jacorb.Orb.UserException ue ) 
	        {
	            state = 1;
	            if ( request.response_expected ) 
	                orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	        }
        } 

        else if ( request.mline.equals("_get_version") ) // ""
        {   

                Holder[] holders = null;

            // the method return value
                java.lang.Object result = null;

            try 
            {

                // interceptor: invocation start

                orb.intercept(request);

                java.lang.Object result_object = Connection.wrapArg(objImpl.version());

                if ( request.response_expected ) 
	                orb.sendReply(request,result_object,"Ljava.lang.String;",holders,0);
            } 
            catch ( jacorb.Orb.UserException ue ) 
	        {
	            state = 1;
	            if ( request.response_expected ) 
	                orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	        }
	    } 

        else if ( request.mline.equals("_get_id") ) // ""
        {   

            Holder[] holders = null;

            // the method return value
            java.lang.Object result = null;

            try 
            {
        
                // interceptor: invocation start
        
                orb.intercept(request);
        
                // Same reply pattern as _get_version; both are sent as strings.
                java.lang.Object result_object = Connection.wrapArg(objImpl.id());
                
                if ( request.response_expected ) 
	                orb.sendReply(request,result_object,"Ljava.lang.String;",holders,0);
            } 
            catch ( jacorb.Orb.UserException ue ) 
	        {
	            state = 1;
	            if ( request.response_expected ) 
	                orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	        }
    } 

    else if ( request.mline.equals("_get_type") ) // ""
    {   

        Holder[] holders = null;

        // the method return value
        java.lang.Object result = null;

        try 
	    {
    
	        // interceptor: invocation start
    
	        orb.intercept(request);
    
	        java.lang.Object result_object = Connection.wrapArg(objImpl.type());

	        if ( request.response_expected ) 
	            orb.sendReply(request,result_object,"Lorg.omg.CORBA.TypeCode;",holders,0);
	    } 
        catch ( jacorb.Orb.UserException ue ) 
	    {
	        state = 1;
	        if ( request.response_expected ) 
	            orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	    }
	} 

    else if ( request.mline.equals("_set_original_type_def") ) // "V"
    {

        // The argument is read with the IDLType signature and cast to that interface.
        IDLType type = (org.omg.CORBA.IDLType)in.receive_object("Lorg.omg.CORBA.IDLType;");

        Holder[] holders = null;

        // the method return value
        java.lang.Object result = null;

        try 
	    {

	        // interceptor: invocation start

	        orb.intercept(request);

	        objImpl.original_type_def((org.omg.CORBA.IDLType)type);

	        if ( request.response_expected ) 
	            orb.sendReply(request,result,"V", holders, 0);
	    } 
        catch ( jacorb.Orb.UserException ue ) 
	    {
	        state = 1;
	        if ( request.response_expected ) 
	            orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	    }

	} 

    else if ( request.mline.equals("move") ) // "V"
    {

        // The three arguments are read in the same order the stub's move writes them: container,
        // name, then version.
        Container new_container = (Container)in.receive_object("Lorg.omg.CORBA.Container;");

        String new_name = (java.lang.String)in.receive_object("Ljava.lang.String;");

        String new_version = (java.lang.String)in.receive_object("Ljava.lang.String;");

        Holder[] holders = null;

        // the method return value
        java.lang.Object result = null;

        try 
	    {

	        // interceptor: invocation start

	        orb.intercept(request);

	        objImpl.move((org.omg.CORBA.Container)new_container,(java.lang.String)new_name,(java.lang.String)new_version);

	        if ( request.response_expected ) 
	            orb.sendReply(request,result,"V", holders, 0);
	    } 
        catch ( jacorb.Orb.UserException ue ) 
	    {
	        state = 1;
	        if ( request.response_expected ) 
	            orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	    }

	} 

    else if ( request.mline.equals("_get_name") ) // ""
    {   

        Holder[] holders = null;

        // the method return value
        java.lang.Object result = null;

        try 
	    {

	        // interceptor: invocation start

	        orb.intercept(request);

	        java.lang.Object result_object = Connection.wrapArg(objImpl.name());

	        if ( request.response_expected ) 
	           orb.sendReply(request,result_object,"Ljava.lang.String;",holders,0);
	    } 
        catch ( jacorb.Orb.UserException ue ) 
	    {
	        state = 1;
	        if ( request.response_expected ) 
	           orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	    }
	} 
    else if ( request.mline.equals("_get_absolute_name") ) // ""
    {   

        Holder[] holders = null;

        // the method return value
        java.lang.Object result = null;

        try 
	    {
        
	        // interceptor: invocation start
        
	        orb.intercept(request);
        
	        java.lang.Object result_object = Connection.wrapArg(objImpl.absolute_name());
        
	        if ( request.response_expected ) 
	           orb.sendReply(request,result_object,"Ljava.lang.String;",holders,0);
	    } 
        catch ( jacorb.Orb.UserException ue ) 
	    {
	        state = 1;
	        if ( request.response_expected ) 
	           orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	    }
	} 

    else if ( request.mline.equals("describe") ) // ""
    {   

        Holder[] holders = null;

        // the method return value
        java.lang.Object result = null;

        try 
	    {
    
	        // interceptor: invocation start
    
	        orb.intercept(request);
    
	        // The description is sent as a ContainedPackage.Description value.
	        java.lang.Object result_object = Connection.wrapArg(objImpl.describe());

	        if ( request.response_expected ) 
	            orb.sendReply(request,result_object,"Lorg.omg.CORBA.ContainedPackage.Description;",holders,0);
	    } 
        catch ( jacorb.Orb.UserException ue ) 
	    {
	        state = 1;
	        if ( request.response_expected ) 
	            orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	    }
	} 
    else if ( request.mline.equals("destroy") ) // ""
    {   

        Holder[] holders = null;

        // the method return value
        java.lang.Object result = null;

        try 
	    {

	        // interceptor: invocation start

	        orb.intercept(request);

	        // destroy takes no arguments and returns nothing, so only the "V" reply follows.
	        objImpl.destroy();

	        if ( request.response_expected ) 
	            orb.sendReply(request,result,"V",holders,0);
	    } 
        catch ( jacorb.Orb.UserException ue ) 
	    {
	        state = 1;
	        if ( request.response_expected ) 
	            orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	    }
	} 
    else if ( request.mline.equals("_get_containing_repository") ) // ""
    {   

        Holder[] holders = null;

        // the method return value
        java.lang.Object result = null;

        try 
	    {

	        // interceptor: invocation start

	        orb.intercept(request);

	        java.lang.Object result_object = Connection.wrapArg(objImpl.containing_repository());

	        if ( request.response_expected ) 
	            orb.sendReply(request,result_object,"Lorg.omg.CORBA.Repository;",holders,0);
	    } 
        catch ( jacorb.Orb.UserException ue ) 
	    {
	        state = 1;
	        if ( request.response_expected ) 
	            orb.sendReply(request,ue,"IDL:" + ue.getClass().getName() + ":1.0",null,state);
	    }
	} 
    else 
	    orb.sendReply(request,new BAD_OPERATION(-1,completion_status.COMPLETED_NO),"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",null,2);

    } 
    catch ( jacorb.Orb.SystemException se ) 
    {
        // Catches system exceptions from unmarshalling, the interceptor, the implementation or
        // sendReply. They are replied with state, which is 2 unless a user exception branch had
        // set it to 1.
        try 
        {
            if ( request.response_expected ) 
                orb.sendReply(request,se,"IDL:" + se.getClass().getName() + ":1.0",null,state);
        } 
    catch ( java.io.IOException io ) 
        {
            // A failed reply is only logged; the caller gets no exception.
            System.err.println("IOError: Can't send exception " + se.getClass().getName());
        }
    }


    catch ( ConnectionException ce ) { ce.printStackTrace(); }

    catch ( Exception e ) {
        // Any other exception is printed and reported to the client as UNKNOWN with
        // COMPLETED_MAYBE, since it is not known whether the operation ran.
        e.printStackTrace();
        try {
            if (request.response_expected)
                orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                    "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
        } catch (Exception sendEx) {
            // If even the UNKNOWN reply fails, the error is only logged.
            System.err.println("IOError: Can't send exception " + e.getClass().getName());
        }
    }

    // Runs after every outcome handled above and wakes any thread waiting on the request's
    // monitor.
    synchronized(request) {
        request.notifyAll();
    }
   }
}
