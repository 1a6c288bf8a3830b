/*
 * Receives calls for the listener interface and runs each one on a thread chosen by the inherited
 * thread_model: 0 hands the request to a pooled skeleton thread, 1 keeps one skeleton thread per
 * request.external value in sessionThreads, and 2 serves it on the caller. dispatch(Request) picks
 * the thread and stores impl and request through set. That thread's run loop then calls
 * dispatch(), which matches the operation name, unmarshals arguments, calls the implementation and
 * writes the reply. Between requests run parks the thread until restart or dispatch(Request) wakes
 * it with the next one.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.abort_reason;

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

public class OCAProcessorListenerSkeleton extends Skeleton { 

	/**
	 * Shared by all instances and created once, by the first constructor that runs under thread
	 * model 0.
	 */
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	/**
	 * Maps each request.external value to the skeleton thread serving it under thread model 1;
	 * this class only adds entries.
	 */
	private static Hashtable sessionThreads = new Hashtable();
	/**
	 * Per-thread busy flag for model 1: true while this thread owns a request, cleared by run
	 * after dispatch() so dispatch(Request) can hand over the next one.
	 */
	private boolean running = false;
	private static boolean pool_ready = false;
	private OCAProcessorListener objImpl;
	/**
	 * Request this thread serves next; written by set and read by dispatch().
	 */
	private Request r;
	private Connection connection;
	
	public OCAProcessorListenerSkeleton() 
	{
		myType = "img.valvovel.com.OCA.OCAp.OCAProcessorListener";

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
	 * Values above 2 throw InvalidThreadModel; anything else is stored in the inherited
	 * thread_model.
	 */
	public void setThreadModel( int model ) {
		if( model > 2 ) {
			throw new InvalidThreadModel();
		}
		
		thread_model = model;
	}
	
	/**
	 * Makes this skeleton's thread pick up what set stored. A thread never started is started, and
	 * its run begins with dispatch(). A live thread is notified under model 0, where run waits
	 * after releaseThread, or under model 1 first waits until running is false, and is then
	 * resumed.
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
	
	private void set(OCAProcessorListener impl, Request request) {
		objImpl = impl;
		r = request;
	}

	/**
	 * Synchronized on the receiving skeleton, so handoffs through one object happen one at a time.
	 */
	public synchronized void dispatch( Request request ) {
		if( thread_model == 0 ) {
			// Model 0: take a free pooled thread, give it the request and wake it; this call
			// returns without waiting for the operation to finish.
			OCAProcessorListenerSkeleton tpt = 
				(OCAProcessorListenerSkeleton) threadMgr.getThread();
			tpt.set((OCAProcessorListener)request.impl,request);
			tpt.restart();
		}
		
		else if( thread_model == 2 ) {
			// no thread spawned: serve the request on the calling thread
			set((OCAProcessorListener)request.impl,request);
			dispatch();
		}
		
		else if ( thread_model == 1) {
			//find out if there is a thread already for this connection 
			OCAProcessorListenerSkeleton skel = 
				(OCAProcessorListenerSkeleton) sessionThreads.get( request.external );
			
			if( skel == null ) {
				//no thread available, so spawn one
				skel = (OCAProcessorListenerSkeleton)new OCAProcessorListenerSkeleton();
				sessionThreads.put( request.external, skel );
			}
			
			// Waits until the session thread's run has cleared running, then stores the request,
			// wakes or starts the thread and sets running, so a second request for this session
			// blocks here until the current one is done.
			synchronized (skel) {
				while (skel.running) {
					try {
						skel.wait();
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}
				skel.set( (OCAProcessorListener)request.impl,request);
				skel.restart();
				skel.running = true;
				skel.notifyAll();
			}
		}
	}

	/**
	 * Thread body: serves the stored request, then parks. Under model 0, releaseThread and wait
	 * sit in one synchronized block, so a restart from a dispatcher that just took this thread
	 * from the pool cannot notify before the wait begins.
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
				// Cleared and notified before waiting so a restart() waiting on running can
				// continue.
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
	 * Serves r. The operation name in r.mline selects a branch, which reads arguments from
	 * r.in_bytes in declaration order, runs orb.intercept and then the implementation, and replies
	 * only if response_expected. Reply signatures use Java type-descriptor letters, V for void and
	 * Z for boolean, matching what the stub passes to orb.invoke.
	 */
	public void dispatch() {
		CDRInputStream in_bytes = r.in_bytes;
	   
		// 2 = system exception, 1 = user exception
		int error_flag = 2;
			
		try {
			if ( r.mline.equals("msgWaiting") )  
			{ 
				WString t ;
				WString _a0;
				
				// Arguments are read by signature string, and the order of reads must match the
				// order in which the stub packs _args.
				t = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				_a0 = t ;

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);
					objImpl.msgWaiting(_a0);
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
			
			else if ( r.mline.equals("event") )  
			{ 
				OCAProcEvent t ;
				img.valvovel.com.OCA.OCAp.OCAProcEvent _a0;
				
				t = (OCAProcEvent)in_bytes.receive_object("Limg.valvovel.com.OCA.OCAp.OCAProcEvent;");
				_a0 = t ;

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);
					objImpl.event(_a0);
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
			
			else if ( r.mline.equals("msgBroadcast") )  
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

					// The boolean result is wrapped as an object so sendReply can marshal it with
					// signature Z; the stub casts it back to Boolean.
					result = Connection.wrapArg(objImpl.msgBroadcast(_a0));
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
			
			else if ( r.mline.equals("connectionTerminated") )  
			{ 
				abort_reason t ;
				img.valvovel.com.OCA.abort_reason _a0;
				
				// why is read before where, the order in which the stub's connectionTerminated
				// fills _args.
				t = (abort_reason)in_bytes.receive_object("Limg.valvovel.com.OCA.abort_reason;");
				_a0 = t ;
				WString t0 ;
				WString _a1;
				
				t0 = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
				_a1 = t0 ;

				Object result = null;

				try {
					Holder[] _f;
					_f = null;
					// the actual method call
	
					orb.intercept(r);
					objImpl.connectionTerminated(_a0, _a1);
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
				// For an unknown operation name, BAD_OPERATION with COMPLETED_NO is sent even when
				// no response is expected.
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
			// The system exception is returned with error_flag, which is 2 unless a user-exception
			// reply was in progress.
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
			// Connection failures are only printed, and no reply is attempted.
			ex.printStackTrace();
		}
		catch( Exception e ) {
			// Any other exception is reported as UNKNOWN with COMPLETED_MAYBE, because the
			// implementation may already have run.
			try {
				if (r.response_expected)
					orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}

		// Reached after every caught outcome; wakes any threads waiting on this request's monitor.
		synchronized ( r ) {
			r.notifyAll();
		}
	}

} //end of class
