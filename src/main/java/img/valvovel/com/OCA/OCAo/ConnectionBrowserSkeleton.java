/*
 * Serves incoming ConnectionBrowser requests on the server side. dispatch(Request) hands each
 * request to a thread chosen by the thread model, and the no-argument dispatch() reads the
 * operation name, calls the implementation and sends the reply. Model 0 takes skeleton threads
 * from one shared ThreadPoolManager. Model 1 keeps one skeleton thread per r.external key in a
 * static table. Model 2 runs the call in the caller's thread. set must store objImpl and r before
 * restart wakes the thread, and run loops over dispatch() and then parks.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.ConnectionException;
import jacorb.Orb.InvalidThreadModel;
import jacorb.Orb.Skeleton;
import jacorb.Orb.SystemException;
import jacorb.Orb.ThreadPoolManager;
import jacorb.Orb.UserException;

import java.io.IOException;
import java.util.Hashtable;

// Thread models: 0 = pooled threads, 1 = one thread per session,
// 2 = dispatch in the calling thread.
public class ConnectionBrowserSkeleton extends Skeleton {
  /**
   * Shared by every instance; the first constructor that sees thread model 0 builds it.
   */
  private static ThreadPoolManager threadMgr;
  private static Object get_lock = new Object();
  /**
   * Maps each request's external key to its session skeleton; this class only adds entries.
   */
  private static Hashtable sessionThreads = new Hashtable();
  /**
   * True while a session thread serves a request. dispatch waits for it to clear before handing
   * over the next request, and run clears it after each call.
   */
  private boolean running = false;
  private static boolean pool_ready = false;
  private ConnectionBrowser objImpl;
  private jacorb.Orb.Request r;
  private jacorb.Orb.Connection connection;
  public ConnectionBrowserSkeleton() {
    myType = "img.valvovel.com.OCA.OCAo.ConnectionBrowser";
    if (thread_model == 0) {
      if ( ! pool_ready) {
        // pool_ready is set before the pool is built, so a failed build is reported once and not
        // retried.
        pool_ready = true;
        try {
          threadMgr = new ThreadPoolManager(min_pool_size,
                                            max_pool_size,
                                            this.getClass());
        } catch (Exception e) {
          System.err.println("Serious error in setting up Thread Pool: ");
          e.printStackTrace();
        }
      }
    }
  }
  public void setThreadModel (int thread_model) {
    // Values above 2 throw InvalidThreadModel.
    if (thread_model > 2)
      throw new InvalidThreadModel();
    this.thread_model = thread_model;
  }

  /**
   * A live pooled thread is notified out of its wait in run. A live session thread first waits
   * until running clears, and then both are resumed. A thread that was never started is started.
   */
  private synchronized void restart() {
    if (this.isAlive()) {
      if (this.thread_model == 0) {
        this.notify();
      } else if (this.thread_model == 1) {
        while (running)
          try {
            this.wait();
          } catch (Exception e) {
            e.printStackTrace();
          }
      }
      this.resume();
    } else {
      this.start();
    }
  }
  private void set(ConnectionBrowser objImpl, jacorb.Orb.Request r) {
    this.objImpl = objImpl;
    this.r = r;
  }

  /**
   * Synchronized on the receiving skeleton, so requests pass through this instance one at a time.
   */
  public synchronized void dispatch(jacorb.Orb.Request r) {
    if (this.thread_model == 0) {
      ConnectionBrowserSkeleton servant =
          (ConnectionBrowserSkeleton)threadMgr.getThread();
      servant.set((ConnectionBrowser)r.impl, r);
      servant.restart();
    } else if (this.thread_model == 2) {
      set((ConnectionBrowser)r.impl, r);
      dispatch();
    } else if (this.thread_model == 1) {
      // Looks up the caller's session skeleton, and creates and registers one on first use.
      ConnectionBrowserSkeleton servant = (ConnectionBrowserSkeleton)sessionThreads.get(r.external);
      if (servant == null) {
        servant = new ConnectionBrowserSkeleton();
        sessionThreads.put(r.external, servant);
      }
      // Under the servant's lock, wait for its previous request to finish, store the new one, and
      // wake the thread.
      synchronized (servant) {
          while (servant.running) {
              try {
                  servant.wait();
              } catch (InterruptedException ie) {
                  ie.printStackTrace();
              }
          }
          servant.set((ConnectionBrowser)r.impl, r);
          servant.restart();
          // running is set only after restart, because restart waits while running is true;
          // setting it releases the wait loop in run.
          servant.running = true;
          servant.notifyAll();
      }
    }
  }
  /**
   * Each pass serves the request placed by set, then parks: pooled threads go back to the manager
   * and wait, session threads notify restart and wait.
   */
  public void run() {
    for (;;) {
      running = true;
      dispatch();
      if (this.thread_model == 0) {
        try {
          synchronized(this) {
            // Releasing and waiting happen under one lock. A restart from another dispatcher needs
            // that lock, so its notify can't arrive before this wait.
            threadMgr.releaseThread(this);
            this.wait();
          }
        } catch(InterruptedException e) {}
      } else {
        // session thread: park until the next restart()
        // Wakes a restart blocked while running was still true.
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

  public void dispatch() {
    // r.mline names the operation, and r.response_expected decides whether any reply is sent.
    jacorb.Orb.CDRInputStream _input = r.in_bytes;
    // reply status: 0 no exception, 1 user exception, 2 system exception
    int rep_status = 2;
    String excep_type="";
    try {
      // The result is wrapped for the connection and sent with the two-dimensional nameValuePair
      // array signature and status 0.
      if (r.mline.equals("getDatasets")) {
        jacorb.Orb.Holder[] h_args = null;
        Object _result = null;
        try {
          // intercept runs inside the try, so a UserException from it or from the call is replied
          // to as a user exception.
          this.orb.intercept(r);
          _result =
              jacorb.Orb.Connection.wrapArg(objImpl.getDatasets());
          if (r.response_expected) {
            this.orb.sendReply(r, _result,
                               "[[Limg.valvovel.com.OCA.nameValuePair;",h_args,
                               0);
          }
        } catch ( UserException _e ) {
          rep_status = 1;
          if (r.response_expected) {
            // The type id comes from the Java class name; for example, class a.b.X gives
            // IDL:a.b.X:1.0.
            excep_type = "IDL:" + _e.getClass().getName() + ":1.0";
            this.orb.sendReply(r, _e, excep_type, null, rep_status);
          }
        }
      } else if (r.mline.equals("free")) {
        jacorb.Orb.Holder[] h_args = null;
        Object _result = null;
        try {
          this.orb.intercept(r);
          // free has no result, so a null value with signature V is sent when a reply is expected.
          objImpl.free();
          if (r.response_expected) {
            this.orb.sendReply(r, _result, "V", h_args,
                               0);
          }
        } catch ( UserException _e ) {
          rep_status = 1;
          if (r.response_expected) {
            excep_type = "IDL:" + _e.getClass().getName() + ":1.0";
            this.orb.sendReply(r, _e, excep_type, null, rep_status);
          }
        }
      } else {
        // An unknown operation name gets BAD_OPERATION with status 2, sent without checking
        // response_expected.
        this.orb.sendReply( r, new org.omg.CORBA.BAD_OPERATION(-1,
                                                               org.omg.CORBA.completion_status.COMPLETED_NO)
                            ,"IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null,
                            rep_status);
      }
    } catch (SystemException _e) {
      try {
        // System exceptions go back with the current rep_status when a reply is expected; a failed
        // send is only logged.
        if (r.response_expected) {
          excep_type= "IDL:" + _e.getClass().getName() + ":1.0";
          this.orb.sendReply(r,_e, excep_type, null,
                             rep_status);
        }
      } catch (IOException _ex) {
        System.err.println("IOError: Can't send exception "+_e.getClass().getName());
      }
    } catch (ConnectionException _ex) {
      // nothing to do any more.
      _ex.printStackTrace();
    } catch (Exception _ex) {
        // Any other failure becomes UNKNOWN with COMPLETED_MAYBE, because the implementation may
        // already have run.
        try {
            if (r.response_expected)
                this.orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                    "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
        } catch (Exception sendEx) {
            System.err.println("IOError: Can't send exception " + _ex.getClass().getName());
        }
    }
    // Wakes any thread waiting on the request object, whatever the outcome.
    synchronized(r) {
      r.notifyAll();
    }
  }
}
