/*
 * Serves OSCAOlapEvent requests: dispatch(Request) hands each Request to a worker skeleton chosen
 * by the static thread_model, and the worker's dispatch() calls the attribute getter named by
 * request.mline and sends the reply. Model 0 draws workers from one shared ThreadPoolManager,
 * model 1 keeps one worker per request.external value, and model 2 runs the request on the calling
 * thread. Workers loop in run(), where running, wait and notify coordinate each hand-off with
 * dispatch(Request) and restart().
 */
package img.valvovel.com.OSCA.OSCAo;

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

public class OSCAOlapEventSkeleton
	extends Skeleton
{
	/**
	 * The implementation and request that the next dispatch() works on; set() stores both before
	 * restart() lets the worker run.
	 */
	private OSCAOlapEvent objImpl;
	private Request request;
	private Connection connection;
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	/**
	 * Holds the worker for each request.external value under model 1, shared by all instances.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	private boolean running = false;
	/**
	 * Set before the pool is built, so later constructors skip creation even if this attempt
	 * throws and leaves threadMgr null.
	 */
	private static boolean pool_ready = false;

	// thread models: 0 = pool, 1 = per session, 2 = per request
	public OSCAOlapEventSkeleton()
	{
		myType = "img.valvovel.com.OSCA.OSCAo.OSCAOlapEvent";
		if (thread_model == 0)
		{
			if (!pool_ready)
			{
				pool_ready = true;
				try
				{
					threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, getClass());
				}
				catch (Exception e)
				{
					System.err.println("Serious error in setting up Thread Pool: ");
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Writes the static Skeleton.thread_model, so the change affects dispatch for every skeleton;
	 * values above 2 throw InvalidThreadModel.
	 */
	public void setThreadModel(int newModel)
	{
		if (newModel > 2)
		{
			throw new InvalidThreadModel();
		}
		Skeleton.thread_model = newModel;
	}
	/**
	 * A live worker is woken: under model 0 by notify, which ends run()'s wait after
	 * releaseThread, and under model 1 by resume, only after running turns false so the previous
	 * request has finished. A worker that is not yet alive is started.
	 */
	private synchronized void restart()
	{
		if (isAlive())
		{
			if (thread_model == 0)
			{
				notify(); //force item off wait state.
			}
			else if(thread_model == 1)
			{
				while (running)
				{ // must wait until finished executing before allowing resume.
					try
					{
						wait();
					}
					catch (Exception e)
					{
					e.printStackTrace();
					}
				}
			}
			resume();
		}
		else
		{
			start();
		}
	}
	private void set(OSCAOlapEvent objImpl, Request request)
	{
		this.objImpl = objImpl;
		this.request = request;
	}
	/**
	 * Synchronized on the receiving skeleton, so hand-offs through one instance happen one at a
	 * time; models 0 and 1 pass the request to a worker skeleton, and model 2 handles it at once
	 * on this thread.
	 */
	public synchronized void dispatch(Request request)
	{
		if (thread_model == 0)
		{
			OSCAOlapEventSkeleton skel = (OSCAOlapEventSkeleton)threadMgr.getThread();
			skel.set((OSCAOlapEvent) request.impl, request);
			skel.restart();
		}
		else if (thread_model == 2)
		{
			set((OSCAOlapEvent) request.impl, request);
			dispatch();
		}
		else if (thread_model == 1)
		{
			OSCAOlapEventSkeleton skel = (OSCAOlapEventSkeleton)
				sessionThreads.get(request.external);
			if (skel == null)
			{
				skel = new OSCAOlapEventSkeleton();
				sessionThreads.put(request.external, skel);
			}
			synchronized (skel)
			{
				while (skel.running)
				{
					try
					{
						skel.wait();
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
				skel.set((OSCAOlapEvent) request.impl, request);
				skel.restart();
				// running is set only after restart() returns, so restart's wait-while-running
				// loop does not wait on this request; notifyAll then wakes run()'s wait for
				// running to become true.
				skel.running = true;
				skel.notifyAll();
			}
		}
	}
	public void run()
	{
		while (true)
		{
			running = true;
			dispatch();
			if (thread_model == 0)
			{
				try
				{
					// releaseThread and wait share one lock, and restart() needs that same lock to
					// notify, so the wake-up cannot arrive in the gap before wait starts.
					synchronized (this)
					{
						threadMgr.releaseThread(this);
						wait();
					}
				}
				catch (InterruptedException e)
				{
				}
			} //pool
			else
			{
				// Clearing running and notifying lets a waiting restart() continue while this
				// thread waits for the next request.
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
	} //while true
	} //run
	public void dispatch()
	{
		// exception_id is changed to 1 only just before a UserException reply; if that send itself
		// throws SystemException, the handler below replies with 1, otherwise with 2.
		int exception_id = 2;
		CDRInputStream _in = request.in_bytes;
		try
		{
			if (request.mline.equals("_get_connection"))
			{
				Holder[] holders = null;
				Object _out_result = null;
				try
				{
					Skeleton.orb.intercept(request) ;
					_out_result = Connection.wrapArg(this.objImpl.connection()); // call to the user implementation of this _get

				}
				catch (UserException e)
				{
					// The repository id is built from the class name, so an exception class
					// pkg.Err is sent as "IDL:pkg.Err:1.0".
					exception_id = 1;
					if (request.response_expected)
					{
						Skeleton.orb.sendReply(
						request,
						e,
						"IDL:" + e.getClass().getName() + ":1.0",
						null,
						exception_id);
					}
					return;
				}
				if (request.response_expected)
					Skeleton.orb.sendReply(request, _out_result, "Limg.valvovel.com.OCA.OCAo.OCAConnection;", holders, 0);
			}

			else
				if (request.mline.equals("_get_parent"))
				{
					Holder[] holders = null;
					Object _out_result = null;
					try
					{
						Skeleton.orb.intercept(request) ;
						_out_result = Connection.wrapArg(this.objImpl.parent()); // call to the user implementation of this _get

					}
					catch (UserException e)
					{
						exception_id = 1;
						if (request.response_expected)
						{
							Skeleton.orb.sendReply(
							request,
							e,
							"IDL:" + e.getClass().getName() + ":1.0",
							null,
							exception_id);
						}
						return;
					}
					if (request.response_expected)
						Skeleton.orb.sendReply(request, _out_result, "Limg.valvovel.com.OCA.OCAEvent;", holders, 0);
				}

				else
					if (request.mline.equals("_get_timecode"))
					{
						Holder[] holders = null;
						Object _out_result = null;
						try
						{
							Skeleton.orb.intercept(request) ;
							_out_result = Connection.wrapArg(this.objImpl.timecode()); // call to the user implementation of this _get

						}
						catch (UserException e)
						{
							exception_id = 1;
							if (request.response_expected)
							{
								Skeleton.orb.sendReply(
								request,
								e,
								"IDL:" + e.getClass().getName() + ":1.0",
								null,
								exception_id);
							}
							return;
						}
						if (request.response_expected)
							Skeleton.orb.sendReply(request, _out_result, "I", holders, 0);
					}

					else
					{
						// Any other name gets BAD_OPERATION, with minor -1, COMPLETED_NO and
						// status 2.
						Skeleton.orb.sendReply(request, new BAD_OPERATION(-1, completion_status.COMPLETED_NO), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
					}
			return;
		}
		catch (SystemException e)
		{
			try
			{
				if (request.response_expected)
				{
					Skeleton.orb.sendReply(
					request,
					e,
					"IDL:" + e.getClass().getName() + ":1.0",
					null,
					exception_id);
				}
			}
			catch (IOException ex)
			{
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
		catch (ConnectionException ce)
		{
			ce.printStackTrace();
		}
		catch (Exception e)
		{
			try
			{
				// Other failures become UNKNOWN with COMPLETED_MAYBE, since the getter may already
				// have run.
				if (request.response_expected)
					Skeleton.orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
			catch (Exception sendEx)
			{
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
		finally
		{
			// Runs on every path, early returns included, so threads waiting on the request
			// monitor are woken.
			synchronized (request)
			{
				request.notifyAll();
			}
		}
	}
}
