package org.omg.CosEventChannelAdmin;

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
import org.omg.CosEventComm.PullSupplier;

/**
 * Server-side dispatcher for ProxyPullConsumer calls. Requests are run on this object's own thread
 * (start, resume, suspend), so one instance serves one request at a time.
 */
public class ProxyPullConsumerSkeleton
	extends Skeleton
{
	private static  ThreadPoolManager threadMgr;

     private static  Object get_lock = new Object();
     /**
      * Maps r.external to the skeleton serving it under thread model 1. Nothing in this class
      * removes an entry.
      */
     private static  Hashtable sessionThreads = new Hashtable();
     private  boolean running = false;
     /**
      * Static, so only the first skeleton built under thread model 0 creates the pool, and later
      * instances share threadMgr.
      */
     private static  boolean pool_ready = false;
     private  org.omg.CosEventChannelAdmin.ProxyPullConsumer objImpl; 
     private  Request r; 
     private  Connection e;
	/**
	 * If pool creation throws, the error is only printed and construction still completes.
	 */
	public ProxyPullConsumerSkeleton()
	{
		super();
		myType = "org.omg.CosEventChannelAdmin.ProxyPullConsumer";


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
      * 0 is the pool, 1 is one thread per session and 2 is the calling thread. Only values above 2
      * are rejected, so negative values are stored as given.
      */
     public void setThreadModel(int type){
          if( type > 2)   throw new InvalidThreadModel();
          thread_model = type;
     }


     /**
      * Model 0 wakes the pooled thread parked in run(). Model 1 first waits until running clears,
      * so requests from one session never overlap. A thread that was never started is started
      * instead. wait and notify need this monitor, hence synchronized.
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
      * Must come before restart(), because the worker's dispatch() reads objImpl and r.
      */
     private void set(  org.omg.CosEventChannelAdmin.ProxyPullConsumer objImpl, Request r ){
          this.objImpl = objImpl;
          this.r = r;
     }

     /**
      * Synchronized on the receiving skeleton, so incoming requests are handed out one at a time.
      * Under model 2 the whole operation runs while that monitor is held.
      */
     public synchronized void dispatch(Request r){
          ProxyPullConsumerSkeleton srv = null;

          if( thread_model == 0){ // thread pool
               srv = (ProxyPullConsumerSkeleton)threadMgr.getThread();
               srv.set(   (org.omg.CosEventChannelAdmin.ProxyPullConsumer)r.impl, r);
               srv.restart();

          }else if( thread_model == 2){ // handled in the calling thread


               this.set(  (org.omg.CosEventChannelAdmin.ProxyPullConsumer) r.impl, r );
               this.dispatch();

          }else if( thread_model == 1 ){ // one cached thread per session
               // One skeleton per r.external key, so requests sharing a key are served in arrival
               // order by the same thread.
               srv =(ProxyPullConsumerSkeleton)sessionThreads.get(r.external);
               if( srv == null ){
                    srv = new ProxyPullConsumerSkeleton();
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
                   srv.set(    (org.omg.CosEventChannelAdmin.ProxyPullConsumer)r.impl, r );
                   srv.restart();
                   srv.running = true;
                   srv.notifyAll();
               }
          }

     }

	/**
	 * Worker loop that never returns. Under model 0 it hands itself back to the pool and parks.
	 * Otherwise it clears running, wakes a waiting restart() and waits for the next request.
	 */
	public void run()
	{
          while( true){
               this.running = true;
               dispatch();
               if( thread_model == 0){

          	    try{ 
                         // Release and wait happen under the monitor that restart() takes, so a
                         // restart issued right after release blocks until this thread is waiting.
                         synchronized(this){
                              threadMgr.releaseThread(this);
                              wait(); // woken again by restart()
                         }
                    }catch(InterruptedException f){} 

               }else{
                    // Cleared before notify so the while(running) loop in restart() can exit.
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
	 * Selects the operation by r.mline and calls it on objImpl. Every path ends in notifyAll on r,
	 * which releases whoever waits on this request.
	 */
	public  void dispatch()
	{
          CDRInputStream in_bytes= r.in_bytes;
          BAD_OPERATION ex;
          // Reply code: 0 for a normal result, 1 for a user exception, 2 for a system exception.
          int exceptionNr=2;

          try {	
               // parse method name 
               if (r.mline.equals("connect_pull_supplier"))
	  {
	      // parse (in)arguments
	      PullSupplier  supplier = (PullSupplier)in_bytes.receive_object("Lorg.omg.CosEventComm.PullSupplier;");
	      Object _retVal=null;
	      Holder[] outArgs = null;

	      // perform the operation
	      try{ 
	          // if the server interceptor throws an exception,
	          // we don't want to execute the conventional operation
	          orb.intercept( r);
	          // Reached only if the interceptor returned normally.
	          objImpl.connect_pull_supplier(supplier);


	          // send reply (result)
	          if( r.response_expected)  orb.sendReply(r, _retVal, "V", outArgs, 0);
		
	      }catch( UserException ue)
	      {
	      	  // Declared exceptions such as AlreadyConnected or TypeError go back with code 1 and
	      	  // an id built from their class name.
	      	  exceptionNr=1;

	           // send reply (exception)
	           if(r.response_expected)  
	               orb.sendReply(r, ue, "IDL:"+ue.getClass().getName()+":1.0", null, exceptionNr); 
	      }

	  }else if (r.mline.equals("disconnect_pull_consumer"))
	  {
	      // parse (in)arguments
	      Object _retVal=null;
	      Holder[] outArgs = null;

	      // perform the operation
	      try{ 
	          // if the server interceptor throws an exception,
	          // we don't want to execute the conventional operation
	          orb.intercept( r);
	          objImpl.disconnect_pull_consumer();


	          // send reply (result)
	          if( r.response_expected)  orb.sendReply(r, _retVal, "V", outArgs, 0);
		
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
			// Unknown operation names get BAD_OPERATION. This reply does not check
			// response_expected.
			ex= new BAD_OPERATION(-1, completion_status.COMPLETED_NO);	
			exceptionNr = 2;

			// send reply (exception)
			orb.sendReply(r, ex, "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, exceptionNr);
		}
	
		}
          catch(SystemException se){

               // (already created) system exceptions are sent
               try{
                    // exceptionNr is still 2 here unless a user-exception reply had already set it
                    // to 1. Connection and other exceptions get no reply.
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
