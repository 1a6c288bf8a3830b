/*
 * Server-side dispatcher for PullConsumer, with the same three threading models. Model 0 borrows a
 * pooled instance, model 1 keeps one instance per r.external in a static table, and model 2 runs
 * inline. dispatch(Request) stores the target and request through set, and restart wakes or starts
 * the instance. run then calls dispatch(), which serves disconnect_pull_consumer and replies with
 * a void result or an exception. The running flag and wait/notify pass each instance back once its
 * request is done.
 */
package org.omg.CosEventComm;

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

public class PullConsumerSkeleton extends Skeleton
{
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	private static Hashtable sessionThreads = new Hashtable();
	private PullConsumer objImpl;
	private Request r;
	private Connection e;
	private boolean running = false;
	/**
	 * Guards one-time pool creation; it stays true even when the ThreadPoolManager constructor
	 * throws.
	 */
	private static boolean pool_ready = false;

	/**
	 * Constructor
	 */

	public PullConsumerSkeleton()
	{
		myType = "org.omg.CosEventComm.PullConsumer";
		// thread pool model
		if(thread_model == 0 && !pool_ready)
		{
			pool_ready = true;
			try
			{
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
				// Wakes the pooled worker, which is waiting in run after it released itself.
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
			start();
		}
	}	

	private void set(PullConsumer objImpl, Request r)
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
		PullConsumerSkeleton tmp;

		if(this.thread_model == 0)
		{
			tmp = (PullConsumerSkeleton)threadMgr.getThread();
			tmp.set((PullConsumer)r.impl,r);
			// The borrowed instance, not this one, runs the request on its own thread.
			tmp.restart();
		}
		else if(this.thread_model == 2)
		{
			set ((PullConsumer)r.impl,r);
			dispatch();
		}
		else if(this.thread_model == 1)
		{
			tmp = (PullConsumerSkeleton)sessionThreads.get(r.external);
			if(tmp == null)
			{
				tmp = new PullConsumerSkeleton();
				sessionThreads.put(r.external,tmp);
			}
			synchronized (tmp)
			{
				// Waits for run to clear running and notifyAll after the session's previous
				// request.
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
				tmp.set((PullConsumer)r.impl,r);
				tmp.restart();
				// Ends the worker's while (!running) loop; a newly started thread instead sets
				// running itself at the top of run.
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
			running = true;
			dispatch();
			if(thread_model == 0)
			{
				try
				{
					synchronized(this)
					{
						// Both steps happen under this instance's lock, so the notify in restart,
						// which takes the same lock, can only reach it after wait has begun.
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
		int what = 2;
		CDRInputStream in_bytes = r.in_bytes;
		try
		{

			if(r.mline.equals("disconnect_pull_consumer"))

			{
				try
				{
					Holder[] holders = null;
					Object arguments = null;
					// V is the void type descriptor, matching the stub; arguments stays null
					// because there is no result.
					String type = "V";
					int byteOffset = 0;
					orb.intercept(r);
					objImpl.disconnect_pull_consumer();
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
				// Any other operation name gets BAD_OPERATION with status 2.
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
			e.printStackTrace();
		}
		catch(Exception e)
		{
			try
			{
				// Failures other than system or connection exceptions become UNKNOWN with
				// COMPLETED_MAYBE.
				if (r.response_expected)
					orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
			catch (Exception sendEx)
			{
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
		synchronized(r)
		{
			r.notifyAll();
		}
	}
}
