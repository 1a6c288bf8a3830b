/*
 * Server-side dispatcher for OSCAStructure calls. dispatch(Request) chooses a thread for each
 * request by thread_model: a pooled worker from the shared ThreadPoolManager (0), a worker kept
 * per request.external in sessionThreads (1), or the current thread (2). The chosen skeleton
 * receives the target object and request through set, then restart wakes or starts it, and run
 * calls the no-argument dispatch. That dispatch matches request.mline to an operation, invokes
 * objImpl and sends the result or exception through orb.sendReply. Workers hand off through the
 * running flag and wait/notify on their own monitor, so set must come before restart.
 */
package OSCA;

import OCA.str_acc_mode;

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
 * Each instance also acts as a thread (start, isAlive, run), so the pool and the session table
 * hold further instances of this same class.
 */
public class OSCAStructureSkeleton extends Skeleton

{
 /**
  * True while this worker owns a request; run clears it only in its non-pool branch, so in model 0
  * it stays true once set.
  */
 private boolean running = false;
 /**
  * Static so the pool is built once, by the first skeleton constructed while thread_model is 0; it
  * is set before the attempt, so a failed setup is not retried.
  */
 private static boolean pool_ready = false;
 private static Object get_lock = new Object();
 /**
  * objImpl and request describe the job for the next dispatch(); set overwrites both.
  */
 private OSCAStructure objImpl;
 private Request request;
 private Connection connection;

 /**
  * Built from this.getClass(); dispatch casts getThread's result to OSCAStructureSkeleton, so the
  * pool must produce instances of this class.
  */
 private static ThreadPoolManager threadMgr;
 /**
  * Maps each request.external value to the one worker serving that session; static, so every
  * skeleton shares the table.
  */
 private static Hashtable sessionThreads = new Hashtable();
 /**
  * Worker skeletons made by the pool or for a new session also run this constructor; pool_ready
  * keeps them from building a second pool.
  */
 public OSCAStructureSkeleton ()
  {
    myType = "OSCA.OSCAStructure";

    if ( (thread_model == 0) && !pool_ready)
    {
      pool_ready = true;
      try
      {
        threadMgr = new ThreadPoolManager( min_pool_size, max_pool_size, this.getClass());
      }
      catch (Exception e)
      {
        System.err.println("Serious error in setting up Thread Pool: ");
        e.printStackTrace();
      }
    }
  }

  // thread models: 0 = thread pool, 1 = one thread per session, 2 = single thread
  public void setThreadModel (int model)
  {
    if (model > 2)
      throw new InvalidThreadModel();
    // The pool is built only in the constructor, so switching to model 0 later creates none until
    // a skeleton is constructed while the model is 0.
    thread_model = model;
  }

