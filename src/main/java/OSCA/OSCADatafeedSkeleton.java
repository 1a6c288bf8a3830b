/*
 * Receives CORBA requests for an OSCADatafeed servant, picks a thread to run each one according to
 * thread_model, then decodes the arguments, calls the servant and sends the reply.
 * dispatch(Request) is the entry point: model 0 hands the request to a worker taken from a shared
 * pool, model 1 to one worker per request.external kept in a static table, and model 2 runs it in
 * the calling thread. Workers are instances of this class: set() stores the servant and request,
 * restart() starts or wakes the thread, and run() calls dispatch() and then parks until the next
 * handoff. Under model 1 the running flag and the worker's monitor make a worker take a new
 * request only after it has finished the previous one. dispatch() selects the operation by name,
 * reads its arguments in marshalled order, calls orb.intercept before the servant, and finally
 * notifies any thread waiting on the request.
 */
package OSCA;

import OCA.OCAAttrIteratorListener;
import OCA.OCADataIteratorListener;
import OCA.OCADatafeedListener;
import OCA.cellDatum;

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

/**
 * Each instance is either the object the ORB calls dispatch(Request) on or a worker thread that
 * runs one request at a time through run().
 */
public class OSCADatafeedSkeleton extends Skeleton
{
	/**
	 * A single pool is shared by all instances and is created by the first constructor that runs
	 * under model 0.
	 */
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	/**
	 * Maps each request.external value to its model 1 worker, so calls with the same key are
	 * served one after another by the same thread; it is static, so every skeleton shares it.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	/**
	 * True while this worker has a request to run or is running it; under model 1 it is read and
	 * written while holding this worker's monitor.
	 */
	private boolean running = false;

	/**
	 * objImpl and request are filled by set() just before a handoff and are read by dispatch(), so
	 * they always describe the call currently being served.
	 */
	private OSCADatafeed objImpl;
	private Request request;
	private Connection connection;

	/**
	 * This flag is set before the pool is built, so skeletons constructed while the pool is being
	 * created, including workers of this same class, do not try to build a second pool.
	 */
	private static boolean pool_ready = false;

