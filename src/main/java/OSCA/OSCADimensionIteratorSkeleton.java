/*
 * Server-side dispatcher for OSCADimensionIterator calls. dispatch(Request) uses thread_model to
 * choose where a request runs: on a worker taken from the shared ThreadPoolManager, on one
 * skeleton thread per request.external key kept in sessionThreads, or directly on the calling
 * thread. A worker receives its target and request through set(), is woken by restart(), and loops
 * in run(), which calls dispatch() for each request it gets. dispatch() matches request.mline
 * against the operation names, unmarshals any arguments from request.in_bytes, calls the
 * implementation, and sends the result or exception through orb.sendReply. It then notifies
 * threads waiting on the request.
 */
package OSCA;

import OCA.OCADimensionIterator;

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
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.completion_status;

/**
 * Each instance is both the dispatcher the ORB calls and, in the pool and session models, a worker
 * thread that carries one request at a time in objImpl and request.
 */
public class OSCADimensionIteratorSkeleton extends Skeleton
{
    /**
     * Shared by every skeleton of this class. It is created by the first constructor that runs
     * while thread_model is 0, and dispatch() takes model 0 workers from it.
     */
    private static ThreadPoolManager threadMgr;
    private static Object get_lock = new Object();
    /**
     * Maps request.external to the skeleton thread serving that session in model 1. An entry is
     * created on first use and reused for later requests with the same key.
     */
    private static Hashtable sessionThreads = new Hashtable();
    /**
     * True while this worker is handling a request. In model 1, dispatch() and restart() wait on
     * it so that a session's requests run one at a time, and run() clears it after each request.
     */
    private boolean running = false;

    /**
     * Set before the setup attempt, so later constructors skip pool creation even if that attempt
     * threw.
     */
    private static boolean pool_ready = false;

    public OSCADimensionIteratorSkeleton ()
    {
	// The same type name the stub's typeId() returns.
	myType = "OSCA.OSCADimensionIterator";
	// thread models: 0 = thread pool, 1 = one thread per session, 2 = single thread
	if (thread_model == 0 && !pool_ready){
	    pool_ready = true;
	    try {
		// The pool is given this class, and dispatch() casts each thread it hands out to
		// OSCADimensionIteratorSkeleton, so pooled workers have to be instances of this class.
		threadMgr = new ThreadPoolManager (min_pool_size, max_pool_size, this.getClass ());
	    }
	    catch(Exception e){
		System.err.println ("Serious error in setting up Thread Pool: ");
		e.printStackTrace ();
	    }
	}
    }

    /**
     * Only values above 2 are rejected with InvalidThreadModel. The pool is created only in the
     * constructor, and only when thread_model is already 0 at that point.
     */
    public void setThreadModel (int thread_model){
	if (thread_model > 2)
	    throw new InvalidThreadModel ();
	this.thread_model = thread_model;
    }

    /**
     * Hands this worker its next request after set() has run. It is synchronized on this so that
     * notify reaches the wait() in run(), which holds the same monitor.
     */
    private synchronized void restart() {
        if (isAlive()) {
            // A pooled worker is parked in wait() after releaseThread, so a single notify wakes
            // it.
            if (thread_model == 0) {
                notify();
            }
            else if (thread_model == 1) {
                // Session model: waits until run() clears running after the previous request, then
                // sets it again so that run()'s while(!running) loop exits.
                while(running) {
		    try {
			wait();
		    }
		    catch(Exception e) {
			e.printStackTrace ();
		    }
                }
                running = true;
                notifyAll();
            }
            // Thread.resume() is left for models other than 0; the worker in run() waits rather
            // than suspends, so it is woken by notifyAll() above.
            resume();
        }            
        else {
            // A worker that has never run is started with running already true, so dispatch() in
            // model 1 sees it as busy before run() begins.
            running = true;
            start();
        }
    }




    /**
     * The current target and request for this worker. set() has to be called before restart() or
     * dispatch() reads them.
     */
    private OSCADimensionIterator objImpl;
    private Request request;

    private void set (OSCADimensionIterator objImpl, Request request){
	this.objImpl = objImpl;
	this.request = request;
    }



    /**
     * Synchronized on the receiving skeleton, so calls that reach the same instance are handed out
     * one at a time.
     */
    public synchronized void dispatch (Request request){

        if (thread_model == 0) {  
	    // Pool model: a free worker gets the request and is woken, and this call returns without
	    // waiting for the reply.
	    OSCADimensionIteratorSkeleton thread = (OSCADimensionIteratorSkeleton) threadMgr.getThread();
            thread.set((OSCADimensionIterator) request.impl, request);
            thread.restart();
        } else if (thread_model == 2) {
            set((OSCADimensionIterator) request.impl, request);
            dispatch();
        } else if (thread_model == 1) {
	    // Session model: request.external selects the worker, so requests with equal keys share
	    // one thread and run one after another.
	    OSCADimensionIteratorSkeleton st = (OSCADimensionIteratorSkeleton) sessionThreads.get(request.external);
	    if (st == null) {
		st = new OSCADimensionIteratorSkeleton();
		sessionThreads.put(request.external, st);
	    }
	    // st.wait() releases st's monitor, which lets st's run() loop take that monitor to clear
	    // running and notify.
	    synchronized (st) {
		// Waits for the session's previous request before handing over this one.
		while (st.running) {
		    try {
			st.wait();
		    }
		    catch (InterruptedException e) {
			e.printStackTrace ();
		    }
		}
		st.set((OSCADimensionIterator)request.impl, request);
		st.restart();
	    }
        }
    }

