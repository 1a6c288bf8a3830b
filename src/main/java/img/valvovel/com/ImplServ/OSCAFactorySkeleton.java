/*
 * Receives OSCAFactory requests and runs each on a thread chosen by the thread model, then calls
 * the matching implementation method and sends the reply. dispatch(Request) picks the thread: a
 * pooled worker, a per-session worker found by request.external, or the calling thread. A worker
 * first gets its implementation and request through set; restart then starts or wakes it, and run
 * calls dispatch() to do the call. The running flag and each worker's monitor make a worker finish
 * one request before it takes the next, and every path through dispatch() ends by notifying
 * waiters on the request object.
 */
package img.valvovel.com.ImplServ;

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
import org.omg.CORBA.completion_status;

/**
 * Server-side skeleton dispatching incoming {@code OSCAFactory} requests.
 *
 * Thread models: 0 = thread pool, 1 = one thread per session, 2 = single thread.
 * Reply status: 0 = no exception, 1 = user exception, 2 = system exception.
 */

public class OSCAFactorySkeleton
	extends Skeleton
{
	/**
	 * Shared by every instance. It is created at most once, by the first constructor that runs
	 * under thread model 0, and it stays null if creation throws.
	 */
	private static ThreadPoolManager threadMgr = null;
	private static Object get_lock = new Object();
	/**
	 * Maps request.external to the worker skeleton serving that session under model 1. Once
	 * registered, the same worker thread serves every later request with that key.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	/**
	 * True while this worker owns a request. run sets it before dispatching and, under models 1
	 * and 2, clears it when done; dispatch and restart wait on this object's monitor until it is
	 * false before handing over another request.
	 */
	private boolean running = false;
	/**
	 * Set before the pool is built, so later skeletons do not try to build it again, even after a
	 * failure.
	 */
	private static boolean pool_ready = false;

	public OSCAFactorySkeleton()
	{
		myType = "img.valvovel.com.ImplServ.OSCAFactory";
		// thread_model is read here, so the pool exists only if model 0 is in effect when the
		// first skeleton is constructed. A later setThreadModel(0) does not build it.
		if( (thread_model == 0) && (!pool_ready))
		{
			pool_ready = true;
			try
			{
				// dispatch casts every thread taken from this pool to OSCAFactorySkeleton, so the
				// class passed here has to be this one.
				threadMgr = new ThreadPoolManager( min_pool_size,
						max_pool_size,
						getClass() );
			}
			catch( Exception e)
			{
				// A failure is only reported: the constructor still returns and threadMgr remains
				// null.
				System.err.println( "Serious error in setting up Thread Pool: " );
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only values above 2 are rejected. The value replaces the inherited thread_model that
	 * dispatch, run and restart branch on; it does not create the thread pool, which only the
	 * constructor does.
	 */
	public void setThreadModel( int thread_model )
	{
		if( thread_model > 2 )
		{
			throw new InvalidThreadModel();
		}
		this.thread_model = thread_model;
	}

	/**
	 * Hands the request already stored by set to this worker's thread. A thread that is not alive
	 * yet is marked running and started, so run picks up objImpl and request. An alive thread is
	 * woken according to the thread model and then resumed. Synchronized because notify and wait
	 * must hold this worker's monitor.
	 */
	private synchronized void restart()
	{
		if( isAlive() )
		{
			if( thread_model == 0 )
			{
				// Wakes the pool worker parked in run after releaseThread.
				notify();
			}
			else if( thread_model == 1 )
			{
				// In model 1 this waits until the previous request for this session has finished,
				// so the thread is never handed a new request while it is still dispatching. run()
				// clears running and notifies this monitor before waiting for running to be set.
				while( running )
				{
					try
					{
						wait();
					}
					catch( Exception e )
					{
						e.printStackTrace();
					}
				}
				// Setting running and calling notifyAll ends run's wait loop, so it goes on with
				// the new request.
				running = true;
				notifyAll();
			}
			// resume is applied after the model-specific wake-up for every alive thread, model 2
			// included.
			resume();
		}
		else
		{
			// running is set before start so that the waits in dispatch and restart already see
			// the worker as busy.
			running = true;
			start();
		}
	}

	/**
	 * Implementation and request for the call this worker runs next. set writes them and
	 * dispatch() reads them, so they must be assigned before restart.
	 */
	private OSCAFactory objImpl;
	private Request request;
	private Connection connection;

	/**
	 * Neither synchronizes nor checks running. Callers use it only once the worker is idle (model
	 * 1) or has just been taken from the pool (model 0).
	 */
	private void set( OSCAFactory objImpl,
			Request request )
	{
		this.objImpl = objImpl;
		this.request = request;
	}

	/**
	 * Chooses the thread that runs the request. It is synchronized on this skeleton, so concurrent
	 * dispatches through one skeleton are handed over one at a time; under model 2 the whole call
	 * runs while that lock is held.
	 */
	public synchronized void dispatch( Request request )
	{
		if( thread_model == 0 )
		{
			// Takes a worker from the shared pool; the worker gives itself back through
			// releaseThread in run once its call is done.
			OSCAFactorySkeleton worker = (OSCAFactorySkeleton)threadMgr.getThread();
			worker.set( (OSCAFactory)request.impl,
					request );
			// restart either starts a new pool thread or notifies the one waiting in run.
			worker.restart();
		}
		else if( thread_model == 2 )
		{
			set( (OSCAFactory)request.impl,
					request );
			// Model 2 runs the operation on the calling thread, so this method returns only after
			// the reply has been sent or the failure handled.
			dispatch();
		}
		else if( thread_model == 1 )
		{
			// request.external is the key for the per-session worker. A missing entry creates and
			// registers a new skeleton, whose thread restart starts below.
			OSCAFactorySkeleton worker =
				(OSCAFactorySkeleton)sessionThreads.get( request.external );
			if( worker == null )
			{
				worker = new OSCAFactorySkeleton();
				sessionThreads.put( request.external,
						worker );
			}
			// Holding the worker's monitor while waiting and handing over stops a second dispatch
			// for the same session from overwriting objImpl and request before the worker has
			// finished with them.
			synchronized( worker )
			{
				// Waits until the worker has finished its previous request before handing over
				// the next one.
				while( worker.running )
				{
					try
					{
						// wait releases the worker's monitor so that run can clear running and
						// notify.
						worker.wait();
					}
					catch( InterruptedException ie )
					{}
				}
				// restart is synchronized on this same worker; the monitor is already held here,
				// so the call re-enters it.
				worker.set( (OSCAFactory)request.impl,
						request );
				worker.restart();
			}
		}
	}

	/**
	 * Worker thread body: each pass of the loop makes one call to dispatch(), then the thread
	 * parks until restart hands it the next request. The loop has no exit.
	 */
	public void run()
	{
		while( true )
		{
			// Set here as well as in restart, so the flag is true for the whole call, even on the
			// first pass after start.
			running = true;
			dispatch();
			if( thread_model == 0 )
			{
				try
				{
					synchronized( this )
					{
						// Returning the thread to the pool and waiting inside one synchronized
						// block means restart, which needs this monitor, cannot notify before the
						// thread is actually waiting.
						threadMgr.releaseThread( this );
						wait();
					}
				}
				catch( InterruptedException ie)
				{}
			}
			else
			{
				// Clear running and wake a waiting restart() before waiting. restart() then sets
				// running and notifies this monitor to continue this loop with the new request.
				synchronized( this )
				{
					running = false;
					notifyAll();
					while( !running )
					{
						try
						{
							wait();
						}
						catch( InterruptedException ie )
						{}
					}
				}
			}
		}

	}

	public void dispatch()
	{
		CDRInputStream in_bytes = request.in_bytes;
		// Reply status used by the SystemException handler. It stays 2 unless a user exception was
		// already caught; a SystemException raised while replying to that user exception then goes
		// out with 1.
		int status_flag = 2; 
	
		try
		{
			// Operations are matched by exact, case-sensitive name. A name that matches no branch
			// reaches the BAD_OPERATION reply at the end.
			if( request.mline.equals("isServerShutdownPending"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			// intercept runs before the implementation in every branch, so
                    			// anything it throws reaches the outer handlers before the
                    			// operation has run.
                    			orb.intercept( request );
                    			// The boolean result goes through Connection.wrapArg so that it
                    			// can be handed to sendReply as an Object.
                    			result = Connection.wrapArg( objImpl.isServerShutdownPending()
					);

                    			// When response_expected is false the operation still runs, but
                    			// nothing is sent back.
                    			if( request.response_expected)
                    			{
                    	    			// Status 0 with descriptor Z sends the boolean result.
                    	    			// outs stays null because the operation has no out
                    	    			// parameters.
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Z",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			// Marks the failure as a user exception, so any later
                    			// SystemException reply also uses status 1.
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				// The repository id is built from the Java class name: an
                    				// exception class a.b.NotReady gives IDL:a.b.NotReady:1.0. No
                    				// out holders are sent with an exception.
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("killServer"))
			{
				// Arguments are read before the try block, so a read failure goes to the outer
				// catches rather than to the user-exception handler.
				short arg0 = in_bytes.read_object( (short)0 );
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			 objImpl.killServer( arg0
					);

                    			if( request.response_expected)
                    			{
                    	    			// A void operation replies with a null result and
                    	    			// descriptor V, which still tells a waiting caller that
                    	    			// the call completed.
                    	    			orb.sendReply( request,
                    			    		null,
                    			    		"V",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("isShareable"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.isShareable()
					);

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Z",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("versionInfo"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.versionInfo()
					);

                    			if( request.response_expected)
                    			{
                    	    			// WString results go out with the jacorb.Orb.WString class
                    	    			// descriptor.
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Ljacorb.Orb.WString;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("isServerReady"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.isServerReady()
					);

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Z",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("isTerminateOnIdle"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.isTerminateOnIdle()
					);

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Z",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("maxConnects"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.maxConnects()
					);

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"I",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("currentConnects"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.currentConnects()
					);

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"I",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("startTime"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.startTime()
					);

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Ljacorb.Orb.WString;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("getVersion"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.getVersion()
					);

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Ljacorb.Orb.WString;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("getServices"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.getServices()
					);

                    			if( request.response_expected)
                    			{
                    	    			// getServices returns an array of WString, hence the
                    	    			// leading [ in the descriptor.
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"[Ljacorb.Orb.WString;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("newService"))
			{
				WString arg0;
				// The two WString arguments are read in parameter order. Changing the order of
				// these reads changes which argument each value is bound to.
				arg0 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				WString arg1;
				arg1 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.newService( arg0, arg1
					));

                    			if( request.response_expected)
                    			{
                    	    			// The result is declared as a generic CORBA object
                    	    			// reference rather than a specific interface.
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Lorg.omg.CORBA.Object;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("newCIServices"))
			{
				WString arg0;
				arg0 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.newCIServices( arg0
					));

                    			if( request.response_expected)
                    			{
                    	    			// Object results go out with the class descriptor of the
                    	    			// returned interface.
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Limg.valvovel.com.ImplServ.CrystalInfoServices;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("newConnection"))
			{
				WString arg0;
				arg0 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.newConnection( arg0
					));

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Limg.valvovel.com.OCA.OCAo.OCAConnection;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("newBrowser"))
			{
				WString arg0;
				arg0 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				WString arg1;
				arg1 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.newBrowser( arg0, arg1
					));

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Lorg.omg.CORBA.Object;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("newConnectionBrowser"))
			{
				WString arg0;
				arg0 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.newConnectionBrowser( arg0
					));

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Limg.valvovel.com.OCA.OCAo.ConnectionBrowser;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("newDiagnostics"))
			{
				// No arguments are read for this operation, so in_bytes is not touched.
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.newDiagnostics()
					);

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"Limg.valvovel.com.ImplServ.ConnectionDiagnostics;",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("getOCASchema"))
			{
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.getOCASchema()
					);

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"F",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else if( request.mline.equals("getServiceSchema"))
			{
				WString arg0;
				arg0 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				java.lang.Object result = null;
				Holder[] outs = null;
                    		try
                    		{
                    			orb.intercept( request );
                    			result = Connection.wrapArg( objImpl.getServiceSchema( arg0
					));

                    			if( request.response_expected)
                    			{
                    	    			orb.sendReply( request,
                    			    		result,
                    			    		"F",
						    	outs,
						    	0 );
                    			}
                    		}
                    		catch( UserException ue)
                    		{
                    			status_flag = 1;
                    			if( request.response_expected)
                    			{
                    				orb.sendReply( request,
                			    		ue ,
						    	"IDL:" +
						    		ue.getClass().getName() + ":1.0",
						    	null,
						    	status_flag ); 
                    			}
                    		} 
			}
  			else
			{
				// An unknown operation name gets a BAD_OPERATION system exception with status 2
				// and COMPLETED_NO, since no implementation method was called.
				BAD_OPERATION bad = new BAD_OPERATION(-1, completion_status.COMPLETED_NO );
				orb.sendReply( request,
					bad,
					"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
					null,
					2);
			}
		}    
		catch( SystemException se)
		{
			try
			{
				// The exception's own class name forms the repository id, as it does for user
				// exceptions.
				if( request.response_expected)
				{
					orb.sendReply( request,
						se,
						"IDL:" +
					     	se.getClass().getName() + ":1.0",
						null,
						status_flag); 
				}
			}
			catch( IOException ioe)
			{
				// If the reply itself cannot be written, the error is only logged, and execution
				// still goes on to the notify below.
				System.err.println( "IOError: Can't send exception "
					+ se.getClass().getName() );
			}
		}
		catch( ConnectionException se)
		{
			// Connection failures get no reply, only a log line and a stack trace.
			System.err.println( "Connection error while dispatching " + request.mline );
			se.printStackTrace();
		}
		catch( Exception e)
		{
			e.printStackTrace();
			try
			{
				if( request.response_expected)
				{
					// Any other exception is reported as UNKNOWN with COMPLETED_MAYBE, because it
					// may have come from inside the implementation after part of the operation had
					// run.
					orb.sendReply( request,
						new org.omg.CORBA.UNKNOWN( -1, completion_status.COMPLETED_MAYBE ),
						"IDL:org.omg.CORBA/UNKNOWN:1.0",
						null,
						2);
				}
			}
			catch( Exception ioe)
			{
				System.err.println( "IOError: Can't send exception UNKNOWN" );
			}
		}

		// Reached after every branch and handler, so threads waiting on the request object are
		// woken whether the call succeeded, failed or sent no reply. notifyAll needs the request's
		// monitor, hence the synchronized block.
		synchronized( request )
		{
			request.notifyAll();
		}
	}
} // class OSCAFactorySkeleton
