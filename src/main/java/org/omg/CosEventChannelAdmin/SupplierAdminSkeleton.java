/*
 * Runs incoming SupplierAdmin requests on a thread picked by the threading model. In model 0 a
 * pooled instance from one shared ThreadPoolManager is used. In model 1 there is one instance per
 * r.external value, kept in a static table. In model 2 the request runs inline on the caller.
 * dispatch(Request) stores the implementation and request in the chosen instance with set, then
 * restart wakes or starts it. Its run loop calls dispatch(), which matches the operation name,
 * calls the implementation and sends a reply or an exception. The running flag, wait and notify
 * then hand the instance back for its next request.
 */
package org.omg.CosEventChannelAdmin;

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

public class SupplierAdminSkeleton extends Skeleton
{
	/**
	 * Shared by every instance of this class; built once, by the first constructor that runs under
	 * model 0.
	 */
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	private static Hashtable sessionThreads = new Hashtable();
	private SupplierAdmin objImpl;
	private Request r;
	private Connection e;
	private boolean running = false;
	/**
	 * Set before the pool is built, so a failed construction is never retried and threadMgr stays
	 * null.
	 */
	private static boolean pool_ready = false;

	/**
	 * Constructor
	 */

	public SupplierAdminSkeleton()
	{
		myType = "org.omg.CosEventChannelAdmin.SupplierAdmin";
		// thread pool model
		if(thread_model == 0 && !pool_ready)
		{
			pool_ready = true;
			try
			{
				// The pool is given this class; dispatch(Request) later casts what getThread
				// returns to this type.
				threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size,this.getClass());
			}
			catch(Exception e)
			{
				System.err.println("Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Method used to set Threading model. 
	 * @param thread_model 0 = thread pool, 1 = thread per session, 2 = single thread
	 * @exception InvalidThreadModel
	 */

	public void setThreadModel(int thread_model)
	{
		// Only the upper bound is checked, so a negative value is stored and then matches no
		// branch in dispatch(Request).
		if(thread_model > 2)
			throw new InvalidThreadModel();

		this.thread_model = thread_model; 
	}

	private synchronized void restart()
	{
		if(isAlive())
		{
			if(thread_model == 0)
			{
				// Wakes the worker blocked in run's wait() after releaseThread; set must already
				// have stored the new request.
				notify();
			}
			else
				if(thread_model == 1)
				{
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
				}
			resume();
		}
		else
		{
			// An instance whose thread was never started begins run here, and run processes the
			// request set just before.
			start();
		}
	}	

	/**
	 * Must be called before restart, because run and dispatch() read objImpl and r from these
	 * fields.
	 */
	private void set(SupplierAdmin objImpl, Request r)
	{
		this.objImpl = objImpl;
		this.r = r;
	}
	
	/**
 	 * Handles an incoming Request according to the thread model
 	 * @param r The incoming Request 
 	 */
	
	public synchronized void dispatch(Request r)
	{
		SupplierAdminSkeleton tmp;

		if(this.thread_model == 0)
		{
			tmp = (SupplierAdminSkeleton)threadMgr.getThread();
			tmp.set((SupplierAdmin)r.impl,r);
			tmp.restart();
		}
		else if(this.thread_model == 2)
		{
			// The request runs on the calling thread while this instance's lock is held, so
			// requests through one skeleton are served one at a time.
			set ((SupplierAdmin)r.impl,r);
			dispatch();
		}
		else if(this.thread_model == 1)
		{
			// The first request with a given r.external creates that key's instance; later
			// requests with the same key reuse it.
			tmp = (SupplierAdminSkeleton)sessionThreads.get(r.external);
			if(tmp == null)
			{
				tmp = new SupplierAdminSkeleton();
				sessionThreads.put(r.external,tmp);
			}
			synchronized (tmp)
			{
				// Blocks until run has finished that session's previous request, cleared running
				// and called notifyAll.
				while (tmp.running)
				{
					try
					{
						tmp.wait();
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
				tmp.set((SupplierAdmin)r.impl,r);
				tmp.restart();
				// Setting running after restart ends the worker's wait loop in run (while
				// !running), and notifyAll wakes it to take the new request.
				tmp.running = true;
				tmp.notifyAll();
			}
		}
	}

	/** Method called when Thread starts */		
	
	public void run()
	{
		for(;;)
		{
			// Marks the instance busy, so dispatch(Request) in model 1 waits before handing it
			// another request.
			running = true;
			dispatch();
			if(thread_model == 0)
			{
				try
				{
					synchronized(this)
					{
						// Release and wait happen under one lock, and restart is synchronized on
						// the same instance, so its notify cannot arrive before this wait begins.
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
				synchronized (this)
				{
					// Signals dispatch(Request) that this session is free, then sleeps until a new
					// request sets running back to true.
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
 	 * Method containing dispatch function 
 	 */

	public  void dispatch()
	{
		// Status passed with an exception reply: it starts at 2 and becomes 1 after a
		// UserException, so a SystemException raised while sending that reply also goes out with
		// 1.
		int what = 2;
		CDRInputStream in_bytes = r.in_bytes;
		try
		{

			// Exact match on the operation name; neither supported operation takes arguments, so
			// nothing is read from in_bytes.
			if(r.mline.equals("obtain_pull_consumer"))

			{
				try
				{
					ProxyPullConsumer result = null;
					Holder[] holders = null;
					Object arguments = null;
					String type = "Lorg.omg.CosEventChannelAdmin.ProxyPullConsumer;";
					int byteOffset = 0;
					orb.intercept(r);
					result = objImpl.obtain_pull_consumer();
					arguments = Connection.wrapArg(result);
					// One-way calls, where response_expected is false, still run the
					// implementation but send no reply.
					if(r.response_expected)
						orb.sendReply(r,arguments,type,holders,byteOffset);
				}
				catch(UserException e)
				{
					what = 1;
					if(r.response_expected)
						orb.sendReply(r,e,"IDL:" + e.getClass().getName() + ":1.0",null,what);
				}
				
			}
			else if(r.mline.equals("obtain_push_consumer"))

			{
				try
				{
					ProxyPushConsumer result = null;
					Holder[] holders = null;
					Object arguments = null;
					String type = "Lorg.omg.CosEventChannelAdmin.ProxyPushConsumer;";
					int byteOffset = 0;
					orb.intercept(r);
					result = objImpl.obtain_push_consumer();
					arguments = Connection.wrapArg(result);
					if(r.response_expected)
						orb.sendReply(r,arguments,type,holders,byteOffset);
				}
				catch(UserException e)
				{
					what = 1;
					if(r.response_expected)
						orb.sendReply(r,e,"IDL:" + e.getClass().getName() + ":1.0",null,what);
				}
				
			}
			else
			{
				// An unknown operation name gets BAD_OPERATION with status 2, sent without
				// checking response_expected.
				orb.sendReply(r,new BAD_OPERATION(-1, completion_status.COMPLETED_NO),"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",null,2);
			}
		}
		catch(SystemException e)
		{
			try
			{
				if(r.response_expected)
				orb.sendReply(r,e,"IDL:" + e.getClass().getName() + ":1.0",null,what);
			}
			catch(IOException x)
			{
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
		catch(ConnectionException e)
		{
			// A connection failure is only printed; no reply is attempted.
			e.printStackTrace();
		}
		catch(Exception e)
		{
			try
			{
				if (r.response_expected)
					orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
			catch (Exception sendEx)
			{
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
		// Runs after every path above, waking any thread waiting on this Request for it to
		// complete.
		synchronized(r)
		{
			r.notifyAll();
		}
	}
}
