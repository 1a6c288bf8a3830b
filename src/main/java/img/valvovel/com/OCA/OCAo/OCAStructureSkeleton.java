/*
 * Receives OCAStructure requests on the server side and runs them against the servant under one of
 * three thread models chosen by thread_model. dispatch(Request) picks the thread that will do the
 * work: a pooled skeleton from threadMgr for model 0, the calling thread for model 2, or one
 * skeleton per session key (mr.external) kept in sessionThreads for model 1. The chosen skeleton
 * gets the servant and request through set and is woken or started by restart. Its run loop then
 * calls dispatch(), which matches the operation name, calls the servant and sends the reply or
 * exception.
 */
package img.valvovel.com.OCA.OCAo;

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

public class OCAStructureSkeleton extends Skeleton
{
    /**
     * Pool shared by every instance; it is built by the first instance constructed while
     * thread_model is 0.
     */
    private static ThreadPoolManager threadMgr;
    private static Object get_lock = new Object();
    /**
     * Maps a session key (Request.external) to the skeleton that serves that session under model
     * 1.
     */
    private static Hashtable sessionThreads = new Hashtable();
    /**
     * True while this skeleton's thread is handling a request; dispatch(Request) and restart wait
     * on this object's monitor until it clears, and run clears it and notifies when a request is
     * done.
     */
    private boolean running = false;
    /**
     * Static guard so that the pool is set up at most once across all instances.
     */
    private static boolean pool_ready = false;
    /**
     * Servant and request for the next dispatch() call, stored by set before the thread is woken.
     */
    private OCAStructure objImpl;
    private Request request;
    private Connection connection;


	public OCAStructureSkeleton()
	{
		myType = "img.valvovel.com.OCA.OCAo.OCAStructure";
		// thread model 0 serves requests from a shared thread pool
		if ((thread_model == 0) && (! pool_ready))
		{
		    // Set before the attempt, so a setup that throws is not attempted again by later
		    // constructors.
		    pool_ready = true;
		    try
		    {
		        // dispatch(Request) casts getThread results to OCAStructureSkeleton, so the pool
		        // must hand out instances of the class passed here.
		        threadMgr = new ThreadPoolManager(min_pool_size,
							  max_pool_size,
							  getClass());
		    }
		    catch (Exception e)
		    {
			System.err.println("Serious error in setting up Thread Pool: ");
			e.printStackTrace();
		    }
		}
	}

        public void setThreadModel(int model)
        {
	    // Values above 2 are rejected with InvalidThreadModel; 0 is pooled, 1 is per session, 2
	    // runs in the caller's thread.
	    if (model > 2)
	    {
		throw new InvalidThreadModel();
	    }
	    thread_model = model;

        }

	/**
	 * Gives this skeleton's thread its new work, and callers must call set first. A thread that
	 * was never started is started, and its run then calls dispatch(). A live thread is notified
	 * under model 0; under model 1 the caller first waits until running is false. In either case
	 * resume is then called.
	 */
	synchronized private void restart()
	{
	    if (isAlive())
	    {
		if (thread_model == 0)
		{
		    notify();
		}
		else
		if (thread_model == 1)
		{
		    // wait until the session thread has finished its current request
		    while ((running) )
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
		}
		resume();

	    }
	    else
	    {
		start();
	    }
	}

	private void set(OCAStructure obj,Request req)
	{
	    objImpl = obj;
	    request = req;
	}

	public synchronized void dispatch(Request mr)
	{
	    if (thread_model == 0)
	    {
		// pooled: hand the request to a free pool thread
		OCAStructureSkeleton thread =
		    (OCAStructureSkeleton)threadMgr.getThread();
		// set must come before restart so the woken thread reads the new servant and request when
		// it calls dispatch().
		thread.set(((OCAStructure)mr.impl),mr);
		thread.restart();
	    }
	    else
	    if (thread_model == 2)
	    {
		// single thread: handle the request in the caller's thread
		set((OCAStructure) mr.impl,mr);
		dispatch();

	    }
	    else
	    if (thread_model == 1)
	    {
		// one skeleton thread per session
		OCAStructureSkeleton skel =
		    (OCAStructureSkeleton) sessionThreads.get(mr.external);
		// The first request of a session creates its skeleton; later requests with the same
		// external key reuse it, so a session's requests are handled one at a time.
		if (skel == null)
		{
		    skel = new OCAStructureSkeleton();
		    sessionThreads.put(mr.external,skel);
		}
		synchronized (skel)
		{
			// Blocks while the session thread is still on an earlier request; run clears running
			// and calls notifyAll when it finishes.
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
			skel.set(((OCAStructure) mr.impl),mr);
			skel.restart();
			// Example: a session's second request waits at skel.wait() until run clears running.
			// It then stores its request, restarts the thread and sets running back to true, and
			// notifyAll wakes run from its wait for running.
			skel.running = true;
			skel.notifyAll();
		}
	    }
	}

