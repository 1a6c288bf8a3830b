/*
 * Dispatches server-side requests for the ConnectionDiagnostics operations, which report counts
 * and register or unregister ConnectionDiagnosticsListener references. dispatch(Request) chooses
 * where a request runs from the inherited thread_model: a pooled skeleton thread under 0, a
 * skeleton thread kept per r.external in a shared table under 1, or the caller's thread under 2.
 * set() stores the implementation and request, restart() wakes or starts the chosen thread, and
 * run() calls dispatch() to invoke the operation and reply. Count operations reply with a short
 * under descriptor S, the listener operations with a boolean under Z, and free with nothing under
 * V.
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

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.completion_status;

/**
 * The skeleton class for the interface <code>img.valvovel.com.ImplServ.ConnectionDiagnostics</code>.
 * It provides method invocation dispatching and thread management for servers.
 *
 * @see ConnectionDiagnostics
 * @see ConnectionDiagnosticsStub
 */

public class ConnectionDiagnosticsSkeleton extends Skeleton{

	/**
	 * One pool for all instances, created by the constructor when thread_model is 0 and pool_ready
	 * is still false.
	 */
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	/**
	 * Model 1 table from a request's external key to its skeleton thread, so same-key requests are
	 * served one after another by one thread.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	/**
	 * Busy flag: set before each dispatch, cleared by run() outside model 0 once the reply is
	 * done, and waited on by dispatch(Request) and restart().
	 */
	private boolean running = false;
	private static boolean pool_ready = false;
	private ConnectionDiagnostics objImpl;
	private Request r;
	private Connection e;