  /**
   * Hands the job stored by set to this worker's thread: a live thread is parked in run's wait()
   * and is woken, while a thread never started is started and enters run. Being synchronized makes
   * wait and notify legal on this monitor.
   */
  private synchronized void restart ()
  {
    if (isAlive())
    {
      if (thread_model == 0)
        notify();
      else
      {
        // In the per-session model, waits until the previous request has finished before reusing
        // the worker.
        if ( thread_model == 1)
          while (this.running)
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
      // Wakes a thread that parked itself in wait() at the end of run.
      running = true;
      notify();
    }
    else
    {
      running = true;
      start();
    }
  }

  private void set (OSCAStructure objImpl, Request request)
  {
    this.objImpl = objImpl;
    this.request = request;
  }

  /**
   * Synchronized on the receiving skeleton, so requests reaching one skeleton are handed out one
   * at a time; in model 2 each operation also runs to completion while this lock is held.
   */
  public synchronized void dispatch (Request request)
  {
    OSCA.OSCAStructureSkeleton pusher;
    OSCA.OSCAStructureSkeleton popper;
    if (thread_model == 0)
    {
      // The pooled worker is busy from here until run returns it with releaseThread.
      pusher = (OSCA.OSCAStructureSkeleton)threadMgr.getThread();
      pusher.set((OSCAStructure)request.impl, request);
      pusher.restart();
    }
    else if (thread_model == 2)
    {
      this.set((OSCAStructure)request.impl, request);
      this.dispatch();
    }
    else if (thread_model == 1)
    {
      // Example: two requests with the same external value arriving back to back reach the same
      // popper, and the second waits below until run clears running and calls notifyAll after the
      // first reply.
      popper = (OSCA.OSCAStructureSkeleton)sessionThreads.get(request.external);
      if (popper == null)
      {
        popper = new OSCA.OSCAStructureSkeleton();
        sessionThreads.put(request.external, popper);
      }
      synchronized (popper)
      {
        // wait releases popper's monitor so its run loop can enter synchronized(this) and clear
        // running; the loop rechecks the flag after every wakeup, because notifyAll can wake
        // several waiters for one session.
        while (popper.running)
        {
          try
          {
            popper.wait();
          }
          catch (InterruptedException ie)
          {
          }
        }
        popper.set((OSCAStructure)request.impl, request);
        popper.restart();
      }
    }
  }

  /**
   * Never returns: each pass serves one request, then parks until restart hands over the next.
   */
  public void run ()
  {
    while (true)
    {
      running = true;
      this.dispatch();
      if (thread_model == 0)
      {
        try
        {
          // releaseThread and wait sit in one block synchronized on this, and restart is
          // synchronized on the same object, so a dispatcher that takes this worker from the pool
          // cannot notify it before it is actually waiting.
          synchronized ( this )
          {
            threadMgr.releaseThread(this);
            wait();
          }
        }
        catch (InterruptedException ie)
        {
        }
      }
      else
      {
        synchronized(this)
        {
          running = false;
          // Wakes a restart blocked in wait() for this session, then parks until the next restart.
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
   * Serves the request stored by set: each branch runs orb.intercept, calls objImpl, wraps any
   * result with Connection.wrapArg and replies with status 0 and the return descriptor, while a
   * UserException from the implementation is sent back with status 1.
   */
  public void dispatch()
  {
        // _in is read only by lock, the one operation with an argument.
        CDRInputStream _in = request.in_bytes;
        // reply status: 0 = no exception, 1 = user exception, 2 = system exception
        int replyStatus = 2;

        try
        {
            if ( request.mline.equals("getNumDims"))
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    // Interception comes before the implementation call in every branch, so a
                    // SystemException from it means the implementation never ran and the outer
                    // handler replies.
                    orb.intercept(request);
                    Object _result = Connection.wrapArg(objImpl.getNumDims());

                    // One-way requests still run the operation but get no reply.
                    if (request.response_expected)
                        orb.sendReply(request, _result, "I", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("newDatafeed") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    Object _result = Connection.wrapArg(objImpl.newDatafeed());

                    if (request.response_expected)
                        orb.sendReply(request, _result, "LOCA.OCADatafeed;", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("isLocked") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    Object _result = Connection.wrapArg(objImpl.isLocked());

                    if (request.response_expected)
                        orb.sendReply(request, _result, "Z", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("getStrClass") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    Object _result = Connection.wrapArg(objImpl.getStrClass());

                    if (request.response_expected)
                        orb.sendReply(request, _result, "LOCA.str_class;", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("getName") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    Object _result = Connection.wrapArg(objImpl.getName());

                    if (request.response_expected)
                        orb.sendReply(request, _result, "Ljacorb.Orb.WString;", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("lock") )
            {
                str_acc_mode arg0;
                // The argument is decoded before interception, so a decoding failure reaches the
                // outer handlers with neither interception nor the implementation having run.
                arg0 = (str_acc_mode)_in.receive_object("LOCA.str_acc_mode;");

                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    objImpl.lock(arg0);

                    // Void operations reply with the null _args and descriptor V, so the caller
                    // still gets a completion reply.
                    if (request.response_expected)
                        orb.sendReply(request, _args, "V", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("free") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    objImpl.free();

                    if (request.response_expected)
                        orb.sendReply(request, _args, "V", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("unlock") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    objImpl.unlock();

                    if (request.response_expected)
                        orb.sendReply(request, _args, "V", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("commit") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    objImpl.commit();

                    if (request.response_expected)
                        orb.sendReply(request, _args, "V", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("getConnection") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    Object _result = Connection.wrapArg(objImpl.getConnection());

                    if (request.response_expected)
                        orb.sendReply(request, _result, "LOCA.OCAConnection;", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("rollback") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    objImpl.rollback();

                    if (request.response_expected)
                        orb.sendReply(request, _args, "V", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("getDimensions") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    Object _result = Connection.wrapArg(objImpl.getDimensions());

                    if (request.response_expected)
                        orb.sendReply(request, _result, "[LOCA.OCADimension;", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("validAccessModes") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    Object _result = Connection.wrapArg(objImpl.validAccessModes());

                    if (request.response_expected)
                        orb.sendReply(request, _result, "[LOCA.str_acc_mode;", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else  if ( request.mline.equals("getLockMode") )
            {
                Holder _arg_streams[] = null;
                Object _args = null;

                try
                {
                    orb.intercept(request);
                    Object _result = Connection.wrapArg(objImpl.getLockMode());

                    if (request.response_expected)
                        orb.sendReply(request, _result, "LOCA.str_acc_mode;", _arg_streams, 0);
                }
                catch (UserException _userException)
                {
                    replyStatus = 1;

                    if ( request.response_expected )
                        orb.sendReply(request, _userException, "IDL:" + _userException.getClass().getName() + ":1.0", null, replyStatus);
                }
            }
            else
            {
                // Any operation name not matched above gets BAD_OPERATION with COMPLETED_NO and
                // status 2, since nothing was called.
                orb.sendReply(request, new BAD_OPERATION(-1, completion_status.COMPLETED_NO ), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",  null, 2);
            }
        }
        catch (SystemException _sysException)
        {
            try
            {
                if ( request.response_expected )
                    orb.sendReply(request, _sysException, "IDL:" + _sysException.getClass().getName() + ":1.0", null, replyStatus);
            }
            catch (IOException ioe)
            {
                System.err.println("IOError: Can't send exception " + _sysException.getClass().getName());
            }
        }
        catch (ConnectionException c)
        {
            c.printStackTrace();
        }
        catch (Exception e)
        {
            try
            {
                if ( request.response_expected )
                    orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, completion_status.COMPLETED_MAYBE), "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            }
            catch (Exception ioe)
            {
                System.err.println("IOError: Can't send exception " + e.getClass().getName());
            }
        }

        // Reached after any of the handlers above, whether or not a reply went out, waking any
        // thread waiting on this request's monitor.
        synchronized (request)
        {
            request.notifyAll();
        }
    }
}
