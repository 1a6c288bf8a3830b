/*
 * Server-side dispatcher for OSCAActivator calls. dispatch(Request) picks where the call runs by
 * thread model: model 0 borrows a worker from a shared pool, model 1 keeps one worker per
 * req.external key in a static table, and model 2 uses the caller's thread. Workers are instances
 * of this class running as threads; restart starts or wakes one, and run loops forever, calling
 * dispatch and then parking. The no-argument dispatch decodes the operation name, calls the
 * servant, sends the reply or exception, and finally notifies the request's monitor.
 */
package img.valvovel.com.OSCA.OSCAact;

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

public class OSCAActivatorSkeleton extends Skeleton
{
  /**
   * Shared by all instances and created at most once, by the first constructor that sees model 0.
   * It stays null if creation throws, since pool_ready is already true by then.
   */
  private static ThreadPoolManager threadMgr;
  private static Object get_lock = new Object();
  /**
   * Maps req.external to that session's worker under model 1; this class only ever adds entries.
   */
  private static Hashtable sessionThreads = new Hashtable<>();
  /**
   * Per-worker flag, true from the start of a call until run clears it; under model 1 it is read
   * and written while holding this worker's monitor.
   */
  private boolean running = false;
  private static boolean pool_ready = false;
  /**
   * objImpl and req are filled in by set just before a worker runs dispatch.
   */
  private OSCAActivator objImpl; //We have a single servant
  private Request req;
  private Connection connection;

public OSCAActivatorSkeleton()
{
  myType = "img.valvovel.com.OSCA.OSCAact.OSCAActivator";

  //thread model 0: set up the shared thread pool on first use
  if (thread_model == 0 && !pool_ready) {
    // Set before the pool is built, so a failed build is not retried by later instances.
    pool_ready = true;
    try {
      // min_pool_size, max_pool_size and thread_model come from Skeleton; threads later taken from
      // this pool are cast to this class.
      threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, this.getClass());
    }
    catch (Exception err) 
    {
      System.err.println("Serious error in setting up Thread Pool: ");
      err.printStackTrace();
    }
  }
}

public void setThreadModel(int model)
{
  // Any value above 2 throws InvalidThreadModel, and thread_model keeps its old value.
  if (model > 2)
    throw new InvalidThreadModel();
  thread_model = model;
}

//starts the thread that was given to the objimpl
private synchronized void restart()
{
  // A thread that was already started is woken according to its model; otherwise it is started for
  // the first time.
  if (isAlive())
  {
    // Model 0: wakes the pooled worker that is waiting in run after releaseThread.
    if (thread_model == 0)
      notify();
    else if (thread_model == 1)
    {
      // Model 1: waits until run has cleared running. When called from dispatch, running is
      // already false, so this loop does not block.
      while (running) {
	try { wait();}
	catch (Exception e) { e.printStackTrace(); }
      }
    }
    // Reached for every model once the thread is alive.
    resume();
  }
  else
    start();  //has the side effect of setting alive to true
}

private void set(OSCAActivator objImpl, Request req)
{
  this.objImpl = objImpl;
  this.req = req;
}

public synchronized void dispatch(Request req)
{
  if (thread_model == 0) {
    // Model 0: the pool supplies a worker, which receives the servant and request. This method
    // returns as soon as the worker is restarted, not when the call ends.
    OSCAActivatorSkeleton mt = (OSCAActivatorSkeleton) threadMgr.getThread();
    mt.set((OSCAActivator)req.impl, req);
    mt.restart();
  }
  else if (thread_model == 2)
  {
    set((OSCAActivator)req.impl, req);
    // Model 2: the call runs here on the calling thread. Because this method is synchronized,
    // calls through one skeleton run one at a time.
    dispatch();
  }
  else if (thread_model == 1)
  {//one thread per session
    // Model 1: req.external selects the session's worker, and a new worker is created and stored
    // the first time a key appears. Hashtable rejects null keys, so req.external must be set.
    OSCAActivatorSkeleton mt = (OSCAActivatorSkeleton) sessionThreads.get(req.external);
    if (mt == null)
    {
      mt = new OSCAActivatorSkeleton();
      sessionThreads.put(req.external, mt);
    }
    synchronized (mt)
    {
        // Blocks the dispatching thread until this session's previous call has finished and run
        // has cleared running.
        while (mt.running)
        {
            try
            {
                mt.wait();
            }
            catch (InterruptedException ie)
            {
                ie.printStackTrace();
            }
        }
        // The order matters. restart sees running as false and goes straight through. Setting
        // running afterwards and calling notifyAll then releases the worker's wait loop in run.
        // For a brand-new worker, run sets running itself.
        mt.set((OSCAActivator)req.impl, req);
        mt.restart();
        mt.running = true;
        mt.notifyAll();
    }
  }
}


/**
 * Worker loop. Model 0 returns the thread to the pool and waits to be notified; the other models
 * clear running, wake restart, and wait for the next request.
 */