	public ConnectionDiagnosticsSkeleton(){
		myType = "img.valvovel.com.ImplServ.ConnectionDiagnostics" ;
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
	 * Rejects only values above 2; the constructor, dispatch(Request) and run() all branch on the
	 * stored thread_model.
	 */
	public void setThreadModel(int model) {
		if (model > 2) {
			throw new InvalidThreadModel();
		}
		thread_model = model;
	}

	/**
	 * Called after set(). A live model 0 thread waits after returning itself to the pool and is
	 * released by notify(). A model 1 thread is handed the request by setting running. A thread
	 * that is not alive is marked running and started.
	 */
	synchronized private void restart() {
		if( isAlive() ) {
			if (thread_model == 0) {
				notify();
			}
			else if (thread_model == 1) {
				// Waits out a dispatch still in progress before setting running, which is what
				// lets run() leave its wait loop.
				while(running) {
					try {
						wait();
					}
					catch(Exception ex) {ex.printStackTrace();}
				}
				running=true;
				notifyAll();
			}
			resume();
		}
		else {
			running=true;
			start();
		}
	}

	private void set(ConnectionDiagnostics objImpl,Request r) {
		this.objImpl = objImpl;
		this.r = r;
	}

	public synchronized void dispatch(Request r) {
		if (thread_model == 0) {
			ConnectionDiagnosticsSkeleton skel = (ConnectionDiagnosticsSkeleton)threadMgr.getThread();
			skel.set((ConnectionDiagnostics)r.impl,r);
			skel.restart();
		}
		else if (thread_model == 1) {
			// The first request with a given r.external creates and registers the skeleton; lookup
			// and insert both happen under the monitor of the skeleton receiving the request.
			ConnectionDiagnosticsSkeleton skel = (ConnectionDiagnosticsSkeleton)sessionThreads.get(r.external);
			if (skel == null) {
				skel = new ConnectionDiagnosticsSkeleton();
				sessionThreads.put(r.external,skel);
			}
			synchronized(skel) {
				// Holding skel's monitor, waits until its thread clears running, then stores the
				// new request and restarts it.
				while(skel.running) {
					try {
						skel.wait();
					}
					catch(InterruptedException ex) {ex.printStackTrace();}
				}
				skel.set((ConnectionDiagnostics)r.impl,r);
				skel.restart();
			}
		}
		else if (thread_model == 2) {
			set((ConnectionDiagnostics)r.impl,r);
			// Runs dispatch() on the calling thread with this instance's fields, without any
			// worker thread.
			dispatch();
		}
	}

	/**
	 * Each pass marks the thread busy and answers the stored request, then parks: under 0 back in
	 * the pool until notify(), otherwise until running is set again.
	 */
	public void run() {
		for (;;) {
			running=true;
			dispatch();
			if (thread_model == 0) {
				try {
					synchronized(this) {
						// Releasing to the pool and starting wait() under one monitor hold means a
						// restart(), which needs the same monitor, cannot notify before the wait
						// begins.
						threadMgr.releaseThread(this);
						wait();
					}
				}
				catch (InterruptedException ex) {}
			}
			else {
				synchronized(this) {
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
		// Status 2 is used for system exceptions; UserException handling sets 1 first, and success
		// passes 0 directly.
		byte replyStatus = 2;

		try {
			// The operation is chosen by comparing r.mline with each name; inBytes is read only by
			// registerDiagListener and unregisterDiagListener.
			if (r.mline.equals("numConnections")) {
				short i0;
				Object result;

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					// The short result is boxed with Connection.wrapArg and sent with return
					// descriptor S; with response_expected false no reply is sent.
					i0 = objImpl.numConnections();
					result = Connection.wrapArg(i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"S",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("numDatafeeds")) {
				short i0;
				Object result;

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					i0 = objImpl.numDatafeeds();
					result = Connection.wrapArg(i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"S",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("free")) {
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
			else if (r.mline.equals("numStructures")) {
				short i0;
				Object result;

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					i0 = objImpl.numStructures();
					result = Connection.wrapArg(i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"S",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("numDimensions")) {
				short i0;
				Object result;

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					i0 = objImpl.numDimensions();
					result = Connection.wrapArg(i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"S",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("registerDiagListener")) {
				ConnectionDiagnosticsListener r0;
				boolean result0;
				Object result;
				// The listener reference is the only argument and is read by its class descriptor
				// before the implementation is called.
				r0 = (ConnectionDiagnosticsListener)inBytes.receive_object("Limg.valvovel.com.ImplServ.ConnectionDiagnosticsListener;");

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					result0 = objImpl.registerDiagListener(r0);
					result = Connection.wrapArg(result0);
					if(r.response_expected) {
						// The boolean result of registration travels back with descriptor Z.
						orb.sendReply(r,result,"Z",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						// The user exception id is IDL:, the class name and :1.0, e.g.
						// IDL:p.q.Err:1.0 for class p.q.Err.
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("numDimIters")) {
				short i0;
				Object result;

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					i0 = objImpl.numDimIters();
					result = Connection.wrapArg(i0);
					if(r.response_expected) {
						orb.sendReply(r,result,"S",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else if (r.mline.equals("unregisterDiagListener")) {
				ConnectionDiagnosticsListener r0;
				boolean result0;
				Object result;
				r0 = (ConnectionDiagnosticsListener)inBytes.receive_object("Limg.valvovel.com.ImplServ.ConnectionDiagnosticsListener;");

				Holder[] holder = null;
				result = null;
				try {
					orb.intercept(r);
					result0 = objImpl.unregisterDiagListener(r0);
					result = Connection.wrapArg(result0);
					if(r.response_expected) {
						orb.sendReply(r,result,"Z",holder,(byte)0);
					}
				} catch (UserException ex) {
					replyStatus = 1;
					if (r.response_expected) {
						orb.sendReply(r,ex,("IDL:"+ex.getClass().getName()+":1.0"),null,replyStatus);
					}
				} 
			}
			else {
				// Unmatched operation names get BAD_OPERATION with COMPLETED_NO and status 2,
				// whether or not a response was expected.
				orb.sendReply(r,new BAD_OPERATION(-1,completion_status.COMPLETED_NO),"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",null,(byte)2);
			}
		} catch (SystemException ex) {
			// Reports a SystemException with replyStatus, which is 1 only if the exception arose
			// while a UserException reply was being sent.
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
			// Other failures may occur after the implementation ran, so UNKNOWN with
			// COMPLETED_MAYBE and minor code 0 is sent when a reply is expected.
			ex.printStackTrace();
			try {
				if (r.response_expected) {
					orb.sendReply(r,new UNKNOWN(0,completion_status.COMPLETED_MAYBE),"IDL:org.omg.CORBA/UNKNOWN:1.0;",null,(byte)2);
				}
			} catch (IOException ex1) {
				System.err.println("IOError: Can't send exception " + ex.getClass().getName());
			}
		}

		// Notifies threads waiting on the request object after whichever handled outcome occurred.
		synchronized(r) {
			r.notifyAll();
		}
	}
}
