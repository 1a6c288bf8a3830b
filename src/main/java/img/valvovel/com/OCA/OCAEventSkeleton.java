/*
 * Dispatches incoming OCAEvent attribute requests on the server. dispatch(Request) picks a worker
 * by thread_model: a pooled skeleton thread from the static ThreadPoolManager (0), one skeleton
 * thread per client session (1), or the calling thread (2). The worker's run loop calls the
 * no-argument dispatch. That method matches request.mline against _get_parent and _get_timecode,
 * calls the implementation, and replies only when response_expected is set. After each request a
 * pooled worker returns itself to the pool and waits. A session worker instead clears running and
 * waits until restart sets it again.
 */
package img.valvovel.com.OCA;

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

public class OCAEventSkeleton
	extends Skeleton	{

	// static class variables

	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	/**
	 * Keys are req.external values; each maps to one skeleton thread used for every request of
	 * that session under model 1.
	 */
	private static Hashtable sessionThreads = new Hashtable();

	// instance variables

	private boolean running = false;
	/**
	 * This is static so only the first skeleton created under model 0 builds the pool; it is set
	 * before creation, so a failed creation is not retried.
	 */
	private static boolean pool_ready = false;
	private OCAEvent objImpl;
	private Request request;
	private Connection connection;

	public OCAEventSkeleton()	{

		myType = "img.valvovel.com.OCA.OCAEvent";
		// thread model 0: pooled threads
		if(thread_model == 0) {
			if(!pool_ready) {
				pool_ready = true;
				try {
					threadMgr = new ThreadPoolManager(min_pool_size,
									max_pool_size,
									this.getClass());
				} catch (Exception e) {
					System.err.println("Serious error in setting up " +
								"Thread Pool: ");
					e.printStackTrace();
				}
			}
		}
	}

	/**
	* Set model of thread usage on this skeleton
	*/
	public void setThreadModel(int thread_model)	{

		// Values above 2 throw InvalidThreadModel; a negative value is stored and makes
		// dispatch(Request) match no branch.
		if(thread_model > 2)
			throw new InvalidThreadModel();
		this.thread_model = thread_model;
	}

	/**
	 * Re-use Threads
	 */
	private synchronized void restart() {
		// A thread that has not started yet is started. A live thread is woken by notify under
		// model 0, or woken under model 1 once the current request has finished.
		if(isAlive()) {
			if(thread_model == 0)
				notify();
			else if(thread_model == 1) {
				while(running) {
					try {
						wait();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				running = true;
				notifyAll();
			}
		} else {
			running = true;
			start();
		}
	}

	/**
	 * This must run before restart, because the worker's dispatch reads objImpl and request.
	 */
	private void set(OCAEvent impl, Request req) {
		objImpl = impl;
		request = req;
	}

	//The dispatch method: 0 = thread pool, 2 = caller's thread, 1 = one thread per session

	public synchronized void dispatch(Request req)	{

		if(thread_model == 0) {
			OCAEventSkeleton tempThread;
			tempThread = (OCAEventSkeleton)threadMgr.getThread();
			tempThread.set((OCAEvent)req.impl,req);
			tempThread.restart();
		} else if(thread_model == 2) {
			set((OCAEvent )req.impl , req);
			dispatch();
		} else if(thread_model == 1) {
			OCAEventSkeleton tempThread;
			tempThread = (OCAEventSkeleton)sessionThreads.get(req.external);
			if(tempThread == null) {
				tempThread = new OCAEventSkeleton();
				sessionThreads.put(req.external,tempThread);
			}
			// Waiting on running keeps set from replacing a request the session thread is still
			// handling.
			synchronized(tempThread) {
				while(tempThread.running) {
					try {
						tempThread.wait();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				tempThread.set((OCAEvent)req.impl, req);
				tempThread.restart();
			}
		}

	}

	// The threads run code

	public void run()	{

		for(;;) {
			running = true;
			dispatch();
			if(thread_model == 0) {
				try	{

					// Releasing and waiting under one lock means restart, which synchronizes on
					// the same thread, cannot notify between the two and be lost.
					synchronized(this) {
						threadMgr.releaseThread(this);
						this.wait();
					}
				}
				catch(java.lang.InterruptedException ex)	{

				}
			} else {
				// Clearing running wakes a restart that is waiting under model 1 before this
				// thread waits for the next request.
				synchronized(this) {
					running = false;
					this.notifyAll();
					while(!running) {
						try {
							this.wait();
						} catch (java.lang.InterruptedException ex) {
						}
					}
				}
			}
		}
	}

	public void dispatch() {

		CDRInputStream in = request.in_bytes;

		// 2 reports a system exception; the user-exception branches change it to 1, and normal
		// replies pass 0.
		int reply_status = 2;

		try {

			if( request.mline.equals("_get_parent") )
			{
				Holder[] rh = null;
				OCAEvent _r = null;
				UserException _ex = null;
				try {

					orb.intercept(request);

					_r = objImpl.parent();
					Object _wrappedReturnValue_1 = Connection.wrapArg( _r);

					if( request.response_expected) {
						orb.sendReply( request, _wrappedReturnValue_1,
							"Limg.valvovel.com.OCA.OCAEvent;",
							rh, 0);
					}
				}
				catch( UserException ue) {
					_ex = ue;
					reply_status = 1;
					if( request.response_expected) {
						orb.sendReply( request, _ex,
							"IDL:" + _ex.getClass().getName() + ":1.0",
							null, reply_status);
					}
				}

			} else
			if( request.mline.equals("_get_timecode") )
			{
				Holder[] rh = null;
				int _r = 0;
				UserException _ex = null;
				try {

					orb.intercept(request);

					_r = objImpl.timecode();
					Object _wrappedReturnValue_1 = Connection.wrapArg( _r);

					if( request.response_expected) {
						orb.sendReply( request, _wrappedReturnValue_1,
							"I", rh, 0);
					}
				}
				catch( UserException ue) {
					_ex = ue;
					reply_status = 1;
					if( request.response_expected) {
						orb.sendReply( request, _ex,
							"IDL:" + _ex.getClass().getName() + ":1.0",
							null, reply_status);
					}
				}

			} else

			{

				// Unknown operations get BAD_OPERATION without a check of response_expected,
				// unlike every other reply here.
				orb.sendReply( request, new BAD_OPERATION(-1,
					completion_status.COMPLETED_NO),
					"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
					null, 2);
			}
		}
		catch (SystemException ex) {
			try {
				if( request.response_expected) {
					orb.sendReply( request, ex,
						"IDL:" + ex.getClass().getName() + ":1.0",
					null, reply_status);
				}
			} catch (IOException ioe) {
				System.err.println("IOError: Can't send exception "
				+ ex.getClass().getName());
			}
		}
		catch (ConnectionException connEx) {
			// A connection failure is only printed; no reply is tried.
			connEx.printStackTrace();
		}
		catch (Exception r) {
			r.printStackTrace();
			try {
				if( request.response_expected) {
					orb.sendReply( request, new org.omg.CORBA.UNKNOWN(-1,
						completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;",
						null, 2);
				}
			} catch (IOException ioe) {
				System.err.println("IOError: Can't send exception "
				+ r.getClass().getName());
			}
		}

		//unlock the notify from Request
		synchronized(request) {
			// This runs after every branch, so whoever waits on the request is woken even when the
			// reply failed.
			request.notifyAll();
		}
	}

}
