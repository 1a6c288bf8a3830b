/*
 * Receives OSCAActivatorStartupListener calls on the server side. dispatch(Request) routes each
 * request by thread model: a pooled worker for 0, a per-session worker keyed by req.external for
 * 1, and the caller's own thread for 2. The no-argument dispatch then matches req.mline to
 * getValidater or registerServer, reads any argument, calls the servant and replies. Workers are
 * instances of this class running run, which loops between dispatch and a wait for the next
 * request.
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

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;

public class OSCAActivatorStartupListenerSkeleton extends Skeleton
{
  /**
   * Shared pool built once, by the first constructor that sees model 0; it stays null if building
   * throws, since pool_ready is already true by then.
   */
  private static ThreadPoolManager threadMgr;
  private static Object get_lock = new Object();
  /**
   * Maps each session key to its worker for model 1; entries are only ever added.
   */
  private static Hashtable sessionThreads = new Hashtable<>();
  /**
   * True while a worker handles a call; under model 1 it is guarded by that worker's monitor.
   */
  private boolean running = false;
  private static boolean pool_ready = false;
  private OSCAActivatorStartupListener objImpl; //We have a single servant
  private Request req;
  private Connection connection;

public OSCAActivatorStartupListenerSkeleton()
{
  myType = "img.valvovel.com.OSCA.OSCAact.OSCAActivatorStartupListener";

  //thread model 0: set up the shared thread pool on first use
  if (thread_model == 0 && !pool_ready) {
    pool_ready = true;
    try {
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
  // Values above 2 throw InvalidThreadModel before thread_model changes.
  if (model > 2)
    throw new InvalidThreadModel();
  thread_model = model;
}

//starts the thread that was given to the objimpl
private synchronized void restart()
{
  // An unstarted thread is started. A started one is notified under model 0, or under model 1
  // first waited on until it is idle, and is then resumed.
  if (isAlive())
  {
    if (thread_model == 0)
      notify();
    else if (thread_model == 1)
    {
      while (running) {
	try { wait();}
	catch (Exception e) { e.printStackTrace(); }
      }
    }
    resume();
  }
  else
    start();  //has the side effect of setting alive to true
}

private void set(OSCAActivatorStartupListener objImpl, Request req)
{
  this.objImpl = objImpl;
  this.req = req;
}

public synchronized void dispatch(Request req)
{
  if (thread_model == 0) {
    // Model 0: the pool supplies an idle worker, and this method returns once the worker is
    // restarted, not when the call completes.
    OSCAActivatorStartupListenerSkeleton mt = (OSCAActivatorStartupListenerSkeleton) threadMgr.getThread();
    mt.set((OSCAActivatorStartupListener)req.impl, req);
    mt.restart();
  }
  else if (thread_model == 2)
  {
    set((OSCAActivatorStartupListener)req.impl, req);
    // Model 2: the call finishes before this method returns, and the synchronized method
    // serializes calls through this skeleton.
    dispatch();
  }
  else if (thread_model == 1)
  {//one thread per session
    // req.external must not be null, because Hashtable rejects null keys.
    OSCAActivatorStartupListenerSkeleton mt = (OSCAActivatorStartupListenerSkeleton) sessionThreads.get(req.external);
    if (mt == null)
    {
      mt = new OSCAActivatorStartupListenerSkeleton();
      sessionThreads.put(req.external, mt);
    }
    synchronized (mt)
    {
        // Waits until this session's previous call is done.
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
        mt.set((OSCAActivatorStartupListener)req.impl, req);
        mt.restart();
        // Setting running after restart releases the worker's wait loop in run.
        mt.running = true;
        mt.notifyAll();
    }
  }
}


public void run()
{
  while (true)
  {
   running = true;
   dispatch();
   if (thread_model == 0)
   {
   try {
     synchronized (this) {
       // restart needs this monitor to notify, so its notify cannot slip in between releaseThread
       // and wait.
       threadMgr.releaseThread(this);
       wait();
     }
   } catch (InterruptedException e) { }
  }
  else
  {
    // Cleared and notified before waiting so that a waiting restart can proceed.
    synchronized (this)
    {
        running = false;
        notifyAll();
        // Waits for the next dispatch to set running, ignoring spurious wakeups and interrupts.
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

public void dispatch()
{
  // in_bytes holds the marshalled arguments; a branch reads them before calling the servant.
  CDRInputStream in_bytes = req.in_bytes;

  // This is the status sent with each reply: 0 for normal, 1 for a user exception and 2 for a
  // system failure. The SystemException handler sends the current value.
  int result = 2;
  try {
    if (req.mline.equals("getValidater"))
    {
      Holder[] holders = null;
      Object arg_out = null;
      Object ret = null;
      try {
        // orb.intercept runs before the servant for each known operation.
        orb.intercept( req);
        ret = Connection.wrapArg(((OSCAActivatorStartupListener)objImpl).getValidater());

        if( req.response_expected) {
          // A reply is sent only when the caller expects one.
          orb.sendReply( req, ret, "Lorg.omg.CORBA.Object;", holders, 0 );
        }
      } catch( UserException e) {
        result = 1;
        if( req.response_expected) {
          // For example, a user exception of class a.b.X is sent with the id IDL:a.b.X:1.0.
          orb.sendReply( req, e, "IDL:" + e.getClass().getName() + ":1.0", null, result) ;

        }
      } 
    }
    else if (req.mline.equals("registerServer"))
    {
      org.omg.CORBA.Object server;
      // registerServer's single object-reference argument is read before intercept runs.
      server = (org.omg.CORBA.Object)in_bytes.receive_object( "Lorg.omg.CORBA.Object;");

      Holder[] holders = null;
      Object arg_out = null;
      Object ret = null;
      try {
        orb.intercept( req);
        ((OSCAActivatorStartupListener)objImpl).registerServer(server);

        if( req.response_expected) {
          // A void operation replies with null and the descriptor V.
          orb.sendReply( req, arg_out, "V", holders, 0 );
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
      // The system exception is reported only if a reply is expected; if sending fails, the
      // failure is only logged.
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
          // Anything else goes back as UNKNOWN with COMPLETED_MAYBE, because the servant may have
          // partly run.
          if (req.response_expected)
              orb.sendReply(req, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                  "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
      }
      catch (Exception sendEx)
      {
          System.err.println("IOError: Can't send exception " + e.getClass().getName());
      }
  }

  // Wakes threads waiting on req after each caught outcome.
  synchronized (req) { req.notifyAll();}
}
}
