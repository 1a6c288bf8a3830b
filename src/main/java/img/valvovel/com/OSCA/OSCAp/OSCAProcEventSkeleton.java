/*
 * Serves remote calls on an OSCAProcEvent implementation by matching each request's operation name
 * to processor, parent or timecode and sending back the result or exception. dispatch(Request)
 * picks an execution path from thread_model: a pooled worker, a worker kept per request.external
 * key, or the calling thread. A worker gets its implementation and request through set, is woken
 * through restart, and runs dispatch() from run. running and the object monitor carry the handoff
 * between the dispatching thread and the worker; the pool manager, session table and pool_ready
 * flag are static and shared by all instances.
 */
package img.valvovel.com.OSCA.OSCAp;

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
* Thread models: 0 = thread pool, 1 = one thread per session,
* 2 = dispatch in the calling thread.
*/
public class OSCAProcEventSkeleton 
    extends Skeleton
{
    /**
     * True while a worker handles a request; session-mode dispatchers wait on the worker until it
     * turns false before handing over the next one.
     */
    private boolean running = false;
    private OSCAProcEvent objImpl;
    private Request request;
    private Connection connection;


    /**
     * Only the first instance built in pool mode creates the shared ThreadPoolManager, which
     * builds workers of this same class.
     */
    public OSCAProcEventSkeleton ()
    {
        myType = "img.valvovel.com.OSCA.OSCAp.OSCAProcEvent";
        if( thread_model == 0 && !pool_ready )
        {
            // Set before the try, so if pool creation fails the error is only printed, threadMgr
            // stays unset and later constructors do not retry.
            pool_ready = true;

            try
            {
                threadMgr = new ThreadPoolManager( 
                    min_pool_size, max_pool_size, this.getClass() );
            }
            catch( Exception e )
            {
                System.err.println( "Serious error in setting up Thread Pool: " );
                e.printStackTrace();
            }
        }
    }   

    public void setThreadModel( int model ) 
    {
        // Only values above 2 are rejected; negative values are stored unchanged and then match no
        // branch in dispatch(Request).
        if( model > 2 )
            throw new InvalidThreadModel();
        thread_model = model;
    }

    /**
     * Synchronized on this worker, so a pool-mode notify cannot land before run has reached
     * wait().
     */
    private synchronized void restart()
    {
        /** is this the first invocation */
        if( !isAlive() )
        {  
            // The first request starts the worker, whose run loop dispatches at once with the
            // fields set just before.
            start();
        }
        else
        {
            // Pool workers are parked in wait() inside run; session workers are first waited on
            // until their current request is done.
            if( thread_model == 0 )
                notify();
            else if( thread_model == 1 )
                while( running )
                {
                   try
                   { 
                       wait();
                   }
                   catch( Exception e)
                   {
                       e.printStackTrace();
                   }
                }

            resume();
        }
    }

    /**
     * Must precede restart, since dispatch() reads objImpl and request from these fields.
     */
    private void set( OSCAProcEvent obj, Request r)
    {
        objImpl = obj;
        request = r;
    }          

    public synchronized void dispatch( Request _r_ )  
    {
        if( thread_model == 0 )
        {
            // Pool mode hands the request to a free worker from the shared pool instead of serving
            // it here.
            OSCAProcEventSkeleton ds 
                = (OSCAProcEventSkeleton) threadMgr.getThread();

            ds.set( (OSCAProcEvent) _r_.impl, _r_ );
            ds.restart();
        }
        else if( thread_model == 2 )
        {
            set( (OSCAProcEvent) _r_.impl, _r_ );
            // Mode 2 serves the request on the caller's thread; because this method is
            // synchronized, calls to one skeleton run one after another.
            dispatch();
        }
        else if( thread_model == 1)
        {
            // Session mode keeps one worker per request.external key, created on first use and
            // kept in the static table.
            OSCAProcEventSkeleton ds
                = (OSCAProcEventSkeleton) sessionThreads.get( _r_.external );
            if( ds == null )
            {
                ds = new OSCAProcEventSkeleton();
                sessionThreads.put( _r_.external, ds);
            }
            synchronized (ds)
            {
                // Waits until the worker has finished its previous request so its objImpl and
                // request are not overwritten mid-call.
                while (ds.running)
                {
                    try
                    {
                        ds.wait();
                    }
                    catch (InterruptedException ie)
                    {
                        ie.printStackTrace();
                    }
                }
                ds.set( (OSCAProcEvent) _r_.impl, _r_ );
                ds.restart();
                // Marked busy under the worker's lock so a second request for the same key blocks
                // above until run clears the flag.
                ds.running = true;
                ds.notifyAll();
            }
        }
    }    

    /** 
     * this is what threads execute!
     */
    public void run()
    {
        while ( true )
        {
            running = true;
            dispatch();

            if( thread_model == 0 )
            {
                try
                {
                    // Holding the lock across release and wait means restart, which also locks
                    // this worker, can only notify once the worker is waiting.
                    synchronized( this )
                    {
                        threadMgr.releaseThread( this ); 
                        wait();
                    }
                }
                catch (InterruptedException ie)
                {}
            }
            else
            {
                synchronized (this)
                {
                    // Clearing the flag and notifying wakes session dispatchers waiting to hand
                    // over work; the loop then sleeps until a dispatcher sets running true again.
                    running = false;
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

    public void dispatch()
    {    
        CDRInputStream _in = request.in_bytes;        
        // Starts as the system-exception code so the outer SystemException handler reports mode 2,
        // unless a UserException earlier changed it to 1.
        int _pass_result_mode = 2/*SYSTEM_EXCEPTION*/;
        Object _result = null;
        Holder[] _holders = null;
        try
        { // outer try block

    if ( request.mline.equals( "_get_processor" ) )         
    {
        {// the implemented method is processor()
        _holders = null;
        try
        {
            // The interceptor sees every known operation before the implementation is called.
            orb.intercept( request ); //CALL THE INTERCEPTOR

            
            
            // The processor result is wrapped and returned with its class descriptor and the
            // no-exception code, and only when the caller awaits a reply.
            _result = Connection.wrapArg( objImpl.processor() );
            if ( request.response_expected ) 
            {
                orb.sendReply( request, _result, "Limg.valvovel.com.OCA.OCAp.OCAProcessor;", 
                               _holders, 0/*NO_EXCEPTION*/ ); 
            }
        }
        catch( UserException _ex )
        {
            // User exceptions are sent with a repository id built as "IDL:" plus the class name
            // plus ":1.0".
            _pass_result_mode = 1/*USER_EXCEPTION*/;
            if( request.response_expected )
            {
                orb.sendReply( request, _ex, "IDL:" + _ex.getClass().getName() +":1.0", 
                               null, _pass_result_mode ); 
            }
        }
        }
        }
        
        else if ( request.mline.equals( "_get_parent" ) )         
    {
        {// the implemented method is parent()
        _holders = null;
        try
        {
            orb.intercept( request ); //CALL THE INTERCEPTOR

            
            
            _result = Connection.wrapArg( objImpl.parent() );
            if ( request.response_expected ) 
            {
                orb.sendReply( request, _result, "Limg.valvovel.com.OCA.OCAEvent;", 
                               _holders, 0/*NO_EXCEPTION*/ ); 
            }
        }
        catch( UserException _ex )
        {
            _pass_result_mode = 1/*USER_EXCEPTION*/;
            if( request.response_expected )
            {
                orb.sendReply( request, _ex, "IDL:" + _ex.getClass().getName() +":1.0", 
                               null, _pass_result_mode ); 
            }
        }
        }
        }
        
        else if ( request.mline.equals( "_get_timecode" ) )         
    {
        {// the implemented method is timecode()
        _holders = null;
        try
        {
            orb.intercept( request ); //CALL THE INTERCEPTOR

            
            
            _result = Connection.wrapArg( objImpl.timecode() );
            if ( request.response_expected ) 
            {
                // "I" is the descriptor for the int timecode value.
                orb.sendReply( request, _result, "I", 
                               _holders, 0/*NO_EXCEPTION*/ ); 
            }
        }
        catch( UserException _ex )
        {
            _pass_result_mode = 1/*USER_EXCEPTION*/;
            if( request.response_expected )
            {
                orb.sendReply( request, _ex, "IDL:" + _ex.getClass().getName() +":1.0", 
                               null, _pass_result_mode ); 
            }
        }
        }
        }
        
        else 
        {
            // An unknown operation name gets a BAD_OPERATION reply without checking whether a
            // response is expected.
            orb.sendReply( request, new BAD_OPERATION( -1, completion_status.COMPLETED_NO ), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",    
                           null, 2/*SYSTEM_EXCEPTION*/ );
        } 

        } //outer try block

        catch( SystemException _ex )
        {
            try
            {
                // If writing this reply fails with an IOException, the failure is only logged to
                // standard error.
                if( request.response_expected )
                {
                    orb.sendReply( request, _ex, "IDL:" + _ex.getClass().getName() +":1.0", 
                                   null, _pass_result_mode );                     
                }
            }
            catch( IOException e )
            {
                System.err.println ( "IOError: Can't send exception "+_ex.getClass().getName() );
            }
        }
        catch( ConnectionException c )
        {
            // Connection failures only print a stack trace and send no reply.
            c.printStackTrace();
        }
        catch( Exception e)
        {
            try
            {
                // Any other exception is reported as UNKNOWN with COMPLETED_MAYBE, since the call
                // may already have run partly.
                if (request.response_expected)
                    orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                        "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            }
            catch (Exception sendEx)
            {
                System.err.println("IOError: Can't send exception " + e.getClass().getName());
            }
        }
        // let caller continue
        synchronized( request )
        {
            // Wakes any thread waiting on this request; it runs after normal completion and after
            // each caught exception.
            request.notifyAll();
        }
    }   

    /**
     * Created once by the first pool-mode constructor and shared by all skeletons.
     */
    private static ThreadPoolManager threadMgr;

    private static Object get_lock = new Object();
    /**
     * Maps request.external keys to their session-mode workers for every skeleton.
     */
    private static Hashtable sessionThreads = new Hashtable();
    private static boolean pool_ready = false;

} // class OSCAProcEventSkeleton
