/*
 * Serves remote calls on the processor interface, handing each request to a thread according to
 * the inherited thread_model: 0 uses a shared pool, 1 one thread per request.external value, and 2
 * the calling thread. dispatch(Request) chooses the thread and stores the implementation and
 * request through set. That thread's run loop calls dispatch(), which decodes the operation name,
 * reads arguments from the request stream, calls the implementation and writes a reply. Between
 * requests run parks the thread, and restart or dispatch(Request) wakes it. Two operation names
 * use CORBA's _get_/_set_ attribute accessor form and map to versionInfo and interrupt.
 */
package img.valvovel.com.OCA.OCAp;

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

public class OCAProcessorSkeleton extends Skeleton { 

	/**
	 * Pool shared by every instance of this class, built once by the first model-0 constructor.
	 */
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	/**
	 * Session map for model 1, from request.external to the skeleton thread serving it; entries
	 * are only added here.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	/**
	 * Set while this thread holds a request; under model 1, run clears it after dispatch(),
	 * letting dispatch(Request) assign the next one.
	 */
	private boolean running = false;
	private static boolean pool_ready = false;
	/**
	 * Implementation and request for the next dispatch(); set writes both together before the
	 * thread is woken.
	 */
	private OCAProcessor objImpl;
	private Request r;
	private Connection connection;
	
