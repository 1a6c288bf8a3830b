/*
 * Server-side dispatcher for the activator browser: dispatch(Request) chooses a thread according
 * to thread_model, and dispatch() decodes the operation name, reads its arguments, calls the
 * implementation and sends the reply or exception. Under model 0 requests go to pooled threads,
 * under model 1 to one thread per request.external key, and under model 2 they run inline on the
 * caller. The threading relies on wait/notify on each skeleton, the running flag and the static
 * pool and session table, all shared between dispatch, restart and run.
 */
package img.valvovel.com.OCA.OCAact;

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

public class OCAActivatorBrowserSkeleton extends Skeleton {
	private OCAActivatorBrowser objImpl;
	private Request request;
	/**
	 * Maps each request's external key to its session thread under model 1; an entry is added on
	 * the first request for a key.
	 */
	private static Hashtable sessionThreads =
		new Hashtable();
	private Connection connection;
	/**
	 * Pool shared by every skeleton under model 0, built by the first skeleton constructed in that
	 * model.
	 */
	private static ThreadPoolManager threadMgr;
	private static java.lang.Object get_lock = new java.lang.Object();
	/**
	 * True while this thread is serving a request or has just been handed one; restart and run use
	 * it with wait/notify on this object so requests are passed over one at a time.
	 */
	private boolean running = false;
	/**
	 * Set before the pool is built, so a failed build is reported once and not retried, and
	 * threadMgr then stays null.
	 */
	private static boolean pool_ready = false;

	public OCAActivatorBrowserSkeleton() {
		myType = "img.valvovel.com.OCA.OCAact.OCAActivatorBrowser" ;
		if( thread_model == 0 && (! pool_ready )) {
			pool_ready = true;
			try {
				threadMgr = new ThreadPoolManager (min_pool_size, max_pool_size, this.getClass());
			} catch (Exception e) {
				System.err.println("Serious error in setting up Thread Pool: "); e.printStackTrace();

			}
		}
	}

	public void setThreadModel(int threadModel) {
		// Only values above 2 are rejected; dispatch reads 0 as pool, 1 as per session and 2 as no
		// threads.
		if (threadModel > 2){
			throw new InvalidThreadModel();
	}

		thread_model = threadModel;
	}

	/**
	 * Starts the thread if it is not alive, setting running first; otherwise wakes it from its
	 * wait in run in the way the model requires, then calls resume.
	 */
	private synchronized void restart() {
		//wait for old thread
		if(isAlive()){
		// A pooled thread is waiting in run after releasing itself, so one notify wakes it.
		if (thread_model == 0) { //Thread Pool
			notify();} 
		else if (thread_model == 1){ //Thread per session
			// A session thread clears running before it waits; waiting here keeps a new request
			// from replacing one still being served.
			while (running) {
				try {
					wait();
				} catch ( Exception e ) {e.printStackTrace();}
			} 
			running = true;
			notifyAll();
		} 
		resume();}
		else {running = true; start();}
	}

	private void set(OCAActivatorBrowser objImpl, Request request) {
		this.objImpl = objImpl;
		this.request = request;
	}

	/**
	 * The method is synchronized, so requests reaching one skeleton are handed out one at a time.
	 */
	public synchronized void dispatch(Request request) {
		if(thread_model==0){
			//use the thread pool
			OCAActivatorBrowserSkeleton mythread =
			(OCAActivatorBrowserSkeleton) threadMgr.getThread();
			mythread.set((OCAActivatorBrowser) request.impl, request);
			mythread.restart();
		}
		else if(thread_model==2){
			// use no threads at all
			set((OCAActivatorBrowser) request.impl, request);
			// Runs the operation on the caller's thread while this skeleton's lock is held, so
			// inline requests on one skeleton never overlap.
			dispatch();
		}
		else if(thread_model==1){
			// thread per session
			OCAActivatorBrowserSkeleton StickyThread =
				(OCAActivatorBrowserSkeleton) sessionThreads.get(request.external);
				// The first request for a key creates and registers its thread; later requests
				// with the same key reuse it.
				if(StickyThread == null) {
				StickyThread = new OCAActivatorBrowserSkeleton();
				sessionThreads.put (request.external, StickyThread);
		}
			synchronized (StickyThread) {
				// Waits until the session thread has finished its previous request before objImpl
				// and request are replaced.
				while (StickyThread.running) {
					try {
						StickyThread.wait();
					} catch (InterruptedException e) {e.printStackTrace();}
				}
				StickyThread.set((OCAActivatorBrowser) request.impl, request);
				StickyThread.restart();
			}
		}
	}

	/**
	 * Each pass serves one request, then parks the thread until restart hands it the next one.
	 */
	public void run () {

		while (true) {
			running = true;
			dispatch();
			if (thread_model == 0) {
				try{
					synchronized(this) {
						// Releases itself to the pool and waits while holding the lock, so
						// restart, which needs the same lock, cannot notify before this thread is
						// waiting.
						threadMgr.releaseThread ( this );
						wait();
					}
				}
				catch( InterruptedException e){
				}
			}
			else {
				// Wakes a restart waiting for running to clear, then waits until restart sets it again.
				synchronized(this){
					running = false;
					notifyAll();
					while (!running) {
						try {
							wait();
						} catch (InterruptedException e) {}
					}
				}
			}
	}
	}

