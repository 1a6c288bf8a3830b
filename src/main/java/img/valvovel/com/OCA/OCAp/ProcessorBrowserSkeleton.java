/*
 * Receives ProcessorBrowser requests on the server side and runs each one under the thread model
 * held in thread_model. The models are a worker taken from a shared pool (0), one long-lived
 * worker per connection kept in sessionThreads under r.external (1), or the calling thread itself
 * (2). dispatch(Request) picks and wakes the worker, and set hands it the implementation and
 * request. The worker's run loop then calls dispatch(), which matches r.mline against "getURCs"
 * and "free", calls the implementation and replies through orb.sendReply. Every handled request
 * ends with notifyAll on the request object.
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

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;

public class ProcessorBrowserSkeleton extends Skeleton
{
  /**
   * Implementation and request for the call this worker is about to run; set writes them before
   * restart wakes the worker.
   */
  private ProcessorBrowser objImpl;
  private Request r;
  private Connection e;
  private static ThreadPoolManager threadMgr;
  static private Object get_lock = new Object();
  static private Hashtable sessionThreads = new Hashtable();
  /**
   * True while this worker is handling a request; in the per-connection model dispatch and restart
   * wait on it before handing over the next request.
   */
  private boolean running = false;
  /**
   * Shared by all instances so the pool is created only once per process.
   */
  static private boolean pool_ready = false;

  // thread models: 0 = thread pool, 1 = persistent per connection, 2 = passive caller
  public ProcessorBrowserSkeleton()
  {
    myType = "img.valvovel.com.OCA.OCAp.ProcessorBrowser";
    if (thread_model == 0)
    {
      // The flag is set before the attempt, so pool creation is tried at most once even when the
      // constructor below throws.
      if  (!pool_ready)
      {
        pool_ready = true;
        try
        {
          // Passing this class lets the manager supply instances that dispatch can cast back to
          // ProcessorBrowserSkeleton.
          threadMgr = new ThreadPoolManager(min_pool_size,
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

  public void setThreadModel(int tm)
  {
    // Only values above 2 are rejected; 0, 1 and 2 select the models listed above.
    if (tm > 2)
    {
      throw new InvalidThreadModel();
    }
    thread_model = tm;
  }

  /**
   * Wakes this worker for the request just stored by set, or starts its thread if the inherited
   * isAlive reports it is not running yet. In pool mode notify reaches the wait in run after the
   * worker has returned itself to the pool; in per-connection mode it first waits until the
   * previous request has cleared running.
   */
  private synchronized void restart()
  {
    if (isAlive())
    {
      if (thread_model==0)
      {
        notify();
      }
      else
      {
        if (thread_model==1)
        {
          while(running)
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
      }
      resume();
    }
    else
    {
      start();
    }
  }

  private void set(ProcessorBrowser objImpl, Request r)
  {
    this.objImpl = objImpl;
    this.r = r;
  }

  /**
   * Called for each incoming request and synchronized on the skeleton that receives it, so
   * requests reaching the same skeleton are handed out one at a time.
   */
  public synchronized void dispatch(Request r)
  {
    if (thread_model == 0)
    {
      ProcessorBrowserSkeleton so = (ProcessorBrowserSkeleton)threadMgr.getThread(); 
      so.set((ProcessorBrowser)r.impl, r);
      so.restart();
    }
    else
    {
      if (thread_model == 2)
      {
        set((ProcessorBrowser)r.impl, r);
        // Thread model 2 runs the call inline, so this call returns only after the reply has been
        // sent.
        dispatch();
      }
      else if (thread_model == 1) //for persistent, we create a new thread or use one existing if
           //associated with this connection.
      {
        ProcessorBrowserSkeleton so = (ProcessorBrowserSkeleton)sessionThreads.get(r.external);
        // The first request from a connection creates its worker; later requests with the same
        // r.external key reuse it.
        if (so == null)
        { 
          so = new ProcessorBrowserSkeleton();
          sessionThreads.put(r.external, so);
        }
        synchronized (so)
        {
            // Blocks until the worker has finished its previous request, so one connection's
            // worker never holds two requests at once.
            while (so.running)
            {
                try
                {
                    so.wait();
                }
                catch (InterruptedException ie)
                {
                    ie.printStackTrace();
                }
            }
            so.set((ProcessorBrowser)r.impl, r);
            so.restart();
            // Setting running after restart and then calling notifyAll releases the worker from
            // its while(!running) wait in run; a freshly started thread sets running itself.
            so.running = true;
            so.notifyAll();
        }
      }
    }
  }

  public void run()
  {
    for(;;)
    {
      running = true;
      dispatch();

      if (thread_model == 0)
      {
        try
        {
          synchronized(this)
          {
            // Releasing and waiting inside one synchronized block means restart, which needs the
            // same monitor to notify, cannot slip its notify in between and have it lost.
            threadMgr.releaseThread(this);
            wait();
          }
        }
        catch (InterruptedException ex) {}
      }
      else
      {
        // Cleared before notify so the waiter in restart() sees the worker as idle when it wakes.
        // wakeup a thread waiting in restart()
        synchronized (this)
        {
            running = false;
            notifyAll();
            // Sleeps until dispatch sets running again for the next request on this connection.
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

  public void dispatch()
  {
    // Status sent with a SystemException reply: 2, unless a UserException in the call has already
    // set it to 1.
    int status = 2;
    Holder[] holders = null;
    BAD_OPERATION _unknown;
    CDRInputStream _in = r.in_bytes;
    try
    {
      if (r.mline.equals("getURCs"))
      {
        Object ret = null;
        try
        {
          // The interceptor sees the request before the implementation runs.
          orb.intercept(r);
          ret = Connection.wrapArg( objImpl.getURCs());
           // Replies only for calls that expect one; otherwise the result is dropped.
           if(r.response_expected)
              orb.sendReply(r,
                       ret,
                       "[[Limg.valvovel.com.OCA.nameValuePair;",
                       holders,
                       0);
        }
        catch ( UserException ex)
        {
          status = 1;
          if(r.response_expected)
             orb.sendReply(r, ex,
                   "IDL:" + ex.getClass().getName() + ":1.0",
                   null,
                   status );
        }
      }
      else if (r.mline.equals("free"))
      {
        Object ret = null;
        try
        {
          orb.intercept(r);
          // free has no result, so ret stays null and the reply type descriptor is "V".
          objImpl.free();
           if(r.response_expected)
              orb.sendReply(r,
                       ret,
                       "V",
                       holders,
                       0);
        }
        catch ( UserException ex)
        {
          status = 1;
          if(r.response_expected)
             orb.sendReply(r, ex,
                   "IDL:" + ex.getClass().getName() + ":1.0",
                   null,
                   status );
        }
      }
      else
      {
        // An unknown operation name gets BAD_OPERATION marked COMPLETED_NO, since no
        // implementation method ran; this reply is sent even when no response is expected.
        _unknown = new BAD_OPERATION( -1, completion_status.COMPLETED_NO );
        orb.sendReply(r,
                      _unknown,
                      "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
                      null,
                      2);
      }
    }
    catch ( SystemException ex)
    {
      try
      {
        if(r.response_expected)
           orb.sendReply(r, ex,
                 "IDL:" + ex.getClass().getName() + ":1.0",
                 null,
                 status );
      }
      catch (IOException ex2)
      {
        System.err.println("IOError: Can't send exception " + ex.getClass().getName());
      }
    }
    catch (ConnectionException xx)
    {
      // reply/exception cannot be delivered
      xx.printStackTrace();
    }
    catch (Exception xx7)
    {
        // Any other failure is reported as UNKNOWN with COMPLETED_MAYBE, because the
        // implementation may already have run in part.
        try
        {
            if (r.response_expected)
                orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                    "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
        }
        catch (Exception sendEx)
        {
            System.err.println("IOError: Can't send exception " + xx7.getClass().getName());
        }
    }
    // Runs after every branch, waking any thread that waits on the request object for this call to
    // finish.
    synchronized(r)
    {
      r.notifyAll();
    }
  }
}
