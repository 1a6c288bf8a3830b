/*
 * Serves remote calls on an OSCADimension implementation. dispatch(Request) picks a thread by the
 * threading model, set() loads the implementation and request onto a skeleton, and dispatch()
 * decodes the operation name and arguments, makes the upcall and sends the result or exception
 * back. Model 0 hands each request to a thread from a static pool shared by all instances, model 1
 * keeps one skeleton thread per session in a static table keyed by request.external, and model 2
 * runs the call on the caller's thread. Pool and session threads loop in run(), handling one
 * request and then waiting to be woken with the next. The running flag and the skeletons' monitors
 * order these hand-offs so that a session thread only gets its next request after finishing the
 * previous one.
 */
package img.valvovel.com.OSCA.OSCAo;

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

/**
 * Static fields are shared by every skeleton of this type, while objImpl, request and running
 * belong to the one thread that handles a given request.
 */
public class OSCADimensionSkeleton extends Skeleton
{
    /**
     * Created once, by the first skeleton built while the thread model is 0, and then used by
     * every instance to borrow and return threads.
     */
    private static ThreadPoolManager threadMgr;
    
    private static Object get_lock = new Object();
    
    /* static Hashtable of sessions for the session model */
    private static Hashtable sessionThreads = new Hashtable();
    
    /* running state */
    private boolean running = false;
    
    /* are we initialised yet? */
    private static boolean pool_ready = false;
    
    
    /**
     * Set by set() before the thread is woken; dispatch() reads both, so they must be set first.
     */
    private OSCADimension objImpl;    
    private Request request;
    private Connection connection;
    
