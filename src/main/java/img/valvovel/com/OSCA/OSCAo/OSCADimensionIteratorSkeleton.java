/*
 * Receives calls for a dimension iterator, picks a thread to run each one according to the
 * threading mode, and maps the operation name onto a call on the servant. The result or exception
 * goes back through the ORB as a reply. dispatch(Request) chooses the worker: a pooled skeleton in
 * mode 0, a skeleton kept per request.external key in mode 1, or the current instance in mode 2.
 * set() hands the servant and request to that worker, and restart() wakes it. Worker threads loop
 * in run(), calling dispatch() on the request they were handed and then parking until woken again.
 * Once a request has been handled, including when no reply was sent, the request object is
 * notified.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCADimensionIterator;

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
 * Each instance is both a dispatcher and a worker. It is started, resumed and checked with
 * isAlive() as a thread, and the pool's getThread() result is cast back to this class.
 */
public class OSCADimensionIteratorSkeleton extends Skeleton
{
   /**
    * The thread manager is shared among all instances of this skeleton class.  
    * This will keep a pool of the threads and issue them to handle requests.
    * The threads will be shared regardless with which instance of this 
    * skeleton class they started with.
    *
    */
    
   static private ThreadPoolManager threadMgr;
   
   /**
    * Servant for the current request, written by set() from request.impl and read by dispatch().
    * It holds only the latest handoff, so it must not be replaced while this worker is still
    * running dispatch().
    */
   private OSCADimensionIterator  objImpl;
   /**
    * Request being served by this worker. It is read by dispatch() and used as the monitor that
    * waiters on the request are notified through.
    */
   private Request request;
   private Connection connection;
   
   /**
    * A lock object shared by all instances of this skeleton class.
    */
   static private Object get_lock =  new Object();
   
   /**
    * A hashtable of the associated threads 
    */
   static private Hashtable sessionThreads = 
                                                  new Hashtable();
   
   /**
    * Whether this thread is currently dispatching a request.
    */                                              
   private boolean running = false;
   
   /**
    * Static guard so that, in mode 0, only one pool construction is attempted across all
    * instances. It is set before the pool is built, so the attempt happens at most once even if
    * construction throws.
    */
   private static boolean pool_ready = false;
   

