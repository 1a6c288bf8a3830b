package OSCA;

import OCA.OCAConnectionListener;
import OCA.OCAStructure;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.Holder;
import jacorb.Orb.InvalidThreadModel;
import jacorb.Orb.Request;
import jacorb.Orb.SystemException;
import jacorb.Orb.ThreadPoolManager;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;

/**
 * Serves incoming OSCAConnection requests under one of three thread models: 0 uses a shared pool,
 * 1 uses one thread per session, 2 runs the call on the caller's thread.
 */
public class OSCAConnectionSkeleton extends jacorb.Orb.Skeleton  {

	private static ThreadPoolManager threadMgr;
	private static java.lang.Object get_lock = new java.lang.Object();

	/**
	 * Maps each request's external key to the skeleton thread serving that session; entries are
	 * added here and never removed.
	 */
	private static Hashtable sessionThreads = new Hashtable(); 

	private boolean running = false;
	/**
	 * Static, so only the first skeleton built under model 0 creates the pool. It is set before
	 * creation, so a failed creation is not retried.
	 */
	private static boolean pool_ready = false;

	private OSCAConnection objImpl;
	private Request request;
	private Connection connection;

	public OSCAConnectionSkeleton() {

		myType = "OSCA.OSCAConnection";

		if (thread_model == 0) { //pool
			if (!pool_ready) {
				pool_ready = true;
				try {
					// Pool workers are created from this.getClass(), so every pool thread is
					// itself a skeleton of this class.
					threadMgr = new ThreadPoolManager(min_pool_size, 
																						max_pool_size,
																						this.getClass());
				}
				catch (Exception e) {
						System.err.println("Serious error in setting up Thread Pool: ");
						e.printStackTrace();
				}
			}
		}
	}

	public void setThreadModel(int t) {
		// Only the values 0 to 2 are valid; negative values pass this check unchanged.
		if (t > 2) throw new InvalidThreadModel();
		thread_model = t;
	}

