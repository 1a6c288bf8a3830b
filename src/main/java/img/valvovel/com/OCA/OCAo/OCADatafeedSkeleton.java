package img.valvovel.com.OCA.OCAo;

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
*
*     This is the implementation skeleton for the OCADatafeed interface. 
*     Thread models: 0 = thread pool, 1 = one thread per session,
*     2 = single thread.
*
**/

public class OCADatafeedSkeleton extends Skeleton {

    //////////////////////////////////////////////////////////////////////
    // Thread Management Functionality
    //////////////////////////////////////////////////////////////////////

    // servers shared for specific implementations and sessions
    static private ThreadPoolManager threadMgr;
    static private Object get_lock  = new Object();
    static private Hashtable sessionThreads = new Hashtable();
    private boolean running = false;
    static private boolean pool_ready = false;

    /**
     * the impl associated with this thread
     */

    private OCADatafeed objImpl;

    /** 
     * stores the most recent request for the associated thread
     */

    private Request request;

     /**
      * connection for the associated request
      */

    private Connection connection;

    /**
     * Initializes repository ID, thread model and pool
     */

	public OCADatafeedSkeleton() {
		// Repository type this skeleton answers for; it must match the servant interface the ORB
		// routes requests to.
		myType = "img.valvovel.com.OCA.OCAo.OCADatafeed";

		 // Only the first skeleton built under the pool model creates the shared pool, and
		 // pool_ready is set before the attempt, so a failed construction is never retried and
		 // threadMgr stays null.
		 if (thread_model == 0 && !pool_ready) {
			pool_ready = true;
			try {
			   // The pool is given this class, so pooled workers are themselves
			   // OCADatafeedSkeleton instances; dispatch casts getThread() to this type.
			   threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size,
					   		getClass());
			} catch (Exception e) {
				// A failure here is only logged, and later pool-model dispatches then have no pool
				// to draw from.
				System.err.println("Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		 }
	   }


    /**
     * Set the thread model for the orb.  This overrides the default 
     *
     * @param tm  the thread model: 0 (thread pool), 1 (per-session threads)
     * or 2 (single thread)
     */

     public void setThreadModel(int tm) 
     {
          // Only values above 2 are rejected; a negative model is stored and then matches no
          // branch in dispatch, so requests are silently dropped.
          if (tm > 2) {
              throw new InvalidThreadModel();
          }
          thread_model=tm;
     }

    /**
     *  Reawakens this thread.  
     */

     private synchronized void restart() {
        // A worker that has never been started is started fresh; one that has already run is woken
        // according to the thread model.
        if (isAlive()) {
           if (thread_model == 0) {
              // Pooled workers park in wait() inside run() after releasing themselves, so a notify
              // is what sends them round the loop again.
              notify();
           } else if (thread_model == 1) {
              /* wait for run() to wait() us */
              while (running) { 
                 try { 
                    // Under the per-session model the worker must first reach wait() in run().
                    wait();
                 } catch (Exception ex) {
                    ex.printStackTrace();
                 }
              }
           }
           // No worker is suspended any more; under the pool model this follows the notify.
           resume();
        } else { 
           start();
        }
     } 

    /**
     *  Sets impl and request for this thread to use when a task is scheduled 
     *  to it.  
     */

     private void set(OCADatafeed objImpl, Request request)  {
       // The impl and request are written without holding this worker's lock, so they must be set
       // before restart() wakes the thread that reads them.
       this.objImpl = objImpl;
       this.request = request;
     }

    /**
     * dispatches according to thread model.  The thread pool model (0) will 
     * reuse threads from a fixed-size pool (if possible), per-session threads (1)
     * will assign one thread for each client, and single thread (2) will call
     * OCADatafeedSkeleton.dispatch, all synchronized so
     * that requests are dispatched serially.
     */

     public synchronized void dispatch(Request request) {
          // Pool model: the request is handed to a free pooled worker, and this call returns
          // without waiting for the reply.
          if (thread_model == 0) {
             // Depends on the pool built in the constructor; if that failed, threadMgr is null
             // here.
             OCADatafeedSkeleton skel = (OCADatafeedSkeleton) threadMgr.getThread();
             skel.set((OCADatafeed) request.impl, request);
             skel.restart();
          } else if (thread_model == 2) {
             set((OCADatafeed) request.impl, request);
             // Single-thread model: runs the request on the calling thread; this method is
             // synchronized, so requests on this skeleton are handled one at a time.
             dispatch();
          } else if (thread_model == 1) {
             // Per-session model: one worker per request.external value, kept in a static table
             // shared by all skeletons of this class, so every request from that client runs on
             // the same thread.
             OCADatafeedSkeleton skel = (OCADatafeedSkeleton) 
                                        sessionThreads.get(request.external);
             // The first request from a client creates its worker; entries are never removed here,
             // so the table grows with each distinct client.
             if (skel == null) {
                 skel = new OCADatafeedSkeleton();
                 sessionThreads.put(request.external, skel);
             }
             synchronized (skel) {
                 while (skel.running) {
                     try {
                         skel.wait();
                     } catch (InterruptedException ie) {
                         ie.printStackTrace();
                     }
                 }
                 skel.set((OCADatafeed) request.impl, request);
                 skel.restart();
                 skel.running = true;
                 skel.notifyAll();
             }
           }
     }

    /** 
     *  Specifies the body of this thread: restart from the dispatch function
     *  and call the user-implemented dispatch function.  After returning from
     *  this, depending upon the thread model, either release this instance
     *  into the thread pool (model 0) or wait (model 1)
     *  to be restarted by a subsequent call to dispatch for this same client.
     */

      public void run() {
         // Each pass handles one request and then parks this thread until dispatch hands it the
         // next one.
         while (true) {
            // Set before handling so restart() under the per-session model waits until this pass
            // has finished.
            running = true;
            dispatch();
            // Pool model: return to the pool and wait under this worker's lock, which notify in
            // restart() also takes.
            if (thread_model == 0) {
                try {
                    synchronized(this) { 
                        threadMgr.releaseThread(this);
                        wait();
                    }
                } catch (InterruptedException e) { }
            } else { 
                /* need synchronized to synchronize threads between sessions! */
                // Wakes a restart() that is waiting for running to become false, then parks until
                // restart().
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

    //////////////////////////////////////////////////////////////////////
    //                     END BLOCK
    //////////////////////////////////////////////////////////////////////




    /**
     *
     *     Main dispatch method
     *     
     *     Reads and unmarshals the CDR input stream which was wrapped in the
     *     passed in Request.  The input stream will contain  operation-specific 
     *     parameters.
     * 
     *     After unmarshaling the input parameter arguments, this method calls 
     *     its own impl (objImpl) with the input arguments, causing the actual 
     *     servant's method to be invoked.  If the client is expecting a result
     *     (synchronous call), this result is wrapped 
     *     and returned to the client via the ORB.
     * 
     *     If an exception is raised by the impl, it is detected by this
     *     method and is passed back to the client.
     *
     *     If the operation is not valid, a "BAD_OPERATION" exception is
     *     returned to the client. 	
     */


	public void dispatch() {

		// Stays null for operations with no return value, so their replies carry a null result
		// with type "V".
		Object result = null;   // Used to hold the operation result to be returned to the client
		CDRInputStream in_bytes = null;   // Input parameter marshalled data and stream
		Holder[] args = null;			  // Holders passed along with the reply
		// Starts at 2, the system-exception status; a UserException changes it to 1 before any
		// later SystemException is reported.
		int  reply_status = 2;
        // Arguments must be read from this stream in the order the client wrote them; changing the
        // order of the reads in any branch corrupts the decode.
        in_bytes = request.in_bytes;
		try {
	        // The operation name selects the branch; each one reads its IN arguments, calls the
	        // impl, and replies only if the client expects a response.
	        if (request.mline.equals("getDataImmediate")) {
// extract IN arguments
int[] indices;
//indices
indices = (int[]) in_bytes.receive_array("[I");
// perform the call
try {
    // The interceptor runs after the arguments are read and before the servant is called.
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.getDataImmediate(indices));
    if (request.response_expected) {
      // The type string tells the ORB how to marshal the result and must match the impl method's
      // return type.
      orb.sendReply(request, result, "[Limg.valvovel.com.OCA.OCAo.cellDatum;", args, 0);
    }
} catch (UserException e) {
    // User exceptions go back under status 1 with a repository id built from the exception class
    // name.
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("setSparseReadPolicy")) {
// extract IN arguments
boolean sparse;
//sparse
sparse = in_bytes.read_object(false);
// perform the call
try {
    orb.intercept(request);
    objImpl.setSparseReadPolicy(sparse);
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("getValidNaNs")) {
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.getValidNaNs());
    if (request.response_expected) {
      orb.sendReply(request, result, "[Limg.valvovel.com.OCA.OCAo.NaN;", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("hasAttr")) {
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.hasAttr());
    if (request.response_expected) {
      orb.sendReply(request, result, "Z", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("setCreateCellPolicy")) {
// extract IN arguments
boolean create;
//create
create = in_bytes.read_object(false);
// perform the call
try {
    orb.intercept(request);
    objImpl.setCreateCellPolicy(create);
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("setPartialMaxLength")) {
// extract IN arguments
short maxLength;
//maxLength
maxLength = in_bytes.read_object((short) 0);
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.setPartialMaxLength(maxLength));
    if (request.response_expected) {
      orb.sendReply(request, result, "S", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("setDataSlice")) {
// extract IN arguments
int[] sliceDims;
//sliceDims
sliceDims = (int[]) in_bytes.receive_array("[I");
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.setDataSlice(sliceDims));
    if (request.response_expected) {
      orb.sendReply(request, result, "Z", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("getAttrImmediate")) {
// extract IN arguments
int[] indices;
//indices
indices = (int[]) in_bytes.receive_array("[I");
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.getAttrImmediate(indices));
    if (request.response_expected) {
      orb.sendReply(request, result, "[Ljacorb.Orb.WString;", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("setCellValue")) {
// extract IN arguments
int[] indices;
//indices
indices = (int[]) in_bytes.receive_array("[I");
// The datum is read after the indices, matching the order of setCellValue's parameters.
cellDatum datum;
//datum
datum = (cellDatum) in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.cellDatum;");
// perform the call
try {
    orb.intercept(request);
    objImpl.setCellValue(indices, datum);
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("free")) {
// perform the call
try {
    orb.intercept(request);
    objImpl.free();
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("clearAllAttrRequests")) {
// perform the call
try {
    orb.intercept(request);
    objImpl.clearAllAttrRequests();
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("getCreateCellPolicy")) {
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.getCreateCellPolicy());
    if (request.response_expected) {
      orb.sendReply(request, result, "Z", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("getData")) {
// extract IN arguments
boolean iterate;
//iterate
iterate = in_bytes.read_object(false);
// The three arguments are read in order: iterate, indices, then the listener.
int[] indices;
//indices
indices = (int[]) in_bytes.receive_array("[I");
OCADataIteratorListener iter;
//iter
iter = (OCADataIteratorListener) in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCADataIteratorListener;");
// perform the call
try {
    orb.intercept(request);
    objImpl.getData(iterate, indices, iter);
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("unregisterDatafeedListener")) {
// extract IN arguments
OCADatafeedListener datafeedListener;
//datafeedListener
datafeedListener = (OCADatafeedListener) in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCADatafeedListener;");
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.unregisterDatafeedListener(datafeedListener));
    if (request.response_expected) {
      orb.sendReply(request, result, "Z", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("isSparse")) {
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.isSparse());
    if (request.response_expected) {
      orb.sendReply(request, result, "Z", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("registerDatafeedListener")) {
// extract IN arguments
OCADatafeedListener datafeedListener;
//datafeedListener
datafeedListener = (OCADatafeedListener) in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCADatafeedListener;");
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.registerDatafeedListener(datafeedListener));
    if (request.response_expected) {
      orb.sendReply(request, result, "Z", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("getAttr")) {
// extract IN arguments
boolean iterate;
//iterate
iterate = in_bytes.read_object(false);
// Reads mirror getData: iterate, indices, then the attribute listener.
int[] indices;
//indices
indices = (int[]) in_bytes.receive_array("[I");
OCAAttrIteratorListener iter;
//iter
iter = (OCAAttrIteratorListener) in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;");
// perform the call
try {
    orb.intercept(request);
    objImpl.getAttr(iterate, indices, iter);
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("clearIterAttrRequests")) {
// extract IN arguments
OCAAttrIteratorListener iter;
//iter
iter = (OCAAttrIteratorListener) in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;");
// perform the call
try {
    orb.intercept(request);
    objImpl.clearIterAttrRequests(iter);
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("getCellValue")) {
// extract IN arguments
int[] indices;
//indices
indices = (int[]) in_bytes.receive_array("[I");
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.getCellValue(indices));
    if (request.response_expected) {
      orb.sendReply(request, result, "Limg.valvovel.com.OCA.OCAo.cellDatum;", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("clearIterDataRequests")) {
// extract IN arguments
OCADataIteratorListener iter;
//iter
iter = (OCADataIteratorListener) in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCADataIteratorListener;");
// perform the call
try {
    orb.intercept(request);
    objImpl.clearIterDataRequests(iter);
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("clearAllDataRequests")) {
// perform the call
try {
    orb.intercept(request);
    objImpl.clearAllDataRequests();
    if (request.response_expected) {
      orb.sendReply(request, result, "V", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("getCellAttr")) {
// extract IN arguments
int[] indices;
//indices
indices = (int[]) in_bytes.receive_array("[I");
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.getCellAttr(indices));
    if (request.response_expected) {
      orb.sendReply(request, result, "Ljacorb.Orb.WString;", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
        else if (request.mline.equals("getSparseReadPolicy")) {
// perform the call
try {
    orb.intercept(request);
    result = Connection.wrapArg(objImpl.getSparseReadPolicy());
    if (request.response_expected) {
      orb.sendReply(request, result, "Z", args, 0);
    }
} catch (UserException e) {
    reply_status = 1;
    if (request.response_expected) {
      orb.sendReply(request, e, "IDL:"+(e.getClass().getName())+":1.0", null, reply_status);
    }
}
        }
			else
			orb.sendReply(request, 
						new BAD_OPERATION( -1, completion_status.COMPLETED_NO ),
						"IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
		} catch (SystemException ex) {
		 // An unknown operation gets BAD_OPERATION even for oneway calls, but a SystemException is
		 // only reported when a response is expected.
		 try {
		 	if (request.response_expected) {
			 orb.sendReply(request, ex, "IDL:"+(ex.getClass().getName())+":1.0", null, reply_status);
		    }
		 } catch (IOException evt) {
		    // If the exception cannot be sent, the client gets no reply for this request.
		    System.err.println("IOError: Can't send exception " + ex.getClass().getName());

		  }
		} catch (ConnectionException e) {
			e.printStackTrace();
 		  } catch (Exception e) {
 		      try {
 		          if (request.response_expected)
 		              orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
 		                  "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
 		      } catch (Exception sendEx) {
 		          System.err.println("IOError: Can't send exception " + e.getClass().getName());
 		      }
 		  }
		// Always reached, whatever happened above, so threads waiting on this request are woken.
		synchronized (request) { 
			  request.notifyAll();
		}
	}
}