   public OSCADimensionIteratorSkeleton()
   {
      // Type name kept by the Skeleton base class. It is the same string the stub's typeId()
      // returns.
      myType = "img.valvovel.com.OSCA.OSCAo.OSCADimensionIterator";
      // Pool setup depends on the thread model at construction time. Skeletons created while in
      // mode 1 or 2 do not build a pool.
      if (thread_model == 0 && ! pool_ready )
      {
         pool_ready = true;
         try
         {
            // create thread pool 
            threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, getClass()); 
            
         }
         catch(Exception t)
         {
            // Failure is only logged and the constructor completes anyway.
            System.err.println("Serious error in setting up Thread Pool: ");
             t.printStackTrace();
         }
      }
      
      
   } 
   
   /**
    * Sets the threading mode for dispatching incoming client requests:
    * 0 hands requests to the shared thread pool, 1 keeps one thread per
    * <code>request.external</code> key, and 2 dispatches in the calling thread.
    */
   
   public void setThreadModel(int thread_model)
   {
      // Only values up to 2 are accepted; anything larger raises InvalidThreadModel.
      if( thread_model > 2 ) throw new InvalidThreadModel();
      
      // thread_model is a static field on Skeleton, so the new mode applies to every skeleton
      // instance, not just this one.
      Skeleton.thread_model = thread_model;
      
   }

    /**
     * Wakes this thread for a new request. In pool mode the waiting thread is
     * notified; in mode 1 the caller first waits until the previous request
     * has finished. The suspended thread is then resumed, or started if it
     * is not alive yet.
     */
   
   private synchronized void restart()
   {
      // A live thread has already run at least one request and is parked in run(). A thread that
      // is not yet alive has never been started.
      if( isAlive() )
      {
         if ( thread_model == 0 )
         {
            // A pooled thread waits on this object in run() after releasing itself to the pool.
            // Because this method is synchronized on the same object, the notify can only happen
            // once that wait has begun.
            notify();
         }
         else if ( thread_model == 1 )
         {
            // run() clears running and calls notifyAll when a request finishes. dispatch(Request)
            // already waits for that under the same monitor before calling here, so this loop
            // normally exits at once.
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
         }
         // resume() has no effect on a thread that is not suspended. The actual wake-up in mode 1
         // comes from dispatch(Request) setting running and notifying.
         resume();
      }
      else
      {
         // The first request handed to this instance starts its run() loop.
         start();
      }
      
   }
   
    /**
     * Must be called before restart(), so that the dispatch() run by the worker sees the new
     * servant and request.
     */
    private void set( OSCADimensionIterator objImpl, Request request )
    {
        this.objImpl = objImpl;
        this.request = request;
    }
    
   /**
    * Hands the request to a thread according to the thread model.
    *
    */
   

   public synchronized void dispatch(Request request)
   {
      // The request is passed to a separate thread, and this call returns without waiting for the
      // reply.
      if( thread_model == 0 )
      {
         // Borrows an idle skeleton thread from the shared pool. run() returns it with
         // releaseThread once its request is done.
         OSCADimensionIteratorSkeleton getSkel = 
              (OSCADimensionIteratorSkeleton)threadMgr.getThread();
         
         // Order matters: the handoff must be in place before restart() lets the worker call
         // dispatch().
         getSkel.set((OSCADimensionIterator)request.impl, request );
         getSkel.restart();
      }
      else if ( thread_model == 2 )
      {
         set((OSCADimensionIterator)request.impl, request );
         // Serves the request in the caller's thread. Because this method is synchronized on this,
         // concurrent mode 2 requests to the same skeleton run one at a time.
         dispatch();
      }
      else if( thread_model == 1 )
      {
            // One worker per request.external key, so requests sharing a key are served in order
            // by the same thread.
            OSCADimensionIteratorSkeleton getSkel = 
              (OSCADimensionIteratorSkeleton)sessionThreads.get(request.external);
                     
         
            // The first request for a key creates its worker. A skeleton built here does not set
            // up a pool, because the thread model is 1.
            if( getSkel == null )
            {
               getSkel = new OSCADimensionIteratorSkeleton();
               sessionThreads.put( request.external, getSkel ); 
            }
         
         // The monitor of this instance stays held while waiting on getSkel, so other requests
         // arriving through this skeleton wait as well.
         synchronized (getSkel)
         {
         	// Wait until the worker's previous request has finished. run() clears running and
         	// calls notifyAll.
         	while (getSkel.running)
         	{
         		try
         		{
         			getSkel.wait();
         		}
         		catch (InterruptedException ie)
         		{
         			ie.printStackTrace();
         		}
         	}
         	// Trace for a key with two requests. The first creates the worker, and restart() calls
         	// start(). The second waits here until run() clears running, then sets the new
         	// request, and restart() returns after its no-op resume().
         	getSkel.set((OSCADimensionIterator)request.impl, request );
         	getSkel.restart();
         	// Setting running and notifying ends the wait loop in run(), so the parked worker
         	// calls dispatch() on the new request.
         	getSkel.running = true;
         	getSkel.notifyAll();
         }
      }
   }
   
   /**
    * This is the method that the threads created in this class will execute.
    *
    */
    
   public void run()
   {
       // The worker thread never leaves this loop; it alternates between serving one request and
       // waiting for the next.
       do
       {
           //this is a shared flag variable ..
           running = true;
           dispatch();
           
           if( thread_model == 0 )
           {
              try 
              {
                 synchronized( this )
                 {
                     // Releasing and waiting happen under the same monitor as restart(). A
                     // dispatcher that takes this thread from the pool immediately cannot notify
                     // before the wait has started.
                     threadMgr.releaseThread( this );
                     wait();
                 }
                 
              }
              catch( InterruptedException e )  {  }
            
           }
           else
           {
              // Cleared before notifying so that a restart() waiting in mode 1 sees the thread as
              // idle.
              // The thread parks here; dispatch(Request) sets running and notifies it once the next
              // request has been set.
              synchronized (this)
              {
              	running = false;
              	notifyAll();
              	// Looping on the flag, not on a single wait, keeps the thread parked through
              	// wake-ups that are not a new request.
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
       } while( true );    
    }
   
   
    public void dispatch( )
    {
        // Only the operations that take an argument read from this stream.
        CDRInputStream in_bytes = request.in_bytes;
        // Passed to sendReply as the completion status. It is 0 for a normal reply and 1 after a
        // user exception; it stays 2 otherwise, including in the SystemException reply below
        // unless a user exception was already handled.
        int completed = 2;

        try
        {

	    // The operation name is compared against each supported name in turn, and the first match
	    // is executed. The names must match exactly the strings the stub passes to the ORB.
	    if(request.mline.equals("isAClone"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    // Every branch calls intercept before touching the servant, so the interception step
		    // sees each call.
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.isAClone() );                                                                          
		    
		    // Requests that expect no response get no reply, but the servant call has already
		    // happened.
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "Z", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    // A user exception thrown by the servant is sent back with a repository id built from
		    // its class name, in the form "IDL:<class name>:1.0".
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("_get_dup"))
	    {
            	// The stub's dup() sends this name, so it is matched here and mapped onto dup().
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.dup() );                                                                          
		    
		    if (request.response_expected)
		    {
			// The reply is typed as an OCADimensionIterator reference, matching the cast in the
			// stub's dup().
			Skeleton.orb.sendReply (request, result, "Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("firstChild"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.firstChild() );                                                                        
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "I", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("depth"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.depth() );                                                                             
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "I", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("nextClone"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.nextClone() );                                                                         
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "Z", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("current"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.current() );                                                                           
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "I", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("_set_synchronize"))
	    {
            	// The argument is read before intercept and outside the inner try. An
            	// unmarshalling failure therefore skips the user exception handler and is handled
            	// by the outer catches.
            	OCADimensionIterator arg1 = (OCADimensionIterator)in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;");
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    objImpl.synchronize( arg1 );                                                                         
		    
		    if (request.response_expected)
		    {
			// result stays null, and "V" marks a reply with no return value.
			Skeleton.orb.sendReply (request, result, "V", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("free"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    // Replied to only when a response is expected; otherwise the call ends after the
		    // servant returns.
		    objImpl.free();                                                                                                      
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "V", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("parent"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.parent() );                                                                            
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "I", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("lastChild"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.lastChild() );                                                                         
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "I", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("nextSibling"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.nextSibling() );                                                                           
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "I", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("moveToDepthFirst"))
	    {
            	// The single int argument is read from the stream before interception. The stub
            	// sends it with the argument type code "I".
            	int arg1 =in_bytes.read_object(0);
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.moveToDepthFirst( arg1 ) );                                                                          
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "Z", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("prevSibling"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.prevSibling() );                                                                           
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "I", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("isAParent"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.isAParent() );                                                                         
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "Z", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("nextDepthFirst"))
	    {
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.nextDepthFirst() );                                                                           
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "I", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    if(request.mline.equals("equals"))
	    {
            	// Calls the servant's equals overload that takes an OCADimensionIterator, not
            	// Object.equals. The argument is read from the stream first.
            	OCADimensionIterator arg1 = (OCADimensionIterator)in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;");
            	Holder args1[] = null;
	    	Object result = null;
	    	
		try 
		{
		    
		    Skeleton.orb.intercept(request);
		    result = Connection.wrapArg( objImpl.equals( arg1 ) );                                                                          
		    
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply (request, result, "Z", args1, 0);
		    }
	      	  
		}
		catch (UserException _userex)
		{
		    completed = 1;
		    
		    // send exception
		    if (request.response_expected)
		    {
			Skeleton.orb.sendReply(request, _userex,
					 "IDL:" + _userex.getClass().getName() + ":1.0", 
					 null, 
					 completed);
		    }
		}
		
	     }
	    else
	    {
		// Any operation name not matched above is answered with BAD_OPERATION, completed NO. This
		// reply is sent without checking response_expected.
		Skeleton.orb.sendReply( request, 
				  new BAD_OPERATION(-1, completion_status.COMPLETED_NO),
				  "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
				  null, 
				  2);
	    }
	}
        catch (SystemException ex)
	{
	    try
	    {
		// send exception
		if (request.response_expected)
		{

		    // The repository id is built from the system exception's class name, in the same form
		    // used for user exceptions.
		    StringBuffer name = new StringBuffer(ex.getClass().getName());
		    Skeleton.orb.sendReply(request, ex, "IDL:"+name+":1.0", null, completed);
		}
	    }
	    catch(IOException _ioex)
	    {
		// If the exception reply itself cannot be written, the failure is only logged.
		System.err.println("IOError: Can't send exception "+ex.getClass().getName());
	    }
	}
        catch(ConnectionException _cex)
	{
	    // A connection failure is only printed, and no reply is attempted.
	    _cex.printStackTrace();
	}
	catch(Exception _ex)
	{
		// Any other failure, for example from the servant, is reported as UNKNOWN with
		// COMPLETED_MAYBE, because the servant may have run in part.
		try
		{
			if (request.response_expected)
				Skeleton.orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
					"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
		}
		catch (Exception sendEx)
		{
			System.err.println("IOError: Can't send exception " + _ex.getClass().getName());
		}
	}

        // Reached after every outcome above. The monitor of the request must be held to call
        // notifyAll, which releases any thread waiting on this request.
        synchronized( request )
        {
	    request.notifyAll();
	}

    }

}
