/*
 * Runs datafeed listener callbacks on the server side. dispatch(Request) picks the execution path
 * by the inherited thread model: the caller's own thread, a pooled skeleton, or one skeleton per
 * session stored in sessionThreads under r.external. Whichever skeleton is chosen receives the
 * implementation and request through set(); restart() then starts or wakes its thread, and run()
 * calls dispatch() once per request. dispatch() handles the two argument-less operations, replies
 * when one is expected and always notifies threads waiting on the request. The running flag, read
 * under each skeleton's monitor, keeps a session skeleton to one request at a time.
 */
package OCA;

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

public class OCADatafeedListenerSkeleton extends Skeleton
{

	/**
	 * Created once by the first pooled-model constructor and shared by all instances.
	 */
	private static ThreadPoolManager threadMgr;
	private static java.lang.Object get_lock = new Object();
	/**
	 * One skeleton per session key; a later request with the same key reuses it and waits for it
	 * to be free.
	 */
	private static Hashtable sessionThreads = new 
		Hashtable();
	/**
	 * Marks a request in progress; session callers and restart() wait while it is true.
	 */
	private boolean running = false;
	/**
	 * Raised before the pool is built, so a build that throws is reported once and not tried
	 * again.
	 */
	private static boolean pool_ready = false;

	private OCADatafeedListener objImpl;
	private Request r;
	private Connection connection;

	
	public OCADatafeedListenerSkeleton()
	{
		myType = "OCA.OCADatafeedListener";

		// thread models: 0 = pooled, 1 = session, 2 = single
		if (thread_model == 0)
		{
			if (!pool_ready)
			{
				pool_ready = true;
				try
				{
					threadMgr = new ThreadPoolManager(min_pool_size,
													  max_pool_size, 
													  this.getClass());
				}
				catch (Exception e)
				{
					System.err.println("Serious error in setting up Thread "+
									   "Pool: ");
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * Only values above 2 are refused, and no pool is created here.
	 */
	public void setThreadModel(int model)
	{
		if (model > 2)
			throw new InvalidThreadModel();
		else
			this.thread_model = model;
	}
	
	/**
	 * Called with this skeleton's monitor held. For the pooled model, notify() ends run()'s wait
	 * after the thread was released. For the session model, it waits out the current request, sets
	 * running and wakes run(). If the thread has never started, it is started with running already
	 * true.
	 */
	private synchronized void restart()
	{
		if (isAlive())
		{
			if (thread_model == 0)
			{
				notify();
			}
			else if (thread_model == 1)
			{
				while (running)
				{
					try
					{
						wait();
					}
					catch (java.lang.Exception e)
					{
						e.printStackTrace();
					}
				}
				// Marked busy before the thread is woken, so the next request waits for this one.
				running = true;
				notifyAll();
			}
			// if single model nothing to do here
			this.resume();
		}
		else
		{
			running = true;
			start();
		}
	}
	
	private void set(OCADatafeedListener obj, Request r)
	{
		this.objImpl = obj;
		this.r = r;
	}
	
	/**
	 * Synchronized, so one skeleton hands over one request at a time. The single-thread model runs
	 * the call on the caller's thread and never uses restart(). For a session key seen for the
	 * first time, a new skeleton is created and stored; its thread is then started through
	 * restart() because it is not yet alive.
	 */
	public synchronized void dispatch(Request r)
	{
		if (thread_model == 0)
		{
			// fetch a thread from the pool
			// pass the needed parameters
			// let it process the request
			OCADatafeedListenerSkeleton s = 
			(OCADatafeedListenerSkeleton)threadMgr.getThread();
			s.set((OCADatafeedListener)r.impl, r);
			s.restart();
		}
		else if (thread_model == 2)
		{
			// process request and return to connection
			this.set((OCADatafeedListener)r.impl, r);
			this.dispatch();
		}
		else if (thread_model == 1)
		{
			// process request and remain active (patiently waiting)
			OCADatafeedListenerSkeleton s = 
			(OCADatafeedListenerSkeleton)sessionThreads.get(r.external);
			
			if (s == null)
			{
				s = new OCADatafeedListenerSkeleton();
				sessionThreads.put(r.external, s);
			}
			synchronized (s)
			{
				// Wait for the previous request of this session before replacing r.
				while (s.running)
				{
					try
					{
						s.wait();
					}
					catch (java.lang.Exception e)
					{
						e.printStackTrace();
					}
				}
				s.set((OCADatafeedListener)r.impl, r);
				s.restart();
			}
		}
	}
	
	public void run()
	{
		while (true)
		{
			// Marks the skeleton busy again at the top of every request, for every thread model.
			running = true;
			dispatch();
			
			if (thread_model == 0)
			{
				try
				{
					synchronized(this)
					{
						// Releasing and then waiting under this lock keeps a restart() from the
						// pool, which also needs the lock, from notifying before the wait begins.
						threadMgr.releaseThread(this);			
						wait();
					}
				}
				catch (java.lang.InterruptedException i)
				{
				}
			}
			else
			{
				// This means single threaded or session threaded -> Stop it
				synchronized(this)
				{
					running = false;
					// Wakes a waiting dispatch, then waits until restart() marks this thread
					// running again.
					notifyAll();
					// Waiting in a loop ignores wake-ups that did not come from restart() setting
					// running.
					while (!running)
					{
						try
						{
							wait();
						}
						catch (java.lang.InterruptedException i)
						{
						}
					}
				}
			}
		}
	}
	
	/**
	 * Uses the objImpl and r stored by set(). Flag 0 marks a normal reply, 1 a user exception and
	 * 2 a system exception; neither operation reads arguments from the input stream.
	 */
	public void dispatch()
	{
		CDRInputStream _input = r.in_bytes;
		int errorFlag = 2; // "System"
		
		try
		{
			if (r.mline.equals("datafeedInvalid"))
			{
				Holder[] holders = null;
				java.lang.Object result = null;

				try
				{
					orb.intercept(r);
					objImpl.datafeedInvalid();
					if (r.response_expected)
						orb.sendReply(r, result, "V", holders, 0);
				}
				catch (UserException _ue)
				{
					// User exception
					errorFlag = 1; // "User"
					if (r.response_expected)
						orb.sendReply(r, _ue, "IDL:" + _ue.getClass().getName()+
									  ":1.0", null, errorFlag);
				}
			}
			else if (r.mline.equals("free"))
			{
				Holder[] holders = null;
				java.lang.Object result = null;

				try
				{
					orb.intercept(r);
					objImpl.free();
					if (r.response_expected)
						orb.sendReply(r, result, "V", holders, 0);
				}
				catch (UserException _ue)
				{
					// User exception
					errorFlag = 1; // "User"
					if (r.response_expected)
						orb.sendReply(r, _ue, "IDL:" + _ue.getClass().getName()+
									  ":1.0", null, errorFlag);
				}
			}
			else
			{
				// Sent whether or not a reply is expected, with the system flag.
				orb.sendReply(r, new BAD_OPERATION(-1, completion_status.COMPLETED_NO), 
							  "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
							  null, errorFlag);
			}
		}
		catch (SystemException cr) 
		{
			try
			{
				// The flag is 1 if this exception was raised while sending a user-exception reply.
				if (r.response_expected)
					orb.sendReply(r, cr, "IDL:"+cr.getClass().getName()+":1.0", 
								  null, errorFlag);
			}
			catch (IOException e)
			{
				System.err.println("IOError: Can't send exception "+cr.getClass().getName());
			}
		}
		catch (ConnectionException ce)
		{
			ce.printStackTrace();
		}
	    catch (Exception e) 
		{
			e.printStackTrace();
			try
			{
				// Unlike the iterator skeleton, this branch uses minor code -1, a fixed id string
				// and flag 2.
				if (r.response_expected)
					orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, completion_status.COMPLETED_MAYBE),
								  "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
			catch (IOException ioe)
			{
				System.err.println("IOError: Can't send exception "+e.getClass().getName());
			}
		}
		// let dispatch wake up requesting thread
		synchronized (r) 
		{
			// Outside the try, so it is reached after every outcome caught above.
			r.notifyAll();
		}
	}
}
