/*
 * Serves OCAStructure requests on the server side. dispatch(Request) hands each incoming request
 * to a thread chosen by the thread model, and the no-argument dispatch() matches the operation
 * name, calls the implementation, and sends the reply through the orb. Under model 0, threads come
 * from a shared ThreadPoolManager and park in run() between requests until restart() wakes them.
 * Under model 1, one skeleton thread is kept per request.external key in a static table. Under
 * model 2, the request runs in the caller's thread. set() must come before restart() so the thread
 * holds its implementation and request before it resumes, and every finished request ends with a
 * notifyAll on the Request object.
 */
package OCA;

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
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.completion_status;

public class OCAStructureSkeleton extends Skeleton
{
    /**
     * Shared by all skeletons: built once by the first constructor that runs under model 0, used
     * by dispatch(Request) to take a thread and by run() to hand it back.
     */
    private static ThreadPoolManager threadMgr;
    
    private static Object get_lock = new Object();

    /**
     * Session threads keyed by request.external under model 1; the first request for a key creates
     * the skeleton and later requests with the same key reuse it, so one session's requests run
     * one after another on one thread.
     */
    private static Hashtable sessionThreads = new Hashtable();

    /**
     * True while run() is dispatching; set() waits on it under model 1 so a new request is not
     * set before the previous one finished, and restart() sets it under model 0 to wake a pool thread.
     */
    private boolean running     = false;
    
    /**
     * Static, so only the first skeleton constructed under model 0 builds the pool.
     */
    private static boolean pool_ready  = false;

    /**
     * Written by set() and read by dispatch() on whichever thread runs this skeleton; both stay
     * set until the next set() replaces them.
     */
    private OCAStructure objImpl;
    private Request request;
    private Connection connection;

    // thread models: 0 = thread pool, 1 = one thread per session, 2 = dispatch in the caller's thread
    public OCAStructureSkeleton () 
    {
        // Same type id string that OCAStructureStub.typeId() returns.
        myType = "OCA.OCAStructure";

        if ((thread_model == 0) && (!pool_ready))
        {
            // Set before the pool is built, so any skeleton constructed while the pool is being
            // filled skips this branch instead of building another pool.
            pool_ready = true;
                
            try
            {
                // min_pool_size, max_pool_size and thread_model are inherited statics; the pool is
                // given this class so it can create skeleton threads of the same type.
                threadMgr = new ThreadPoolManager (min_pool_size,max_pool_size,this.getClass());
            }
            catch (Exception e)
            {
                System.err.println ("Serious error in setting up Thread Pool: ");
                e.printStackTrace();
            }
        
        }
    }

    public void setThreadModel(int thread_model)
    {
        // The model is stored in the static Skeleton field, so a change applies to every skeleton,
        // not just this one.
        if (thread_model > 2) throw new InvalidThreadModel();
        
        Skeleton.thread_model = thread_model;
    }

    /**
     * Resumes this skeleton as a thread: if it is already running, it is parked in run()'s wait
     * loop and is woken; otherwise it is started for the first time.
     */
    private synchronized void restart ()    
    {
        
        if (isAlive())
        {
            // Parked threads wait() inside run() until running is set again; set() already set it
            // under model 1.
            if (thread_model == 0) running = true;
            // Wakes run()'s wait loop; because the loop re-checks running, the notify has an
            // effect only once running is true.
            notifyAll();
        }
        else
        {
            start();
        }
    }

