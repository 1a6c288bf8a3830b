/*
 * Server-side dispatch for connection listener callbacks, using the same three thread models as
 * the attribute-iterator listener skeleton. dispatch(Request) sends each request to a pooled
 * worker, a per-session worker from the static sessionThreads table, or the calling thread. The
 * worker's run() loop calls dispatch(), which decodes msgWaiting, free, msgBroadcast or
 * connectionTerminated, calls the implementation and replies. The running flag and each worker's
 * monitor order the hand-off, so a session worker runs one request at a time.
 */
package img.valvovel.com.OCA.OCAo;

import java.util.Hashtable;

public class OCAConnectionListenerSkeleton
	extends jacorb.Orb.Skeleton
{
	static private Object get_lock = new Object();
	/**
	 * Static, so all instances share one map from a session key (request.external) to its worker.
	 */
	static private Hashtable sessionThreads = new Hashtable(); 
	/**
	 * Set while the worker handles a request; dispatchers under model 1 wait for it to go false.
	 */
	private boolean running = false; 

	static private jacorb.Orb.ThreadPoolManager threadMgr;
	/**
	 * Guards one-time pool creation; it is set before the attempt, so a failed creation leaves
	 * threadMgr null and is not tried again.
	 */
	static private boolean pool_ready = false;
	private OCAConnectionListener objImpl;

	private jacorb.Orb.Request currentRequest;
	private jacorb.Orb.Connection connection;

	public OCAConnectionListenerSkeleton()
	{
		myType= "img.valvovel.com.OCA.OCAo.OCAConnectionListener";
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

	/**
	 * Rejects only values above 2 and stores the model on this instance.
	 */
	public void setThreadModel(int thread_model)
	{
		if(thread_model>2)
		{
			throw new jacorb.Orb.InvalidThreadModel();
		}
		this.thread_model = thread_model;
	}

	/**
	 * Wakes or starts this worker after set() has given it a request. A pooled worker parked in
	 * run's wait() is notified; a session worker first waits for running to clear and is then
	 * resumed; a thread that has never started is started.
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

	private void set(OCAConnectionListener objImpl, jacorb.Orb.Request request )
	{
		this.objImpl = objImpl;
		this.currentRequest = request;
	}

	// thread models: 0 = thread pool, 1 = one thread per session, 2 = caller's thread
	public synchronized void dispatch(jacorb.Orb.Request request)
	{
		// The pooled worker gets the request and is woken; the caller does not wait for the
		// callback to finish.
		if(thread_model==0)
		{
			OCAConnectionListenerSkeleton thread =
				(OCAConnectionListenerSkeleton)threadMgr.getThread();
			thread.set((OCAConnectionListener) request.impl, request);

			thread.restart();
		}
		else if(thread_model==2)
		{
			this.set((OCAConnectionListener) request.impl, request);
			this.dispatch();
		}
		else if(thread_model==1)
		{
			// The first request of a session creates and stores its worker; later requests with
			// the same key reuse it.
			OCAConnectionListenerSkeleton thread =
				(OCAConnectionListenerSkeleton)sessionThreads.get(request.external);

			if(thread==null)
			{
				thread = new OCAConnectionListenerSkeleton();
				sessionThreads.put(request.external,thread);
			}
			// Waits until the worker's current request is done, then gives it the next one;
			// setting running to true and calling notifyAll() release its wait loop in run().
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
				thread.set((OCAConnectionListener) request.impl, request);
				thread.restart();
				thread.running = true;
				thread.notifyAll();
			}
		}
	}

	/**
	 * Endless worker loop: it dispatches the request set on this object, then parks until it
	 * receives the next one.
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
					// releaseThread and wait() share one lock, so the next dispatcher's
					// synchronized restart() cannot notify before this thread is waiting.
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
				// Clears running and wakes waiting dispatchers, then waits until a dispatcher sets
				// running again; interrupts are swallowed and the wait goes on.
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

	/**
	 * Decodes currentRequest by operation name, calls objImpl after the ORB interceptor, and
	 * replies only when response_expected is set.
	 */
	public void dispatch()
	{
		jacorb.Orb.CDRInputStream in_bytes;
		in_bytes = currentRequest.in_bytes;
		int stat = 2;	// reply status: 0 ok, 1 user exception, 2 system exception

		try
		{
			if(currentRequest.mline.equals("msgWaiting"))
			{
				// The single WString argument is read before the call.
				jacorb.Orb.WString waitingId = (jacorb.Orb.WString)in_bytes.receive_object("Ljacorb.Orb.WString;");

				Object _result;
				jacorb.Orb.Holder[] _sargs = null;
				_result = null;

				try
				{
					jacorb.Orb.Skeleton.orb.intercept(currentRequest);
					this.objImpl.msgWaiting(waitingId);

					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(currentRequest, _result, "V", _sargs, 0);
					}
				}
				catch(jacorb.Orb.UserException ue)
				{
					// Status 1 with a repository id of IDL:, the class name and :1.0; for example,
					// a class p.Bad gives IDL:p.Bad:1.0.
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
			if(currentRequest.mline.equals("msgBroadcast"))
			{
				jacorb.Orb.WString msg = (jacorb.Orb.WString)in_bytes.receive_object("Ljacorb.Orb.WString;");

				Object result;
				jacorb.Orb.Holder[] _sargs = null;
				result = null;

				try
				{
					jacorb.Orb.Skeleton.orb.intercept(currentRequest);
					// The boolean result is boxed with wrapArg and sent with return type Z, the
					// descriptor for boolean, instead of V.
					result = jacorb.Orb.Connection.wrapArg(this.objImpl.msgBroadcast(msg ));

					if(currentRequest.response_expected)
					{
						jacorb.Orb.Skeleton.orb.sendReply(currentRequest, result, "Z", _sargs, 0);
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
			if(currentRequest.mline.equals("connectionTerminated"))
			{
				// reason is read first, then message, in the parameter order of
				// connectionTerminated.
				img.valvovel.com.OCA.abort_reason reason = (img.valvovel.com.OCA.abort_reason)in_bytes.receive_object("Limg.valvovel.com.OCA.abort_reason;");
				jacorb.Orb.WString message = (jacorb.Orb.WString)in_bytes.receive_object("Ljacorb.Orb.WString;");

				Object _result;
				jacorb.Orb.Holder[] _sargs = null;
				_result = null;

				try
				{
					jacorb.Orb.Skeleton.orb.intercept(currentRequest);
					this.objImpl.connectionTerminated(reason, message );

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
				// An unknown name gets BAD_OPERATION with COMPLETED_NO and status 2, sent without
				// checking response_expected.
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
			try
			{
				// System exceptions reuse stat, which is normally still 2; a failed send is only
				// logged.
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
			// Connection errors are printed, and no reply is tried.
			ce.printStackTrace();
		}
		catch(Exception e)
		{
			try
			{
				// Other exceptions map to UNKNOWN with COMPLETED_MAYBE and status 2.
				if (currentRequest.response_expected)
					jacorb.Orb.Skeleton.orb.sendReply(currentRequest, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
			catch (Exception sendEx)
			{
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
		// Reached after every caught case, so any thread waiting on the request is woken even when
		// the reply failed.
		synchronized(currentRequest)
		{
			currentRequest.notifyAll();
		}
	}
}
