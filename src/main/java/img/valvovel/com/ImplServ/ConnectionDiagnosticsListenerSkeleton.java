/*
 * Receives requests for the ConnectionDiagnosticsListener operations on the server side and runs
 * each one on the implementation object carried by its Request. dispatch(Request) picks where the
 * request runs from the inherited thread_model: a pooled skeleton thread from a shared
 * ThreadPoolManager under 0, one skeleton thread per r.external kept in a shared table under 1, or
 * the caller's own thread under 2. The chosen skeleton is first given its implementation and
 * request by set(), then woken or started by restart(). After that, run() calls dispatch() to
 * decode the arguments, invoke the operation and send the reply. The running flag and each
 * instance's monitor hand requests between dispatching threads and worker threads.
 */
package img.valvovel.com.ImplServ;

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
 * The skeleton class for the interface <code>img.valvovel.com.ImplServ.ConnectionDiagnosticsListener</code>.
 * It provides method invocation dispatching and thread management for servers.
 *
 * @see ConnectionDiagnosticsListener
 * @see ConnectionDiagnosticsListenerStub
 */

public class ConnectionDiagnosticsListenerSkeleton extends Skeleton{

	/**
	 * Shared by every instance; built by the first constructor call that finds thread_model 0 and
	 * pool_ready still false.
	 */
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	/**
	 * Under model 1, maps each request's external key to the skeleton thread serving it, so
	 * requests with the same key run one after another on that thread.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	/**
	 * Set before each dispatch and cleared by run() under any model other than 0 once the reply is
	 * done; dispatch(Request) and restart() wait on it before handing over a new request.
	 */
	private boolean running = false;
	/**
	 * Set before the pool is built, so a failing build is reported once and not attempted again by
	 * later constructors.
	 */
	private static boolean pool_ready = false;
	private ConnectionDiagnosticsListener objImpl;
	private Request r;
	private Connection e;

