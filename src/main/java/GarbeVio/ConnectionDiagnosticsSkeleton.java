/*
 * Serves remote calls on a ConnectionDiagnostics object with the same worker scheme as the
 * listener skeleton: pooled, per-session or caller-thread dispatch chosen by the static thread
 * model. Operations here return values: listener register and unregister reply with signature "Z",
 * the count queries reply with "S", and free replies with "V". dispatch() decodes the operation
 * name, reads any listener argument, calls objImpl and sends the boxed result. Under model 1 the
 * running flag is set by dispatch(Request) after restart() returns, not inside restart(). run()
 * clears the flag and waits for it to be set again.
 */
package GarbeVio;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.Request;
import jacorb.Orb.Skeleton;
import jacorb.Orb.ThreadPoolManager;

public class ConnectionDiagnosticsSkeleton 
              extends Skeleton
{
   /**
    * One pool per class, shared by every instance. The first constructor call builds it under
    * model 0.
    */
   private static ThreadPoolManager threadMgr;
   private static java.lang.Object get_lock = new java.lang.Object();
   /**
    * Maps request.external to the worker serving that session under model 1.
    */
   private static java.util.Hashtable sessionThreads = new java.util.Hashtable();
   /**
    * Set by run() at the top of each pass and by dispatch(Request) under model 1. Cleared by run()
    * once a request is done.
    */
   private boolean running = false;
   /**
    * Set before the pool is built, so construction is tried once, and an instance created during
    * that construction skips the block.
    */
   private static boolean pool_ready = false;
   private ConnectionDiagnostics objImpl;
   private Request currentRequest;
   private Connection connection;
   /**
    * Sets the type name. Under model 0 the first instance builds the pool, and a failure is only
    * printed.
    */
   public ConnectionDiagnosticsSkeleton()
   {
      super();
      myType = "GarbeVio.ConnectionDiagnostics";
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
    * Changes the model for every Skeleton, since the field is shared. Values above 2 throw
    * InvalidThreadModel.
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
    * If the worker is alive, model 0 gets a single notify and model 1 waits for running to clear.
    * If the worker was never started, it is started, and the flag is left for run() or the caller
    * to set.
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
            // The caller already waited for running to clear under this monitor, so this normally
            // passes at once.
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
         }
         resume();
      }
      else
      {
         // running is not set here. run() sets it first thing, and under model 1 the caller also
         // sets it right after.
         start();
      }
   }
   /**
    * Called just before restart(), while the caller holds the worker's monitor under model 1.
    */
   private void set(ConnectionDiagnostics objImpl, Request currentRequest)
   {
      this.objImpl = objImpl;
      this.currentRequest = currentRequest;
   }
   // thread models: 0 = thread pool, 1 = one thread per session, 2 = single thread
   public synchronized void dispatch(Request request)
   {
      if (thread_model == 0)
      {
         // Takes any idle worker from the pool. Returns once the worker is woken.
         ConnectionDiagnosticsSkeleton skel = (ConnectionDiagnosticsSkeleton)threadMgr.getThread();
         skel.set((ConnectionDiagnostics)request.impl, request);
         skel.restart();
      }
      else if (thread_model == 2)
      {
         set((ConnectionDiagnostics)request.impl, request);
         // Handles the request on the calling thread, so the call returns only after the reply is
         // sent.
         dispatch();
      }
      else if (thread_model == 1)
      {
         // A session's first request creates its worker, and later ones reuse it, keeping that
         // session's calls in order.
         ConnectionDiagnosticsSkeleton skel = (ConnectionDiagnosticsSkeleton)sessionThreads.get(request.external);
         if (skel == null)
         {
            skel = new ConnectionDiagnosticsSkeleton();
            sessionThreads.put(request.external, skel);
         }
         synchronized (skel)
         {
            while (skel.running)
            {
               try
               {
                  skel.wait();
               }
               catch (Exception e)
               {
                  e.printStackTrace();
               }
            }
            skel.set((ConnectionDiagnostics)request.impl, request);
            skel.restart();
            // Setting running and calling notifyAll ends the worker's while (!running) wait. The
            // worker cannot go on until this block releases skel's monitor.
            skel.running = true;
            skel.notifyAll();
         }
      }
   }

   /**
    * Endless worker loop. Model 0 returns the thread to the pool and waits under its monitor.
    * Other models clear running, notify and wait.
    */
   public void run()
   {
      // Each pass serves currentRequest, then parks, and the loop never exits.
      while(true)
      {
         // Marks the worker busy for each request, including the first, which restart() starts
         // without setting the flag.
         running = true;
         dispatch();
         if (thread_model == 0)
         {
            try
            {
               // releaseThread and wait() share one monitor, so a dispatcher's notify in
               // synchronized restart() cannot slip in between them.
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
            // Cleared before taking the monitor. A dispatcher waiting in dispatch(Request) sees
            // the change only after the notifyAll below.
            running = false;
            synchronized(this)
            {
               this.notifyAll();
               // Only a dispatcher that sets running ends this wait. Interrupts and spurious
               // wakeups keep the worker parked.
               while (!running)
               {
                  try
                  {
                     wait();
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
    * Finds the operation by name and reads any listener argument. It intercepts, calls objImpl,
    * and replies with the boxed result and its signature when response_expected is set.
    */
   public void dispatch()
   {
      // Only register and unregister read from this stream: each reads one listener reference.
      CDRInputStream _lin = currentRequest.in_bytes;
      // reply status: 1 = user exception, 2 = system exception
      int status = 2;
      try
      {
      if (currentRequest.mline.equals("unregisterDiagListener"))
      {
          // The descriptor passed to receive_object names the listener interface the reference is
          // read as.
          GarbeVio.ConnectionDiagnosticsListener _arg = (GarbeVio.ConnectionDiagnosticsListener)_lin.receive_object("LGarbeVio.ConnectionDiagnosticsListener;");
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            // wrapArg boxes the implementation's return value so sendReply can write it with
            // signature "Z".
            _result = Connection.wrapArg(objImpl.unregisterDiagListener(_arg));
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "Z", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              // Status 1 marks a user exception. Its id is "IDL:" + class name + ":1.0".
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("numConnections"))
      {
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            // Count queries take no arguments. The boxed result is sent with signature "S".
            _result = Connection.wrapArg(objImpl.numConnections());
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "S", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("numDatafeeds"))
      {
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            _result = Connection.wrapArg(objImpl.numDatafeeds());
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "S", _holders, 0);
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
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            // free returns nothing, so the null _result goes out with signature "V".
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
      else if (currentRequest.mline.equals("numStructures"))
      {
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            _result = Connection.wrapArg(objImpl.numStructures());
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "S", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("registerDiagListener"))
      {
          GarbeVio.ConnectionDiagnosticsListener _arg = (GarbeVio.ConnectionDiagnosticsListener)_lin.receive_object("LGarbeVio.ConnectionDiagnosticsListener;");
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            // Boxes the registration result the same way as unregister and sends it with "Z".
            _result = Connection.wrapArg(objImpl.registerDiagListener(_arg));
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "Z", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("numDimensions"))
      {
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            _result = Connection.wrapArg(objImpl.numDimensions());
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "S", _holders, 0);
          }
          catch (jacorb.Orb.UserException userEx)
          {
              status = 1;
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, userEx, "IDL:" + userEx.getClass().getName() + ":1.0", null, status);
          }          
      }
      else if (currentRequest.mline.equals("numDimIters"))
      {
          java.lang.Object _result = null;
          jacorb.Orb.Holder[] _holders = null;
          try
          {
              orb.intercept(currentRequest);
            _result = Connection.wrapArg(objImpl.numDimIters());
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, _result, "S", _holders, 0);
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
          // System exceptions from any step are replied with status, which is 2 unless a
          // user-exception branch had set it to 1 first.
          try
          {
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest, ex, 
      "IDL:" + ex.getClass().getName() + ":1.0", null, status);
          }
          catch (java.io.IOException io)
          {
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
          // Other exceptions are answered with UNKNOWN marked COMPLETED_MAYBE, since the call may
          // have partly run.
          e.printStackTrace();
          try
          {
              if (currentRequest.response_expected)
          orb.sendReply(currentRequest,
                     new org.omg.CORBA.UNKNOWN(-1,org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                     "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
          }
          catch (java.io.IOException io)
          {
              // Only an IOException from this reply is caught. Any other exception thrown by
              // sendReply leaves dispatch() before the notify below.
              System.err.println("IOError: Can't send exception " + e.getClass().getName());
          }
      }
      // Always reached, even when errors are logged, so a waiter on the request object is not
      // left blocked.
      synchronized (currentRequest)
      {
          currentRequest.notifyAll();
      }
   }    
}
