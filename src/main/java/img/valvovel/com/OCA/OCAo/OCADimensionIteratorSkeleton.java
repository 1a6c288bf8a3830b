/*
 * Serves remote calls on an OCADimensionIterator implementation. dispatch(Request) hands each
 * request to a worker skeleton chosen by the shared Skeleton.thread_model. The no-argument
 * dispatch() matches request.mline against the operation names, calls the implementation, wraps
 * the result with Connection.wrapArg and returns it through orb.sendReply. Under model 0 workers
 * come from a static ThreadPoolManager and go back to it after each request; under model 1 one
 * worker per request.external lives in sessionThreads and is handed requests through the running
 * flag with wait and notifyAll; under model 2 the caller's thread does the work. Each worker is
 * the skeleton itself, looping in run() and waiting between requests, so set() must store the
 * request before restart() wakes it.
 */
package img.valvovel.com.OCA.OCAo;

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

public class OCADimensionIteratorSkeleton
	extends jacorb.Orb.Skeleton
{

	/**
	 * Shared by every instance; built once by the first constructor that runs under thread model
	 * 0, and left null if that construction threw.
	 */
	private static ThreadPoolManager threadMgr;
		    
	/**
	 * The implementation and request of the current call; written by set() from the dispatching
	 * thread and read by dispatch() on the worker.
	 */
	private OCADimensionIterator objImpl;
	private Request request;
	/**
	 * True while a worker handles a request. Under model 1 the dispatcher waits while it is true
	 * and the worker waits while it is false, so the session thread gets one request at a time.
	 */
	private boolean running	= false;

	public OCADimensionIteratorSkeleton()
	{
 		// The stub's typeId() returns this same interface name.
 		myType="img.valvovel.com.OCA.OCAo.OCADimensionIterator";
 		
 		// thread model 0: the thread pool is set up only once
		if ((thread_model == 0) && (!pool_ready))
		{
			// Set before the pool is built, so a failing ThreadPoolManager constructor is not
			// retried by later instances; the error is only printed.
			pool_ready = true;
			try
			{
 				// dispatch(Request) later casts each thread that getThread() returns to this
 				// class, so the pool is given this class along with its size bounds.
 				threadMgr = new ThreadPoolManager(
 								min_pool_size,max_pool_size,getClass());

			}catch (Exception e) {
				System.err.println("Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		}
 	}

	public void setThreadModel(int thread_model)
	{
		// Only values above 2 are rejected; the field is static, so the new model applies to every
		// skeleton that reads it from then on.
		if (thread_model > 2)
 			throw new InvalidThreadModel();

		Skeleton.thread_model = thread_model;
	}

    /**
     * Starts a thread that was never started, which enters run(). A live thread under model 0 is
     * woken by notify() from its wait in run(); under model 1 this first waits until running turns
     * false. The method is synchronized because notify() and wait() need this monitor.
     */
    private synchronized void restart ()
    {
	if( this.isAlive() )
	{
	    if ( thread_model == 0 )
	    {
		this.notify ();
	    }
	    else if ( thread_model == 1 )
	    {
		while( this.running  )
		{
		    try
		    	{
			    this.wait ();
			}catch (Exception e) {
                            e.printStackTrace();
                        }
		}
	    }
		
	    // Under model 1 the thread waits between requests; resume() is called after the
	    // notify as well.
	    this.resume ();
	}
        else
        {
    	    this.start ();
        }
    }
		    
	/**
	 * Must run before restart(), since the worker reads objImpl and request as soon as it is
	 * started or woken.
	 */
	private void set(OCADimensionIterator	objImpl,
			 Request		request)
	{
		this.objImpl	= objImpl;
		this.request	= request;
	}

	private static Object		get_lock = new Object();
	/**
	 * Under model 1, maps each request.external key to its own skeleton; the first request with a
	 * new key creates and registers one, and later requests with an equal key reuse it.
	 */
	private static Hashtable	sessionThreads =
					new Hashtable();

	private static boolean		pool_ready = false;

	//to interface Skeleton
	public synchronized void dispatch (Request	request)
	{	
	    // thread model 0: pooled threads
	    if( Skeleton.thread_model == 0 )
	    {
		// A pooled skeleton, not this one, runs the request.
		OCADimensionIteratorSkeleton t=
		(OCADimensionIteratorSkeleton)threadMgr.getThread();
		t.set(
			(OCADimensionIterator)request.impl,
			request);
		// Returns without waiting for the reply, so the calling thread is free once the worker has
		// been woken.
		t.restart ();
		return;
	    }

	    // thread model 2: handled in the calling thread
	    if( Skeleton.thread_model == 2 )
	    {
		set((OCADimensionIterator)request.impl, request);
		// Runs the operation in the calling thread; since dispatch(Request) is synchronized, calls
		// on this skeleton are handled one after another.
		dispatch();
		return;
	    }

	    // thread model 1: one thread per session
	    if( Skeleton.thread_model == 1 )
	    {
		OCADimensionIteratorSkeleton t;
		if( (t=
		(OCADimensionIteratorSkeleton)sessionThreads.get(request.external))==null)
		{
			t= new OCADimensionIteratorSkeleton();
			sessionThreads.put(request.external,t);
                }		

		synchronized (t)
		{
			// Waits until the session thread has finished its previous request (run() clears
			// running and calls notifyAll), so set() cannot overwrite a request still being
			// dispatched.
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
			// Order matters: the request is stored first, restart() starts the thread the first
			// time, and running = true with notifyAll releases a live worker from its wait in
			// run().
			t.set(
			(OCADimensionIterator)request.impl,
			request);
			t.restart ();
			t.running = true;
			t.notifyAll();
		}
		return;
	    }
	}

	/** This is the main thread loop. Between requests the thread waits
	*   instead of finishing the run method.
*/
	public void run ()
	{
	    // The thread never returns; between requests it waits.
	    while( true )
	    {
	        this.running = true;

		dispatch ();

		if( Skeleton.thread_model == 0 )
		{
		    try
		    {
			synchronized (this)
			{
			    // Release and wait run under the same monitor that restart() locks, so the notify
			    // for the next request cannot slip in between returning to the pool and starting
			    // to wait.
			    threadMgr.releaseThread(this);
			    this.wait ();
			}
		    }catch (InterruptedException e) {}
		}else{
		    synchronized (this)
		    {
		    	// Clearing running and notifying lets a model 1 dispatcher blocked in
		    	// dispatch(Request) hand over the next request.
		    	running = false;
		    	notifyAll();
		    	// Only dispatch(Request) setting running back to true ends this wait; other
		    	// wakeups loop back into wait().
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
	    
	public void dispatch()
	{
		CDRInputStream	in_bytes	= request.in_bytes;
		// Sent with the reply to a SystemException caught below. It starts at 2 and becomes 1 once
		// a user exception is caught, so a SystemException thrown while sending that
		// user-exception reply goes out with 1.
		int				status		= 2;

		try
		{
			/* isAClone */

        		if( request.mline.equals("isAClone"))
			{
				boolean ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.isAClone();
					// wrapArg turns the boolean into the object form sendReply takes; hn stays
					// null because no holder arguments are returned.
					_obj = Connection.wrapArg(ret_value);

					// With no response expected the result is computed and dropped.
					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"Z",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						// The repository id is built from the exception's Java class name: a
    						// class a.B gives "IDL:a.B:1.0".
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* dup */
        		if( request.mline.equals("_get_dup"))
			{
				// dup is matched under the name "_get_dup", the name the stub sends.
				OCADimensionIterator ret_value = null;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.dup();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* firstChild */
        		if( request.mline.equals("firstChild"))
			{
				int ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.firstChild();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"I",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* nextClone */
        		if( request.mline.equals("nextClone"))
			{
				boolean ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.nextClone();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"Z",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* depth */
        		if( request.mline.equals("depth"))
			{
				int ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.depth();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"I",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* current */
        		if( request.mline.equals("current"))
			{
				int ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.current();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"I",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* free */
        		if( request.mline.equals("free"))
			{
				// free has no result, so _obj stays null and the reply carries only the V
				// descriptor.
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					((OCADimensionIterator)objImpl)
						.free();

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"V",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* set_synchronize */
        		if( request.mline.equals("_set_synchronize"))
			{
				// The stub sends synchronize under the name "_set_synchronize" with one iterator
				// argument.
				OCADimensionIterator iterator = null;

				// Decoded before interception and outside the inner try, so a decoding failure
				// reaches the outer catch blocks, not the UserException handler.
				iterator=
				(OCADimensionIterator)in_bytes.
					receive_object("Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;");

				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					((OCADimensionIterator)objImpl)
						.synchronize(iterator);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"V",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* parent */
        		if( request.mline.equals("parent"))
			{
				int ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.parent();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"I",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* lastChild */
        		if( request.mline.equals("lastChild"))
			{
				int ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.lastChild();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"I",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* nextSibling */
        		if( request.mline.equals("nextSibling"))
			{
				int ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.nextSibling();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"I",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* moveToDepthFirst */
        		if( request.mline.equals("moveToDepthFirst"))
			{
				boolean ret_value;
				int position = 0;

				// The int argument is read from the request stream before interception, as the
				// iterator argument of _set_synchronize is.
				position=in_bytes.read_object(0);

				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.moveToDepthFirst(position);
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"Z",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* prevSibling */
        		if( request.mline.equals("prevSibling"))
			{
				int ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.prevSibling();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"I",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* isAParent */
        		if( request.mline.equals("isAParent"))
			{
				boolean ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.isAParent();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"Z",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* nextDepthFirst */
        		if( request.mline.equals("nextDepthFirst"))
			{
				int ret_value;
				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					ret_value =
					((OCADimensionIterator)objImpl)
						.nextDepthFirst();
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"I",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			/* equals */
        		if( request.mline.equals("equals"))
			{
				boolean ret_value;
				OCADimensionIterator iterator = null;

				iterator=
				(OCADimensionIterator)in_bytes.
					receive_object("Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;");

				Holder hn[] = null;
				Object _obj = null;
				try
				{
					// Intercept the operation:
        				orb.intercept(request);

					// Resolves to the equals(OCADimensionIterator) overload, not Object.equals,
					// because the argument's static type is OCADimensionIterator.
					ret_value =
					((OCADimensionIterator)objImpl)
						.equals(iterator);
					_obj = Connection.wrapArg(ret_value);

					if(request.response_expected)
						orb.sendReply(
						request, _obj,
						"Z",
						hn, 0);

				}catch(UserException _userException) {
					status = 1;

					if(request.response_expected)
					{
    						orb.sendReply(request,_userException,"IDL:"+_userException.getClass().getName()+":1.0", null, status);
					}
				}

			}
			else

			{
				// This reply is sent whether or not a response is expected.
				orb.sendReply(request, new BAD_OPERATION(-1,
				completion_status.COMPLETED_NO),
				"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
				null, 2);
			}
		}
		catch(SystemException p_system)
		{
			try
			{
				// A SystemException from intercept, the implementation or a reply send is answered
				// with its own repository id when a response is expected.
				if(request.response_expected)
					orb.sendReply( request, p_system,"IDL:"+p_system.getClass().getName()+":1.0", null, status);
			}catch(IOException _io) {
				// If that send fails as well, the error is only printed.
				System.err.println("IOError: Can't send exception "+p_system.getClass().
				getName());
			}
		}
		catch(ConnectionException c_err){
			// Probably a destroyed connection
			c_err.printStackTrace();
		}
		catch(Exception all_exceptions){
			// Any other exception gets UNKNOWN with COMPLETED_MAYBE, as the operation may already
			// have run in part.
			try {
				if (request.response_expected)
					orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception " + all_exceptions.getClass().getName());
			}
		}
		// Reached on every path out of dispatch(), errors included; notifyAll needs the request's
		// monitor.
		synchronized(request)
		{
			request.notifyAll();
		}
	}
}
