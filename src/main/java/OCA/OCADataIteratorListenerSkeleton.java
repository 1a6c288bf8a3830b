/*
 * Runs incoming calls on a data iterator listener implementation on the server side. A request
 * enters through dispatch(Request), which, by the inherited thread model, either runs it on the
 * calling thread, hands it to a pooled skeleton or hands it to a per-session skeleton keyed by
 * r.external. The chosen skeleton stores the implementation and request through set(), then
 * restart() starts or wakes its thread, whose run() loop calls the no-argument dispatch(). That
 * method matches r.mline to an operation, reads the arguments, calls the implementation, replies
 * if a reply is expected and finally notifies waiters on the request.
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

public class OCADataIteratorListenerSkeleton extends Skeleton
{

	/**
	 * Shared by all instances and built once, by the first instance constructed under the pooled
	 * model.
	 */
	private static ThreadPoolManager threadMgr;
	private static java.lang.Object get_lock = new Object();
	/**
	 * Maps each session's r.external value to the one skeleton that serves that session, so one
	 * session's requests run one after another on one thread.
	 */
	private static Hashtable sessionThreads = new 
		Hashtable();
	/**
	 * True while this skeleton's thread handles a request; it is read and written under this
	 * object's monitor, and session-model callers wait until it turns false.
	 */
	private boolean running = false;
	/**
	 * Set before the pool is built, so later constructors do not build a second pool; if building
	 * fails, the error is printed and not retried, and threadMgr stays unset.
	 */
	private static boolean pool_ready = false;

	private OCADataIteratorListener objImpl;
	private Request r;
	private Connection connection;

	
	public OCADataIteratorListenerSkeleton()
	{
		myType = "OCA.OCADataIteratorListener";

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
	 * Only values above 2 are rejected; the pool is set up only in the constructor, so choosing 0
	 * here does not create one.
	 */
	public void setThreadModel(int model)
	{
		if (model > 2)
			throw new InvalidThreadModel();
		else
			this.thread_model = model;
	}
	
	/**
	 * Runs with this skeleton's monitor held. In the pooled model, notify() wakes the wait() in
	 * run() that follows releaseThread. In the session model, running is set to true before
	 * notifyAll(), which releases run()'s wait on !running. A thread that has not yet started is
	 * started with running already set to true.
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
	
	private void set(OCADataIteratorListener obj, Request r)
	{
		this.objImpl = obj;
		this.r = r;
	}
	
	/**
	 * Synchronized on the receiving skeleton, so handoffs through it are serialized. Example in
	 * the session model: the first request for a given external key creates s and starts its
	 * thread. A second request for the same key waits on s until run() clears running; then set()
	 * replaces r and restart() wakes the thread. In the pooled model this method returns once the
	 * worker is woken; the worker sends the reply.
	 */
	public synchronized void dispatch(Request r)
	{
		if (thread_model == 0)
		{
			// fetch a thread from the pool
			// pass the needed parameters
			// let it process the request
			OCADataIteratorListenerSkeleton s = 
			(OCADataIteratorListenerSkeleton)threadMgr.getThread();
			s.set((OCADataIteratorListener)r.impl, r);
			s.restart();
		}
		else if (thread_model == 2)
		{
			// process request and return to connection
			this.set((OCADataIteratorListener)r.impl, r);
			this.dispatch();
		}
		else if (thread_model == 1)
		{
			// process request and remain active (patiently waiting)
			OCADataIteratorListenerSkeleton s = 
			(OCADataIteratorListenerSkeleton)sessionThreads.get(r.external);
			
			if (s == null)
			{
				s = new OCADataIteratorListenerSkeleton();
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
				s.set((OCADataIteratorListener)r.impl, r);
				s.restart();
			}
		}
	}
	
	public void run()
	{
		// The thread never ends; after each request it either goes back to the pool or waits
		// until restart() wakes it.
		while (true)
		{
			// Set again on each pass, so a pooled thread is also marked busy while it dispatches.
			running = true;
			dispatch();
			
			if (thread_model == 0)
			{
				try
				{
					synchronized(this)
					{
						// Releasing the thread and waiting under the same lock means a new
						// restart(), which needs this lock, cannot send its notify before wait()
						// begins, so the wake-up is not lost.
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
					// Wakes a session-model restart() that is waiting for running to become false,
					// then waits until restart() marks this thread running again.
					notifyAll();
					// The loop waits again after a spurious wake-up or a notifyAll that did not
					// set running back to true.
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
	 * Works on the r and objImpl stored by set(). errorFlag is 0 in a normal reply, 1 for a user
	 * exception and 2 for a system exception. Arguments are read before orb.intercept(r), in the
	 * order of the stub's signature string.
	 */
	public void dispatch()
	{
		CDRInputStream _input = r.in_bytes;
		int errorFlag = 2; // "System"
		
		try
		{
			if (r.mline.equals("aborted"))
			{
				Holder[] holders = null;
				java.lang.Object result = null;

				try
				{
					orb.intercept(r);
					objImpl.aborted();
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
			else if (r.mline.equals("requestComplete"))
			{
				// The literal's type selects the read overload: 0 reads an int here, and (short)0
				// reads a short below.
				int requestId = _input.read_object(0);
				
				Holder[] holders = null;
				java.lang.Object result = null;

				try
				{
					orb.intercept(r);
					objImpl.requestComplete(requestId);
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
			else if (r.mline.equals("newRequestPending"))
			{
				// The order matches the stub's "[II" signature: first the int array, then the int.
				int[] indexDim = ((int [])_input.receive_array("[I"));
				int requestId = _input.read_object(0);
				
				Holder[] holders = null;
				java.lang.Object result = null;

				try
				{
					orb.intercept(r);
					objImpl.newRequestPending(indexDim, requestId);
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
			else if (r.mline.equals("dataPartial"))
			{
				// The order follows "I[IS[LOCA.cellDatum;": an int, an int array, a short, then a
				// cellDatum array; reading in another order would misparse the stream.
				int requestId = _input.read_object(0);
				int[] indexDim = ((int [])_input.receive_array("[I"));
				short dataId = _input.read_object((short)0);
				cellDatum cellData[] =((cellDatum[])
									   _input.receive_array("[LOCA.cellDatum;"));
				
				Holder[] holders = null;
				java.lang.Object result = null;

				try
				{
					orb.intercept(r);					
					objImpl.dataPartial(requestId, indexDim, dataId, cellData);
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
				// An unknown operation name always gets a BAD_OPERATION reply with flag 2, even
				// when response_expected is false.
				orb.sendReply(r, new BAD_OPERATION(-1, completion_status.COMPLETED_NO), 
							  "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
							  null, errorFlag);
			}
		}
		catch (SystemException cr) 
		{
			try
			{
				// errorFlag can be 1 here if the system exception came from sending a
				// user-exception reply.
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
			// Any other failure is reported as UNKNOWN with COMPLETED_MAYBE, because the
			// implementation may already have run in part.
			e.printStackTrace();
			try
			{
				if (r.response_expected)
				{
					org.omg.CORBA.UNKNOWN ue = new org.omg.CORBA.UNKNOWN(0, 
						completion_status.COMPLETED_MAYBE);
					orb.sendReply(r, ue, "IDL:"+ue.getClass().getName()+":1.0", 
								  null, errorFlag);
				}
			}
			catch (IOException ioe)
			{
				System.err.println("IOError: Can't send exception "+e.getClass().getName());
			}
		}
		// let dispatch wake up requesting thread
		synchronized (r) 
		{
			// This runs after every outcome the catches above handle, including when no reply was
			// sent.
			r.notifyAll();
		}
	}
}
