/*
 * Serves OCAProcEvent calls on the server. dispatch(Request) chooses a thread according to the
 * inherited thread model, and that skeleton's dispatch() answers one of three attribute reads and
 * then notifies the request object. Model 0 borrows skeletons from a single static pool, model 1
 * keeps one skeleton thread per session key in a static table, and model 2 serves the call on the
 * caller's thread. The running flag and wait/notify on each skeleton pass work between the
 * dispatching thread and that skeleton's run loop.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.OCAEvent;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.ConnectionException;
import jacorb.Orb.Holder;
import jacorb.Orb.Request;
import jacorb.Orb.Skeleton;
import jacorb.Orb.SystemException;
import jacorb.Orb.ThreadPoolManager;
import jacorb.Orb.UserException;

public class OCAProcEventSkeleton
	extends Skeleton
{
	/**
	 * Shared by every skeleton of this class; the first constructor that sees model 0 builds it.
	 */
	private static ThreadPoolManager threadMgr;

	/**
	 * True while the run loop serves a request; in model 1, dispatch waits for it to clear before
	 * it hands over the next request.
	 */
	private boolean running = false;
	private static Object get_lock = new Object();

	/**
	 * Maps each request's external key to its model-1 skeleton and is shared across all instances.
	 */
	private static java.util.Hashtable sessionThreads = new java.util.Hashtable();

	private static boolean pool_ready = false;

	private OCAProcEvent objImpl;
	private Request request;

	private Connection connection; 

	public OCAProcEventSkeleton()
	{
		myType = "img.valvovel.com.OCA.OCAp.OCAProcEvent";

		// thread model 0: shared thread pool
		if(thread_model == 0 && !pool_ready)
		{
			// Set before the pool is built, so any skeleton constructed while it is being built
			// skips this branch.
			pool_ready = true;
	                try
	                {
	                    threadMgr = new ThreadPoolManager(min_pool_size,
	                                                      max_pool_size,
	                                                      this.getClass());
	                }
	                catch(Exception e)
	                {
	                    System.err.println("Serious error in setting up Thread Pool: ");
	                    e.printStackTrace();
	                }
		}
	}

        public void setThreadModel(int model)
	{
		// dispatch handles models 0, 1 and 2.
		if(model > 2)
		    throw new jacorb.Orb.InvalidThreadModel();

		thread_model = model;
	}

        private synchronized void restart()
	{
		// A live thread is already parked in run() and only needs waking; a new thread is started,
		// and its run loop serves the request stored just before.
		if (isAlive())
		{
			// In model 0 the pooled thread waits on this object after releasing itself, and this
			// notify wakes it.
			if(thread_model == 0)
			    notify();
			else if(thread_model == 1)
			    while(running)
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

			resume();
		}
		else 
		    start();
	}

	/**
	 * Stores the implementation and request that the next dispatch() on this skeleton will serve;
	 * callers must call this before restart.
	 */
	private void set(OCAProcEvent o, Request r)
	{
		this.objImpl = o;
		this.request = r;
	}

        public synchronized void dispatch(Request r)
	{
		if(thread_model == 0)
		{
		    // Borrows a pooled skeleton, gives it the request and wakes or starts its thread; this
		    // skeleton's own fields stay unused.
		    OCAProcEventSkeleton t = (OCAProcEventSkeleton)threadMgr.getThread();
		    t.set((OCAProcEvent)r.impl, r);
		    t.restart();
		}
		else if(thread_model == 2)
		{
		    set((OCAProcEvent)r.impl, r);
		    // The call runs on the caller's thread, and because this method holds the skeleton's
		    // lock, calls through one skeleton run one at a time.
		    dispatch();
		}
		else if(thread_model == 1)
		{
		    // one skeleton thread per session
		    OCAProcEventSkeleton t = 
			(OCAProcEventSkeleton)sessionThreads.get(r.external);

		    // The first request with a given external key creates that session's skeleton, and
		    // later requests reuse it, so a session's calls run one at a time on one thread.
		    if(t == null)
		    {
			t = new OCAProcEventSkeleton();
			sessionThreads.put(r.external,t);
		    }

		    synchronized (t)
		    {
		    	// Wait until the session thread has finished its previous request; its run loop
		    	// clears running and notifies.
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
		    	t.set((OCAProcEvent)r.impl, r);
		    	t.restart();
		    	// Set after restart, because the run loop waits while running is false; notifyAll
		    	// then releases it to serve the new request.
		    	t.running = true;
		    	t.notifyAll();
		    }
		}
	}

	public void run()
	{
		while(true)
		{
			running = true;
			dispatch();

			if(thread_model == 0)
			{
				try
				{
					// Releasing and waiting under one lock means restart, which synchronizes on
					// this skeleton, cannot notify between the two steps and lose the wake-up.
					synchronized(this)
					{
						threadMgr.releaseThread(this);
						wait();
					}
				}
				catch(InterruptedException e)
				{}
			}
			else
			{
				// Must be cleared and notified before waiting, or restart would wait forever.
				synchronized (this)
				{
					running = false;
					notifyAll();
					// Waking alone is not enough: the loop goes on only after dispatch has set
					// running for the next request.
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
	 * Serves the request stored by set(). It matches the operation name against the three
	 * attribute reads, calls the implementation and, if the caller expects a response, replies
	 * with the result and its type signature under status 0.
	 */
	public void dispatch()
	{
		Holder _out_holders[] = null;
		java.lang.Object _result;
		CDRInputStream _in = request.in_bytes;
		// Status 2 marks a system exception reply; it becomes 1 once a user exception is caught,
		// and the SystemException handler sends whatever value it holds at that point.
		int _stat = 2;
		try
		{
			if(request.mline.equals("_get_processor")) 
			{
				try
				{
					orb.intercept(request);
					OCAProcessor __result = objImpl.processor();
					_result = Connection.wrapArg(__result);
					if(request.response_expected)
					orb.sendReply(request, _result, "Limg.valvovel.com.OCA.OCAp.OCAProcessor;", _out_holders, 0);
				}
				catch(UserException _ex)
				{
					// A user exception is returned with status 1 and an id built from its class
					// name; for processor_abuse in img.valvovel.com.OCA.OCAp.OCAProcessorPackage,
					// the id is
					// "IDL:img.valvovel.com.OCA.OCAp.OCAProcessorPackage.processor_abuse:1.0".
					_stat = 1;
					if(request.response_expected)
					orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":" + "1.0", null, _stat);
				}
			}
			else if(request.mline.equals("_get_parent")) 
			{
				try
				{
					orb.intercept(request);
					OCAEvent __result = objImpl.parent();
					_result = Connection.wrapArg(__result);
					if(request.response_expected)
					orb.sendReply(request, _result, "Limg.valvovel.com.OCA.OCAEvent;", _out_holders, 0);
				}
				catch(UserException _ex)
				{
					_stat = 1;
					if(request.response_expected)
					orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":" + "1.0", null, _stat);
				}
			}
			else if(request.mline.equals("_get_timecode")) 
			{
				try
				{
					orb.intercept(request);
					int __result = objImpl.timecode();
					_result = Connection.wrapArg(__result);
					if(request.response_expected)
					orb.sendReply(request, _result, "I", _out_holders, 0);
				}
				catch(UserException _ex)
				{
					_stat = 1;
					if(request.response_expected)
					orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":" + "1.0", null, _stat);
				}
			}
			else
			{
				// An unknown operation name gets BAD_OPERATION with status 2, and this reply is
				// sent even when no response is expected.
				org.omg.CORBA.BAD_OPERATION _ex = new org.omg.CORBA.BAD_OPERATION(-1, org.omg.CORBA.completion_status.COMPLETED_NO);
				orb.sendReply(request, _ex, "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
			}
		}
		catch(SystemException _ex)
		{
			try 
			{
				// Reached for system exceptions thrown while handling the call or replying; if
				// this reply also fails, the error is only logged.
				if (request.response_expected)
					orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":" + "1.0", null, _stat);
			}
			catch(java.io.IOException ex) 
			{
				System.err.println("IOError: Can't send exception " + _ex.getClass().getName());
			} 
		}
		catch(ConnectionException _ex) 
		{
			_ex.printStackTrace();
		}
		catch(Exception __ex)
		{
			try
			{
				// Any other failure is reported as UNKNOWN with COMPLETED_MAYBE, because the
				// implementation may already have run.
				if (request.response_expected)
					orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
			catch (Exception sendEx)
			{
				System.err.println("IOError: Can't send exception " + __ex.getClass().getName());
			}
		}
		// Runs after every path except an uncaught Error, and wakes any thread waiting on the
		// request for handling to finish.
		synchronized(request)
		{
			request.notifyAll();
		}
	}

}