public void run()
{
  while (true)
  {
   // Marks the worker busy before it handles the request placed by set.
   running = true;
   dispatch();
   if (thread_model == 0)
   {
   try {
     synchronized (this) {
       // The pool gets the thread back and the thread then sleeps, both under this monitor.
       // restart also needs this monitor to notify, so its notify cannot arrive between
       // releaseThread and wait.
       threadMgr.releaseThread(this);
       wait();
     }
   } catch (InterruptedException e) { }
  }
  else
  {
    // Must be cleared and notified before waiting, otherwise restart waits forever in model 1.
    synchronized (this)
    {
        running = false;
        notifyAll();
        // Only the next dispatch setting running to true ends this loop; spurious wakeups and
        // interrupts just wait again.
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
 } //while
}

/**
 * Handles one request: req.mline names the operation, and any argument is read from req.in_bytes
 * before the servant is called.
 */
public void dispatch()
{
  CDRInputStream in_bytes = req.in_bytes;

  // This is the status passed to sendReply: 0 for a normal return, 1 for a user exception and 2
  // for a system failure. The SystemException handler sends whatever value is current, which is 1
  // if a user-exception reply was already being sent.
  int result = 2;
  try {
    if (req.mline.equals("getServer"))
    {
      WString serverName;
      // getServer's single argument is read before intercept and the servant call.
      serverName = (WString)in_bytes.receive_object( "Ljacorb.Orb.WString;");

      Holder[] holders = null;
      Object arg_out = null;
      Object ret = null;
      try {
        // Each known operation passes the request to orb.intercept before calling the servant.
        orb.intercept( req);
        // The return value is wrapped and sent with the object-reference descriptor, and only when
        // the caller expects a reply.
        ret = Connection.wrapArg(((OSCAActivator)objImpl).getServer(serverName));

        if( req.response_expected) {
          orb.sendReply( req, ret, "Lorg.omg.CORBA.Object;", holders, 0 );
        }
      } catch( UserException e) {
        result = 1;
        if( req.response_expected) {
          // The repository id is built from the Java class name; for example, class a.b.X is sent
          // as IDL:a.b.X:1.0.
          orb.sendReply( req, e, "IDL:" + e.getClass().getName() + ":1.0", null, result) ;

        }
      } 
    }
    else if (req.mline.equals("free"))
    {
      Holder[] holders = null;
      Object arg_out = null;
      Object ret = null;
      try {
        orb.intercept( req);
        ((OSCAActivator)objImpl).free();

        if( req.response_expected) {
          // free returns nothing, so arg_out, which is null, is sent with the void descriptor V.
          orb.sendReply( req, arg_out, "V", holders, 0 );
        }
      } catch( UserException e) {
        result = 1;
        if( req.response_expected) {
          orb.sendReply( req, e, "IDL:" + e.getClass().getName() + ":1.0", null, result) ;

        }
      } 
    }
    else if (req.mline.equals("versionInfo"))
    {
      Holder[] holders = null;
      Object arg_out = null;
      Object ret = null;
      try {
        orb.intercept( req);
        ret = Connection.wrapArg(((OSCAActivator)objImpl).versionInfo());

        if( req.response_expected) {
          // versionInfo and getVersion both reply with a wide string.
          orb.sendReply( req, ret, "Ljacorb.Orb.WString;", holders, 0 );
        }
      } catch( UserException e) {
        result = 1;
        if( req.response_expected) {
          orb.sendReply( req, e, "IDL:" + e.getClass().getName() + ":1.0", null, result) ;

        }
      } 
    }
    else if (req.mline.equals("getVersion"))
    {
      Holder[] holders = null;
      Object arg_out = null;
      Object ret = null;
      try {
        orb.intercept( req);
        ret = Connection.wrapArg(((OSCAActivator)objImpl).getVersion());

        if( req.response_expected) {
          orb.sendReply( req, ret, "Ljacorb.Orb.WString;", holders, 0 );
        }
      } catch( UserException e) {
        result = 1;
        if( req.response_expected) {
          orb.sendReply( req, e, "IDL:" + e.getClass().getName() + ":1.0", null, result) ;

        }
      } 
    }
    else
       orb.sendReply(
        req,
        new BAD_OPERATION(
   -1, completion_status.COMPLETED_NO),
        "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
        null, 
        2);
  } 
  catch (SystemException e)
    {
      // A system exception is reported only when a reply is expected; if sending it fails with an
      // IOException, the failure is only logged.
      try{
        if( req.response_expected) {
          orb.sendReply( req, e, "IDL:" + e.getClass().getName() + ":1.0", null, result) ;
        }
      } catch( IOException e2)
      {
        System.err.println("IOError: Can't send exception " +
                  e.getClass().getName());
      }
    }
  catch (ConnectionException ce)
  {
    //we can't send anything
    ce.printStackTrace();
  }
  catch (Exception e)
  {
      try
      {
          // Any other exception goes back as UNKNOWN with COMPLETED_MAYBE, because the servant may
          // have partly run.
          if (req.response_expected)
              orb.sendReply(req, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                  "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
      }
      catch (Exception sendEx)
      {
          System.err.println("IOError: Can't send exception " + e.getClass().getName());
      }
  }

  // Reached after each caught outcome, to wake any thread waiting on req.
  synchronized (req) { req.notifyAll();}
}
}