	public OSCADatafeedSkeleton() 
	{
		super();

		myType = "OSCA.OSCADatafeed";

		// Only the first construction under model 0 reaches the pool setup. If that setup fails,
		// the flag stays true and threadMgr stays null, and later constructions do not try again.
		if(thread_model == 0 && ! pool_ready)
		{
			pool_ready = true;

			try
			{
				// The pool receives this class so that the workers it manages are skeletons of the
				// same type, and dispatch(Request) can cast them back.
				threadMgr = new ThreadPoolManager( min_pool_size, max_pool_size, this.getClass() );
			}
			catch(Exception e)
			{
				System.err.println("Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		}
	}
		
	/**
	 * Values 0, 1 and 2 select pooled, per-session and same-thread dispatch. Values above 2 throw
	 * InvalidThreadModel, and this method does not check for values below zero.
	 */
	public void setThreadModel( int model )
	{
		if(model > 2)
		{
			throw new InvalidThreadModel();
		}

		thread_model = model;
	}


	/**
	 * Hands the request already stored by set() to this worker's thread. A thread that is not yet
	 * alive is started, and a live one is woken from the wait at the end of run(). The method is
	 * synchronized on the worker, so the wake-up cannot come before run() has begun its wait.
	 */
	private synchronized void restart()
	{
		if( this.isAlive() )
		{
			// Under model 0 the worker is waiting in run() after giving itself back to the pool,
			// and a single notify() is enough to send it into another dispatch().
			if( thread_model == 0 )
			{
				notify();
			}
			else
			{
				if( thread_model == 1 )
				{	
					// This waits until the worker has cleared running at the end of its previous
					// call. Setting running again and calling notifyAll() releases the worker's
					// wait loop in run().
					while( running == true )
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

					running = true;
					notifyAll();
				}
			}

			// Under model 1 the worker waits at the end of run() until running is set again. The
			// first request for a new worker takes the start() branch.
			this.resume();
		}
		else
		{
			// running is set before start() so that a model 1 caller that finds this worker in
			// sessionThreads waits until the first call is done.
			running = true;
			this.start();
		}
	}

	/**
	 * Stores the servant and request without locking. Callers do this either on a worker that is
	 * idle or, under model 1, while holding that worker's monitor.
	 */
	private void set( OSCADatafeed objImpl, 
			  Request request )
	{
		this.objImpl = objImpl;
		this.request = request;
	}

	/**
	 * Synchronized on the receiving skeleton, so handoffs made through one skeleton happen one at
	 * a time. Under model 1 a busy session worker therefore also blocks later calls for other
	 * sessions. A thread_model outside 0 to 2 falls through every branch, and the request is
	 * dropped without a reply.
	 */
	public synchronized void dispatch( Request request )
	{
		if( thread_model == 0 )
		{
			// getThread() is expected to return an idle worker of this class, which the
			// constructor set up by passing its own class to the pool.
			OSCADatafeedSkeleton handler = 
			( OSCADatafeedSkeleton ) threadMgr.getThread();

			handler.set(( OSCADatafeed ) request.impl, request );	

			handler.restart();
		}
		else
		{
			if( thread_model == 1 )
			{
				// request.external is the session key. For example, two requests with the same key
				// reach the same worker in arrival order, while a request with a new key creates
				// and registers a fresh worker.
				OSCADatafeedSkeleton handler = 
				( OSCADatafeedSkeleton ) sessionThreads.get( request.external );

				if( handler == null )
				{
					handler = new OSCADatafeedSkeleton();

					sessionThreads.put( request.external, handler );
				}

				synchronized( handler )
				{
					// Holding the worker's monitor, the caller waits until the worker's previous
					// call has finished. wait() releases only the worker's monitor, not this
					// skeleton's.
					while( handler.running )
					{
						try
						{
							handler.wait();
						}
						catch( InterruptedException e )
						{
							e.printStackTrace();
						}
					}

					// set() and restart() run inside the same synchronized block, so no other
					// caller can swap the request between storing it and waking the worker.
					// restart() re-enters the monitor the caller already holds.
					handler.set(( OSCADatafeed ) request.impl, request );	

					handler.restart();	
				}
			}
			else if( thread_model == 2 )
			{
				//	dispatch directly in the calling thread
				set(( OSCADatafeed ) request.impl, request );
				dispatch();
			}
		}
	}

	/**
	 * Worker loop: it serves the stored request and then parks until restart() hands it the next
	 * one. The loop never returns.
	 */
	public void run()
	{
		while( true )
		{	
			// running is set before dispatch(), so a caller that reaches the worker mid-call sees
			// it as busy.
			running = true;
			dispatch();

			if( thread_model == 0 )
			{
				try
				{		
					synchronized(this)
					{
						// The thread is released to the pool while still holding its own monitor.
						// restart() is synchronized on the worker, so its notify() can only arrive
						// once wait() has released the monitor, and no wake-up is lost.
						threadMgr.releaseThread(this);
						wait();
					}
				}
				catch(InterruptedException ie)
				{
				}
			}
			else
			{
				// Cleared before notifyAll() so that a caller waiting for this worker sees it
				// as idle and can give it the next call.
				synchronized(this)
				{
					running = false;
					notifyAll();

					// Interrupts are ignored here. Only restart() setting running to true ends
					// this wait.
					while( ! running )
					{
						try
						{
							wait();
						}
						catch( InterruptedException ie )
						{
						}
					}
				}
			}	
		}
	}

	/**
	 * Runs one call. It selects the operation by request.mline, reads the arguments from
	 * request.in_bytes, calls orb.intercept and then the servant, and replies only when
	 * response_expected is set. Return types are named to sendReply in JVM descriptor form, for
	 * example "Z" for boolean, "V" for void, "S" for short and "[I" for int[].
	 */
	public void dispatch() 
	{ 
		CDRInputStream _input = request.in_bytes;

		//	reply status: 0 = no exception, 1 = user exception, 2 = system exception
		int reply_status = 2;
		// reply_status starts at 2 and becomes 1 after a user exception has been caught. The
		// SystemException handler below replies with whatever value it holds at that point.
		try 
		{
			if (request.mline.equals ("getDataImmediate"))
			{
				// Arguments are read before orb.intercept. A decoding failure therefore lands in
				// the outer handlers, and the servant is never called.
				int[] ndx = (int[]) _input.receive_array ("[I");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					// The servant's return value is wrapped by Connection.wrapArg so that
					// sendReply receives an Object with the "[LOCA.cellDatum;" type descriptor.
					result = Connection.wrapArg (objImpl.getDataImmediate (ndx));
					if( request.response_expected )
					  orb.sendReply (request, result, "[LOCA.cellDatum;", _h, 0);
				}
				catch (UserException _ex)
				{
					// A servant user exception is sent back under a repository id built from its
					// class name. For example, a class OCA.Foo gives "IDL:OCA.Foo:1.0", with
					// status 1.
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("setSparseReadPolicy"))
			{
				// read_object is given a boolean default, and its type selects the boolean
				// overload.
				boolean policy = _input.read_object (false);
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.setSparseReadPolicy (policy);
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("hasAttr"))
			{
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.hasAttr ());
					if( request.response_expected )
					  orb.sendReply (request, result, "Z", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("setCellValue"))
			{
				int[] ndx = (int[]) _input.receive_array ("[I");
				// Arguments are read in the order they were marshalled: first the index array,
				// then the cell value.
				cellDatum dataValue = (cellDatum) _input.receive_object ("LOCA.cellDatum;");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.setCellValue (ndx, dataValue);
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("registerDatafeedListener"))
			{
				OCADatafeedListener listener = (OCADatafeedListener) _input.receive_object ("LOCA.OCADatafeedListener;");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.registerDatafeedListener (listener));
					if( request.response_expected )
					  orb.sendReply (request, result, "Z", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("setCreateCellPolicy"))
			{
				boolean policy = _input.read_object (false);
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.setCreateCellPolicy (policy);
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("unregisterDatafeedListener"))
			{
				OCADatafeedListener listener = (OCADatafeedListener) _input.receive_object ("LOCA.OCADatafeedListener;");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.unregisterDatafeedListener (listener));
					if( request.response_expected )
					  orb.sendReply (request, result, "Z", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("setPartialMaxLength"))
			{
				// The (short) 0 argument selects the short overload, and the result is replied
				// with type "S".
				short len = _input.read_object ( ( short ) 0 );
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.setPartialMaxLength (len));
					if( request.response_expected )
					  orb.sendReply (request, result, "S", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("setDataSlice"))
			{
				int[] ndx = (int[]) _input.receive_array ("[I");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.setDataSlice (ndx));
					if( request.response_expected )
					  orb.sendReply (request, result, "Z", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("getAttrImmediate"))
			{
				int[] ndx = (int[]) _input.receive_array ("[I");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.getAttrImmediate (ndx));
					if( request.response_expected )
					  orb.sendReply (request, result, "[Ljacorb.Orb.WString;", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("getValidNaNs"))
			{
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.getValidNaNs ());
					if( request.response_expected )
					  orb.sendReply (request, result, "[LOCA.NaN;", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("free"))
			{
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.free ();
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("clearAllAttrRequests"))
			{
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.clearAllAttrRequests ();
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("getCreateCellPolicy"))
			{
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.getCreateCellPolicy ());
					if( request.response_expected )
					  orb.sendReply (request, result, "Z", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("isSparse"))
			{
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.isSparse ());
					if( request.response_expected )
					  orb.sendReply (request, result, "Z", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("getCellValue"))
			{
				int[] ndx = (int[]) _input.receive_array ("[I");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.getCellValue (ndx));
					if( request.response_expected )
					  orb.sendReply (request, result, "LOCA.cellDatum;", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("clearIterDataRequests"))
			{
				OCADataIteratorListener listener = (OCADataIteratorListener) _input.receive_object ("LOCA.OCADataIteratorListener;");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.clearIterDataRequests (listener);
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("clearIterAttrRequests"))
			{
				OCAAttrIteratorListener listener = (OCAAttrIteratorListener) _input.receive_object ("LOCA.OCAAttrIteratorListener;");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.clearIterAttrRequests (listener);
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("getData"))
			{
				// getData reads three arguments in the order boolean, int[] and listener. Changing
				// the order would misread the stream.
				boolean isometric = _input.read_object (false);
				int[] ndx = (int[]) _input.receive_array ("[I");
				OCADataIteratorListener listener = (OCADataIteratorListener) _input.receive_object ("LOCA.OCADataIteratorListener;");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.getData (isometric, ndx, listener);
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("clearAllDataRequests"))
			{
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.clearAllDataRequests ();
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("getSparseReadPolicy"))
			{
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.getSparseReadPolicy ());
					if( request.response_expected )
					  orb.sendReply (request, result, "Z", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("getCellAttr"))
			{
				int[] ndx = (int[]) _input.receive_array ("[I");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					result = Connection.wrapArg (objImpl.getCellAttr (ndx));
					if( request.response_expected )
					  orb.sendReply (request, result, "Ljacorb.Orb.WString;", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else if (request.mline.equals ("getAttr"))
			{
				// getAttr uses the same argument order as getData, but with an attribute iterator
				// listener.
				boolean isometric = _input.read_object (false);
				int[] ndx = (int[]) _input.receive_array ("[I");
				OCAAttrIteratorListener listener = (OCAAttrIteratorListener) _input.receive_object ("LOCA.OCAAttrIteratorListener;");
				UserException ex = null;
				Holder[] _h = null;
				Object result = null;
				try
				{

					orb.intercept (request);
					objImpl.getAttr (isometric, ndx, listener);
					if( request.response_expected )
					  orb.sendReply (request, result, "V", _h, 0);
				}
				catch (UserException _ex)
				{
					ex = _ex;
					reply_status = 1;
					if( request.response_expected )
					  orb.sendReply (request, ex, "IDL:"
						 + ex.getClass ().getName () + ":1.0", null,
						 reply_status);
				}
			}
			else 
			{
			  // An unknown operation name is answered with BAD_OPERATION, status 2 and
			  // COMPLETED_NO. This reply is sent even when response_expected is false.
			  orb.sendReply (request, new BAD_OPERATION(-1, completion_status.COMPLETED_NO), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
			}
		}
		catch( SystemException sysEx )
		{
			try
			{
				// A SystemException from decoding, interception or replying is sent back under an
				// id built from its class name. If that send fails, only a message is printed.
				if( request.response_expected )
				  orb.sendReply( request, sysEx, "IDL:"
					+ sysEx.getClass().getName() + ":1.0", null, reply_status );
			}
			catch( IOException ioe )
			{
				System.err.println("IOError: Can't send exception "+
								   sysEx.getClass().getName());
			}
		}
		catch(ConnectionException connEx)
		{
			// Connection failures are only printed, and no reply is attempted.
			connEx.printStackTrace();
		}
		catch( Exception otherEx )
		{
			otherEx.printStackTrace();
			//	report the failure to a caller expecting a reply
			try
			{
				// Any other exception is reported to the caller as UNKNOWN with COMPLETED_MAYBE,
				// because the servant may already have run.
				if( request.response_expected )
				  orb.sendReply (request, new org.omg.CORBA.UNKNOWN(-1, completion_status.COMPLETED_MAYBE), "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
			catch( Exception sendEx )
			{
				System.err.println("IOError: Can't send exception "+
								   otherEx.getClass().getName());
			}
		}

		// Runs after every handled outcome, whether reply, error reply or no reply. It wakes any
		// thread waiting on this request object.
		synchronized (request)
		{
			request.notifyAll();
		}
	}
}