	/**
	 * Serves the stored request: selects the operation by request.mline, reads its arguments in
	 * declaration order, runs the interceptor, calls the implementation, and replies only when a
	 * response is expected.
	 */
	public void dispatch() {
		CDRInputStream _in = request.in_bytes;
		// A user-exception handler sets status to 1, so a system exception thrown while that reply
		// is sent is answered with status 1.
		int status = 2; // default exception status is CORBA_SYSTEM
		try {

			//parse the request

			if (request.mline.equals("getURCMatches")) {

				WString servicename = ( WString) _in.receive_object("Ljacorb.Orb.WString;");
				WString filter = ( WString) _in.receive_object("Ljacorb.Orb.WString;");

				Holder [] _arg_array= null;
				java.lang.Object _arg_result = null;
				try {

					// The arguments are already read; a user exception thrown by the interceptor
					// is answered like one thrown by the call.
					orb.intercept(request);

					WString[] _result = objImpl.getURCMatches(servicename,filter);

					java.lang.Object _wrapped_result = Connection.wrapArg(_result);

					if (request.response_expected) {
						orb.sendReply(request, _wrapped_result, "[Ljacorb.Orb.WString;", _arg_array, 0);
					}
				}
				// dispatch exceptions
				catch (UserException e) {
					status = 1; // CORBA_USER_EXCEPTION
					if (request.response_expected) {
					orb.sendReply(request, e, "IDL:" + e.getClass().getName() + ":1.0", null, status);
				}

				}
			}
			else if (request.mline.equals("free")) {

				Holder [] _arg_array= null;
				java.lang.Object _arg_result = null;
				try {

					orb.intercept(request);

					objImpl.free();

					if (request.response_expected) {
						// free returns nothing, so the reply carries a null result with type V.
						orb.sendReply(request, _arg_result, "V", _arg_array, 0);
					}
				}
				// dispatch exceptions
				catch (UserException e) {
					status = 1; // CORBA_USER_EXCEPTION
					if (request.response_expected) {
					orb.sendReply(request, e, "IDL:" + e.getClass().getName() + ":1.0", null, status);
				}

				}
			}
			else if (request.mline.equals("getRemainingAttributes")) {

				WString filter = ( WString) _in.receive_object("Ljacorb.Orb.WString;");

				Holder [] _arg_array= null;
				java.lang.Object _arg_result = null;
				try {

					orb.intercept(request);

					WString[] _result = objImpl.getRemainingAttributes(filter);

					java.lang.Object _wrapped_result = Connection.wrapArg(_result);

					if (request.response_expected) {
						orb.sendReply(request, _wrapped_result, "[Ljacorb.Orb.WString;", _arg_array, 0);
					}
				}
				// dispatch exceptions
				catch (UserException e) {
					status = 1; // CORBA_USER_EXCEPTION
					if (request.response_expected) {
					orb.sendReply(request, e, "IDL:" + e.getClass().getName() + ":1.0", null, status);
				}

				}
			}
			else if (request.mline.equals("getServiceNames")) {

				WString attr = ( WString) _in.receive_object("Ljacorb.Orb.WString;");

				Holder [] _arg_array= null;
				java.lang.Object _arg_result = null;
				try {

					orb.intercept(request);

					WString[] _result = objImpl.getServiceNames(attr);

					java.lang.Object _wrapped_result = Connection.wrapArg(_result);

					if (request.response_expected) {
						orb.sendReply(request, _wrapped_result, "[Ljacorb.Orb.WString;", _arg_array, 0);
					}
				}
				// dispatch exceptions
				catch (UserException e) {
					status = 1; // CORBA_USER_EXCEPTION
					if (request.response_expected) {
					orb.sendReply(request, e, "IDL:" + e.getClass().getName() + ":1.0", null, status);
				}

				}
			}
			else {
				// Any other operation name is answered with BAD_OPERATION, COMPLETED_NO and status
				// 2.
				orb.sendReply(request, new org.omg.CORBA.BAD_OPERATION(-1, org.omg.CORBA.completion_status.COMPLETED_NO), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
			}
		}
		// dispatch exceptions
		catch (SystemException e) {
			try {
				if (request.response_expected) {
				orb.sendReply(request, e, "IDL:" + e.getClass().getName() + ":1.0", null, status);
				}
			}
			catch (IOException i) {
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
		catch (ConnectionException e) {
			// We log and don't propagate.
			e.printStackTrace();
		}

		catch (Exception e) {
			// Other failures are logged and, when a reply is expected, answered with UNKNOWN and
			// COMPLETED_MAYBE, because the implementation may already have run.
			e.printStackTrace();
			try {
				if (request.response_expected)
					orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
		// Wakes any thread waiting on the request object once the handlers above finish.
		synchronized( request ) {
			request.notifyAll();
		}
  	}
}