    /**
     * Worker loop: handle the current request, then park. In model 0 the thread returns itself to
     * the pool and waits inside the same monitor, so a restart() notify cannot slip in between. In
     * other models it clears running, wakes any restart() that is waiting, and waits until running is
     * set again.
     */
    public void run(){
        while(true) {
            running = true;
            dispatch ();
            if (thread_model == 0) {
                try {
                    synchronized(this) {
                        threadMgr.releaseThread(this);
			wait();
                    }
                } catch (InterruptedException i) { }
            }
            else {
                synchronized(this) {
                    running = false;
                    notifyAll();
                    while (!running) {
                        try {
                            wait();
                        } catch (InterruptedException i) { }
                    }
                }
            }
        }
    }



    public void dispatch(){

	CDRInputStream in_bytes = request.in_bytes;
	// Reply status codes: 0 no exception, 1 user exception, 2 system exception. This value is what
	// the SystemException handler sends, and it becomes 1 only once a user exception branch has
	// started reporting.
	int replyStatus = 2;

	try {

	    if ( request.mline.equals("equals")){
		// Arguments are read before the inner try. An unmarshalling failure therefore skips
		// intercept and the implementation, and goes to the outer handlers.
		OCADimensionIterator iterator = (OCADimensionIterator) in_bytes.receive_object("LOCA.OCADimensionIterator;");
		boolean reply=false;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    // intercept is called before the implementation in every branch.
		    orb.intercept(request);
		    reply = objImpl.equals ( iterator );
		    result = Connection.wrapArg ( reply );
		    // A reply is sent only when the caller expects one; otherwise the result is dropped.
		    if (request.response_expected)
			orb.sendReply (request, result, "Z", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    // The repository id is built from the exception's Java class name. For example,
		    // OCA.OCADimensionIteratorPackage.dimiter_abuse becomes
		    // IDL:OCA.OCADimensionIteratorPackage.dimiter_abuse:1.0.
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("isAClone")){
		boolean reply=false;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.isAClone ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "Z", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("firstChild")){
		int reply=0;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.firstChild ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "I", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("depth")){
		int reply=0;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.depth ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "I", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("nextClone")){
		boolean reply=false;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.nextClone ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "Z", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("current")){
		int reply=0;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.current ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "I", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("free")){
		// free has no result, so the reply carries null with type V.
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    objImpl.free ( );
		    if (request.response_expected)
			orb.sendReply (request, result, "V", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("parent")){
		int reply=0;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.parent ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "I", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("lastChild")){
		int reply=0;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.lastChild ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "I", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("nextSibling")){
		int reply=0;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.nextSibling ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "I", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("moveToDepthFirst")){
		// This is the only branch with an int argument; it is read from in_bytes before the call.
		int index = in_bytes.read_object(0);
		boolean reply=false;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.moveToDepthFirst ( index );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "Z", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("prevSibling")){
		int reply=0;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.prevSibling ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "I", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("_get_dup")){
		OCADimensionIterator reply=null;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.dup ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "LOCA.OCADimensionIterator;", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("isAParent")){
		boolean reply=false;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.isAParent ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "Z", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("nextDepthFirst")){
		int reply=0;
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    reply = objImpl.nextDepthFirst ( );
		    result = Connection.wrapArg ( reply );
		    if (request.response_expected)
			orb.sendReply (request, result, "I", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }
	    else if ( request.mline.equals("_set_synchronize")){
		OCADimensionIterator iterator = (OCADimensionIterator) in_bytes.receive_object("LOCA.OCADimensionIterator;");
		Object result=null;
		Holder[] holders=(Holder[])null;
		try {
		    orb.intercept(request);
		    objImpl.synchronize ( iterator );
		    if (request.response_expected)
			orb.sendReply (request, result, "V", holders, 0);
		}
		catch (UserException e){
		    replyStatus = 1;
		    if (request.response_expected)
			orb.sendReply (request, e, "IDL:"+e.getClass().getName()+":1.0", null, replyStatus);
		}
	    }

	    else {
		// Unknown operation names get BAD_OPERATION with status 2, sent even when no response is
		// expected.
		orb.sendReply (request,
				new BAD_OPERATION(-1, completion_status.COMPLETED_NO),
				"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
				null, 2);
	    }

	}

	catch (SystemException e_system){
	    // An IOException while sending the exception is only logged, not rethrown.
	    try {
		if (request.response_expected)
		    orb.sendReply (request, e_system, "IDL:"+e_system.getClass().getName()+":1.0", null, replyStatus);
	    }
	    catch (IOException ioe) {
		System.err.println("IOError: Can't send exception " + e_system.getClass().getName());
	    }
	}    

	catch (ConnectionException ce){
	    // Connection errors are printed, and no reply is attempted.
	    ce.printStackTrace();
	}

	catch (Exception e_other){
	    // Any other failure becomes UNKNOWN with COMPLETED_MAYBE, because the implementation may
	    // or may not have run when the failure was thrown.
	    e_other.printStackTrace ();
	    try {
		if (request.response_expected)
		    orb.sendReply (request,
				    new UNKNOWN(-1, completion_status.COMPLETED_MAYBE),
				    "IDL:org.omg.CORBA/UNKNOWN:1.0;",
				    null, 2);
	    }
	    catch (IOException ioe) {
		System.err.println("IOError: Can't send exception " + e_other.getClass().getName());
	    }
	}	
	// Wakes threads waiting on the request object; this is reached after the reply or error
	// handling above.
	synchronized (request){
	    request.notifyAll();
	}    
    }
}