	public void run()
	{
             // Loops for the life of the thread, serving one request per pass.
             while (true)
	     {
		running = true;
		dispatch();
		if (thread_model == 0)
		{
		    try
		    {
			// Releasing to the pool and waiting happen under one monitor. restart is synchronized
			// on this same skeleton, so its notify cannot come before the wait begins and the
			// wakeup is not lost.
			synchronized (this)
			{
			    threadMgr.releaseThread(this);
			    this.wait();
			}
		    }
		    catch (InterruptedException e)
		    {
                    }
		}
		else
		{
		    synchronized (this)
		    {
		    	// Clearing running and notifying lets a dispatcher waiting on this skeleton hand
		    	// in the next request; the loop then sleeps until that dispatcher sets running
		    	// back to true.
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
	 * Runs the operation named by request.mline on objImpl in whatever thread calls it. Each
	 * branch runs orb.intercept before the servant call and replies only when
	 * request.response_expected is set.
	 */
	public void dispatch()
	{

                CDRInputStream in_bytes = request.in_bytes;
                // reply status for system exceptions; becomes 1 once a user exception was raised
                int status = 2;

               	try
               	{

       			if (request.mline.equals("getNumDims"))
                 	{
       				Holder[] __param_byref = null;
	  				Object __result = null;
				 	try
		    		{
						orb.intercept(request);
                        __result = Connection.wrapArg (objImpl.getNumDims());
        					if (request.response_expected) orb.sendReply(request,__result,"I",__param_byref,0);
					}
					catch (UserException __u)
		        	{
						status = 1;
						// A user exception is reported with an IDL id built from its Java class
						// name and with status 1.
						if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
				 	}
		  		}
  				else
                if (request.mline.equals("isLocked"))
                {
            		Holder[] __param_byref = null;
					Object __result = null;
					try
					{
						orb.intercept(request);
						__result = Connection.wrapArg(objImpl.isLocked());
						if( request.response_expected ) orb.sendReply(request,__result,"Z",__param_byref,0);
					}
					catch (UserException __u)
					{
						status = 1;
						if( request.response_expected ) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
	  				}
				}
				else
		 		if (request.mline.equals("getDimensions"))
				{
					Holder[] __param_byref = null;
	  				Object __result = null;
		 			try
					{
			  			orb.intercept(request);
                        __result = Connection.wrapArg (objImpl.getDimensions());
	  					if (request.response_expected) orb.sendReply(request,__result,"[Limg.valvovel.com.OCA.OCAo.OCADimension;",__param_byref,0);
		 			}
    				catch (UserException __u)
					{
						status = 1;
	   					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
	  				}
				}
				else
		 		if (request.mline.equals("newDatafeed"))
				{
					Holder[] __param_byref = null;
	  				Object __result = null;
		 			try
					{
			  			orb.intercept(request);
                        __result = Connection.wrapArg (objImpl.newDatafeed());
	  					if (request.response_expected) orb.sendReply(request,__result,"Limg.valvovel.com.OCA.OCAo.OCADatafeed;",__param_byref,0);
		 			}
    				catch (UserException __u)
					{
						status = 1;
	  					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
	  				}
				}
		 		else
                if (request.mline.equals("getName"))
		 		{
		 			Holder[] __param_byref = null;
	  				Object __result = null;
		 			try
					{
			  			orb.intercept(request);
                        __result = Connection.wrapArg (objImpl.getName());
	  					if (request.response_expected) orb.sendReply(request,__result,"Ljacorb.Orb.WString;",__param_byref,0);
		 			}
    				catch (UserException __u)
					{
						status = 1;
	  					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
	  				}
				}
				else
        		if (request.mline.equals("lock"))
                {
					// The only argument read from the request stream, taken before intercept and
					// the servant call; the other operations read no arguments.
					str_acc_mode mode = (str_acc_mode) in_bytes.receive_object ("Limg.valvovel.com.OCA.OCAo.str_acc_mode;");

					Holder[] __param_byref = null;
	  				Object __result = null;
				    try
					{
			  			orb.intercept(request);
 	 					objImpl.lock(mode);
	  					// __result stays null for void operations, so the reply carries no value.
	  					if (request.response_expected) orb.sendReply(request,__result,"V",__param_byref,0);
		 			}
    				catch (UserException __u)
					{
						status = 1;
	  					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
	  				}
				}
				else
        			if (request.mline.equals("free"))
        			{
        				Holder[] __param_byref = null;
						Object __result = null;
				 		try
						{
		  					orb.intercept(request);
		  					objImpl.free();
		  					if (request.response_expected) orb.sendReply(request,__result,"V",__param_byref,0);
				 		}
		    			catch (UserException __u)
						{
							status = 1;
		   					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
		  				}
					}
					else
        			if (request.mline.equals("unlock"))
					{
						Holder[] __param_byref = null;
						Object __result = null;
				 		try
						{
		  					orb.intercept(request);
		  					objImpl.unlock();
		  					if (request.response_expected) orb.sendReply(request,__result,"V",__param_byref,0);
		 				}
    					catch (UserException __u)
						{
							status = 1;
		  					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
		  				}
					}
					else
        			if (request.mline.equals("getStrClass"))
					{
						Holder[] __param_byref = null;
	  					Object __result = null;
				    	try
						{
			  				orb.intercept(request);
                            __result = Connection.wrapArg(objImpl.getStrClass());
	  						if (request.response_expected) orb.sendReply(request,__result,"Limg.valvovel.com.OCA.OCAo.str_class;",__param_byref,0);
				 		}
    					catch (UserException __u)
						{
							status = 1;
		  					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
		  				}
					}
					else
        			if (request.mline.equals("commit"))
					{

						Holder[] __param_byref = null;
						Object __result = null;
				 		try
						{
		  					orb.intercept(request);
		  					objImpl.commit();
		  					if (request.response_expected) orb.sendReply(request,__result,"V",__param_byref,0);
				 		}
		    			catch (UserException __u)
						{
							status = 1;
		   					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
		  				}
                }
				else
		 		if (request.mline.equals("getLockMode"))
				{
					Holder[] __param_byref = null;
	  				Object __result = null;
		 			try
					{
			  			orb.intercept(request);
                        __result = Connection.wrapArg(objImpl.getLockMode());
	  					if (request.response_expected) orb.sendReply(request,__result,"Limg.valvovel.com.OCA.OCAo.str_acc_mode;",__param_byref,0);
		 			}
    				catch (UserException __u)
					{
						status = 1;
	  					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
	 				}
				}
				else
		 		if (request.mline.equals("rollback"))
				 {
					Holder[] __param_byref = null;
	  				Object __result = null;
		 			try
					{
			  			orb.intercept(request);
	  					objImpl.rollback();
	  					if (request.response_expected) orb.sendReply(request,__result,"V",__param_byref,0);
	 		   		}
		    		catch (UserException __u)
					{
						status = 1;
	  					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
	  				}
				 }
		 		else
				if (request.mline.equals("validAccessModes"))
		 		 {
					Holder[] __param_byref = null;
	  				Object __result = null;
		 			try
					{
			  			orb.intercept(request);
                        __result = Connection.wrapArg(objImpl.validAccessModes());
	  					if (request.response_expected) orb.sendReply(request,__result,"[Limg.valvovel.com.OCA.OCAo.str_acc_mode;",__param_byref,0);
		 			}
    				catch (UserException __u)
					{
						status = 1;
	  					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
	  				}
		 		 }
		 		 else
                if (request.mline.equals("getConnection"))
		 		 {
 					Holder[] __param_byref = null;
	  				Object __result = null;
		 			try
					{
			  			orb.intercept(request);
                        __result = Connection.wrapArg (objImpl.getConnection());
	  					if (request.response_expected) orb.sendReply(request,__result,"Limg.valvovel.com.OCA.OCAo.OCAConnection;",__param_byref,0);
		 			}
    				catch (UserException __u)
					{
						status = 1;
	  					if (request.response_expected) orb.sendReply(request,__u,"IDL:"+__u.getClass().getName()+":1.0",null,status);
	  				}
		 		 }
        		 else
				 {
	 				// An operation name matched by no branch gets BAD_OPERATION with COMPLETED_NO,
	 				// since no servant method ran.
	 				orb.sendReply(request,new BAD_OPERATION(-1,completion_status.COMPLETED_NO),"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",null,2);
    		 	 }

       	}
       	catch (SystemException __r)
		{
	   		try
			{
		  		// A system exception is sent with the status reached so far; if sending it fails,
		  		// that is only logged.
		  		if (request.response_expected) orb.sendReply(request,__r,"IDL:"+__r.getClass().getName()+":1.0",null,status);
       		}
       		catch (IOException passException)
            {
            	System.err.println("IOError: Can't send exception " + __r.getClass().getName());
            }
	  	}
		catch (ConnectionException e)
		{
			// A connection failure is only logged, and no reply is attempted.
			e.printStackTrace();

		}
		catch (Exception e)
		{
			try
			{
				// Any other exception becomes UNKNOWN with COMPLETED_MAYBE, because the servant
				// may have partly run.
				if (request.response_expected)
					orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
			catch (Exception sendEx)
			{
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}

		// Reached after every handled outcome; wakes any thread waiting on the request object for
		// this dispatch to finish.
		synchronized (request)
		{
	    	request.notifyAll();
		}


   	}




}
