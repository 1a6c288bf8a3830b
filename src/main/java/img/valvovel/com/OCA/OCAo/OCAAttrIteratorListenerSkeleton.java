/*
 * Receives requests for the attribute-iterator listener operations and runs each one on its
 * implementation object under one of three thread models. dispatch(Request) chooses the worker: a
 * pooled skeleton thread, a per-session thread kept in sessionThreads, or the caller itself. set()
 * hands that worker its implementation and request, and restart() wakes or starts it. The worker's
 * run() loop calls dispatch(), which decodes the arguments by operation name, calls the
 * implementation and sends a reply or an exception, then parks until the next hand-off. The
 * running flag and each worker's monitor keep the dispatcher and the worker in step.
 */
package img.valvovel.com.OCA.OCAo;

import java.util.Hashtable;

public class OCAAttrIteratorListenerSkeleton
	extends jacorb.Orb.Skeleton
{
	static private Object get_lock = new Object();
	/**
	 * Static, so every instance shares one map from a request's external value to the skeleton
	 * thread for that session under model 1; later requests with an equal key run on the same
	 * thread.
	 */
	static private Hashtable sessionThreads = new Hashtable(); 
	/**
	 * True while this worker is handling a request; dispatchers under model 1 wait on this
	 * object's monitor until it goes false before handing over the next request.
	 */
	private boolean running = false; 

	/**
	 * One pool serves every instance because it is static; pool_ready is set before the creation
	 * attempt, so a failed attempt is not retried and threadMgr stays null.
	 */
	static private jacorb.Orb.ThreadPoolManager threadMgr;
	static private boolean pool_ready = false;
	private OCAAttrIteratorListener objImpl;

	private jacorb.Orb.Request currentRequest;
	private jacorb.Orb.Connection connection;

	public OCAAttrIteratorListenerSkeleton()
	{
		myType= "img.valvovel.com.OCA.OCAo.OCAAttrIteratorListener";
		// thread_model and the pool sizes come from Skeleton; the pool is handed this class, and
		// dispatch casts each thread it gets from the pool back to this class.
		if(thread_model==0 && !pool_ready)
		{
			pool_ready = true;
			try
			{
				threadMgr = 
					new jacorb.Orb.ThreadPoolManager(
						min_pool_size,
						max_pool_size,
						getClass()
						);
			}
			catch(Exception e)
			{
				System.err.println("Serious error in setting up Thread Pool: " );
				e.printStackTrace();
			}
		}
	}

	public void setThreadModel(int thread_model)
	{
		// Only values above 2 are rejected; the model is stored on this instance, while the pool
		// and the session table are shared statics.
		if(thread_model>2)
		{
			throw new jacorb.Orb.InvalidThreadModel();
		}
		this.thread_model = thread_model;
	}

	/**
	 * Makes this worker pick up the request just given by set(), and it holds the monitor that
	 * wait() and notify() need. A live pooled thread is parked in run's wait(), so notify() wakes
	 * it. Under model 1 it first waits until running is false, then calls resume(). A thread that
	 * has not started is started instead, so its run() loop handles the request.
	 */
	private synchronized void restart()
	{
		if(isAlive())
		{
			if(thread_model==0)
			{
				notify();
			}
			else if(thread_model==1)
			{
				while(this.running)
					try
					{
						this.wait();
					}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			resume();
		}
		else
		{
			start();
		}
	}

	/**
	 * Stores both fields without locking; callers call it before restart(), so the worker sees
	 * them once it is woken or started.
	 */
	private void set(OCAAttrIteratorListener objImpl, jacorb.Orb.Request request )
	{
		this.objImpl = objImpl;
		this.currentRequest = request;
	}

	// thread models: 0 = thread pool, 1 = one thread per session, 2 = caller's thread
	public synchronized void dispatch(jacorb.Orb.Request request)
	{
		// Model 0 borrows a worker from the shared pool and hands it the request; this call
		// returns without waiting for the operation to finish.
		if(thread_model==0)
		{
			OCAAttrIteratorListenerSkeleton thread =
				(OCAAttrIteratorListenerSkeleton)threadMgr.getThread();
			thread.set((OCAAttrIteratorListener) request.impl, request);

			thread.restart();
		}
		else if(thread_model==2)
		{
			// Model 2 runs the operation on the calling thread, so this returns only after the
			// operation and any reply are done.
			this.set((OCAAttrIteratorListener) request.impl, request);
			this.dispatch();
		}
		else if(thread_model==1)
		{
			// The first request of a session creates its worker and stores it under
			// request.external; later requests with an equal key reuse it.
			OCAAttrIteratorListenerSkeleton thread =
				(OCAAttrIteratorListenerSkeleton)sessionThreads.get(request.external);

			if(thread==null)
			{
				thread = new OCAAttrIteratorListenerSkeleton();
				sessionThreads.put(request.external,thread);
			}
			// Holding the worker's monitor, this waits until the previous request is finished
			// (running false) before setting the next one. Setting running to true and calling
			// notifyAll() releases the worker's wait loop in run(); on the first request restart()
			// starts the thread instead.
			synchronized (thread)
			{
				while (thread.running)
				{
					try
					{
						thread.wait();
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
				thread.set((OCAAttrIteratorListener) request.impl, request);
				thread.restart();
				thread.running = true;
				thread.notifyAll();
			}
		}
	}

	/**
	 * Each pass of the worker loop dispatches the request last given by set(), then parks until a
	 * dispatcher hands over another; the loop never returns.
	 */
	public void run()
	{
		while(true)
		{
			running = true;
			this.dispatch();

			if(thread_model==0)
			{
				try
				{
					// releaseThread and wait() run under the same lock. A dispatcher that gets
					// this thread back from the pool therefore blocks in the synchronized
					// restart() until wait() gives up the monitor, so its notify() is not lost.
					synchronized(this)
					{
						threadMgr.releaseThread(this);
						wait();
					}
				}
				catch(InterruptedException e)
				{
				}
			}
			else
			{
				// running is cleared and waiters are notified before waiting, so a restart()
				// blocked in its while loop can go on.
				synchronized (this)
				{
					running = false;
					notifyAll();
					// Keeps waiting until a dispatcher sets running back to true; interrupts are
					// swallowed, so the thread stays parked.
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
	 * Runs currentRequest. It picks the operation by the name in mline, reads that operation's
	 * arguments from in_bytes, calls the ORB interceptor and then objImpl, and replies with status
	 * 0 and return type V when the caller expects a response.
	 */
	public void dispatch()
	{
		jacorb.Orb.CDRInputStream in_bytes;
		in_bytes = currentRequest.in_bytes;
		int stat = 2;	// reply status: 0 ok, 1 user exception, 2 system exception

		try
		{
			if(currentRequest.mline.equals("aborted"))
			{
				Object _result;
				jacorb.Orb.Holder[] _sargs = null;
				_result = null;

				try
				{
					jacorb.Orb.Skeleton.orb.intercept(currentRequest);
					this.objImpl.aborted();

					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(currentRequest, _result, "V", _sargs, 0);
					}
				}
				catch(jacorb.Orb.UserException ue)
				{
					// A user exception is answered with status 1 and a repository id built from
					// its class name; for example, a class p.Err gives IDL:p.Err:1.0. When no
					// response is expected, nothing is sent.
					stat = 1;
					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(
							currentRequest,
							ue,
							("IDL:" + ue.getClass().getName() + ":1.0"),
							null,
							stat);
					}
				}
			}
			else
			if(currentRequest.mline.equals("requestComplete"))
			{
				// The input stream is read in sequence, so arguments must be read in the order the
				// stub wrote them; here there is a single int.
				int tag = in_bytes.read_object(0);

				Object _result;
				jacorb.Orb.Holder[] _sargs = null;
				_result = null;

				try
				{
					jacorb.Orb.Skeleton.orb.intercept(currentRequest);
					this.objImpl.requestComplete(tag);

					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(currentRequest, _result, "V", _sargs, 0);
					}
				}
				catch(jacorb.Orb.UserException ue)
				{
					stat = 1;
					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(
							currentRequest,
							ue,
							("IDL:" + ue.getClass().getName() + ":1.0"),
							null,
							stat);
					}
				}
			}
			else
			if(currentRequest.mline.equals("free"))
			{
				Object _result;
				jacorb.Orb.Holder[] _sargs = null;
				_result = null;

				try
				{
					jacorb.Orb.Skeleton.orb.intercept(currentRequest);
					this.objImpl.free();

					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(currentRequest, _result, "V", _sargs, 0);
					}
				}
				catch(jacorb.Orb.UserException ue)
				{
					stat = 1;
					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(
							currentRequest,
							ue,
							("IDL:" + ue.getClass().getName() + ":1.0"),
							null,
							stat);
					}
				}
			}
			else
			if(currentRequest.mline.equals("newRequestPending"))
			{
				int[] cir;
				// The int array is read before the int, matching the [II signature the stub sends.
				cir = (int[])in_bytes.receive_array("[I");
				int arSize = in_bytes.read_object(0);

				Object _result;
				jacorb.Orb.Holder[] _sargs = null;
				_result = null;

				try
				{
					jacorb.Orb.Skeleton.orb.intercept(currentRequest);
					this.objImpl.newRequestPending(cir, arSize);

					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(currentRequest, _result, "V", _sargs, 0);
					}
				}
				catch(jacorb.Orb.UserException ue)
				{
					stat = 1;
					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(
							currentRequest,
							ue,
							("IDL:" + ue.getClass().getName() + ":1.0"),
							null,
							stat);
					}
				}
			}
			else
			if(currentRequest.mline.equals("attrPartial"))
			{
				// The reads go int, int array, short, then WString array, matching the stub's
				// I[IS[Ljacorb.Orb.WString; signature; reading in any other order would misread
				// the stream.
				int attr = in_bytes.read_object(0);
				int[] av;
				av = (int[])in_bytes.receive_array("[I");
				short attrType = in_bytes.read_object((short)0);
				jacorb.Orb.WString[] values;
				values = (jacorb.Orb.WString[])in_bytes.receive_array("[Ljacorb.Orb.WString;");

				Object _result;
				jacorb.Orb.Holder[] _sargs = null;
				_result = null;

				try
				{
					jacorb.Orb.Skeleton.orb.intercept(currentRequest);
					this.objImpl.attrPartial(attr, av, attrType, values);

					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(currentRequest, _result, "V", _sargs, 0);
					}
				}
				catch(jacorb.Orb.UserException ue)
				{
					stat = 1;
					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(
							currentRequest,
							ue,
							("IDL:" + ue.getClass().getName() + ":1.0"),
							null,
							stat);
					}
				}
			}
			else
			{
				// An unknown operation name gets BAD_OPERATION with COMPLETED_NO and status 2, and
				// this reply does not check response_expected.
				jacorb.Orb.Skeleton.orb.sendReply(
					currentRequest,
					new org.omg.CORBA.BAD_OPERATION(-1, org.omg.CORBA.completion_status.COMPLETED_NO),
					"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
					null,
					stat);
			}
		}
		catch(jacorb.Orb.SystemException se)
		{
			// stat is still 2 here unless a user-exception branch had already set it to 1 before
			// the system exception was thrown.
			try
			{
				if(currentRequest.response_expected)
				{
					jacorb.Orb.Skeleton.orb.sendReply(
						currentRequest,
						se,
						("IDL:" + se.getClass().getName() + ":1.0"),
						null,
						stat);
				}
			}
			catch(java.io.IOException io)
			{
				System.err.println("IOError: Can't send exception " + se.getClass().getName() );
			}
		}
		catch(jacorb.Orb.ConnectionException ce)
		{
			// Connection failures are only printed, and no reply is attempted.
			ce.printStackTrace();
		}
		catch(Exception e)
		{
			// Any other exception becomes UNKNOWN with COMPLETED_MAYBE and status 2, because the
			// operation may have partly run; a failure to send that reply is only logged.
			try
			{
				if (currentRequest.response_expected)
					jacorb.Orb.Skeleton.orb.sendReply(currentRequest, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
			catch (Exception sendEx)
			{
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
		// Reached after every caught outcome, including failed sends, so any thread waiting on the
		// request object is woken.
		synchronized(currentRequest)
		{
			currentRequest.notifyAll();
		}
	}
}