	public ConnectionDiagnosticsListenerSkeleton(){
		myType = "img.valvovel.com.ImplServ.ConnectionDiagnosticsListener" ;
		if (thread_model == 0 && !pool_ready) {
			pool_ready = true;
			try{
				threadMgr = new ThreadPoolManager(min_pool_size,max_pool_size,getClass());
			}catch(Exception ex){
				System.err.println("Serious error in setting up Thread Pool: ");
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Only values above 2 are rejected; the value goes to the inherited thread_model that the
	 * constructor, dispatch(Request) and run() branch on.
	 */
	public void setThreadModel(int model) {
		if (model > 2) {
			throw new InvalidThreadModel();
		}
		thread_model = model;
	}

	/**
	 * Hands the request stored by set() to this skeleton's thread. A live model 0 thread is parked
	 * in wait() after returning itself to the pool, so notify() releases it; a thread that is not
	 * alive is marked running and started.
	 */
	synchronized private void restart() {
		if( isAlive() ) {
			if (thread_model == 0) {
				notify();
			}
			else if (thread_model == 1) {
				// Under model 1, dispatch() has already waited for the previous request; setting
				// running wakes the thread, which run() parks by clearing it once a dispatch ends.
				while(running) {
					try {
						wait();
					}
					catch(Exception ex) {ex.printStackTrace();}
				}
				running = true;
				notifyAll();
			}
			resume();
		}
		else {
			running = true;
			start();
		}
	}

	/**
	 * Must run before restart(), since dispatch() reads both fields as soon as the thread wakes.
	 */
	private void set(ConnectionDiagnosticsListener objImpl,Request r) {
		this.objImpl = objImpl;
		this.r = r;
	}

	public synchronized void dispatch(Request r) {
		if (thread_model == 0) {
			// Model 0: borrow an idle pooled skeleton; run() gives it back to the pool after the
			// reply.
			ConnectionDiagnosticsListenerSkeleton skel = (ConnectionDiagnosticsListenerSkeleton)threadMgr.getThread();
			skel.set((ConnectionDiagnosticsListener)r.impl,r);
			skel.restart();
		}
		else if (thread_model == 1) {
			// Model 1: the first request with a new r.external creates and registers a skeleton,
			// and later requests with that key reuse it.
			ConnectionDiagnosticsListenerSkeleton skel = (ConnectionDiagnosticsListenerSkeleton)sessionThreads.get(r.external);
			if (skel == null) {
				skel = new ConnectionDiagnosticsListenerSkeleton();
				sessionThreads.put(r.external,skel);
			}
			synchronized(skel) {
				// Blocks until run() clears running after the previous request, so set() never
				// replaces a request that is still being dispatched.
				while(skel.running) {
					try {
						skel.wait();
					}
					catch(InterruptedException ex) {ex.printStackTrace();}
				}
				skel.set((ConnectionDiagnosticsListener)r.impl,r);
				skel.restart();
			}
		}
		else if (thread_model == 2) {
			set((ConnectionDiagnosticsListener)r.impl,r);
			// Model 2: no worker thread; the request is decoded and answered on the calling
			// thread, using this instance's fields.
			dispatch();
		}
	}

	/**
	 * Worker loop: each pass answers the stored request, then parks until restart() supplies the
	 * next one.
	 */
	public void run() {
		for (;;) {
			running=true;
			dispatch();
			if (thread_model == 0) {
				try {
					synchronized(this) {
						// The pool release and wait() share one monitor hold, so a restart() from
						// a dispatcher that gets this thread right after the release blocks until
						// wait() has begun, and its notify() is not lost.
						threadMgr.releaseThread(this);
						wait();
					}
				}
				catch (InterruptedException ex) {}
			}
			else {
				synchronized(this) {
					// Clearing running and notifying wakes a dispatch(Request) waiting in
					// skel.wait(); the loop then waits until restart() sets running again, which
					// also absorbs spurious wake-ups.
					running=false;
					notifyAll();
					while(!running) {
						try {
							wait();
						}
						catch (InterruptedException ex) {}
					}
				}
			}
		}
	}

	/* Reads the arguments of the current request, invokes the implementation and sends the reply. */
	public void dispatch() {
		CDRInputStream inBytes = r.in_bytes;
		// Status 2 marks a system exception; the UserException branches lower it to 1 before
		// replying, and success passes 0 directly.
		byte replyStatus = 2;

		try {
			if (r.mline.equals("notifyStructure")) {
				boolean result0;
				WString w0;
				int i0;
				Object result;
				// Arguments are read in the order and types the stub sends them (boolean, WString,
				// int), matching ZLjacorb.Orb.WString;I; any other order would misread the stream.
				result0 = inBytes.read_object(false);
				w0 = (WString)inBytes.receive_object("Ljacorb.Orb.WString;");
				i0 = inBytes.read_object(0);

				Holder[] holder = null;
				result = null;
				try {
					// Every branch passes the request through orb.intercept before the
					// implementation runs.
					orb.intercept(r);
					objImpl.notifyStructure(result0,w0,i0);
					if(r.response_expected) {
						// Void operations reply with a null result, return descriptor V and status
						// 0; calls with response_expected false get no reply.
						orb.sendReply(r,result,"V",holder,(byte)0);
					}
				} catch (UserException ex) {
					// The exception id is built from the class name, so a class p.q.Err is
					// reported as IDL:p.q.Err:1.0.
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("notifyDimIter")) {
				boolean result0;
				int i0;
				Object result;
				result0 = inBytes.read_object(false);
				i0 = inBytes.read_object(0);

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					objImpl.notifyDimIter(result0,i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"V",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("notifyDatafeed")) {
				boolean result0;
				int i0;
				Object result;
				result0 = inBytes.read_object(false);
				i0 = inBytes.read_object(0);

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					objImpl.notifyDatafeed(result0,i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"V",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("free")) {
				// free takes no arguments, so nothing is read from inBytes.
				Object result;

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					objImpl.free();
					if(r.response_expected) {
						orb.sendReply(r,result,"V",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("notifyDimension")) {
				boolean result0;
				WString w0;
				int i0;
				Object result;
				result0 = inBytes.read_object(false);
				w0 = (WString)inBytes.receive_object("Ljacorb.Orb.WString;");
				i0 = inBytes.read_object(0);

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					objImpl.notifyDimension(result0,w0,i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"V",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("textDiagnostic")) {
				WString w0;
				int i0;
				Object result;
				w0 = (WString)inBytes.receive_object("Ljacorb.Orb.WString;");
				i0 = inBytes.read_object(0);

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					objImpl.textDiagnostic(w0,i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"V",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("notifyConnection")) {
				boolean result0;
				WString w0;
				int i0;
				Object result;
				result0 = inBytes.read_object(false);
				w0 = (WString)inBytes.receive_object("Ljacorb.Orb.WString;");
				i0 = inBytes.read_object(0);

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					objImpl.notifyConnection(result0,w0,i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"V",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else {
				// An operation name matching no branch gets BAD_OPERATION with COMPLETED_NO and
				// status 2, sent even when response_expected is false.
				orb.sendReply(r,new BAD_OPERATION(-1,completion_status.COMPLETED_NO),"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",null,(byte)2);
			}
		} catch (SystemException ex) {
			// replyStatus is still 2 here unless the SystemException arose while a UserException
			// reply was being sent.
			try {
				if (r.response_expected) {
					orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
				}
			} catch (IOException ex1) {
				System.err.println("IOError: Can't send exception " + ex.getClass().getName());
			}
		} 
		catch (ConnectionException ex) {
			//log, continue dispatch
			ex.printStackTrace();
		}
		catch (Exception ex) {
			// Other failures may come after the implementation ran, hence UNKNOWN with
			// COMPLETED_MAYBE; a failure to send it is only logged.
			ex.printStackTrace();
			try {
				if (r.response_expected)
					orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception " + ex.getClass().getName());
			}
		}

		// Wakes threads waiting on the request object once any of the handled outcomes above has
		// finished.
		synchronized(r) {
			r.notifyAll();
		}
	}
}
