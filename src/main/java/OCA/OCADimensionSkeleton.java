/*
 * Serves requests for the OCA.OCADimension interface on the server side. It hands each incoming
 * request to a thread chosen by a static thread model, decodes the arguments from the request's
 * CDR stream, calls the matching method on the servant and writes back a reply. The Request-taking
 * dispatch does the routing: to a pooled skeleton (model 0), to a skeleton kept per
 * request.external key (model 1), or to this skeleton directly (model 2). The chosen skeleton gets
 * servant and request through set, restart wakes or starts it, and run then calls the no-argument
 * dispatch, which does the decoding and replying. Handoffs use wait/notify on each skeleton's own
 * monitor together with its running flag, and the thread model, pool and session table are static,
 * so every instance shares them.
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
import jacorb.Orb.WString;

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.completion_status;

/**
 * Each instance serves as both a dispatcher and a worker thread: start, isAlive and resume come
 * from the superclass, and run loops over requests that other instances hand to it.
 */
public class OCADimensionSkeleton
	extends
		Skeleton
{
	/**
	 * Shared pool for thread model 0; it is built once, by the first constructor that runs while
	 * that model is active, and stays null under the other models.
	 */
	private static ThreadPoolManager threadMgr   = null;

	private static Object            get_lock           = new Object();

	/**
	 * Maps each request.external key to the skeleton that serves that session under thread model
	 * 1; entries are added but never removed here.
	 */
	private static Hashtable		 sessionThreads		= new Hashtable();

	/**
	 * Set while this skeleton's thread is handling a request; model 1 handoffs wait until it is
	 * false before giving the thread a new request.
	 */
	private boolean running = false;

	/**
	 * Guards pool creation so the pool is built at most once, even though each pooled or session
	 * thread is itself a new skeleton.
	 */
	private static boolean pool_ready = false;

	/**
	 * Servant and request for the call in progress, written by set just before restart and read by
	 * the no-argument dispatch.
	 */
	private OCADimension objImpl;
	private Request currentRequest;
	private Connection  connection;

	// thread models: 0 = thread pool, 1 = thread per session, 2 = single thread
	public OCADimensionSkeleton()
	{
		// Marks this skeleton as serving the OCA.OCADimension interface.
		myType = "OCA.OCADimension";
		if( Skeleton.thread_model == 0 && pool_ready == false)
		{
			// Set before the pool is built, so a failed construction is only reported and is not
			// tried again by later skeletons.
			pool_ready = true;
			try
			{
				// The pool gets this class, and dispatch casts what getThread returns back to
				// OCADimensionSkeleton.
				threadMgr = new ThreadPoolManager(Skeleton.min_pool_size, Skeleton.max_pool_size,this.getClass());
			}
			catch( Exception e)
			{
				System.err.println("Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sets the model on the static superclass field, so it applies to every skeleton, including
	 * threads already running.
	 */
	public void setThreadModel( int thread_model)
	{
		// Only values above 2 are rejected here; accepted values take effect on the next dispatch.
		if( thread_model > 2)
		{
			throw new InvalidThreadModel();
		}
		else
		{
			Skeleton.thread_model = thread_model;
		}
	}

	/**
	 * Hands a request that set has already stored to this skeleton's thread, or starts the thread
	 * on first use so that run picks the request up.
	 */
	private synchronized void restart()
	{
		if(isAlive())
		{
			// Model 0: the pooled thread is parked in wait inside run after releaseThread, and
			// notify wakes it.
			if( Skeleton.thread_model == 0)
			{
				notify();
			}
			else if( Skeleton.thread_model == 1)
			{
				// Model 1: wait until run clears running after finishing its last request, then
				// mark the thread busy and wake run's wait loop.
				while( running)
				{
					try
					{
						wait();
					}
					catch( Exception e)
					{
						e.printStackTrace();
					}
				}
				running = true;
				notifyAll();
			}
			// Uses the deprecated Thread.resume; the workers in run wait rather than suspend.
			super.resume();
		}
		else
		{
			// First use: running is set before start so a concurrent model 1 handoff waits for
			// this request to finish.
			running = true;
			super.start();
		}
	}

	/**
	 * Both fields must be set before restart; the worker reads them with no further
	 * synchronization of its own.
	 */
	private void set( OCADimension objImpl, Request request)
	{
		this.objImpl = objImpl;
		this.currentRequest = request;
	}

	/**
	 * Synchronized on the receiving skeleton, so at most one request is routed through this
	 * instance at a time; model 2 also runs the whole call on the caller's thread under that lock.
	 */
	public synchronized void dispatch(Request request)
	{
		if( Skeleton.thread_model == 0)
		{
			// Takes a skeleton from the pool and passes it the request; the caller returns without
			// waiting for the reply.
			OCADimensionSkeleton t = ( OCADimensionSkeleton)threadMgr.getThread();

			t.set((OCADimension)request.impl,request);
			t.restart();
		}
		else if( Skeleton.thread_model == 2)
		{
			set((OCADimension)request.impl,request);
			dispatch();
		}
		else if( Skeleton.thread_model == 1)
		{
			// One skeleton per external key means the requests of a session run one after another
			// on the same thread, in the order they are dispatched.
			OCADimensionSkeleton t = ( OCADimensionSkeleton)sessionThreads.get( request.external);

			if( t == null)
			{
				t = new OCADimensionSkeleton();

				// The new skeleton is stored before its thread is started; restart below starts it
				// because isAlive is still false.
				sessionThreads.put( request.external,t);
			}
			synchronized( t)
			{
				// Waiting on t releases t's monitor, which lets t's run loop take it, clear
				// running and call notifyAll.
				while( t.running)
				{
					try
					{
						t.wait();
					}
					catch( InterruptedException e)
					{
						e.printStackTrace();
					}
				}
				// set and restart stay inside synchronized(t), so no other dispatcher can
				// overwrite t's request before the thread is woken.
				t.set((OCADimension)request.impl,request);
				t.restart();
			}
		}
	}

	/**
	 * Worker loop: each pass handles the request stored by set, then parks until restart hands
	 * over the next one.
	 */
	public void run()
	{
		while( true)
		{
			// Marks the thread busy for this pass, including the first pass after start.
			running = true;

			dispatch();

			if( Skeleton.thread_model == 0)
			{
				try
				{
					synchronized( this)
					{
						// The monitor is held from releaseThread until wait, and restart is
						// synchronized on this, so a dispatcher that takes this thread cannot call
						// notify before the thread is waiting.
						threadMgr.releaseThread(this);
						wait();
					}
				}
				catch ( InterruptedException e)
				{
				}
			}
			else
			{
				// Clearing running and notifying lets a restart blocked in wait go on before this
				// thread waits for its next request.
				synchronized( this)
				{
					running = false;
					notifyAll();
					// Loops until restart sets running again; an interrupt is ignored and the
					// thread keeps waiting.
					while( !running)
					{
						try
						{
							wait();
						}
						catch ( InterruptedException e)
						{
						}
					}
				}
			}
		}
	}

	// reply status: 0 = no exception, 1 = user exception, 2 = system exception
	public void dispatch()
	{
		// Arguments are read from this stream in declaration order, so each branch must read them
		// in the exact order and types the caller wrote them.
		CDRInputStream in_bytes = currentRequest.in_bytes;

		// Starts at 2 and becomes 1 only in a UserException handler, so a SystemException thrown
		// later in the same call is reported with the status already set.
		int status = 2;
		try
		{
			// Operations are matched by exact name on mline; each branch reads its arguments, runs
			// orb.intercept, calls the servant, wraps the result and replies only when the caller
			// expects one.
			if( currentRequest.mline.equals("getAttr"))
			{
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					// Interception runs after the arguments are decoded and before the servant
					// call, so a SystemException it throws reaches the outer handler with no
					// servant method run.
					orb.intercept( currentRequest);
					WString _returnValue = objImpl.getAttr();
					// Wraps the result as the Object that sendReply takes; the string passed after
					// it names the Java type in JVM descriptor form.
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"Ljacorb.Orb.WString;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					// A declared user exception is returned to the caller instead of a result,
					// with status 1 and the exception as the payload.
					status = 1;
					if( currentRequest.response_expected)
					{
						// The repository id is built from the exception's Java class name: a class
						// named a.B gives IDL:a.B:1.0.
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("queryNextNames"))
			{
				// The int cast selects the int overload of read_object; the value read is the one
				// argument of queryNextNames.
				int numNames = in_bytes.read_object( (int)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					WString[] _returnValue = objImpl.queryNextNames( numNames);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"[Ljacorb.Orb.WString;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getFieldConsMode"))
			{
				int fld_id = in_bytes.read_object( (int)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					fld_cons_mode _returnValue = objImpl.getFieldConsMode( fld_id);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"LOCA.fld_cons_mode;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("hasAttr"))
			{
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					boolean _returnValue = objImpl.hasAttr();
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"Z",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getChildren"))
			{
				int my_ordinal = in_bytes.read_object( (int)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					int[] _returnValue = objImpl.getChildren( my_ordinal);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"[I",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("queryNextConsModes"))
			{
				int numModes = in_bytes.read_object( (int)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					fld_cons_mode[] _returnValue = objImpl.queryNextConsModes( numModes);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"[LOCA.fld_cons_mode;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("hasFieldAttr"))
			{
				int fld_id = in_bytes.read_object( (int)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					boolean _returnValue = objImpl.hasFieldAttr( fld_id);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"Z",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getName"))
			{
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					WString _returnValue = objImpl.getName();
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"Ljacorb.Orb.WString;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("queryLongNames"))
			{
				int[] keys = (int[])in_bytes.receive_array( "[I");
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					int _returnValue = objImpl.queryLongNames( keys);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"I",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("free"))
			{
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					// A void operation: returnValue stays null and the reply carries descriptor V,
					// so a caller that expects a reply still gets one that confirms completion.
					objImpl.free();
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"V",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getDFN"))
			{
				// Reads the WString argument as an object, naming its class by descriptor.
				WString dfnname = (WString)in_bytes.receive_object( "Ljacorb.Orb.WString;");
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					int _returnValue = objImpl.getDFN( dfnname);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"I",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("queryFieldNames"))
			{
				int[] fields = (int[])in_bytes.receive_array( "[I");
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					int _returnValue = objImpl.queryFieldNames( fields);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"I",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getFieldAttr"))
			{
				int fld_id = in_bytes.read_object( (int)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					WString _returnValue = objImpl.getFieldAttr( fld_id);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"Ljacorb.Orb.WString;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("queryPartialMaxLength"))
			{
				// Two arguments read in order, int first and then short; swapping the reads would
				// misparse the stream.
				int firstField = in_bytes.read_object( (int)0);
				short maxFields = in_bytes.read_object( (short)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					// The short result is wrapped and sent with descriptor S.
					short _returnValue = objImpl.queryPartialMaxLength( firstField, maxFields);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"S",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getLongName"))
			{
				int key_id = in_bytes.read_object( (int)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					WString _returnValue = objImpl.getLongName( key_id);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"Ljacorb.Orb.WString;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("queryFieldConsModes"))
			{
				int[] fields = (int[])in_bytes.receive_array( "[I");
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					int _returnValue = objImpl.queryFieldConsModes( fields);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"I",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getNumFields"))
			{
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					int _returnValue = objImpl.getNumFields();
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"I",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getDefinitionOrdinal"))
			{
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					int _returnValue = objImpl.getDefinitionOrdinal();
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"I",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("isHierarchical"))
			{
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					boolean _returnValue = objImpl.isHierarchical();
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"Z",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getDimClass"))
			{
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					// Results of IDL-defined types such as dim_class and fld_cons_mode are sent
					// under their OCA class descriptors.
					dim_class _returnValue = objImpl.getDimClass();
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"LOCA.dim_class;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("queryAbort"))
			{
				int key = in_bytes.read_object( (int)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					objImpl.queryAbort( key);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"V",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("getFieldName"))
			{
				int fld_ord = in_bytes.read_object( (int)0);
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					WString _returnValue = objImpl.getFieldName( fld_ord);
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"Ljacorb.Orb.WString;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else if( currentRequest.mline.equals("newIterator"))
			{
				Holder[] argHolders = null;
				Object returnValue = null;
				try
				{
					orb.intercept( currentRequest);
					// Returns an iterator object to the caller, wrapped like any other result and
					// described as LOCA.OCADimensionIterator;.
					OCADimensionIterator _returnValue = objImpl.newIterator();
					returnValue = Connection.wrapArg( _returnValue);
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,returnValue,"LOCA.OCADimensionIterator;",
										argHolders,0);
					}
				}
				catch ( UserException ue)
				{
					status = 1;
					if( currentRequest.response_expected)
					{
						orb.sendReply(currentRequest,ue,"IDL:" + ue.getClass().getName() + ":1.0",
										null,status);
					}
				}
			}
			else
			{
				// An unmatched name gets BAD_OPERATION with COMPLETED_NO, since no servant method
				// ran, and status 2.
				orb.sendReply(currentRequest,new BAD_OPERATION(-1, completion_status.COMPLETED_NO),
					"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
					null,2);
			}
		}
		catch ( SystemException se)
		{
			// A SystemException from decoding, interception, the servant or sendReply is returned
			// to the caller with the current status.
			try
			{
				if( currentRequest.response_expected)
				{
					orb.sendReply(currentRequest,se,"IDL:" + se.getClass().getName() + ":1.0",
									null,status);
				}
			}
			catch ( IOException io)
			{
				// Only a failure to send is reported here, on standard error; the caller then gets
				// no reply from this skeleton.
				System.err.println("IOError: Can't send exception " + se.getClass().getName());
			}
		}
		catch ( ConnectionException ce)
		{
			// A ConnectionException is only printed and no reply is attempted.
			ce.printStackTrace();
		}
		catch ( Exception e)
		{
			// Any other exception is printed and turned into UNKNOWN with COMPLETED_MAYBE, because
			// the servant may have run in part before the failure.
			e.printStackTrace();
			try
			{
				if( currentRequest.response_expected)
				{
					orb.sendReply(currentRequest,new UNKNOWN(-1, completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;",
						null,2);
				}
			}
			catch ( Exception ex)
			{
				// A failure while sending UNKNOWN is printed under the name of the first
				// exception's class.
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}

		// Runs after every branch, including the ConnectionException and Exception
		// cases, so a thread waiting on the request object always wakes once dispatch ends.
		synchronized( currentRequest)
		{
			currentRequest.notifyAll();
		}
	}
}
