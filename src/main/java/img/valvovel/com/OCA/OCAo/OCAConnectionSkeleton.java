/*
 * Server-side dispatcher for OCAConnection. The operation name in a request's mline selects a
 * branch that reads the arguments from the request's CDR stream and calls the implementation. It
 * then replies with status 0 for a result, 1 for a user exception or 2 for a system error. Before
 * that, dispatch(Request) picks a thread by thread model: a shared pool, one skeleton per session
 * key, or the caller's own thread. The chosen skeleton is loaded with set and woken with restart,
 * and its run loop calls dispatch() and parks until the next request. The pool and the session
 * table are static, so every instance shares them.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Connection;
import jacorb.Orb.Holder;
import jacorb.Orb.SystemException;
import jacorb.Orb.ThreadPoolManager;
import jacorb.Orb.WString;

import java.util.Hashtable;

public class OCAConnectionSkeleton 
   extends jacorb.Orb.Skeleton
{
   /**
    * The pool shared by all instances, created by the first constructor that runs under thread
    * model 0.
    */
   private static ThreadPoolManager threadMgr;
   private OCAConnection objImpl;
   private jacorb.Orb.Request request;
   private jacorb.Orb.Connection connection;
   private static Object get_lock = new Object();
   /**
    * Maps a request's external key to the one skeleton that serves it under thread model 1; an
    * entry is added the first time a key is seen.
    */
   private static Hashtable sessionThreads = new Hashtable();
   /**
    * True while this skeleton handles a request; under model 1 it keeps a second request for the
    * same session from being loaded before the first one ends.
    */
   private boolean running = false;
   /**
    * Static and only ever set to true, so at most one pool is attempted, however many instances
    * are built.
    */
   private static boolean pool_ready = false;

   public OCAConnectionSkeleton ()
   {
      myType = "img.valvovel.com.OCA.OCAo.OCAConnection";
      if (thread_model == 0)
      {
         if (!pool_ready)
         {
             // The flag is set before the pool is built, so skeletons constructed later, including
             // any the pool makes from this class, skip this block. If building fails, the flag
             // stays true and threadMgr stays null.
             pool_ready = true;
             try
             {
                 threadMgr = new ThreadPoolManager(
                     min_pool_size,
                     max_pool_size,
                     this.getClass());
             }
             catch (Exception ex)
             {
                 System.err.println("Serious error in setting up Thread Pool: ");
                 ex.printStackTrace();
             }
         }
      }
   }

   // 0: thread pool, 1: thread per session, 2: dispatch in the calling thread
   public void setThreadModel(int model)
   {
     if (model > 2)
     {
        throw new jacorb.Orb.InvalidThreadModel();
     }
     this.thread_model = model;
   }

   /**
    * Wakes or starts this skeleton's thread after set has loaded a request. Under model 0 a live
    * thread is parked in the wait inside run, so notify releases it. Under model 1 the caller
    * first waits until the previous request has cleared running. A thread that is not yet alive is
    * started instead, which enters run.
    */
   private synchronized void restart()
   {
      if (isAlive())
      {
          if (thread_model == 0)
          {
             notify();
          }
          else if (thread_model == 1)
          {
              while (running)
              {
                  try
                  {
                      wait();
                  }
                  catch (Exception ex)
                  {
                      ex.printStackTrace();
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

   /**
    * Loads the implementation and request that the next dispatch() on this skeleton reads; it
    * takes no lock, so it must come before restart hands the skeleton to its thread.
    */
   private void set(OCAConnection impl,
      jacorb.Orb.Request req)
   {
       objImpl = impl;
       request = req;
   }

   /**
    * Entry point for each incoming request. It is synchronized on the receiving skeleton, so
    * requests that reach the same instance are handed off one at a time.
    */
   public synchronized void dispatch(jacorb.Orb.Request req)
   {
      if (thread_model == 0)
      {
         // The pool supplies an idle skeleton, and the request is handled on that skeleton's
         // thread instead of this one.
         OCAConnectionSkeleton thread = (OCAConnectionSkeleton)
            threadMgr.getThread();
         thread.set((OCAConnection)req.impl, req);
         thread.restart();
      }
      else if (thread_model == 2)
      {
          // Model 2 uses this instance's own fields, so the reply is sent before this method
          // returns.
          this.set((OCAConnection)req.impl, req);
          dispatch();
      }
      else if (thread_model == 1)
      {
          // Example: two requests with the same external value reach the same skeleton, and the
          // second waits below until run clears running after the first.
          OCAConnectionSkeleton thread = (OCAConnectionSkeleton)
              sessionThreads.get(req.external);
          if (thread == null)
          {
              thread = new OCAConnectionSkeleton();
              sessionThreads.put(req.external, thread);
          }
          synchronized (thread)
          {
              while (thread.running)
              {
                  try
                  {
                      thread.wait();
                  }
                  catch (InterruptedException ie)
                  {
                      ie.printStackTrace();
                  }
              }
              thread.set((OCAConnection)req.impl, req);
              thread.restart();
              // running is set after the fields are loaded and while the thread's lock is held, so
              // the run loop waiting for running to become true only wakes to a fully loaded
              // request.
              thread.running = true;
              thread.notifyAll();
          }
      }
   }

   /**
    * Loop of a skeleton's own thread: it handles the loaded request, then under model 0 returns
    * itself to the pool and waits for the notify from restart; other models go through the
    * handshake below.
    */
   public void run()
   {
       while (true) 
       {
           running = true;
           dispatch();
           if (thread_model == 0)
           {  
                try 
                {
                   synchronized(this)
                   {
                      // The release and the wait happen under one lock, so a restart from the
                      // pool's next user cannot notify before this thread is waiting.
                      threadMgr.releaseThread(this);
                      this.wait();
                   }
                } 
                catch(InterruptedException e)
                {
                }    
           }
           else
           {
               // running is cleared and a waiting restart() is notified before the thread
               // waits, so the next request waits for this one to end.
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
    * Handles the request loaded by set. It compares mline with each operation name and reads any
    * arguments in the order and type the client stub wrote them. It then runs orb.intercept and
    * calls objImpl. A reply is sent only when response_expected is true, except for an unknown
    * name, which always gets a BAD_OPERATION reply.
    */
   public void dispatch()
   {
      jacorb.Orb.CDRInputStream _bytes = request.in_bytes;
      // Status used when a system error is replied: it stays 2 unless a user exception has already
      // set it to 1.
      int status = 2;

      try
      {

      if (request.mline.equals("getStructure"))
      {
         WString _ocaStructureId = 
         (WString)_bytes.receive_object("Ljacorb.Orb.WString;")
;
         // There are no out or inout parameters, so no holders go back with the reply; the same
         // holds in every branch below.
         Holder [] _h = null;
         OCAStructure _ocaStructure = null;
         try
         {
            orb.intercept( request );
            // The result is wrapped the same way stubs wrap arguments, and the descriptor given to
            // sendReply names its type.
            Object result = Connection.wrapArg( objImpl.getStructure(_ocaStructureId) );
            
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  result, 
                  "Limg.valvovel.com.OCA.OCAo.OCAStructure;",
                  _h,
                  0 );
         }
         catch( jacorb.Orb.UserException _ex )
         {
            status = 1;
            // Status 1 marks a user exception. The type string is built from the exception's class
            // name, so a class a.b.X gives "IDL:a.b.X:1.0".
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _ex, 
                  "IDL:" + _ex.getClass().getName() + ":1.0",
                  null,
                  status );
         }
      }
      else if (request.mline.equals("registerConnectionListener"))
      {
         OCAConnectionListener _ocaConnectionListener = 
         (OCAConnectionListener)_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCAConnectionListener;")
;
         Holder [] _h = null;
         Object _switchOn = null;
         try
         {
            orb.intercept( request );
            Object result = Connection.wrapArg( objImpl.registerConnectionListener(_ocaConnectionListener) );
            
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  result, 
                  "Z",
                  _h,
                  0 );
         }
         catch( jacorb.Orb.UserException _ex )
         {
            status = 1;
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _ex, 
                  "IDL:" + _ex.getClass().getName() + ":1.0",
                  null,
                  status );
         }
      }
      else if (request.mline.equals("free"))
      {
         Holder [] _h = null;
         Object _void = null;
         try
         {
            orb.intercept( request );
            // free returns nothing, so a null value with descriptor "V" is replied when a reply is
            // expected; the client stub sends free as a oneway message.
            objImpl.free();
            
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _void, 
                  "V",
                  _h,
                  0 );
         }
         catch( jacorb.Orb.UserException _ex )
         {
            status = 1;
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _ex, 
                  "IDL:" + _ex.getClass().getName() + ":1.0",
                  null,
                  status );
         }
      }
      else if (request.mline.equals("versionInfo"))
      {
         Holder [] _h = null;
         WString _ocaString = null;
         try
         {
            orb.intercept( request );
            Object result = Connection.wrapArg( objImpl.versionInfo() );
            
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  result, 
                  "Ljacorb.Orb.WString;",
                  _h,
                  0 );
         }
         catch( jacorb.Orb.UserException _ex )
         {
            status = 1;
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _ex, 
                  "IDL:" + _ex.getClass().getName() + ":1.0",
                  null,
                  status );
         }
      }
      else if (request.mline.equals("getVersion"))
      {
         Holder [] _h = null;
         WString _ocaString = null;
         try
         {
            orb.intercept( request );
            Object result = Connection.wrapArg( objImpl.getVersion() );
            
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  result, 
                  "Ljacorb.Orb.WString;",
                  _h,
                  0 );
         }
         catch( jacorb.Orb.UserException _ex )
         {
            status = 1;
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _ex, 
                  "IDL:" + _ex.getClass().getName() + ":1.0",
                  null,
                  status );
         }
      }
      else if (request.mline.equals("getNextMessage"))
      {
         WString _ocaString = 
         (WString)_bytes.receive_object("Ljacorb.Orb.WString;")
;
         Holder [] _h = null;
         WString _varOut = null;
         try
         {
            orb.intercept( request );
            Object result = Connection.wrapArg( objImpl.getNextMessage(_ocaString) );
            
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  result, 
                  "Ljacorb.Orb.WString;",
                  _h,
                  0 );
         }
         catch( jacorb.Orb.UserException _ex )
         {
            status = 1;
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _ex, 
                  "IDL:" + _ex.getClass().getName() + ":1.0",
                  null,
                  status );
         }
      }
      else if (request.mline.equals("unregisterConnectionListener"))
      {
         OCAConnectionListener _ocaConnectionListener = 
         (OCAConnectionListener)_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCAConnectionListener;")
;
         Holder [] _h = null;
         Object _switchOn = null;
         try
         {
            orb.intercept( request );
            Object result = Connection.wrapArg( objImpl.unregisterConnectionListener(_ocaConnectionListener) );
            
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  result, 
                  "Z",
                  _h,
                  0 );
         }
         catch( jacorb.Orb.UserException _ex )
         {
            status = 1;
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _ex, 
                  "IDL:" + _ex.getClass().getName() + ":1.0",
                  null,
                  status );
         }
      }
      else if (request.mline.equals("getStructures"))
      {
         Holder [] _h = null;
         OCAStructure _TempStructure[] = null;
         try
         {
            orb.intercept( request );
            Object result = Connection.wrapArg( objImpl.getStructures() );
            
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  result, 
                  "[Limg.valvovel.com.OCA.OCAo.OCAStructure;",
                  _h,
                  0 );
         }
         catch( jacorb.Orb.UserException _ex )
         {
            status = 1;
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _ex, 
                  "IDL:" + _ex.getClass().getName() + ":1.0",
                  null,
                  status );
         }
      }
      else
      {
         // Names not matched above get BAD_OPERATION with status 2 and COMPLETED_NO, since no
         // implementation method ran.
         orb.sendReply( 
            request,
            new org.omg.CORBA.BAD_OPERATION(-1,org.omg.CORBA.completion_status.COMPLETED_NO),
            "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
            null,
            2 );
      }

      }
      catch( SystemException _ex )
      {
         // Replies with the system exception itself; if that reply fails with an IOException, the
         // error is only printed.
         try
         {
            if( request.response_expected )
               orb.sendReply( 
                  request, 
                  _ex, 
                  "IDL:" + _ex.getClass().getName() + ":1.0",
                  null,
                  status );
         }
         catch( java.io.IOException _e )
         {
            System.err.println
               ("IOError: Can't send exception " + _ex.getClass().getName());
         }
      }
      catch( jacorb.Orb.ConnectionException _ex )
      {
         // A connection failure is printed, and no reply is tried.
         _ex.printStackTrace();
      }
      catch( Exception _ex )
      {
          // Any other exception becomes CORBA UNKNOWN with COMPLETED_MAYBE, as the implementation
          // may have partly run; a failure to send that reply is printed.
          try
          {
              if (request.response_expected)
                  orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                      "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
          }
          catch (Exception sendEx)
          {
              System.err.println("IOError: Can't send exception " + _ex.getClass().getName());
          }
      }
      // Reached after every caught outcome, it wakes any thread waiting on the request object for
      // its handling to finish.
      synchronized( request )
      {
         request.notifyAll();
      }
   }
   
}
