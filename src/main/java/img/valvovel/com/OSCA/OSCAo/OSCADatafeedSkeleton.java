/*
 * Turns incoming ORB requests for an OSCADatafeed into calls on the implementation object and
 * sends the replies back. dispatch(Request) picks where the work runs according to thread_model:
 * on a skeleton borrowed from a shared ThreadPoolManager, on a per-session skeleton kept in a
 * static table keyed by r.external, or in the caller's own thread. In every case set stores the
 * implementation and the request first. The no-arg dispatch then reads the arguments by operation
 * name, runs orb.intercept, calls the method and replies with status 0, 1 or 2. Pooled and session
 * skeletons loop in run, hand-off relies on the running flag plus wait/notify on the skeleton, and
 * each request ends with notifyAll on the request object.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;
import img.valvovel.com.OCA.OCAo.OCADataIteratorListener;
import img.valvovel.com.OCA.OCAo.OCADatafeedListener;
import img.valvovel.com.OCA.OCAo.cellDatum;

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
 * Each instance is both a router and, when pooled or per session, a worker whose run loop executes
 * the request that set stored in it.
 */
public class
OSCADatafeedSkeleton
	extends	Skeleton
{
	/**
	 * Shared by every skeleton of this class; it is built once, by the first instance constructed
	 * under thread model 0, and used by dispatch(Request) to borrow a worker and by run to hand
	 * the worker back.
	 */
	private static ThreadPoolManager threadMgr;

	private static Object get_lock = new Object();
	/**
	 * Maps a session key (r.external) to the skeleton that serves that session under thread model
	 * 1, so a session's requests run one after another on one worker; this class only ever adds
	 * entries.
	 */
	private static Hashtable sessionThreads	= new Hashtable();

	/**
	 * True from the start of a worker's pass until run clears it; under model 1 a router waits on
	 * the skeleton while it is true, so a second request cannot overwrite objImpl and r in the
	 * middle of a call.
	 */
	private boolean running = false;

	/**
	 * objImpl and r hold the one request a worker will handle next; set writes them and the no-arg
	 * dispatch reads them, so both must be stored before restart wakes the worker.
	 */
	private OSCADatafeed objImpl;
	private Request r;
	private Connection connection;
	/**
	 * Static guard so the pool is built once per class, however many skeletons are constructed.
	 */
	private static boolean pool_ready = false;

	/*
	 * Thread models: 0 = thread pool, 1 = thread per session,
	 * 2 = dispatch in the calling thread.
	 */
	public OSCADatafeedSkeleton()
	{
		myType = "img.valvovel.com.OSCA.OSCAo.OSCADatafeed";

		if(thread_model == 0 && ! pool_ready)
		{
			// The flag is set before the manager is built, so any skeleton constructed in the
			// meantime sees the pool as ready and does not start a second one; a failure here is
			// only printed.
			pool_ready = true;
			try {
				// The manager gets the minimum and maximum pool sizes and this class;
				// dispatch(Request) casts what getThread returns back to this class.
				threadMgr = 
					new ThreadPoolManager(
						min_pool_size,
						max_pool_size,
						this.getClass());
			} catch(Exception e) {
				System.err.println("Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		}

	}

	/**
	 * Only values above 2 are rejected; switching to model 0 after construction leaves the pool to
	 * be built by the next skeleton constructed, because only the constructor builds it.
	 */
	public void setThreadModel(int model)
	{
		if(model > 2)
		{
			throw new InvalidThreadModel();
		}
		thread_model = model;
	}

	/**
	 * Wakes or starts this worker after set has stored a request. Under model 0 an idle pooled
	 * worker is waiting on itself in run, so notify wakes it; under model 1 it waits until running
	 * is false, which dispatch(Request) has already ensured, so that loop normally exits at once.
	 * A live thread is then resumed and a thread never started is started. It is synchronized
	 * because notify and wait need this object's monitor.
	 */
	private synchronized void restart()
	{
		if(isAlive())
		{
			if(thread_model == 0)
			{
				notify();
			}
			else if(thread_model == 1 )
			{
				while(running) {
					try {
						wait();
					} catch(Exception e) {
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

	private void set(
		OSCADatafeed objImpl,
		Request r)
	{
		// Not synchronized itself; callers store the pair before restart, so the worker reads both
		// fields only after they are written.
		this.objImpl = objImpl;
		this.r = r;
	}

	/**
	 * Routes a request by thread_model. The method is synchronized on this router, so requests
	 * given to the same router object are routed one at a time, and under model 2 the whole call,
	 * including the reply, runs while that lock is held.
	 */
	public synchronized void dispatch(
		Request r)
	{
		if(thread_model == 0)
		{
			OSCADatafeedSkeleton s;
			// Borrows an idle worker from the shared pool; run hands it back with releaseThread
			// after its call finishes.
			s = (OSCADatafeedSkeleton)threadMgr.getThread();
			s.set((OSCADatafeed) r.impl, r);
			// A worker that served an earlier request is alive and waiting in run, so restart
			// notifies it; a worker that was never started is started instead.
			s.restart();
		}
		else if(thread_model == 2)
		{
			set((OSCADatafeed) r.impl, r);
			// Model 2 runs the call in the caller's thread on this very skeleton, so each request
			// overwrites the router's own objImpl and r.
			dispatch();
		}
		else if(thread_model == 1)
		{
			// One worker per session key: the first request for a key creates and records a
			// skeleton, and later requests for that key reuse it.
			OSCADatafeedSkeleton s =
				(OSCADatafeedSkeleton)sessionThreads.get(r.external);
			if(s == null)
			{
				s = new OSCADatafeedSkeleton();
				sessionThreads.put(r.external, s);
			}

			// Holding the worker's monitor across the wait, set and restart keeps another router
			// from slipping its request in between.
			synchronized (s)
			{
				// Waits until run has finished the previous request and cleared running; the
				// notifyAll in run wakes this loop.
				while (s.running)
				{
					try
					{
						s.wait();
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
				s.set((OSCADatafeed) r.impl, r);
				s.restart();
				// Setting running here, as well as at the top of run, ends the worker's wait for
				// running to become true and marks it busy before it even reaches dispatch.
				s.running = true;
				s.notifyAll();
			}
		}
	}

	/**
	 * Worker loop with no exit. It handles the stored request, then parks until it is given
	 * another. Under model 0 it returns itself to the pool and waits for the notify in restart;
	 * under model 1 the hand-off goes through the running flag.
	 */
	public void run()
	{
		while(true) {
			running = true;
			// Marked busy before dispatching, so a model 1 router for the same session waits
			// instead of replacing r.
			dispatch();

			if(thread_model == 0)
			{
				try {
					synchronized(this) {
						// The worker is released inside the synchronized block, before it waits.
						// restart needs this monitor to notify, so it cannot run until the worker
						// is actually waiting, and a notify cannot be lost between the release and
						// the wait.
						threadMgr.releaseThread(this);
						wait();
					}
				} catch(InterruptedException e) {
				}
			}
			else
			{
				// Clearing running and notifying lets a dispatcher blocked in restart go on to
				// hand over the next request; the thread then waits until it is marked running.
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
	 * Reads and executes the single request stored in r against objImpl. It picks the operation by
	 * an exact string compare on r.mline and reads arguments from r.in_bytes in the order the
	 * caller wrote them.
	 */
	public void dispatch ()
	{
		CDRInputStream in = r.in_bytes;
		/* reply status: 0 = no exception, 1 = user exception, 2 = system exception */
		int exception_status = 2;

		try
		{

		// Every branch follows one pattern: read the arguments, run orb.intercept, call objImpl
		// and, if the caller expects a response, reply with the result, its JVM-style type
		// descriptor and status 0. A UserException from the call becomes a status 1 reply whose
		// name is "IDL:" plus the class name plus ":1.0".
		if ( r.mline.equals( "getDataImmediate" ) )
		{
			// The descriptor "[I" tells the stream to read an int array.
			int[] args1 = (int[])in.receive_array("[I");

			Object result = null;
			// args stays null in every branch, so no Holder values are sent with any reply.
			Holder[] args = null;

			try
			{
				// Interception runs after the arguments are read and before the implementation is
				// called.
				orb.intercept(r);
				// The return value is passed through Connection.wrapArg and kept as Object; the
				// descriptor in the reply, here an array of cellDatum, tells sendReply how to
				// write it.
				result =
					Connection.wrapArg(
						objImpl.getDataImmediate(
							args1
						)
					);
				// A one-way call, where response_expected is false, gets no reply, but the
				// implementation has still run.
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"[Limg.valvovel.com.OCA.OCAo.cellDatum;",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "setSparseReadPolicy" ) )
		{
			// The boolean literal only selects the boolean overload of read_object.
			boolean policy = in.read_object(false);

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.setSparseReadPolicy(
					policy
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "getValidNaNs" ) )
		{

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.getValidNaNs(
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"[Limg.valvovel.com.OCA.OCAo.NaN;",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "hasAttr" ) )
		{

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.hasAttr(
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"Z",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "setCreateCellPolicy" ) )
		{
			boolean policy = in.read_object(false);

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.setCreateCellPolicy(
					policy
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "setPartialMaxLength" ) )
		{
			// The short cast selects the short overload of read_object; setPartialMaxLength
			// returns a short, which is sent back with descriptor "S".
			short maxLength = in.read_object((short)0);

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.setPartialMaxLength(
							maxLength
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"S",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "setDataSlice" ) )
		{
			int[] args1 = (int[])in.receive_array("[I");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.setDataSlice(
							args1
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"Z",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "getAttrImmediate" ) )
		{
			int[] args1 = (int[])in.receive_array("[I");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.getAttrImmediate(
							args1
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"[Ljacorb.Orb.WString;",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "setCellValue" ) )
		{
			int[] args1 = (int[])in.receive_array("[I");
			// The cellDatum is read after the int array, matching the order of the call's
			// parameters.
			cellDatum args2 =
				(cellDatum)in.receive_object("Limg.valvovel.com.OCA.OCAo.cellDatum;");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.setCellValue(
					args1,
					args2
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "free" ) )
		{

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.free(
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "clearAllAttrRequests" ) )
		{

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.clearAllAttrRequests(
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "getCreateCellPolicy" ) )
		{

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.getCreateCellPolicy(
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"Z",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "getData" ) )
		{
			// Reads a boolean, an int array and a listener reference in that order; getData
			// returns void, so its reply carries no data.
			boolean wait = in.read_object(false);
			int[] args2 = (int[])in.receive_array("[I");
			OCADataIteratorListener listener =
				(OCADataIteratorListener)in.receive_object("Limg.valvovel.com.OCA.OCAo.OCADataIteratorListener;");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.getData(
					wait,
					args2,
					listener
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "unregisterDatafeedListener" ) )
		{
			OCADatafeedListener listener =
				(OCADatafeedListener)in.receive_object("Limg.valvovel.com.OCA.OCAo.OCADatafeedListener;");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				// The boolean that registering or unregistering returns is sent back with
				// descriptor "Z".
				result =
					Connection.wrapArg(
						objImpl.unregisterDatafeedListener(
							listener
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"Z",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "isSparse" ) )
		{

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.isSparse(
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"Z",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "registerDatafeedListener" ) )
		{
			OCADatafeedListener listener =
				(OCADatafeedListener)in.receive_object("Limg.valvovel.com.OCA.OCAo.OCADatafeedListener;");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.registerDatafeedListener(
							listener
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"Z",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "getAttr" ) )
		{
			// Same order as getData, but with an attribute iterator listener.
			boolean wait = in.read_object(false);
			int[] args2 = (int[])in.receive_array("[I");
			OCAAttrIteratorListener listener =
				(OCAAttrIteratorListener)in.receive_object("Limg.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.getAttr(
					wait,
					args2,
					listener
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "clearIterAttrRequests" ) )
		{
			OCAAttrIteratorListener listener =
				(OCAAttrIteratorListener)in.receive_object("Limg.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.clearIterAttrRequests(
					listener
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "getCellValue" ) )
		{
			int[] args1 = (int[])in.receive_array("[I");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.getCellValue(
							args1
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"Limg.valvovel.com.OCA.OCAo.cellDatum;",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "clearAllDataRequests" ) )
		{

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.clearAllDataRequests(
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "clearIterDataRequests" ) )
		{
			OCADataIteratorListener listener =
				(OCADataIteratorListener)in.receive_object("Limg.valvovel.com.OCA.OCAo.OCADataIteratorListener;");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				objImpl.clearIterDataRequests(
					listener
				);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"V",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "getSparseReadPolicy" ) )
		{

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.getSparseReadPolicy(
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"Z",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}
		else if ( r.mline.equals( "getCellAttr" ) )
		{
			int[] args1 = (int[])in.receive_array("[I");

			Object result = null;
			Holder[] args = null;

			try
			{
				orb.intercept(r);
				result =
					Connection.wrapArg(
						objImpl.getCellAttr(
							args1
						)
					);
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						result,
						"Ljacorb.Orb.WString;",
						args,
						0);
				}
			}
			catch( UserException exception )
			{
				exception_status = 1;
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						 exception,
						"IDL:" + exception.getClass().getName() + ":1.0",
						null,
						exception_status);
				}
			}
		}

		else
		{
			// An unknown operation name gets a BAD_OPERATION reply with status 2 and COMPLETED_NO,
			// sent without checking response_expected.
			orb.sendReply(
					r,
					 new BAD_OPERATION (-1,
						completion_status.COMPLETED_NO),
					"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
					null,
					2);
		}

		}
		catch(SystemException e)
		{
			// exception_status is 2 here unless a UserException branch had already set it to 1
			// before this exception was thrown.
			try
			{
				if(r.response_expected)
				{
					orb.sendReply(
						r,
						e,
						"IDL:" + e.getClass().getName() + ":1.0",
						null,
						exception_status );
				}
			}
			catch(IOException ioe)
			{
				// If even the exception reply cannot be sent, the error is only logged, and
				// dispatch still reaches the final notify.
				System.err.println(
					"IOError: Can't send exception " + e.getClass().getName());
			}
		}
		catch (ConnectionException e) { e.printStackTrace(); }
		catch(Exception e) {
			// Any other failure, such as a cast or runtime error while reading arguments, is
			// answered with UNKNOWN and COMPLETED_MAYBE, because the call may have partly run.
			e.printStackTrace();
			try {
				if (r.response_expected)
					orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}

		// Wakes every thread waiting on the request object; this runs after every branch,
		// including logged connection and other exceptions, so a waiter is released even when
		// no reply was sent.
		synchronized(r)
		{
			r.notifyAll();
		}
	}
}
