/*
 * Receives incoming requests for an OCADimensionIterator object, decodes each one by operation
 * name, calls the matching method on the target implementation and sends the result or exception
 * back through the ORB. dispatch(Request) picks a thread according to the inherited thread_model.
 * With 0 it takes a skeleton from a shared ThreadPoolManager. With 1 it uses one skeleton per
 * request.external value, kept in sessionThreads. With 2 it runs in the caller's thread. A chosen
 * skeleton is loaded with set and woken through restart, and its run loop then calls dispatch(),
 * which decodes and replies. The running flag and wait/notify on each skeleton coordinate its
 * thread with the dispatcher.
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

public class OCADimensionIteratorSkeleton
    extends Skeleton
{
	/**
	 * Pool shared by every instance under thread model 0; built by the first constructor that runs
	 * while model 0 is in effect.
	 */
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	/**
	 * Maps each request.external value to the skeleton whose thread serves it under model 1; an
	 * entry is created on the first request carrying that value.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	/**
	 * True while this instance's thread holds a request; under model 1 dispatch and restart wait
	 * for it to clear before handing over the next request, and run clears it after each
	 * dispatch().
	 */
	private boolean running = false;
	private static boolean pool_ready = false;
	private OCADimensionIterator objImpl;
	private Request r;
	private Connection connection;
	
	// Thread models: 0 = thread pool, 1 = one thread per session, 2 = dispatch in the caller's thread
	public OCADimensionIteratorSkeleton()
	{
		this.myType = "OCA.OCADimensionIterator";
		
		if( ( thread_model == 0 )
			&& ( ! pool_ready ) )
		{
			// Set before the pool is built, so only the first construction tries, even when
			// building the pool throws.
			pool_ready = true;
			try
			{
				threadMgr = new ThreadPoolManager( min_pool_size, max_pool_size, this.getClass() );
			}
			catch( Exception e )
			{
				// A failure here is only logged; the constructor still completes and threadMgr
				// keeps its previous value.
				System.err.println( "Serious error in setting up Thread Pool: " );
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Rejects values above 2 with InvalidThreadModel and stores the rest into the inherited
	 * thread_model field.
	 */
	public void setThreadModel( int thread_m )
	{
		if( thread_m > 2 )
			throw new InvalidThreadModel();
		
		thread_model = thread_m;
	}
	
	
	/**
	 * Wakes the worker thread according to the current thread model,
	 * or starts it if it is not running yet.
	 */
	
	private synchronized void restart()
	{
		// An alive thread is parked in run: under model 0 notify wakes its wait after
		// releaseThread, under model 1 setting running and calling notifyAll ends its
		// wait-while-not-running loop. A thread not yet started is started instead, and run then
		// takes the request set beforehand.
		if( this.isAlive() )
		{
			if( thread_model == 0 )
				notify();
			else
			if( thread_model == 1 )
			{
				while( running )
					try
					{
						wait();
					}
					catch( Exception e )
					{
						e.printStackTrace();
					}
				running = true;
				notifyAll();
			}
			this.resume();
		}
		else
		{
			// Marked busy before start so a concurrent model-1 dispatch that checks me.running
			// waits instead of overwriting r.
			running = true;
			start();
		}
	}
	
	
	/**
	 * Must run before restart or dispatch(), because dispatch() reads only these two fields.
	 */
	private void set( OCADimensionIterator obj, Request request )
	{
		this.objImpl	= obj;
		this.r		= request;
	}
	
	public synchronized void dispatch( Request request )
	{
		OCADimensionIteratorSkeleton me;
		
		if( thread_model == 0 )
		{
			// The pool thread gets its own implementation and request, then restart wakes it; this
			// method returns without waiting for the reply.
			me = (OCADimensionIteratorSkeleton)threadMgr.getThread();
			me.set( (OCADimensionIterator) (request.impl), request );
			me.restart();
		}
		else
		if( thread_model == 2 )
		{
			set( (OCADimensionIterator) (request.impl), request );
			dispatch();
		}
		else
		if( thread_model == 1 )
		{
			// The first request for a given external value creates a new skeleton, later ones
			// reuse it, so all requests sharing that value run on one thread.
			me = (OCADimensionIteratorSkeleton)sessionThreads.get( request.external );
			if( me == null )
			{
				me = new OCADimensionIteratorSkeleton();
				sessionThreads.put( request.external, me );
			}
			synchronized( me )
			{
				// Holding me's lock, waits until its previous request finishes so set does not
				// replace r while dispatch() still uses it.
				while( me.running )
					try
					{
						me.wait();
					}
					catch( InterruptedException e )
					{
						e.printStackTrace();
					}
				me.set( (OCADimensionIterator) (request.impl), request );
				me.restart();
			}
		}
	}
		
	/**
	 * Runs forever, serving one request per pass; what happens between passes depends on
	 * thread_model.
	 */
	public void run()
	{
		while( true )
		{
			running = true;
			dispatch();
			
			if( thread_model == 0 )
				try
				{
					// The lock is held from releaseThread until wait, so a dispatcher that takes
					// this thread from the pool blocks in the synchronized restart until this
					// thread is waiting, and its notify is not lost.
					synchronized( this )
					{
						threadMgr.releaseThread( this );
						wait();
					}
				}
				catch( InterruptedException consumed )
				{
				}
			else
			{
				// Marks this request as finished and wakes a restart blocked in its wait loop. The
				// thread then waits until restart marks it running again.
				synchronized( this )
				{
					running = false;
					notifyAll();
					while( ! running )
						try
						{
							wait();
						}
						catch( InterruptedException consumed )
						{
						}
				}
			}
		}
	}

	public void dispatch()
	{
		// reply status: 0 = no exception, 1 = user exception, 2 = system exception
		int exception_occured = 2;
		CDRInputStream msg = r.in_bytes;
		
		try
		{
			if( r.mline.equals( "equals" ) )
			{	
				// The argument is decoded before intercept, so a decoding failure reaches the
				// outer handlers rather than the UserException catch.
				OCADimensionIterator _arg0 = (OCADimensionIterator)msg.receive_object("LOCA.OCADimensionIterator;");
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					// wrapArg boxes the boolean result, which is why the descriptor is Z.
					result = Connection.wrapArg( objImpl.equals(_arg0));
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "Z", argHolders, 0);
				}
				catch( UserException e )
				{
					// A UserException from the implementation is answered with status 1 and a
					// repository id built from its class name, for example IDL:Pkg.Err:1.0 for
					// class Pkg.Err.
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "isAClone" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.isAClone());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "Z", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "firstChild" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					// int results are sent with descriptor I; the same pattern recurs for depth,
					// current, parent and the sibling and child moves.
					result = Connection.wrapArg( objImpl.firstChild());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "I", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "nextClone" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.nextClone());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "Z", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "depth" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.depth());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "I", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "current" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.current());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "I", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "free" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					// free returns nothing, so result stays null and the reply, sent only when one
					// is expected, uses V.
					objImpl.free();
					if (r.response_expected)
						this.orb.sendReply(r, result, "V", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "parent" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.parent());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "I", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "lastChild" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.lastChild());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "I", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "nextSibling" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.nextSibling());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "I", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "moveToDepthFirst" ) )
			{	
				// Reads the single int argument of moveToDepthFirst before intercept.
				int _arg0 = msg.read_object(0);
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.moveToDepthFirst(_arg0));
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "Z", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "prevSibling" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.prevSibling());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "I", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "_get_dup" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					// The dup attribute arrives under the accessor name _get_dup and is returned
					// as an object reference.
					result = Connection.wrapArg( objImpl.dup());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "LOCA.OCADimensionIterator;", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "isAParent" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.isAParent());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "Z", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "nextDepthFirst" ) )
			{	
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					result = Connection.wrapArg( objImpl.nextDepthFirst());
					
					if (r.response_expected)
						this.orb.sendReply(r, result, "I", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			
			if( r.mline.equals( "_set_synchronize" ) )
			{	
				OCADimensionIterator _arg0 = (OCADimensionIterator)msg.receive_object("LOCA.OCADimensionIterator;");
				
				Holder[] argHolders = null;
				Object result = null;
				
				try
				{
					this.orb.intercept( r );
					// The synchronize attribute is set through _set_synchronize with the decoded
					// iterator argument and answers with a void reply.
					objImpl.synchronize(_arg0);
					if (r.response_expected)
						this.orb.sendReply(r, result, "V", argHolders, 0);
				}
				catch( UserException e )
				{
					exception_occured = 1;
					if( r.response_expected )
						this.orb.sendReply( r,
										   e,
										   "IDL:" + e.getClass().getName() + ":1.0",
										   null,
										   exception_occured );
				}
			}
			else
			{
				// An unknown operation name gets BAD_OPERATION with COMPLETED_NO and status 2;
				// this reply is sent without checking response_expected.
				this.orb.sendReply(	r,
								   new BAD_OPERATION(-1, completion_status.COMPLETED_NO),
								   "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
								   null,
								   2 );
			}
	    
		}
		catch( SystemException e )
		{
			try
			{
				// A reply is sent only when the client expects one; if sending fails the error is
				// only printed.
				if(r.response_expected)
					this.orb.sendReply( r,
									   e,
									   "IDL:" + e.getClass().getName() + ":1.0",
									   null,
									   exception_occured );
			}
			catch( IOException ioe )
			{
				System.err.println( "IOError: Can't send exception " + e.getClass().getName() );
			}
		}
		catch( ConnectionException e )
		{
			// Connection failures are only printed, and no reply is attempted.
			e.printStackTrace();
		}
		catch( Exception e )
		{
			// Any other exception is reported as UNKNOWN with COMPLETED_MAYBE, since the operation
			// may have partly run.
			e.printStackTrace();
			try
			{
				if(r.response_expected)
					this.orb.sendReply( r, new org.omg.CORBA.UNKNOWN( -1, completion_status.COMPLETED_MAYBE ),
									   "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2 );
			}
			catch( IOException ioe )
			{
				System.err.println( "IOError: Can't send exception " + e.getClass().getName() );
			}
		}
		// Runs on every path, whether or not a reply was sent, waking any thread waiting on the
		// request object.
		synchronized( r )
		{
			r.notifyAll();
		}
	}
}