    /**
     * Besides pool skeletons, one of these is also built for each new session under model 1.
     */
    public OSCADimensionSkeleton()
    {
        // Names the interface that dispatch() casts request.impl to.
        myType = "img.valvovel.com.OSCA.OSCAo.OSCADimension";
        // model 0 dispatches on threads taken from a shared pool
        if (thread_model == 0 && pool_ready == false)   {
            // The flag is set before the attempt, so a failed creation is not retried by later
            // constructors and threadMgr stays unset.
            pool_ready = true;
            try {
                // The pool is given this skeleton's class.
                threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size,
                    this.getClass());
            } catch (Exception ex) {
                System.err.println("Serious error in setting up Thread Pool: ");
                ex.printStackTrace();
            }			
        } 
    };
    
    
    
    /**
     * Use to set the threading model.
     * The parameter passed in must be one of 
     *
     * 0 - a thread from the pool per request
     * 1 - one thread per session
     * 2 - dispatch on the calling thread
     *
     * @param thread_model the model to use.
     */
    public void setThreadModel(int thread_model) {
        // Values 0 to 2 are the models handled in dispatch(Request); anything above 2 throws
        // before the field changes.
        if (thread_model > 2)
            throw new InvalidThreadModel();
        this.thread_model = thread_model;
    }


        
   /**
     * Wakes this thread up to handle the request that was set on it.
     * If the thread is alive, the pool model notifies the wait() at the
     * end of method "run", while the session model waits until the
     * previous request is finished; the thread is then resumed.
     * Otherwise the thread is started.
     */

    private synchronized void restart() {
        // A thread that has never run is started, and run() then handles the request set on it. A
        // thread that has already run is parked in wait() at the end of its loop.
        if (isAlive())   {
            //this is the thread pool case
            if (thread_model == 0)   {
                // A pool thread waits in run() on its own monitor, and this method holds that
                // monitor, so the notify reaches that wait.
                notify();
            }  else if (thread_model == 1)   { 
                // A session thread clears running and calls notifyAll() just before it waits.
                // Waiting here stops the new request from being handled while the previous one is
                // still in dispatch().
                while (running)   {
                  try   {
                     wait();
                  }  catch (Exception e)   {
                     e.printStackTrace();
                  }
                }
            }

            /* thread resume must be after notify */
            resume();
        } else   {
            // start() sends a new thread into run(), which sets running and handles the request
            // already loaded by set().
            start();
        }
    }


    /**
     * Must be called before restart() or dispatch(), because both hand the work to dispatch(),
     * which reads these fields.
     */
    private void set(OSCADimension objImpl, Request request)
    {
        this.objImpl = objImpl;
        this.request = request;
    }

    
    /**
     * This method performs the dispatch depending on the threading model
     *
     * @param request the <code>Request</code> object to dispatch
     */
    
    public synchronized void dispatch(Request request) {
        // Model 0: the borrowed pool thread does the work, and this call returns without waiting
        // for it.
        if (this.thread_model == 0) {
            // The pool returns an object that must be cast back to this skeleton type before it
            // can be loaded.
            OSCADimensionSkeleton sk = ((OSCADimensionSkeleton)threadMgr.getThread());      
            sk.set((OSCADimension)request.impl, request);
            sk.restart();
        } else if (this.thread_model == 2) {
            set((OSCADimension)request.impl, request);
            // Model 2 runs the upcall on the calling thread, so this call returns only after the
            // reply has been sent.
            dispatch();
        } else if (this.thread_model == 1) {
            // Each distinct request.external value gets its own skeleton, made on its first
            // request and reused for every later one in that session.
            OSCADimensionSkeleton sk = (OSCADimensionSkeleton)sessionThreads.get(request.external);
            if (sk == null)   {
                sk = new OSCADimensionSkeleton();
                sessionThreads.put(request.external, sk);
            }
            // The skeleton's monitor is held from the wait to the notify, so its thread cannot
            // change running in between.
            synchronized (sk) {
            	// Waits until the session thread has cleared running at the end of its previous
            	// request. For example, if the second request of a session arrives while the first
            	// is in dispatch(), this call blocks until run() sets running to false and calls
            	// notifyAll().
            	while (sk.running) {
            		try {
            			sk.wait();
            		} catch (InterruptedException ie) {
            			ie.printStackTrace();
            		}
            	}
            	sk.set((OSCADimension)request.impl, request);
            	sk.restart();
            	// A thread just started by restart() also sets running itself. A live thread is
            	// parked in the wait loop in run(), and setting running together with notifyAll()
            	// is what wakes it to handle the new request.
            	sk.running = true;
            	sk.notifyAll();
            }
        }
    }


    /**
     * This is the actual Thread that will run.
     */
    public void run() {
        // The loop never ends; each pass handles the request most recently loaded by set().
        do   {
            running = true;
            dispatch();
            if (thread_model == 0)   {
                try {
                    synchronized(this) {
                        // The thread goes back to the pool while still holding its own monitor, so
                        // a dispatcher that takes it at once blocks in restart() until wait()
                        // gives that monitor up, and the notify is not lost.
                        threadMgr.releaseThread(this);
                        wait(); 
                    }
                } catch (InterruptedException ex)   {}
            } else   {
                // Clearing running lets a restart() that is waiting for this session go ahead.
                // The dispatcher then sets running again and wakes this thread from its wait.
                synchronized (this) {
                	// While running is false, a dispatcher blocked in dispatch(Request) for this
                	// session can load the next request. The loop below keeps waiting until that
                	// dispatcher sets running to true again.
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
        } while (true);
    }

    public void dispatch() {
        // Arguments are read from this stream in the order the operation declares them.
        CDRInputStream _input = this.request.in_bytes;
        // 2: system exception, 1: user exception
        int _Upcall_status = 2;
        try {



			if (request.mline.equals("getAttr")) {
				Holder [] holders = null;
				Object result = null;
				try {
					// This runs inside the inner try before the upcall, so a UserException raised
					// here gets the same reply as one raised by the implementation.
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getAttr() );
					// Requests that expect no response get no reply; the result is simply dropped.
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Ljacorb.Orb.WString;", holders, 0);				}
				catch (UserException ex) {
					// Status 1 marks a user exception. Its repository id is built from the Java
					// class name, so a class a.b.Err is reported as IDL:a.b.Err:1.0.
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryNextNames")) {
				// The int type of the literal picks the overload of read_object that yields an
				// int.
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryNextNames( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "[Ljacorb.Orb.WString;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("hasAttr")) {
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.hasAttr() );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Z", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getChildren")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getChildren( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "[I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getFieldConsMode")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getFieldConsMode( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Limg.valvovel.com.OCA.OCAo.fld_cons_mode;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("hasFieldAttr")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.hasFieldAttr( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Z", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryNextAttrs")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryNextAttrs( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "[Ljacorb.Orb.WString;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getName")) {
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getName() );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Ljacorb.Orb.WString;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryLongNames")) {
				int [] _p0 = (int[])_input.receive_array( "[I");
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryLongNames( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getDFN")) {
				// A single wide-string argument is read by its object descriptor and cast to
				// WString.
				WString _p0 = (WString)_input.receive_object( "Ljacorb.Orb.WString;");
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getDFN( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("free")) {
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					// Void operations send a null result with the descriptor V, so the caller gets
					// only a completion reply.
					this.objImpl.free(); 
					/* reply, exceptions, holders */
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "V", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getDimClass")) {
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getDimClass() );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Limg.valvovel.com.OCA.OCAo.dim_class;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryNextChildren")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryNextChildren( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "[I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryFieldNames")) {
				int [] _p0 = (int[])_input.receive_array( "[I");
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryFieldNames( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getFieldAttr")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getFieldAttr( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Ljacorb.Orb.WString;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryPartialMaxLength")) {
				int _p0 = _input.read_object(0);
				// The second argument is read after the first, and the cast on the literal picks
				// the short overload.
				short _p1 = _input.read_object((short)0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryPartialMaxLength( _p0 ,  _p1 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "S", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getLongName")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getLongName( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Ljacorb.Orb.WString;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryFieldConsModes")) {
				int [] _p0 = (int[])_input.receive_array( "[I");
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryFieldConsModes( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getNumFields")) {
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getNumFields() );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getDefinitionOrdinal")) {
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getDefinitionOrdinal() );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("newIterator")) {
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.newIterator() );
					// The returned iterator is wrapped and sent with its object descriptor, like
					// any other object result.
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryNextConsModes")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryNextConsModes( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "[Limg.valvovel.com.OCA.OCAo.fld_cons_mode;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("isHierarchical")) {
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.isHierarchical() );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Z", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryAbort")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					// queryAbort returns nothing, so only a void completion reply is sent.
					this.objImpl.queryAbort( _p0 ); 
					/* reply, exceptions, holders */
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "V", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("getFieldName")) {
				int _p0 = _input.read_object(0);
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.getFieldName( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "Ljacorb.Orb.WString;", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryChildren")) {
				int [] _p0 = (int[])_input.receive_array( "[I");
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryChildren( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else if (request.mline.equals("queryFieldAttrs")) {
				int [] _p0 = (int[])_input.receive_array( "[I");
				Holder [] holders = null;
				Object result = null;
				try {
					this.orb.intercept(this.request);
					/* reply, exceptions, holders */
					result = Connection.wrapArg(  
						this.objImpl.queryFieldAttrs( _p0 ) );
					if (this.request.response_expected)
						this.orb.sendReply(this.request, result, "I", holders, 0);				}
				catch (UserException ex) {
					_Upcall_status = 1;
					if (this.request.response_expected)
						this.orb.sendReply(this.request, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
				
			} else {

				//throw bad_operation
				this.orb.sendReply(this.request,  
					new BAD_OPERATION(-1, completion_status.COMPLETED_NO),
					"IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
			}

		} catch (SystemException ex) {


			// Reached for system exceptions raised by decoding, interception, the upcall or
			// sending. If sending the exception itself fails with an IOException, the failure is
			// only logged.
			try {
				if (this.request.response_expected) {
					this.orb.sendReply(this.request, ex, 
						"IDL:" + ex.getClass().getName() + ":1.0", null, _Upcall_status);
				}
			} catch (IOException ioex) {
				System.err.println("IOError: Can't send exception " + ex.getClass().getName());
			}
		} catch (ConnectionException ce)   {
			//connection is dead
			ce.printStackTrace();
		} catch (Exception e) {
			// Any other exception is answered with UNKNOWN marked COMPLETED_MAYBE, since the
			// upcall may have partly run. A failure to send that reply is logged.
			try {
				if (this.request.response_expected)
					this.orb.sendReply(this.request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception " + e.getClass().getName());
			}
		}
        // Runs after every handled outcome, so any thread waiting on the request object is woken
        // once the reply, or the attempt at one, is done.
        synchronized(this.request)   {
           this.request.notifyAll();
        }
    }
}