	public OCAProcessorSkeleton() 
	{
		myType = "img.valvovel.com.OCA.OCAp.OCAProcessor";

		// thread model 0: requests are served from a thread pool
		if (thread_model == 0
		    && pool_ready == false ) 
		{
			// Set before the pool is built, so every later instance skips this block whether or
			// not construction succeeded.
			pool_ready = true;
			
			try {
				threadMgr = 
					new ThreadPoolManager( min_pool_size,
							       max_pool_size,
							       this.getClass());
			}
			
			catch( Exception e ) {
				System.err.println("Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Accepts values up to 2 into the inherited thread_model; anything larger throws
	 * InvalidThreadModel.
	 */
	public void setThreadModel( int model ) {
		if( model > 2 ) {
			throw new InvalidThreadModel();
		}
		
		thread_model = model;
	}
	
	/**
	 * Makes this skeleton's thread serve what set stored. It calls start() if the thread never
	 * ran, and run begins with dispatch(). Otherwise it notifies under model 0, or under model 1
	 * waits while running is still true, and then resumes the thread.
	 */
	private synchronized void restart() {
		if( isAlive() ) {
			
			if( thread_model == 0 ) {
				notify();
			}
			
			else if( thread_model == 1 ) {
				while( running ) {
					try {
						wait();
					}
					catch( Exception e ) {
						e.printStackTrace();
					}
				}
			}
			
			resume();
		}
		
		else
			start();
	}
	
	private void set(OCAProcessor impl, Request request) {
		objImpl = impl;
		r = request;
	}

	/**
	 * Hands one request to a thread; synchronized on this skeleton, so handoffs through one object
	 * happen one at a time.
	 */
	public synchronized void dispatch( Request request ) {
		if( thread_model == 0 ) {
			// The pooled thread is woken and this call returns without waiting for the operation
			// to finish.
			OCAProcessorSkeleton tpt = 
				(OCAProcessorSkeleton) threadMgr.getThread();
			tpt.set((OCAProcessor)request.impl,request);
			tpt.restart();
		}
		
		else if( thread_model == 2 ) {
			// no thread spawned: serve the request on the calling thread
			set((OCAProcessor)request.impl,request);
			dispatch();
		}
		
		else if ( thread_model == 1) {
			//find out if there is a thread already for this connection 
			OCAProcessorSkeleton skel = 
				(OCAProcessorSkeleton) sessionThreads.get( request.external );
			
			if( skel == null ) {
				//no thread available, so spawn one
				skel = (OCAProcessorSkeleton)new OCAProcessorSkeleton();
				sessionThreads.put( request.external, skel );
			}
			
			// While holding skel's monitor, this waits for its run to clear running, then stores
			// the request and sets running again. notifyAll releases run's wait loop and any other
			// dispatcher blocked here; that dispatcher sees running true and keeps waiting.
			synchronized (skel) {
				while (skel.running) {
					try {
						skel.wait();
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}
				skel.set( (OCAProcessor)request.impl,request);
				skel.restart();
				skel.running = true;
				skel.notifyAll();
			}
		}
	}

	/**
	 * Loop for a serving thread. Under model 0, releaseThread and wait sit in one synchronized
	 * block, so restart, itself synchronized, cannot notify until this thread is waiting. Under
	 * the other models, running is cleared and waiters are notified, and the thread then waits
	 * until dispatch(Request) sets running for the next request.
	 */
	public void run() {
		while( true ) {
			running = true;
			dispatch();
			
			if( thread_model == 0 ) {
				try {
					synchronized( this ) {
						threadMgr.releaseThread( this );
						wait(); 
					}
				}
				catch( InterruptedException ie ) {
					continue;
				}
				
			}
			
			else {
				synchronized (this) {
					running = false;
					notifyAll();
					while (!running) {
						try {
							wait();
						} catch (InterruptedException ie) {
						}
					}
				}
			}
		}
	}

	/**
	 * Runs the operation named by r.mline against objImpl. Each branch reads its arguments from
	 * r.in_bytes with the signature strings the client used, calls orb.intercept before the
	 * implementation, and replies only if response_expected. The reply signature names the result
	 * type: V for void, Z for boolean, an L…; descriptor for an object, or [L…; for an object
	 * array.
	 */
	public void dispatch() {
		CDRInputStream in_bytes = r.in_bytes;
	   
		// 2 = system exception, 1 = user exception
		int error_flag = 2;
			
		try {
			if ( r.mline.equals("getPublic") )  
			{ 
				WString t ;
				WString _a0;
				
				t = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				_a0 = t ;

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);

					// The returned object reference is wrapped and sent under the
					// org.omg.CORBA.Object signature.
					result = Connection.wrapArg(objImpl.getPublic(_a0));
					if (r.response_expected)
						orb.sendReply(r,result,"Lorg.omg.CORBA.Object;",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else if ( r.mline.equals("free") )  
			{ 

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);
					objImpl.free();
					if (r.response_expected)
						orb.sendReply(r,result,"V",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else if ( r.mline.equals("_get_versionInfo") )  
			{ 

				Object result = null;
				WString ret = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);

					// _get_versionInfo is the read accessor for the versionInfo attribute, so it
					// reads no arguments and replies with the WString.
					ret = objImpl.versionInfo();
					result = Connection.wrapArg(ret);
					if (r.response_expected)
						orb.sendReply(r,result,"Ljacorb.Orb.WString;",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else if ( r.mline.equals("getPublics") )  
			{ 

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);

					// getPublics returns an array, so the reply signature starts with [ for an
					// array of org.omg.CORBA.Object.
					result = Connection.wrapArg(objImpl.getPublics());
					if (r.response_expected)
						orb.sendReply(r,result,"[Lorg.omg.CORBA.Object;",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else if ( r.mline.equals("getVersion") )  
			{ 

				Object result = null;
				WString ret = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);

					ret = objImpl.getVersion();
					result = Connection.wrapArg(ret);
					if (r.response_expected)
						orb.sendReply(r,result,"Ljacorb.Orb.WString;",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else if ( r.mline.equals("getNextMessage") )  
			{ 
				WString t ;
				WString _a0;
				
				t = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				_a0 = t ;

				Object result = null;
				WString ret = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);

					ret = objImpl.getNextMessage(_a0);
					result = Connection.wrapArg(ret);
					if (r.response_expected)
						orb.sendReply(r,result,"Ljacorb.Orb.WString;",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else if ( r.mline.equals("registerProcessorListener") )  
			{ 
				OCAProcessorListener t ;
				img.valvovel.com.OCA.OCAp.OCAProcessorListener _a0;
				
				// The argument is a listener object reference, unmarshalled by its interface
				// signature; the boolean result of registering goes back as Z.
				t = (OCAProcessorListener)in_bytes.receive_object("Limg.valvovel.com.OCA.OCAp.OCAProcessorListener;");
				_a0 = t ;

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);

					result = Connection.wrapArg(objImpl.registerProcessorListener(_a0));
					if (r.response_expected)
						orb.sendReply(r,result,"Z",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else if ( r.mline.equals("unregisterProcessorListener") )  
			{ 
				OCAProcessorListener t ;
				img.valvovel.com.OCA.OCAp.OCAProcessorListener _a0;
				
				// Same argument signature and boolean reply as registration.
				t = (OCAProcessorListener)in_bytes.receive_object("Limg.valvovel.com.OCA.OCAp.OCAProcessorListener;");
				_a0 = t ;

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);

					result = Connection.wrapArg(objImpl.unregisterProcessorListener(_a0));
					if (r.response_expected)
						orb.sendReply(r,result,"Z",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else if ( r.mline.equals("_set_interrupt") )  
			{ 
				WString t ;
				WString _a0;
				
				t = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				_a0 = t ;

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);
					// _set_interrupt is the write accessor for the interrupt attribute: one
					// WString comes in and nothing is returned, so the reply is void.
					objImpl.interrupt(_a0);
					if (r.response_expected)
						orb.sendReply(r,result,"V",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else if ( r.mline.equals("sendMessage") )  
			{ 
				WString t ;
				WString _a0;
				
				t = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				_a0 = t ;
				WString t0 ;
				WString _a1;
				
				// The second WString is read after the first because the stream holds arguments in
				// declaration order.
				t0 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				_a1 = t0 ;

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);
					objImpl.sendMessage(_a0, _a1);
					if (r.response_expected)
						orb.sendReply(r,result,"V",_f,0);
				}  //end of try
				catch (UserException ue)
				{
					error_flag = 1;
					if ( r.response_expected)
						orb.sendReply(r,ue,"IDL:"+ue.getClass().getName()+":1.0", null,error_flag);
				} //end of catch	
			}
			
			else {
				// An operation name that matches no branch gets BAD_OPERATION with COMPLETED_NO,
				// sent whether or not a response is expected.
				orb.sendReply(r,
					      new BAD_OPERATION( -1 , 
									       completion_status.COMPLETED_NO),
					      "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
					      null,
					      2
					      );
			}
			
		}//end of try
		catch ( SystemException ex ) {
			// A SystemException from unmarshalling, intercept or the implementation is sent back
			// when a reply is expected; an IOException while sending it is only logged.
			try {
				if ( r.response_expected )
					orb.sendReply( r, ex,
						       "IDL:"+ex.getClass().getName()
						       +":1.0",
						       null,
						       error_flag );	
			}
			catch (IOException io) {
				System.err.println( "IOError: Can't send exception "
						    + ex.getClass().getName());
			}
		}
		catch ( ConnectionException ex ) {
			// Connection failures are printed, and no reply is sent.
			ex.printStackTrace();
		}
		catch( Exception e ) {
			// Other exceptions become UNKNOWN with COMPLETED_MAYBE, since the operation may
			// already have taken effect.
			try {
				if (r.response_expected)
					orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}

		// Reached after every caught outcome; wakes threads waiting on this request's monitor.
		synchronized ( r ) {
			r.notifyAll();
		}
	}

} //end of class
