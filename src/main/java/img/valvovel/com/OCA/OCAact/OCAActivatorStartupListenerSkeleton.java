/*
 * Server-side dispatcher for the startup listener. dispatch(Request) picks a worker by the shared
 * thread model, and the worker's run loop calls dispatch(), which serves the single registerServer
 * operation. The running flag, held under each worker's monitor, keeps a new request from being
 * set on a worker before its run loop has finished the last one. The pool and the session table
 * are static and shared by all instances.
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

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;

public class OCAActivatorStartupListenerSkeleton
	extends
		Skeleton
{
	private boolean running = false;
	private OCAActivatorStartupListener objImpl;
	private Request request;
	/**
	 * Set before the pool is built, so a failed construction leaves threadMgr null and is not
	 * retried.
	 */
	private static boolean pool_ready = false;
	private static ThreadPoolManager threadMgr;

	private static Object get_lock = new Object();
	/**
	 * Maps a request's external value to the worker serving it under thread model 1.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	private Connection connection;

	public OCAActivatorStartupListenerSkeleton()
	{
		myType = 
			"img.valvovel.com.OCA.OCAact.OCAActivatorStartupListener";
		if (Skeleton.thread_model == 0 && !pool_ready)
		{
			pool_ready = true;
			try
			{
				threadMgr = 
					new ThreadPoolManager(
						Skeleton.min_pool_size,
						Skeleton.max_pool_size,
						getClass());
			}
			catch (Exception e)
			{
				System.err.println(
					"Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		}
	}

	public void setThreadModel(int model)
	{
		// Values above 2 are rejected. The model lives in a static on the Skeleton base class, so
		// it applies to every skeleton.
		if (model > 2)
		{
			throw new InvalidThreadModel();
		}
		Skeleton.thread_model = model;
	}

	private synchronized void restart()
	{
		// A live worker is woken. A worker that was never started is marked running and started,
		// which dispatches the stored request at once.
		if (isAlive())
		{
			if (Skeleton.thread_model == 0)
			{
				// Model 0: this notify ends the wait the worker entered in run after releasing
				// itself to the pool.
				notify();
			}
			else if (Skeleton.thread_model == 1)
			{
				// Model 1: wait until run clears running after its last request, then set running
				// and notify to end run's wait loop.
				while (running)
				{
					try
					{
						wait();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				running = true;
				notifyAll();
			}
			resume();
		} 
		else
		{
			running = true;
			start();
		}
	}

	private void set(OCAActivatorStartupListener impl, Request r)
	{
		objImpl = impl;
		request = r;
	}

	// thread model 0: pooled threads, 1: one thread per session, 2: dispatch in the caller
	public synchronized void dispatch(Request r)
	{
		OCAActivatorStartupListenerSkeleton tmp = null;
		if (Skeleton.thread_model == 0)
		{
			// The pooled worker, not this instance, gets the request. run releases the worker
			// while holding its monitor, so this synchronized restart cannot notify early.
			tmp = 
				(OCAActivatorStartupListenerSkeleton)
					threadMgr.getThread();
			tmp.set( (OCAActivatorStartupListener)r.impl, r );
			tmp.restart();
		}
		else if (Skeleton.thread_model == 2)
		{
			set((OCAActivatorStartupListener)r.impl, r);
			dispatch();
		} 
		else if (Skeleton.thread_model == 1)
		{
			// Requests with the same external value share one worker and run one after another. An
			// unseen value creates and registers a new worker.
			tmp = 
				(OCAActivatorStartupListenerSkeleton)
					sessionThreads.get(r.external);
			if (tmp == null)
			{
				tmp = new OCAActivatorStartupListenerSkeleton();
				sessionThreads.put(r.external, tmp);
			}
			synchronized (tmp)
			{
				// Blocks while that worker is still busy, so set does not replace a request that
				// is being served.
				while (tmp.running)
				{
					try
					{
						tmp.wait();
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
				tmp.set( (OCAActivatorStartupListener)r.impl, r );
				tmp.restart();
			}
		}
	}

	public void run()
	{
		// Each pass marks the worker busy and dispatches the stored request. Model 0 then returns
		// the worker to the pool and waits for a notify. Other models clear running, wake any
		// restart waiting on it, and wait until running is set again.
		for (;;)
		{
			running = true;
			dispatch();
			if (Skeleton.thread_model == 0)
			{
				try
				{
					synchronized (this)
					{
						threadMgr.releaseThread(this);
						wait();
					}
				}
				catch (InterruptedException ie)
				{
				}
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
		CDRInputStream in_bytes = request.in_bytes;
		// reply status: 1 = user exception, 2 = system exception
		int status = 2;

		try
		{
			// Any other operation name is answered with BAD_OPERATION and status 2.
			if (request.mline.equals("registerServer"))
			{
				// Decoded before interception. A malformed argument raises an exception that is
				// caught below and answered with an exception reply.
				org.omg.CORBA.Object server =
					(org.omg.CORBA.Object)
						in_bytes.receive_object(
							"Lorg.omg.CORBA.Object;");

				Holder[] wb_arr = null;

				Object result = null;
				try
				{
					// Interception comes before the implementation call, so an exception it raises
					// means registerServer is never called.
					Skeleton.orb.intercept( request);
					objImpl.registerServer( server);
					// A void reply with status 0 is sent only when the caller expects a response.
					if (request.response_expected)
						Skeleton.orb.sendReply(
							request,
							result,
							"V",
							wb_arr,
							0);

				}
				catch (UserException ex)
				{
					// The exception's repository id is its Java class name with a :1.0 suffix.
					status = 1;
					if (request.response_expected)
						Skeleton.orb.sendReply(
							request,
							ex,
							"IDL:"+ex.getClass().getName()+":1.0",
							null,
							status);
				}
			}
			else
				Skeleton.orb.sendReply(
					request,
					new BAD_OPERATION(
						-1, completion_status.COMPLETED_NO),
					"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
					null,
					2);
		}
		catch (SystemException ex)
		{
			// status is 1 only if the failure came while a user exception reply was being sent;
			// otherwise it is 2.
			try
			{
				if (request.response_expected)
					Skeleton.orb.sendReply(
						request,
						ex,
						"IDL:" + ex.getClass().getName() + ":1.0",
						null,
						status);
			}
			catch (IOException e)
			{
				System.err.println(
					"IOError: Can't send exception " + ex.getClass().getName());
			}
		}
		catch (ConnectionException ce)
		{
			// Connection failures are printed, and no reply is attempted.
			ce.printStackTrace();
		}
		catch (Exception ex)
		{
			// Other failures are answered with UNKNOWN and COMPLETED_MAYBE, because the
			// implementation may already have run.
			ex.printStackTrace();
			try
			{
				if (request.response_expected)
					Skeleton.orb.sendReply(
						request,
						new org.omg.CORBA.UNKNOWN(
							-1, completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;",
						null,
						2);
			}
			catch (Exception e)
			{
				System.err.println(
					"IOError: Can't send exception " + ex.getClass().getName());
			}
		}
		// Runs after every handled outcome and wakes any thread waiting on the request object.
		synchronized (request)
		{
			request.notifyAll();
		}
	}
}
