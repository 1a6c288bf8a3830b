/*
 * Server-side dispatcher for the activator. dispatch(Request) hands each incoming request to a
 * worker skeleton chosen by the shared thread model. The worker's run loop calls dispatch(), which
 * matches the operation name, decodes arguments, calls the implementation and sends either the
 * reply or an exception reply. The running flag, held under each worker's monitor, hands a worker
 * back and forth between the dispatching caller and its run loop; set must store the
 * implementation and request before restart wakes the worker. The thread pool and the per-session
 * table are static, so all instances share them.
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

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.completion_status;

public class OCAActivatorSkeleton
	extends
		Skeleton
{
	private boolean running = false;
	private OCAActivator objImpl;
	private Request request;
	/**
	 * Set before the pool is built, so if construction fails threadMgr stays null and later
	 * instances do not try again.
	 */
	private static boolean pool_ready = false;
	private static ThreadPoolManager threadMgr;

	private static Object get_lock = new Object();
	/**
	 * Maps a request's external value to the worker that serves it under thread model 1.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	private Connection connection;

	public OCAActivatorSkeleton()
	{
		myType = "img.valvovel.com.OCA.OCAact.OCAActivator";
		if (Skeleton.thread_model == 0 && !pool_ready)
		{
			pool_ready = true;
			try
			{
				// dispatch casts each thread from getThread() to this skeleton type, which is the
				// class passed here.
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
		// Values above 2 are rejected. The model is stored in a static on the Skeleton base class,
		// so it applies to every skeleton.
		if (model > 2)
		{
			throw new InvalidThreadModel();
		}
		Skeleton.thread_model = model;
	}

	private synchronized void restart()
	{
		// A worker that is already alive is woken. One that was never started is marked running
		// first, so its run loop begins dispatching at once.
		if (isAlive())
		{
			if (Skeleton.thread_model == 0)
			{
				// Model 0: after releasing itself to the pool, the worker waits in run, and this
				// notify ends that wait.
				notify();
			}
			else if (Skeleton.thread_model == 1)
			{
				// Model 1: block until run has finished the previous request and cleared running.
				// Then set running and call notifyAll to release run's wait loop.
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

	private void set(OCAActivator impl, Request r)
	{
		objImpl = impl;
		request = r;
	}

	// thread model 0: pooled threads, 1: one thread per session, 2: dispatch in the caller
	public synchronized void dispatch(Request r)
	{
		OCAActivatorSkeleton tmp = null;
		if (Skeleton.thread_model == 0)
		{
			// run releases the worker to the pool while holding the worker's monitor. Because
			// restart is synchronized on that same monitor, it cannot notify until that worker is
			// actually waiting.
			tmp = (OCAActivatorSkeleton)threadMgr.getThread();
			tmp.set((OCAActivator)r.impl, r);
			tmp.restart();
		}
		else if (Skeleton.thread_model == 2)
		{
			set((OCAActivator)r.impl, r);
			dispatch();
		} 
		else if (Skeleton.thread_model == 1)
		{
			// For example, two requests with the same external value reuse one worker and are
			// served one after the other. A new value creates and registers a fresh worker.
			tmp = (OCAActivatorSkeleton)sessionThreads.get(r.external);
			if (tmp == null)
			{
				tmp = new OCAActivatorSkeleton();
				sessionThreads.put(r.external, tmp);
			}
			synchronized (tmp)
			{
				// Waits while the session's worker is still serving an earlier request, so set
				// does not overwrite a request that is in use.
				while (tmp.running)
				{
					try
					{
						tmp.wait();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				tmp.set((OCAActivator)r.impl, r);
				tmp.restart();
			}
		}
	}

	public void run()
	{
		// Worker loop: one dispatch per wake-up. Model 0 returns the thread to the pool and
		// blocks. Other models clear running, signal any restart blocked on it, and wait to be restarted.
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
			// The operation name in request.mline selects the branch. Names that match no branch
			// are answered with BAD_OPERATION and status 2.
			if (request.mline.equals("free"))
			{
				Holder[] wb_arr = null;

				Object result = null;
				try
				{
					// The interceptor runs before the implementation, so an exception it raises
					// skips the call and falls to the handlers here or below.
					Skeleton.orb.intercept( request);
					objImpl.free( );
					// Nothing is sent when the caller expects no response. Otherwise a void reply
					// goes out with status 0.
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
					status = 1;
					// The exception's repository id is built from its Java class name plus a :1.0
					// suffix.
					if (request.response_expected)
						Skeleton.orb.sendReply(
							request,
							ex,
							"IDL:"+ex.getClass().getName()+":1.0",
							null,
							status);
				}
			}
			else if (request.mline.equals("getServer"))
			{
				// The argument is read from the request stream before interception, so a malformed
				// argument goes to the outer handlers.
				WString name =
					(WString)in_bytes.receive_object(
						"Ljacorb.Orb.WString;");

				Holder[] wb_arr = null;

				Object result = null;
				try
				{
					Skeleton.orb.intercept( request);
					// The returned reference is wrapped for marshalling and sent with an object
					// signature.
					result =
						Connection.wrapArg(objImpl.getServer( name));
					if (request.response_expected)
						Skeleton.orb.sendReply(
							request,
							result,
							"Lorg.omg.CORBA.Object;",
							wb_arr,
							0);

				}
				catch (UserException ex)
				{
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
			else if (request.mline.equals("versionInfo"))
			{
				Holder[] wb_arr = null;

				Object result = null;
				try
				{
					Skeleton.orb.intercept( request);
					result =
						Connection.wrapArg(objImpl.versionInfo( ));
					if (request.response_expected)
						Skeleton.orb.sendReply(
							request,
							result,
							"Ljacorb.Orb.WString;",
							wb_arr,
							0);

				}
				catch (UserException ex)
				{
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
			else if (request.mline.equals("getVersion"))
			{
				Holder[] wb_arr = null;

				Object result = null;
				try
				{
					Skeleton.orb.intercept( request);
					result =
						Connection.wrapArg(objImpl.getVersion( ));
					if (request.response_expected)
						Skeleton.orb.sendReply(
							request,
							result,
							"Ljacorb.Orb.WString;",
							wb_arr,
							0);

				}
				catch (UserException ex)
				{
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
			// status is 1 only when the failure happened while a user exception reply was being
			// sent; otherwise it is 2.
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
			// Connection failures are only printed, and no reply is attempted.
			ce.printStackTrace();
		}
		catch (Exception ex)
		{
			// Any other failure is answered with UNKNOWN and COMPLETED_MAYBE, since the
			// implementation may already have run.
			ex.printStackTrace();
			try
			{
				if (request.response_expected)
					Skeleton.orb.sendReply(
						request,
						new UNKNOWN(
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
