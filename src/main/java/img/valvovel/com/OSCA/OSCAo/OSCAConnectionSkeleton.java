/*
 * Receives incoming requests for an OSCAConnection servant and executes them in one of three
 * thread models selected by thread_model. dispatch(Request) picks or creates a skeleton instance,
 * gives it the servant and request through set, and wakes it with restart. Its run loop then calls
 * dispatch(), which reads the operation name, unmarshals the arguments from in_bytes, calls the
 * servant and sends the reply. The running flag and each instance's monitor coordinate that
 * handoff. The pool manager and sessionThreads are static and shared by every instance.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCAConnectionListener;
import img.valvovel.com.OCA.OCAo.OCAStructure;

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
	  * skeleton class
	  */
public class OSCAConnectionSkeleton
	extends Skeleton 

{

    /**
     * Servant and request for the call this instance is handling; they must be set before restart
     * or dispatch() reads them.
     */
    private OSCAConnection objImpl;
    private Request request;
    private Connection connection;
    
    /**
     * Created at most once, by the first constructor that runs under thread model 0, with the
     * inherited min and max pool sizes.
     */
    private static ThreadPoolManager threadMgr;

    private static Object get_lock = new Object();
    /**
     * Maps a request's external value to the skeleton that serves that session under thread model
     * 1, so one session's calls all go through one instance.
     */
    private static Hashtable sessionThreads = new Hashtable();
    /**
     * True while this instance is busy with a request; under thread model 1, dispatch(Request),
     * restart and run wait on it.
     */
    private boolean running = false;
    
    /**
     * Set before the pool is built, so a failed build is not tried again by later constructors.
     */
    private static boolean pool_ready = false;

    // thread models: 0 = thread pool, 1 = one thread per session, 2 = dispatch in the calling thread
    public OSCAConnectionSkeleton()
    {
        // Names the interface this skeleton serves.
        myType = "img.valvovel.com.OSCA.OSCAo.OSCAConnection";
        
        if( thread_model == 0 && !pool_ready) 
        {
            pool_ready = true;
            
            try 
            {
                threadMgr = new ThreadPoolManager( min_pool_size, 
                                                   max_pool_size,
                                                   this.getClass());
            } 
            catch(Exception e)
            {
                // A setup failure is only logged, and construction continues.
                System.err.println("Serious error in setting up Thread Pool: ");
                e.printStackTrace();
            }
        }
    }
    
    
    /**
     * Values above 2 throw InvalidThreadModel before thread_model is touched.
     */
    public void setThreadModel(int client_thread_model)
    {
        if( client_thread_model > 2)
           throw new InvalidThreadModel ();
           
        thread_model = client_thread_model;
    }

    /**
     * Starts the skeleton the first time it is used. After that, the pool model notifies the wait
     * in run, and the per-session model first waits until running is false. Either case then calls
     * resume.
     */
    private synchronized void restart()
    {
        if(isAlive())
        {
            if(thread_model == 0)
                notify();
            else if( thread_model == 1 )
                     while (running)
                        try {
                            // wait releases this monitor, so run can clear running and notify
                            // while restart is blocked here.
                            wait();
                        } catch(Exception e){
                            e.printStackTrace();
                        }
            
            resume();
        }
        else
            start();
    }

    /**
     * Plain assignment with no locking; dispatch(Request) calls it on the target instance right
     * before restart or dispatch().
     */
    private void set(OSCAConnection _objImpl, Request _request )
    {
        objImpl = _objImpl;
        request = _request;
    }

    public synchronized void dispatch(Request _request)
    {    
        if( thread_model == 0 )
        {
            // Takes a worker from the pool; the worker hands itself back with releaseThread after
            // finishing the request in run.
            OSCAConnectionSkeleton tmpThread = 
                (OSCAConnectionSkeleton)threadMgr.getThread();
    
            tmpThread.set((OSCAConnection)_request.impl,
                          _request);

            tmpThread.restart();
        }
        else if( thread_model == 2 )
        {
            set((OSCAConnection)_request.impl,_request);
            // Thread model 2 runs the whole call in the caller's thread, on this instance's own
            // fields.
            dispatch();
        }
        else if( thread_model == 1 )
        {
            OSCAConnectionSkeleton s;

            // Requests with an equal external value share one skeleton. For two requests from
            // session A, the first creates s and stores it, and the second finds that same s here.
            if((s = 
                (OSCAConnectionSkeleton)sessionThreads.get(_request.external))
               == null)
            {
                s = new OSCAConnectionSkeleton();
                sessionThreads.put(_request.external,s);
            }

            synchronized (s)
            {
                // Blocks while the session's previous call is still running, so one session never
                // has two calls in flight on its skeleton.
                while (s.running)
                {
                    try
                    {
                        s.wait();
                    }
                    catch (InterruptedException ie)
                    {
                        ie.printStackTrace();
                    }
                }
                s.set((OSCAConnection)_request.impl,_request);
                s.restart();
                // Marking the instance busy and calling notifyAll lets run's wait loop end and
                // makes the session's next request wait.
                s.running = true;
                s.notifyAll();
            }
        }
    }

    public void run()
    {
        // Each pass marks the instance busy, handles the current request, then parks until the
        // next handoff.
        while( true )
        {
            running = true;
            dispatch();
    
            if(thread_model == 0)
            {
                try 
                {
                    synchronized(this) 
                    {   
                        // Releasing to the pool and waiting inside one synchronized block means
                        // restart, which also locks this instance, cannot notify between the two
                        // steps.
                        threadMgr.releaseThread(this);
                        wait();
                    }
                } 
                catch( InterruptedException ie ){}
            }
            else
            {
                // Clears the busy flag and notifies any waiting restart() before waiting.
                synchronized (this)
                {
                    // Clearing running here is what lets a blocked dispatch(Request) or restart
                    // for this session go ahead.
                    running = false;
                    notifyAll();
                    // Keeps waiting until dispatch(Request) has set running to true for a new
                    // request, so a wakeup alone does not rerun the old one.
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
     * Selects the branch by comparing request.mline with each operation name. It unmarshals the
     * arguments in declaration order and calls orb.intercept before the servant. When a response
     * is expected, it sends the result with a type descriptor and status 0.
     */
    public void dispatch()
    {
        CDRInputStream    in_bytes = 
            request.in_bytes;

        // reply status: 0 = normal reply, 1 = user exception, 2 = system exception
        int status  = 2;

        try 
        {
            if ( request.mline.equals("getStructure"))
            {
                // Arguments are read before intercept, so an unmarshalling error never reaches the
                // servant and falls to the outer handlers.
                WString   s = 
                    (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
                // None of these operations has out or inout parameters, so every reply passes null
                // holders.
                Holder[]  out_holders = null;
                OCAStructure  result = null;

                try
                {
                    orb.intercept(request);
                    result = 
                      objImpl.getStructure(s);

                    // wrapArg puts the result in the form sendReply takes; the descriptor string
                    // gives the declared return type.
                    Object result_wrapper = 
                        Connection.wrapArg((Object)result);

                    // When no response is expected, the servant still runs but nothing is sent
                    // back.
                    if( request.response_expected ) 
                        orb.sendReply(request, 
                                result_wrapper, 
                                "Limg.valvovel.com.OCA.OCAo.OCAStructure;", 
                                out_holders, 
                                0);
                }
                catch(UserException e)
                {
                   // The reply's repository id is built from the exception's Java class name, so a
                   // class a.b.C is sent as IDL:a.b.C:1.0.
                   status = 1;

                   if( request.response_expected ) 
                        orb.sendReply(request, 
                                e, 
                                "IDL:" + e.getClass().getName() + ":1.0", 
                                null, 
                                status);
                }

            }
            else if ( request.mline.equals("registerConnectionListener"))
            {
                OCAConnectionListener   connectionListener = 
                    (OCAConnectionListener)in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCAConnectionListener;");
                Holder[]  out_holders = null;
                boolean  result = false;

                try
                {
                    orb.intercept(request);
                    result = 
                      objImpl.registerConnectionListener(connectionListener);

                    Object result_wrapper = 
                        Connection.wrapArg(result);

                    // Z is the descriptor for the boolean result.
                    if( request.response_expected ) 
                        orb.sendReply(request, 
                                result_wrapper, 
                                "Z", 
                                out_holders, 
                                0);
                }
                catch(UserException e)
                {
                   status = 1;

                   if( request.response_expected ) 
                        orb.sendReply(request, 
                                e, 
                                "IDL:" + e.getClass().getName() + ":1.0", 
                                null, 
                                status);
                }

            }
            else if ( request.mline.equals("free"))
            {
                Holder[]  out_holders = null;
                Object  result = null;

                try
                {
                    orb.intercept(request);
                      // free returns nothing, so the reply carries the null result with descriptor
                      // V.
                      objImpl.free();

                    if( request.response_expected ) 
                        orb.sendReply(request, 
                                result, 
                                "V", 
                                out_holders, 
                                0);
                }
                catch(UserException e)
                {
                   status = 1;

                   if( request.response_expected ) 
                        orb.sendReply(request, 
                                e, 
                                "IDL:" + e.getClass().getName() + ":1.0", 
                                null, 
                                status);
                }

            }
            else if ( request.mline.equals("versionInfo"))
            {
                Holder[]  out_holders = null;
                WString  result = null;

                try
                {
                    orb.intercept(request);
                    result = 
                      objImpl.versionInfo();

                    Object result_wrapper = 
                        Connection.wrapArg((Object)result);

                    if( request.response_expected ) 
                        orb.sendReply(request, 
                                result_wrapper, 
                                "Ljacorb.Orb.WString;", 
                                out_holders, 
                                0);
                }
                catch(UserException e)
                {
                   status = 1;

                   if( request.response_expected ) 
                        orb.sendReply(request, 
                                e, 
                                "IDL:" + e.getClass().getName() + ":1.0", 
                                null, 
                                status);
                }

            }
            else if ( request.mline.equals("getVersion"))
            {
                Holder[]  out_holders = null;
                WString  result = null;

                try
                {
                    orb.intercept(request);
                    result = 
                      objImpl.getVersion();

                    Object result_wrapper = 
                        Connection.wrapArg((Object)result);

                    if( request.response_expected ) 
                        orb.sendReply(request, 
                                result_wrapper, 
                                "Ljacorb.Orb.WString;", 
                                out_holders, 
                                0);
                }
                catch(UserException e)
                {
                   status = 1;

                   if( request.response_expected ) 
                        orb.sendReply(request, 
                                e, 
                                "IDL:" + e.getClass().getName() + ":1.0", 
                                null, 
                                status);
                }

            }
            else if ( request.mline.equals("getNextMessage"))
            {
                // The single argument is the last message the caller received, passed to the
                // servant as it is.
                WString   lastMessageGotten = 
                    (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");
                Holder[]  out_holders = null;
                WString  result = null;

                try
                {
                    orb.intercept(request);
                    result = 
                      objImpl.getNextMessage(lastMessageGotten);

                    Object result_wrapper = 
                        Connection.wrapArg((Object)result);

                    if( request.response_expected ) 
                        orb.sendReply(request, 
                                result_wrapper, 
                                "Ljacorb.Orb.WString;", 
                                out_holders, 
                                0);
                }
                catch(UserException e)
                {
                   status = 1;

                   if( request.response_expected ) 
                        orb.sendReply(request, 
                                e, 
                                "IDL:" + e.getClass().getName() + ":1.0", 
                                null, 
                                status);
                }

            }
            else if ( request.mline.equals("unregisterConnectionListener"))
            {
                OCAConnectionListener   connectionListener = 
                    (OCAConnectionListener)in_bytes.receive_object("Limg.valvovel.com.OCA.OCAo.OCAConnectionListener;");
                Holder[]  out_holders = null;
                boolean  result = false;

                try
                {
                    orb.intercept(request);
                    result = 
                      objImpl.unregisterConnectionListener(connectionListener);

                    Object result_wrapper = 
                        Connection.wrapArg(result);

                    if( request.response_expected ) 
                        orb.sendReply(request, 
                                result_wrapper, 
                                "Z", 
                                out_holders, 
                                0);
                }
                catch(UserException e)
                {
                   status = 1;

                   if( request.response_expected ) 
                        orb.sendReply(request, 
                                e, 
                                "IDL:" + e.getClass().getName() + ":1.0", 
                                null, 
                                status);
                }

            }
            else if ( request.mline.equals("getStructures"))
            {
                Holder[]  out_holders = null;
                OCAStructure []  result = null;

                try
                {
                    orb.intercept(request);
                    result = 
                      objImpl.getStructures();

                    Object result_wrapper = 
                        Connection.wrapArg((Object)result);

                    // The leading [ marks the result as an array of OCAStructure.
                    if( request.response_expected ) 
                        orb.sendReply(request, 
                                result_wrapper, 
                                "[Limg.valvovel.com.OCA.OCAo.OCAStructure;", 
                                out_holders, 
                                0);
                }
                catch(UserException e)
                {
                   status = 1;

                   if( request.response_expected ) 
                        orb.sendReply(request, 
                                e, 
                                "IDL:" + e.getClass().getName() + ":1.0", 
                                null, 
                                status);
                }

            }
            else
            {
                // Unknown operation names get BAD_OPERATION with COMPLETED_NO and status 2.
                orb.sendReply(request, 
                        new BAD_OPERATION(-1, completion_status.COMPLETED_NO ), 
                        "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", 
                        null, 
                        2);
            }

        }
        catch( SystemException se )
        {
            try 
            {
                // System exceptions from unmarshalling, interception or the servant go back with
                // the current status; only an IOException from this send is caught and logged.
                if( request.response_expected ) 
                    orb.sendReply(request, 
                            se, 
                            "IDL:" + se.getClass().getName() + ":1.0", 
                            null, 
                            status);
            } 
            catch (IOException _i)
            { 
                System.err.println("IOError: Can't send exception " +
                        se.getClass().getName());
            }
        }
        catch( ConnectionException ce ) 
        { 
            // Connection failures are only logged, and no reply is attempted.
            ce.printStackTrace();
        }
        catch(Exception e)
        {
            try
            {
                // Any other exception is reported as UNKNOWN with COMPLETED_MAYBE, because it may
                // have come after the servant already ran.
                if (request.response_expected)
                    orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                        "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            }
            catch (Exception sendEx)
            {
                System.err.println("IOError: Can't send exception " + e.getClass().getName());
            }
        }
        // Wakes any thread waiting on the request object after the reply or error handling above.
        synchronized(request) { request.notifyAll(); }
    }
}