	/**
	 * Wakes or starts this skeleton's thread to run the request passed to set. Under model 1 it
	 * first waits until the previous request on this thread has finished.
	 */
	private synchronized void restart() {
		if (this.isAlive()) { 
			if (thread_model == 0) {
				// Releases the wait() in run() that the pool thread enters after releasing itself.
				notify();
			}
			else if (thread_model == 1) {
				while (running) {
					try { 
						wait();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				running = true;
				notifyAll();
			}
			resume();
		}
		else {
			running = true;
			start();
		}
	}

	private void set(OSCAConnection o,Request r) {
		objImpl = o;
		request = r;
	}

	/**
	 * Routes the request by thread model. Model 2 handles it inline, so the synchronized lock is
	 * held for the whole call.
	 */
	public synchronized void dispatch(Request r) {

		if (thread_model == 0) { // Pool
			OSCAConnectionSkeleton os = (OSCAConnectionSkeleton)threadMgr.getThread();
			os.set((OSCAConnection)r.impl, r);
			os.restart();
		}
		else if (thread_model == 2) { // One
			set((OSCAConnection)r.impl, r);
			dispatch();
		}
		else if (thread_model == 1) {// Thread per session
			// Requests with the same external key reuse one skeleton, so calls within a session
			// run one after another.
			OSCAConnectionSkeleton os = (OSCAConnectionSkeleton)sessionThreads.get(r.external);
			if (os == null) {
				os =  new OSCAConnectionSkeleton();
				sessionThreads.put(r.external, os);
			}
			synchronized (os) {
				while (os.running) {
					try {
						os.wait();
					}
					catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				os.set((OSCAConnection)r.impl, r);

				os.restart();
			}
		}
	}

	/**
	 * Worker loop that handles one request for each wake-up. Model 0 parks in wait() after
	 * returning to the pool; other models clear running, notify waiters, then wait for the next request.
	 */
	public void run() {
		while (true) {
			running = true;

			dispatch();

			if (thread_model == 0) {
				try {

					synchronized (this) {
						// Returned to the pool before waiting, so the next dispatch can pick this
						// thread and notify it.
						threadMgr.releaseThread(this);
						wait();
					}	
				}
				catch (InterruptedException e) {
				}
			}
			else {
				synchronized (this) {
					// Lets a caller blocked while running is true go on, then waits until restart()
					// hands this thread the next request.
					running = false;
					notifyAll();
					while (!running) {
						try {
							wait();
						}
						catch (InterruptedException e) {
						}
					}
				}
			}
		}
	}

	/**
	 * Decodes the parameters for the named operation, invokes objImpl, and replies unless the call
	 * is oneway. _stat is 2 by default, becomes 1 after a user exception, and 0 is sent on
	 * success.
	 */
	public void dispatch() {

		// Get the request
		CDRInputStream  _in   = request.in_bytes;
		int             _stat = 2;
    UserException   _ex   = null;

try { // Catch system exceptions
// else Checking for registerConnectionListener
		if ( request.mline.equals("registerConnectionListener") ) {
			// Parameters
    	OCAConnectionListener a0 = (OCAConnectionListener) _in.receive_object("LOCA.OCAConnectionListener;");

			// Result type
			java.lang.Object _result = null;
			boolean	retval;

			// Reply holders
      Holder[] iha = null;

      try {
			// Intercept, then call target
      super.orb.intercept(request);
			// Intercepts first, so an interceptor sees every call before the target does.
			retval = (boolean) objImpl.registerConnectionListener(a0);
			_result = Connection.wrapArg(retval);
			} catch (UserException _exc) {
			_stat = 1;
			_ex = _exc;
			}

			// Reply if this was a normal call
      if (request.response_expected) 
				if (_stat == 1) 
					// We had an user exception
          super.orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":1.0", null, _stat);
        else
          // Everything went OK
          super.orb.sendReply(request, _result, "Z", iha, 0);
    }
// else Checking for unregisterConnectionListener
		else if ( request.mline.equals("unregisterConnectionListener") ) {
			// Parameters
    	OCAConnectionListener a0 = (OCAConnectionListener) _in.receive_object("LOCA.OCAConnectionListener;");

			// Result type
			java.lang.Object _result = null;
			boolean	retval;

			// Reply holders
      Holder[] iha = null;

      try {
			// Intercept, then call target
      super.orb.intercept(request);
			retval = (boolean) objImpl.unregisterConnectionListener(a0);
			_result = Connection.wrapArg(retval);
			} catch (UserException _exc) {
			_stat = 1;
			_ex = _exc;
			}

			// Reply if this was a normal call
      if (request.response_expected) 
				if (_stat == 1) 
					// We had an user exception
          super.orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":1.0", null, _stat);
        else
          // Everything went OK
          super.orb.sendReply(request, _result, "Z", iha, 0);
    }
// else Checking for free
		else if ( request.mline.equals("free") ) {
			// Result type
			java.lang.Object _result = null;
		
			// Reply holders
      Holder[] iha = null;

      try {
			// Intercept, then call target
      super.orb.intercept(request);
			objImpl.free();
			} catch (UserException _exc) {
			_stat = 1;
			_ex = _exc;
			}

			// Reply if this was a normal call
      if (request.response_expected) 
				if (_stat == 1) 
					// We had an user exception
          super.orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":1.0", null, _stat);
        else
          // Everything went OK
          super.orb.sendReply(request, _result, "V", iha, 0);
    }
// else Checking for versionInfo
		else if ( request.mline.equals("versionInfo") ) {
			// Result type
			java.lang.Object _result = null;
			WString	retval;

			// Reply holders
      Holder[] iha = null;

      try {
			// Intercept, then call target
      super.orb.intercept(request);
			retval = (WString) objImpl.versionInfo();
			_result = Connection.wrapArg(retval);
			} catch (UserException _exc) {
			_stat = 1;
			_ex = _exc;
			}

			// Reply if this was a normal call
      if (request.response_expected) 
				if (_stat == 1) 
					// We had an user exception
          super.orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":1.0", null, _stat);
        else
          // Everything went OK
          super.orb.sendReply(request, _result, "Ljacorb.Orb.WString;", iha, 0);
    }
// else Checking for getVersion
		else if ( request.mline.equals("getVersion") ) {
			// Result type
			java.lang.Object _result = null;
			WString	retval;

			// Reply holders
      Holder[] iha = null;

      try {
			// Intercept, then call target
      super.orb.intercept(request);
			retval = (WString) objImpl.getVersion();
			_result = Connection.wrapArg(retval);
			} catch (UserException _exc) {
			_stat = 1;
			_ex = _exc;
			}

			// Reply if this was a normal call
      if (request.response_expected) 
				if (_stat == 1) 
					// We had an user exception
          super.orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":1.0", null, _stat);
        else
          // Everything went OK
          super.orb.sendReply(request, _result, "Ljacorb.Orb.WString;", iha, 0);
    }
// else Checking for getStructures
		else if ( request.mline.equals("getStructures") ) {
			// Result type
			java.lang.Object _result = null;
			OCAStructure[]	retval;

			// Reply holders
      Holder[] iha = null;

      try {
			// Intercept, then call target
      super.orb.intercept(request);
			retval = (OCAStructure[]) objImpl.getStructures();
			_result = Connection.wrapArg(retval);
			} catch (UserException _exc) {
			_stat = 1;
			_ex = _exc;
			}

			// Reply if this was a normal call
      if (request.response_expected) 
				if (_stat == 1) 
					// We had an user exception
          super.orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":1.0", null, _stat);
        else
          // Everything went OK
          super.orb.sendReply(request, _result, "[LOCA.OCAStructure;", iha, 0);
    }
