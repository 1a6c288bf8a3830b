/*
 * Server-side dispatcher for OCAOlapEvent. An incoming Request goes to dispatch(Request), which,
 * depending on the inherited thread_model, runs it on the calling thread, on a pooled skeleton
 * thread, or on one skeleton thread per session key. Worker threads loop in run() and call
 * dispatch(), which matches the operation name against the three "_get_" names the stub sends,
 * calls the implementation and replies with a status code. Pooled and session threads coordinate
 * through wait/notify on themselves and the running flag, while the static pool and session table
 * are shared by all instances.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.ConnectionException;
import jacorb.Orb.Holder;
import jacorb.Orb.InvalidThreadModel;
import jacorb.Orb.Request;
import jacorb.Orb.SystemException;
import jacorb.Orb.ThreadPoolManager;

import java.io.IOException;
import java.util.Hashtable;

public class OCAOlapEventSkeleton
	extends jacorb.Orb.Skeleton
{
	/**
	 * Set by set() before a worker is restarted; dispatch() reads the request and the
	 * implementation from these fields.
	 */
	private    Request          pendingRequest;
	private    Connection       connection;
	private    OCAOlapEvent     objImpl;

	/**
	 * Created once, by the first constructor that sees thread model 0, and shared by every
	 * instance.
	 */
	private    static        ThreadPoolManager threadMgr;
	/**
	 * True while this skeleton's thread is handling a request; session dispatchers wait until it
	 * drops back to false.
	 */
	private    boolean       running           = false;
	private    static Object get_lock          = new Object();
	/**
	 * Maps each request's external key to the skeleton serving that session in thread model 1;
	 * this class never removes entries.
	 */
	private    static Hashtable sessionThreads = new Hashtable();
	/**
	 * Ensures the pool is created at most once per loaded class.
	 */
	private static boolean    pool_ready        = false;

	// thread models: 0 = thread pool, 1 = one thread per session, 2 = dispatch on the calling thread
	public OCAOlapEventSkeleton()
	{
		myType = "img.valvovel.com.OCA.OCAo.OCAOlapEvent";

		// pool_ready is set before the pool is built, so skeletons created meanwhile, including
		// any the manager builds from getClass(), skip this block; if creation fails the flag
		// stays true and no retry happens.
		if(thread_model==0 && !pool_ready)
		{
			pool_ready = true;
			try
			{
				threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, getClass());
			}
			catch (Exception ex)
			{
				System.err.println("Serious error in setting up Thread Pool: ");
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Only values above 2 are rejected; the value is stored in the inherited thread_model.
	 */
	public void setThreadModel(int model)
	{
		if (model > 2)
			throw new InvalidThreadModel();
		thread_model = model;
	}

	/**
	 * Wakes or starts this skeleton's thread: a thread that is not alive is started and enters
	 * run(), a live pooled thread is notified out of its wait in run(), and a live session thread
	 * first waits until running is false.
	 */
	private synchronized void restart()
	{
		if(isAlive())
		{
			if(thread_model==0)
				notify();
			else
				if(thread_model==1)
					while(running)
					{
						try
						{
							wait();
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}
                    
					}
			// resume() is called for either live model after the notify or the wait.
			resume();
		}
		else
		{
			start();
		}
	}

    
	private void set(OCAOlapEvent objImpl, Request pendingR)
	{
		this.objImpl=objImpl;
		pendingRequest=pendingR;
	}

    
	/**
	 * Synchronized on the receiving skeleton, so requests dispatched through one skeleton are
	 * handed off one at a time.
	 */
	synchronized public void dispatch(Request pendingR)
	{
		if(thread_model==0)
		{
			// A pooled thread is taken from the manager; run() later returns it with
			// releaseThread.
			OCAOlapEventSkeleton aThread  = (OCAOlapEventSkeleton)threadMgr.getThread();
			aThread.set((OCAOlapEvent)pendingR.impl, pendingR);
			aThread.restart();
		}
		else if(thread_model==2)
		{
			set((OCAOlapEvent)pendingR.impl, pendingR);
			dispatch();
		}
		else if(thread_model==1)
		{
			// The first request with a new external key creates a skeleton and records it; later
			// requests with that key reuse it.
			OCAOlapEventSkeleton aThread = 
				(OCAOlapEventSkeleton)sessionThreads.get(pendingR.external);
            
			if(aThread==null)
			{
				aThread = new OCAOlapEventSkeleton();
				sessionThreads.put(pendingR.external, aThread);
			}
			synchronized (aThread)
			{
				// Blocks until the session's previous request finishes, so one session's requests
				// run in sequence on the same thread.
				while (aThread.running)
				{
					try
					{
						aThread.wait();
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
				// restart runs before running is set, so its own wait loop does not block; the
				// following running=true and notifyAll then release the worker waiting in run().
				aThread.set((OCAOlapEvent)pendingR.impl, pendingR);
				aThread.restart();
				aThread.running = true;
				aThread.notifyAll();
			}
		}
	}

	/**
	 * Each cycle marks the thread busy and handles the stored request, then parks: pooled threads
	 * go back to the manager and wait for restart's notify, while session threads clear running,
	 * wake dispatchers waiting on them, and wait until dispatch sets running again.
	 */
	public void run()
	{
		while(true)
		{
			running = true;
			dispatch();
			if(thread_model==0)
			{
				try
				{
					synchronized (this)
					{
						// Release and wait happen under the same lock, so a restart() from a new
						// dispatch cannot notify before this thread is waiting.
						threadMgr.releaseThread(this);
						wait();
					}
				}
				catch (InterruptedException ex) {}
			}
			else
			{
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


	public void dispatch()
	{
		CDRInputStream inBuf = pendingRequest.in_bytes;
		java.lang.Object result = null;
		// Local status code for sendReply: 0 is used for a normal result, 1 for a user exception
		// and 2 for a system exception; it starts at 2, and the user-exception handlers set it to
		// 1.
		int UserException = 2;

		try
		{
			// These are the operation names OCAOlapEventStub passes to invoke; for example,
			// "_get_timecode" calls timecode() and replies with descriptor "I".
			if (pendingRequest.mline.equals("_get_connection"))
		{
				java.lang.Object[] arguments = null;
				Holder[] _argHolders = null;
				try
				{
					orb.intercept(pendingRequest);
					result = jacorb.Orb.Connection.wrapArg(objImpl.connection());
					// No reply is sent when the request expects none.
					if (pendingRequest.response_expected)
						orb.sendReply(pendingRequest, result, "Limg.valvovel.com.OCA.OCAo.OCAConnection;", _argHolders, 0);
				}
				catch (jacorb.Orb.UserException ue)
				{
		                  // The reply carries a repository id built from the exception's class
		                  // name; for example, a class a.B gives "IDL:a.B:1.0".
		                  UserException = 1;
		                  if (pendingRequest.response_expected)
		                     orb.sendReply(pendingRequest, ue, "IDL:"+ue.getClass().getName()+":1.0", null, UserException);
				}

			}// end of if()
			else
				if (pendingRequest.mline.equals("_get_parent"))
				{
					java.lang.Object[] arguments = null;
					Holder[] _argHolders = null;
					try
					{
						orb.intercept(pendingRequest);
						result = jacorb.Orb.Connection.wrapArg(objImpl.parent());
						if (pendingRequest.response_expected)
							orb.sendReply(pendingRequest, result, "Limg.valvovel.com.OCA.OCAEvent;", _argHolders, 0);
					}
					catch (jacorb.Orb.UserException ue)
					{
			                  UserException = 1;
			                  if (pendingRequest.response_expected)
			                     orb.sendReply(pendingRequest, ue, "IDL:"+ue.getClass().getName()+":1.0", null, UserException);
					}

				}// end of if()
				else
					if (pendingRequest.mline.equals("_get_timecode"))
					{
						java.lang.Object[] arguments = null;
						Holder[] _argHolders = null;
						try
						{
							orb.intercept(pendingRequest);
							result = jacorb.Orb.Connection.wrapArg(objImpl.timecode());
							if (pendingRequest.response_expected)
								orb.sendReply(pendingRequest, result, "I", _argHolders, 0);
						}
						catch (jacorb.Orb.UserException ue)
						{
			                  UserException = 1;
			                  if (pendingRequest.response_expected)
			                     orb.sendReply(pendingRequest, ue, "IDL:"+ue.getClass().getName()+":1.0", null, UserException);
						}

					}// end of if()
					else
					{
						// Unknown operation names get a BAD_OPERATION reply with status 2, sent
						// even when no response is expected.
						orb.sendReply(
							pendingRequest, new org.omg.CORBA.BAD_OPERATION(-1, org.omg.CORBA.completion_status.COMPLETED_NO),
							"IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
					}
				}
		catch (SystemException se)
		{
			try
			{
				// System exceptions are replied with the current status code, which is 2 unless an
				// earlier handler in this call set it to 1; an IOException while sending is only
				// printed.
				if (pendingRequest.response_expected)
					orb.sendReply(
						pendingRequest, se, "IDL:"+se.getClass().getName()+":1.0", null, UserException);
			}
			catch (IOException x)
			{
				System.err.println("IOError: Can't send exception "+se.getClass().getName());
			}

		}
		catch (ConnectionException ce) {ce.printStackTrace();}

		catch (Exception e) {
			// Any other exception from the main try is answered with UNKNOWN and COMPLETED_MAYBE
			// when a response is expected.
			try {
				if (pendingRequest.response_expected)
					orb.sendReply(pendingRequest, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}

		// Wakes any thread blocked on the request object waiting for dispatch to finish; this runs
		// on every path.
		synchronized (pendingRequest)
		{
			pendingRequest.notifyAll();
		}
	}

} // OCAOlapEventSkeleton