    /**
     * Loads the next request into this skeleton; being synchronized on the same monitor as run()'s
     * parking block, the fields are written before the woken thread reads them.
     */
    private synchronized void set (OCAStructure objImpl,Request request)
    {
        // Under model 1 a session thread takes one request at a time; wait for the previous one.
        while ((thread_model == 1) && running)
        {
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        // Marked busy here rather than in run(), so a second set() for the same session blocks as
        // soon as this one returns, even before the thread has resumed.
        if (thread_model == 1) running = true;
        this.objImpl = objImpl;
        // dispatch() reads request.in_bytes, request.mline and request.response_expected from this
        // field.
        this.request = request;
    }

    public synchronized void dispatch (Request request)
    {
        OCAStructureSkeleton thread;

        // The three branches are the only accepted models; any other value falls through all of
        // them and the request is not dispatched here.
        if (thread_model == 0)
        {
            // The pool returns a parked or new skeleton; it is loaded with the request and then
            // resumed, and this call returns without waiting for the reply.
            thread = (OCAStructureSkeleton) threadMgr.getThread();

            thread.set ((OCAStructure) request.impl,request);
            thread.restart();
        }
        else if (thread_model == 2) 
        {
            // Model 2 runs on this very instance in the caller's thread; because this method is
            // synchronized, one skeleton serves such requests one at a time.
            set ((OCAStructure) request.impl,request);
            dispatch();
        }
        else if (thread_model == 1)
        {
            // Looks up the session's thread by the request's external key.
            thread = (OCAStructureSkeleton) sessionThreads.get (request.external);
            if (thread == null)
            {
                    // Under model 1 this constructor skips the pool setup, so the new skeleton
                    // only registers itself as the session's thread.
                    thread = new OCAStructureSkeleton();
                    sessionThreads.put(request.external,thread);
            }
                
            // If that session thread is still busy, set() blocks this caller until run() finishes
            // the previous request.
            thread.set ((OCAStructure) request.impl,request);
            thread.restart();

        }
    }

    /**
     * Thread body: each pass serves the request loaded by set(), then parks until restart() or
     * set() marks it running again.
     */
    public void run()
    {
        while (true)
        {
            // Marks the thread busy for the whole call, so set() under model 1 cannot overwrite
            // objImpl and request mid-dispatch.
            running = true;

            dispatch();

            if (thread_model == 0)
            {
                synchronized (this)
                {
                    running = false;
                    // Returned to the pool before waiting, while still holding the lock, so the
                    // pool can hand it out again; the next restart() sets running and breaks the
                    // wait loop.
                    threadMgr.releaseThread(this);
                    while (!running)
                    {
                        try
                        {
                            // Interrupts are swallowed; the loop re-checks running and keeps
                            // waiting.
                            wait ();
                        }
                        catch (InterruptedException ie) {}
                    }
                }
            }
            else
            {
                synchronized (this)
                {
                    // Cleared before notify so a set() waiting on running can proceed.
                    running = false;
                    notifyAll();
                    // Parks until set() under model 1 marks the thread busy again and restart()
                    // notifies it.
                    while (!running)
                    {
                        try
                        {
                            wait ();
                        }
                        catch (InterruptedException ie) {}
                    }
                }
            }

        }
    }

    /**
     * Logs the failure and answers with a CORBA UNKNOWN system exception, reply code 2, marked
     * COMPLETED_MAYBE because the failure may have come after the implementation ran; a failure to
     * send is only logged.
     */
    private void sendUnknown (Exception e)
    {
        e.printStackTrace();
        try
        {
            if (request.response_expected)
                orb.sendReply (request,new UNKNOWN (-1,completion_status.COMPLETED_MAYBE),
                            "IDL:org.omg.CORBA/UNKNOWN:1.0;",null,2);
        }
        catch (Exception io)
        {
            System.err.println("IOError: Can't send exception " + e.getClass().getName());
        }
    }

    /**
     * Serves the request held in this.request: it matches the operation name, runs orb.intercept,
     * calls the implementation, wraps the result with Connection.wrapArg, and sends it with a
     * JVM-style type descriptor ("I" int, "Z" boolean, "V" void, "L...;" object, "[" array) and
     * reply code 0. For example, getNumDims returning 3 is sent as the wrapped value 3 with type
     * "I".
     */
    public void dispatch()
    {
        // No operation here has out parameters, so every successful reply sends args as null.
        Holder [] args  = null;

        Object result   = null;
        String type     = null;

        CDRInputStream in_bytes = request.in_bytes;

        // reply codes: 0 = no exception, 1 = user exception, 2 = system exception
        int replyCode = 2;

        // Any SystemException or other exception thrown by intercept, by the implementation or by
        // sendReply, including one thrown inside a UserException handler, is caught by the
        // handlers at the end of this method.
        try
        {
        
        
        
        // Operation names are compared as exact strings; each name maps to exactly one branch, so
        // the order of the checks does not matter.
        if (request.mline.equals ("getNumDims"))
        {
            try
            {
                // Interception happens before the implementation call, so an exception thrown here
                // means the implementation is never called.
                orb.intercept (request);
                                        
                type = "I";
                // Wrapping boxes the primitive int so sendReply can take it as an Object.
                result = Connection.wrapArg (objImpl.getNumDims());

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            // Reply code 1 marks a user exception; the repository id is built from the class name,
            // so OCA.OCAStructurePackage.structure_abuse becomes
            // "IDL:OCA.OCAStructurePackage.structure_abuse:1.0".
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("newDatafeed"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "LOCA.OCADatafeed;";
                result = Connection.wrapArg (objImpl.newDatafeed());

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("isLocked"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "Z";
                result = Connection.wrapArg (objImpl.isLocked());

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("getStrClass"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "LOCA.str_class;";
                result = Connection.wrapArg (objImpl.getStrClass());

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("getName"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "Ljacorb.Orb.WString;";
                result = Connection.wrapArg (objImpl.getName());

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("lock"))
        {
            // lock is the only operation with an argument; it is decoded from the request stream
            // before interception, so a decoding failure goes to the outer handlers rather than to
            // the UserException handler.
            str_acc_mode mode = (str_acc_mode) in_bytes.receive_object("LOCA.str_acc_mode;");
            
            try
            {
                orb.intercept (request);
                                        
                type = "V";
                // Void operations leave result null and send it with type "V", so the caller still
                // gets a reply when one is expected.
                objImpl.lock(mode);

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("free"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "V";
                objImpl.free();

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("unlock"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "V";
                objImpl.unlock();

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("commit"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "V";
                objImpl.commit();

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("rollback"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "V";
                objImpl.rollback();

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("getConnection"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "LOCA.OCAConnection;";
                result = Connection.wrapArg (objImpl.getConnection());

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("getDimensions"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "[LOCA.OCADimension;";
                // Array results use a "[" descriptor with the element type, which the stub reads
                // back as an Object[].
                result = Connection.wrapArg (objImpl.getDimensions());

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("getLockMode"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "LOCA.str_acc_mode;";
                result = Connection.wrapArg (objImpl.getLockMode());

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        if (request.mline.equals ("validAccessModes"))
        {
            try
            {
                orb.intercept (request);
                                        
                type = "[LOCA.str_acc_mode;";
                result = Connection.wrapArg (objImpl.validAccessModes());

            if (request.response_expected)
                orb.sendReply (request,result,type,args,0);
                }
        catch (UserException e)
        {
            replyCode = 1;
            
            if (request.response_expected)
                orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
                }        
        }
        else
        {
            // Unknown operation names get a BAD_OPERATION system exception with COMPLETED_NO,
            // because no implementation method was called.
            orb.sendReply (request,new BAD_OPERATION (-1,completion_status.COMPLETED_NO),
                        "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",null,2);
        }
        }
        catch (SystemException e)
        {
            // The reply code sent here is whatever replyCode holds: 2 unless a UserException
            // handler already set it to 1.
            try
            {
                if (request.response_expected)
                    orb.sendReply (request,e,"IDL:" + e.getClass().getName() + ":1.0",null,replyCode);
            }
            catch (IOException io)
            {
                // Only logged; the outer notify below still runs.
                System.err.println("IOError: Can't send exception " + e.getClass().getName());
            }

        }
        catch (ConnectionException e)
        {
            // Connection failures are reported to the client as UNKNOWN, the same way as any other
            // non-system exception.
            sendUnknown (e);
        }
        catch (Exception e) 
        {
            sendUnknown (e);
        }

        
        // Every path through the handlers reaches this point, so threads waiting on the Request
        // are woken whether the call succeeded, failed or was rejected.
        synchronized (request)
        {
            request.notifyAll();
        }
    }   
}