// else Checking for getStructure
		else if ( request.mline.equals("getStructure") ) {
			// Parameters
    	WString a0 = (WString) _in.receive_object("Ljacorb.Orb.WString;");

			// Result type
			java.lang.Object _result = null;
			OCAStructure	retval;

			// Reply holders
      Holder[] iha = null;

      try {
			// Intercept, then call target
      super.orb.intercept(request);
			retval = (OCAStructure) objImpl.getStructure(a0);
			_result = Connection.wrapArg(retval);
			} catch (UserException _exc) {
			_stat = 1;
			_ex = _exc;
			}

			// Reply if this was a normal call
      if (request.response_expected) 
				if (_stat == 1) 
					// We had an user exception
          super.orb.sendReply(request, _ex, "IDL:" + _ex.getClass().getName() + ":1.0", null, _stat);
        else
          // Everything went OK
          super.orb.sendReply(request, _result, "LOCA.OCAStructure;", iha, 0);
    }
// If no method is found the server returns a BAD_OPERATION exception
		else {
			// An unknown operation name is answered with BAD_OPERATION and status 2, even when the
			// caller expects no response.
			super.orb.sendReply( request, new BAD_OPERATION( -1, completion_status.COMPLETED_NO),
						"IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
		}
	} // end of try 
  catch (SystemException _sysEx) {
  try {
  
  	// Reply if this was a normal call
  	if (request.response_expected) {
  		// System exceptions keep _stat at its current value, normally 2.
  		super.orb.sendReply(request, _sysEx, "IDL:" + _sysEx.getClass().getName() + ":1.0", null, _stat);
  	}

	} catch (IOException ioe) {
  	System.err.println("IOError: Can't send exception " + _sysEx.getClass().getName());
  }
	} catch (jacorb.Orb.ConnectionException e) {
		e.printStackTrace();
	} catch (Exception ie) {
		try {
			if (request.response_expected) {
				super.orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			}
		} catch (Exception se) {
			System.err.println("IOError: Can't send exception " + ie.getClass().getName());
		}
  }

  // Waiting threads are notified on every path, including after errors, so no thread stays blocked
  // on this request.
  synchronized (request) {
  	// Notify that we're done with the operation
		request.notifyAll();
  }
	
	
    }
}
