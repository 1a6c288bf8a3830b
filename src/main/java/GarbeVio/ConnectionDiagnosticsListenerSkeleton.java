/*
 * Serves remote calls on a listener object: it decodes each incoming Request, calls the matching
 * method on the implementation and sends the reply. The static thread model picks who does the
 * work. dispatch(Request) either wakes a pooled worker from threadMgr, wakes the worker kept in
 * sessionThreads for the request's external key, or runs the call on the calling thread. Workers
 * loop in run(), calling dispatch() and then parking until restart() hands them the next request.
 * The running flag and each worker's own monitor coordinate that handoff.
 */
package GarbeVio;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.Request;
import jacorb.Orb.Skeleton;
import jacorb.Orb.ThreadPoolManager;
import jacorb.Orb.WString;

public class ConnectionDiagnosticsListenerSkeleton 
              extends Skeleton
{
   /**
    * One pool is shared by every instance of this class. Under model 0 it is created by the first
    * constructor call, and its workers are of this class.
    */
   private static ThreadPoolManager threadMgr;
   private static java.lang.Object get_lock = new java.lang.Object();
   /**
    * Maps request.external to the single worker that serves that key under model 1.
    */
   private static java.util.Hashtable sessionThreads = new java.util.Hashtable();
   /**
    * True from the moment a worker is handed a request until run() finishes it. A model 1
    * dispatcher waits for it to clear before giving the worker another request.
    */
   private boolean running = false;
   /**
    * Set before the pool is built, so an instance created while the ThreadPoolManager is being
    * constructed skips this block, and construction is tried at most once.
    */
   private static boolean pool_ready = false;
   /**
    * Filled by set() just before restart() wakes this worker. dispatch() reads it.
    */
   private ConnectionDiagnosticsListener objImpl;
   private Request currentRequest;
   private Connection connection;
   /**
    * Records the type name. Under model 0 the first instance also builds the pool sized by
    * min_pool_size and max_pool_size. If that throws, the error is only printed.
    */
   public ConnectionDiagnosticsListenerSkeleton()
   {
      super();
      myType = "GarbeVio.ConnectionDiagnosticsListener";
      // thread model 0: thread pool
      if (thread_model == 0)
         {
            if (!pool_ready)
            {
               pool_ready = true;
               try
               {
                  threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, 
                                                    this.getClass());
               }
               catch (Exception e)
               {
                  System.err.println("Serious error in setting up Thread Pool: ");
                  e.printStackTrace();
               }
            }
         }
   }
   /**
    * Writes the field shared by every Skeleton, so all skeletons change model. Values above 2 are
    * rejected. The constructor reads the model, so it only decides pool creation for instances
    * built later.
    */
   public void setThreadModel(int thread_model)
   {
      if (thread_model > 2)
      {
         throw new jacorb.Orb.InvalidThreadModel();
      }
      Skeleton.thread_model = thread_model;
   }
   /**
    * Wakes or starts this worker, synchronized on it. An alive model 0 worker is parked in run()
    * under this monitor and gets one notify. An alive model 1 worker is made to run by setting
    * running and calling notifyAll. A worker that was never started is started.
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
            // dispatch(Request) has already waited for running to clear under this same monitor,
            // so this loop normally does not wait.
            while (running)
            {
               try
               {
                  wait();
               }
               catch (Exception e)
               {
                  e.printStackTrace();
               }
            }
            // run() waits while running is false, so running must be set before notifyAll or the
            // worker would go back to sleep.
            running = true;
            notifyAll();
         }
         // resume() is reached under every model, where the thread is waiting rather than
         // suspended.
         resume();
      }
      else
      {
         // Setting running before start() closes the gap before run() sets it, so a second request
         // for the same session waits instead of overwriting currentRequest.
         running = true;
         start();
      }
   }
   /**
    * Not synchronized by itself. Model 1 calls it while holding the worker's monitor, and model 0
    * calls it on a worker the pool has just handed out.
    */
   private void set(ConnectionDiagnosticsListener objImpl, Request currentRequest)
   {
      this.objImpl = objImpl;
      this.currentRequest = currentRequest;
   }
   // thread models: 0 = thread pool, 1 = one thread per session, 2 = single thread
   public synchronized void dispatch(Request request)
   {
      // Any idle pooled worker takes the request. This call returns after waking the worker,
      // without waiting for the reply.
      if (thread_model == 0)
      {
         ConnectionDiagnosticsListenerSkeleton skel = (ConnectionDiagnosticsListenerSkeleton)threadMgr.getThread();
         skel.set((ConnectionDiagnosticsListener)request.impl, request);
         skel.restart();
      }
      else if (thread_model == 2)
      {
         set((ConnectionDiagnosticsListener)request.impl, request);
         // Runs the operation on the caller's thread, so the call returns only after the reply has
         // been sent or the error has been logged.
         dispatch();
      }
      else if (thread_model == 1)
      {
         // The first request for a key creates its worker. Later requests for the same key reuse
         // it, so calls from one session run one at a time and in order.
         ConnectionDiagnosticsListenerSkeleton skel = (ConnectionDiagnosticsListenerSkeleton)sessionThreads.get(request.external);
         if (skel == null)
         {
            skel = new ConnectionDiagnosticsListenerSkeleton();
            sessionThreads.put(request.external, skel);
         }
         // Waiting inside skel's monitor lets the notifyAll in run() wake this thread, and wait()
         // releases the monitor meanwhile.
         synchronized (skel)
         {
            // Wait for the session's previous request to finish before replacing it.
            while (skel.running)
            {
               try
               {
                  // An interrupt is only logged, and the loop checks running again.
                  skel.wait();
               }
               catch (InterruptedException e)
               {
                  e.printStackTrace();
               }
            }
            skel.set((ConnectionDiagnosticsListener)request.impl, request);
            skel.restart();
         }
      }
   }

   /**
    * Each pass serves currentRequest, then parks until the next request. It never returns.
    */
   public void run()
   {
      while(true)
      {
         // Marks the worker busy in case it was woken without restart() setting the flag.
         running = true;
         dispatch();
         if (thread_model == 0)
         {
            try
            {
               // releaseThread and wait() share one synchronized block, so a dispatcher that takes
               // this worker from the pool blocks in synchronized restart() until wait() frees the
               // monitor, and its notify is not lost.
               synchronized(this)
               {
                  threadMgr.releaseThread(this);  
                  wait();
               }
            }
            catch(InterruptedException e)
            {
            }
         }
         else
         {
            // Clearing running and notifying releases a model 1 dispatcher blocked in restart(),
            // which then sets running and wakes this waiting thread.
            synchronized(this)
            {
               running = false;
               this.notifyAll();
               // Only a restart() that sets running ends the wait. Spurious wakeups and interrupts
               // loop back to waiting.
               while (!running)
               {
                  try
                  {
                     this.wait();
                  }
                  catch (InterruptedException e)
                  {
                  }
               }
            }
         }       
      }
   }
   /**
    * Selects the operation by the name in currentRequest.mline. It reads the arguments from
    * in_bytes in declared order, lets orb.intercept see the request, calls objImpl and, when the
    * caller expects a response, replies with return signature "V" and status 0.
    */
   public void dispatch()
   {
      // Arguments must be read in the order the stub wrote them. Reading out of order would
      // misparse every later value.
      CDRInputStream _lin = currentRequest.in_bytes;
      // reply status: 1 = user exception, 2 = system exception
      int status = 2;
      try
      {
      if (currentRequest.mline.equals("notifyStructure"))
      {
          // Reads in the order boolean, WString, int, matching the signature
          // "ZLjacorb.Orb.WString;I" the stub passes for notifyStructure.
          boolean state = (boolean)_lin.read_object(false);
          WString name = (WString)_lin.receive_object("Ljacorb.Orb.WString;");
          int numberError = (int)_lin.read_object(0);
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              // intercept runs before the implementation call, so if it throws, objImpl is not
              // called and the outer handlers reply.
              orb.intercept(currentRequest);
            objImpl.notifyStructure(state, name, numberError);
              // When response_expected is false, the call still runs but no reply is sent.
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "V", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              // Status 1 marks a user exception. Its repository id is built from the class name,
              // so class a.b.X gives "IDL:a.b.X:1.0".
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("notifyDimIter"))
      {
          // Reads in the order boolean, int, matching signature "ZI".
          boolean state = (boolean)_lin.read_object(false);
          int avail = (int)_lin.read_object(0);
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            objImpl.notifyDimIter(state, avail);
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "V", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("notifyDatafeed"))
      {
          boolean state = (boolean)_lin.read_object(false);
          int avail = (int)_lin.read_object(0);
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            objImpl.notifyDatafeed(state, avail);
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "V", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("free"))
      {
          // No arguments, so nothing is read from the stream.
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            objImpl.free();
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "V", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("notifyDimension"))
      {
          boolean state = (boolean)_lin.read_object(false);
          WString name = (WString)_lin.receive_object("Ljacorb.Orb.WString;");
          int avail = (int)_lin.read_object(0);
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            objImpl.notifyDimension(state, name, avail);
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "V", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("textDiagnostic"))
      {
          // Reads a WString and then an int, with no leading boolean, matching
          // "Ljacorb.Orb.WString;I".
          WString info = (WString)_lin.receive_object("Ljacorb.Orb.WString;");
          int avail = (int)_lin.read_object(0);
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            objImpl.textDiagnostic(info, avail);
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "V", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("notifyConnection"))
      {
          boolean state = (boolean)_lin.read_object(false);
          WString name = (WString)_lin.receive_object("Ljacorb.Orb.WString;");
          int avail = (int)_lin.read_object(0);
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            objImpl.notifyConnection(state, name, avail);
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "V", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else
          orb.sendReply(currentRequest,
                     new org.omg.CORBA.BAD_OPERATION(-1,org.omg.CORBA.completion_status.COMPLETED_NO),
                     "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
      }
      catch (jacorb.Orb.SystemException ex)
      {
          // Catches system exceptions from reading, intercepting, the call or a reply. It reports
          // them with status, which is 2 unless a user-exception branch had already set it to 1
          // before failing.
          try
          {
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, ex, 
      "IDL:" + ex.getClass().getName() + ":1.0", null, status);
          }
          catch (java.io.IOException io)
          {
              // Only an IOException from this reply is caught here, and it is logged.
              System.err.println("IOError: Can't send exception " + ex.getClass().getName());
          }
      }
      catch (jacorb.Orb.ConnectionException rx)
      {
          // No reply is attempted; the failure is only printed.
          rx.printStackTrace();
      }
      catch (Exception e)
      {
          // Any other exception is answered with UNKNOWN marked COMPLETED_MAYBE, because the
          // implementation may have partly run.
          e.printStackTrace();
          try
          {
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest,
                     new org.omg.CORBA.UNKNOWN(-1,org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                     "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
          }
          catch (Exception se)
          {
              // Any failure while sending the UNKNOWN reply is logged, so dispatch() still reaches
              // the notify below.
              System.err.println("Error: Can't send exception " + e.getClass().getName());
          }
      }
      // Always reached, even after logged errors, so a thread waiting on the request object is
      // released.
      synchronized (currentRequest)
      {
          currentRequest.notifyAll();
      }
   }    
}
