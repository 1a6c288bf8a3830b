package org.omg.CosEventChannelAdmin;

import jacorb.Orb.BooleanOutHolder;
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
import org.omg.CosEventComm.PullConsumer;

/**
 * Server-side dispatcher for ProxyPullSupplier calls, including the inherited pull and try_pull.
 * It uses the same threading scheme as the consumer skeleton.
 */
public class ProxyPullSupplierSkeleton
	extends Skeleton
{
	private static  ThreadPoolManager threadMgr;

     private static  Object get_lock = new Object();
     private static  Hashtable sessionThreads = new Hashtable();
     private  boolean running = false;
     /**
      * Static and shared by every instance of this class, so the pool is built once, by the first
      * skeleton constructed under model 0.
      */
     private static  boolean pool_ready = false;
     private  org.omg.CosEventChannelAdmin.ProxyPullSupplier objImpl; 
     private  Request r; 
     private  Connection e;
	public ProxyPullSupplierSkeleton()
	{
		super();
		myType = "org.omg.CosEventChannelAdmin.ProxyPullSupplier";


          // thread model 0: thread pool
          if( (thread_model == 0) && ! pool_ready ){
               pool_ready = true;
               try{
                    threadMgr=new  ThreadPoolManager( min_pool_size, max_pool_size, this.getClass());
               }catch( Exception e){
                    System.err.println("Serious error in setting up Thread Pool: ");
                    e.printStackTrace();
               }
          }
	}

     /**
      * Only values above 2 are rejected. 0 is the pool, 1 is per session, 2 is the calling thread.
      */
     public void setThreadModel(int type){
          if( type > 2)   throw new InvalidThreadModel();
          thread_model = type;
     }


     /**
      * Model 1 blocks here until the previous request on this thread has cleared running, keeping
      * a session's calls serial. A never-started thread is started instead.
      */
     private synchronized void restart(){
          if( isAlive() ){
               if( thread_model == 0 )
                    notify(); // wake the pooled thread waiting in run()
               else if( thread_model == 1 )
                    while( running)	// wait until the previous request is finished
                         try{ wait(); } catch(Exception e){   e.printStackTrace(); }
               resume();
          }else{
               start();
          }
     }

     /**
      * Worker state has to be set before restart(), because dispatch() reads it on the worker
      * thread.
      */
     private void set(  org.omg.CosEventChannelAdmin.ProxyPullSupplier objImpl, Request r ){
          this.objImpl = objImpl;
          this.r = r;
     }

     /**
      * Under model 2 the operation executes inside this synchronized method, so further requests
      * to this skeleton wait for it.
      */
     public synchronized void dispatch(Request r){
          ProxyPullSupplierSkeleton srv = null;

          if( thread_model == 0){ // thread pool
               srv = (ProxyPullSupplierSkeleton)threadMgr.getThread();
               srv.set(   (org.omg.CosEventChannelAdmin.ProxyPullSupplier)r.impl, r);
               srv.restart();

          }else if( thread_model == 2){ // handled in the calling thread


               this.set(  (org.omg.CosEventChannelAdmin.ProxyPullSupplier) r.impl, r );
               this.dispatch();

          }else if( thread_model == 1 ){ // one cached thread per session
               // The same r.external key always reuses the same cached skeleton thread.
               srv =(ProxyPullSupplierSkeleton)sessionThreads.get(r.external);
               if( srv == null ){
                    srv = new ProxyPullSupplierSkeleton();
                    sessionThreads.put( (Object) r.external , srv);
          	 }
               synchronized (srv) {
                   while (srv.running) {
                       try {
                           srv.wait();
                       } catch (InterruptedException ie) {
                           ie.printStackTrace();
                       }
                   }
                   srv.set(    (org.omg.CosEventChannelAdmin.ProxyPullSupplier)r.impl, r );
                   srv.restart();
                   srv.running = true;
                   srv.notifyAll();
               }
          }

     }

	/**
	 * Never returns. A pooled worker re-registers with threadMgr and waits; any other worker
	 * signals restart() and waits for the next request.
	 */
	public void run()
	{
          while( true){
               this.running = true;
               dispatch();
               if( thread_model == 0){

          	    try{ 
                         // Releasing and waiting under one monitor means a restart() on this
                         // thread cannot notify before the wait begins.
                         synchronized(this){
                              threadMgr.releaseThread(this);
                              wait(); // woken again by restart()
                         }
                    }catch(InterruptedException f){} 

               }else{
                    // Must be false before notify, or the while(running) loop in restart() would
                    // wait again.
                    // notify Skeleton.restart's (while(running))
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
	 * Every branch, including failures, ends by notifying threads waiting on r.
	 */
	public  void dispatch()
	{
          CDRInputStream in_bytes= r.in_bytes;
          BAD_OPERATION ex;
          // 0 means a normal result, 1 a user exception, 2 a system exception.
          int exceptionNr=2;

          try {	
               // parse method name 
               if (r.mline.equals("disconnect_pull_supplier"))
	  {
	      // parse (in)arguments
	      Object _retVal=null;
	      Holder[] outArgs = null;

	      // perform the operation
	      try{ 
	          // if the server interceptor throws an exception,
	          // we don't want to execute the conventional operation
	          orb.intercept( r);
	          // Skipped if the interceptor throws.
	          objImpl.disconnect_pull_supplier();


	          // send reply (result)
	          if( r.response_expected)  orb.sendReply(r, _retVal, "V", outArgs, 0);
		
	      }catch( UserException ue)
	      {
	      	  exceptionNr=1;

	           // send reply (exception)
	           if(r.response_expected)  
	               orb.sendReply(r, ue, "IDL:"+ue.getClass().getName()+":1.0", null, exceptionNr); 
	      }

	  }else if (r.mline.equals("connect_pull_consumer"))
	  {
	      // parse (in)arguments
	      PullConsumer  consumer = (PullConsumer)in_bytes.receive_object("Lorg.omg.CosEventComm.PullConsumer;");
	      Object _retVal=null;
	      Holder[] outArgs = null;

	      // perform the operation
	      try{ 
	          // if the server interceptor throws an exception,
	          // we don't want to execute the conventional operation
	          orb.intercept( r);
	          objImpl.connect_pull_consumer(consumer);


	          // send reply (result)
	          if( r.response_expected)  orb.sendReply(r, _retVal, "V", outArgs, 0);
		
	      }catch( UserException ue)
	      {
	      	  exceptionNr=1;

	           // send reply (exception)
	           if(r.response_expected)  
	               orb.sendReply(r, ue, "IDL:"+ue.getClass().getName()+":1.0", null, exceptionNr); 
	      }

	  }else if (r.mline.equals("try_pull"))
	  {
	      // parse (in)arguments
	      BooleanOutHolder  hasEvent = new BooleanOutHolder();
	// hasEvent starts empty and try_pull fills it. Listing it in outArgs sends its value back with
	// the result.
	Holder[] outArgs = new Holder[1]; outArgs[0]=hasEvent;
	      Object _retVal=null;

	      // perform the operation
	      try{ 
	          // if the server interceptor throws an exception,
	          // we don't want to execute the conventional operation
	          orb.intercept( r);
	          org.omg.CORBA.Any __ret = objImpl.try_pull(hasEvent);
	// The Any result is wrapped before it is marshalled under the "Lorg.omg.CORBA.Any;" type
	// string.
	_retVal = Connection.wrapArg(__ret);


	          // send reply (result)
	          if( r.response_expected)  orb.sendReply(r, _retVal, "Lorg.omg.CORBA.Any;", outArgs, 0);
		
	      }catch( UserException ue)
	      {
	      	  exceptionNr=1;

	           // send reply (exception)
	           if(r.response_expected)  
	               orb.sendReply(r, ue, "IDL:"+ue.getClass().getName()+":1.0", null, exceptionNr); 
	      }

	  }else if (r.mline.equals("pull"))
	  {
	      // parse (in)arguments
	      Object _retVal=null;
	      Holder[] outArgs = null;

	      // perform the operation
	      try{ 
	          // if the server interceptor throws an exception,
	          // we don't want to execute the conventional operation
	          orb.intercept( r);
	          // Takes no arguments. Its Any result is wrapped the same way as in try_pull.
	          org.omg.CORBA.Any __ret = objImpl.pull();
	_retVal = Connection.wrapArg(__ret);


	          // send reply (result)
	          if( r.response_expected)  orb.sendReply(r, _retVal, "Lorg.omg.CORBA.Any;", outArgs, 0);
		
	      }catch( UserException ue)
	      {
	      	  exceptionNr=1;

	           // send reply (exception)
	           if(r.response_expected)  
	               orb.sendReply(r, ue, "IDL:"+ue.getClass().getName()+":1.0", null, exceptionNr); 
	      }

	  }

		else
		{
			// Unrecognised operation names are answered with BAD_OPERATION whether or not a
			// response was expected.
			ex= new BAD_OPERATION(-1, completion_status.COMPLETED_NO);	
			exceptionNr = 2;

			// send reply (exception)
			orb.sendReply(r, ex, "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, exceptionNr);
		}
	
		}
          catch(SystemException se){

               // (already created) system exceptions are sent
               try{
                    // Reached for system exceptions from parsing, the interceptor or the
                    // operation. If sending fails, only a message is printed.
                    if(r.response_expected)  
                         orb.sendReply(r, se, "IDL:"+se.getClass().getName()+":1.0", null, exceptionNr); 
               }catch( IOException ioe){
                    System.err.println( "IOError: Can't send exception "+ se.getClass().getName());
               }

          }catch( ConnectionException e){
              e.printStackTrace();
          }					
          catch( Exception e){
              try {
                  if (r.response_expected)
                      orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                          "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
              } catch (Exception sendEx) {
                  System.err.println("IOError: Can't send exception " + e.getClass().getName());
              }
          }
          // notify the waiting thread
          synchronized(r) { r.notifyAll(); }
     }
}
