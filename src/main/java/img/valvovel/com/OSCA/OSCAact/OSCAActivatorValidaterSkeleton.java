/*
 * Serves incoming validate requests under one of three thread models held in the static
 * Skeleton.thread_model: 0 hands each request to a pooled skeleton, 1 keeps one skeleton per
 * rq.external key, and 2 runs the call on the current thread. A request is stored on a skeleton
 * with set, and that skeleton's dispatch() unmarshals the descriptor, calls the implementation and
 * sends back the boolean or an exception. The running flag together with wait and notify on each
 * skeleton passes requests between the dispatching thread and the worker, and isAlive, start and
 * resume show that each skeleton runs as its own thread.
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

public class OSCAActivatorValidaterSkeleton extends Skeleton
{
    /**
     * The pending call: set writes these two fields and dispatch() reads them, so they must be
     * filled before the worker is woken.
     */
    private OSCAActivatorValidater objImpl;
    private Request r;
    
    /**
     * Static, so one pool is shared by every skeleton of this class and is built by the first
     * constructor that runs under model 0.
     */
    private static ThreadPoolManager threadMgr;
    private static Object get_lock = new Object();
    /**
     * Maps rq.external to the skeleton that serves every model 1 request carrying that key.
     */
    private static Hashtable sessionThreads = new Hashtable();
    /**
     * True while a worker is handling a request; model 1 dispatching waits until it is false
     * before handing over the next one.
     */
    private boolean running = false;
    private static boolean pool_ready = false;
    // thread models: 0 = pool, 1 = per session, 2 = ORB controlled
    public OSCAActivatorValidaterSkeleton()
    {
        myType = "img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidater";
        // pool_ready is set before the build, so the pool is tried only once even if construction
        // throws.
        if( Skeleton.thread_model == 0 && !pool_ready)
        {
            pool_ready = true;
            try 
            {
                threadMgr = 
                    new ThreadPoolManager( Skeleton.min_pool_size, 
                        Skeleton.max_pool_size, 
                        getClass() );
            }
            catch( Exception e )
            {
                System.err.println("Serious error in setting up Thread Pool: ");
                e.printStackTrace();
            }
        }
    }
    
    public void setThreadModel( int thread_model )
    {
        // Values above 2 throw InvalidThreadModel; the field is static, so the change applies to
        // every skeleton.
        if( thread_model > 2 )
            throw new InvalidThreadModel();
            Skeleton.thread_model = thread_model;
    }
                
    /**
     * A thread that is not yet alive is started; a live one is notified out of its wait in run
     * under model 0, and under model 1 the caller first waits until running is false; resume
     * follows in both live cases.
     */
    private synchronized void restart()
    {
        if( isAlive() )
        {
            if( Skeleton.thread_model == 0 )
                notify();
            else if( Skeleton.thread_model == 1 )
                while( running )
                {
                    try 
                    {
                        wait(); 
                    }
                    catch( Exception e )
                    {
                        e.printStackTrace();
                    }
                }
            resume();
        }
        else
            start();
    }
    
    private void set( OSCAActivatorValidater objImpl, Request r )
    {
        this.objImpl = objImpl;
        this.r = r;
    }
    
    /**
     * Synchronized on the receiving skeleton, so requests passing through one dispatcher object
     * are handed out one at a time.
     */
    public synchronized void dispatch( Request rq )
    {
        if( Skeleton.thread_model == 0 )
        {
            // Model 0 takes a skeleton from the pool, gives it the request and wakes it.
            OSCAActivatorValidaterSkeleton skel = (OSCAActivatorValidaterSkeleton)
                threadMgr.getThread();
            skel.set( (OSCAActivatorValidater)rq.impl, rq );
            skel.restart();
        }
        else if( Skeleton.thread_model == 2 )
        {
            set( (OSCAActivatorValidater)rq.impl, rq );
            // Under model 2 the request is handled on the calling thread with no hand-off.
            dispatch();
        }
        else if( Skeleton.thread_model == 1 )
        {
            // The first request for a key creates the skeleton and stores it, and later requests
            // with the same key reuse it.
            OSCAActivatorValidaterSkeleton skeleton = 
                (OSCAActivatorValidaterSkeleton)sessionThreads.get( rq.external );
                if( skeleton == null )
                {
                    skeleton = new OSCAActivatorValidaterSkeleton();
                    sessionThreads.put( rq.external, skeleton );
                }
                synchronized (skeleton)
                {
                    // Waits until the previous worker clears running in run; for example, a second
                    // request for key K blocks here until K's first call finishes.
                    while (skeleton.running)
                    {
                        try
                        {
                            skeleton.wait();
                        }
                        catch (InterruptedException ie)
                        {
                            ie.printStackTrace();
                        }
                    }
                    skeleton.set( (OSCAActivatorValidater)rq.impl, rq );
                    // restart starts a new thread or resumes a live one, and the running flag plus
                    // notifyAll then release a live worker from its wait-for-running loop in run.
                    skeleton.restart();
                    skeleton.running = true;
                    skeleton.notifyAll();
                }
        }
    }
    
    /**
     * Worker loop; under model 0 the thread returns itself to the pool and waits, otherwise it
     * clears running, wakes restart, and waits for the next request.
     */
    public void run()
    {
        while( true)
        {
            // Marks the worker busy before handling; a newly started thread reaches this line
            // directly.
            running = true;
            dispatch();
            if( Skeleton.thread_model == 0 )
            {
                try 
                {
                    synchronized( this )
                    {
                        // Returning to the pool and waiting sit in one block synchronized on this,
                        // so restart, which is synchronized on the same object, cannot notify
                        // until wait has released the lock.
                        threadMgr.releaseThread( this );
                        wait();
                    }
                }
                catch( InterruptedException e ){}
            }
            else
            {
                synchronized (this)
                {
                    // Clears busy, wakes a model 1 dispatcher waiting on this skeleton, and then
                    // sleeps until a dispatcher sets running true again.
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
    
    //dispatch function
    public void dispatch()
    {
        // Reads the request stored by set; exH starts at 2, becomes 1 once a user exception is
        // caught, and is passed to sendReply as the reply kind, while a normal result uses 0.
        Request rq = r;
        CDRInputStream _input = rq.in_bytes;
        int exH = 2;
        try
        {
             // Only "validate" is recognized; any other operation name is answered with
             // BAD_OPERATION and reply kind 2.
             if( rq.mline.equals("validate"))
            {
                boolean result; //return value
                Object _output; //result and out args
                Holder[] _holders = null; //In/Out args
                // The descriptor is read before the implementation runs, so a read failure lands
                // in the outer catches.
                WString sessionDescriptor = 
                        (WString) _input.receive_object("Ljacorb.Orb.WString;");
				
                /* balance scoping */
                if( true)
                {
                    //result return value
                    _output = null;

                    try
                    {
                        // The ORB intercept hook runs before the implementation is called.
                        orb.intercept( rq );
                        result = objImpl.validate( sessionDescriptor);
                        _output = Connection.wrapArg( result );
                        // The wrapped boolean goes out with the result signature "Z", and only
                        // when the caller expects a response.
                        if (rq.response_expected)
                            orb.sendReply( rq, _output, "Z", _holders, 0);
                    }
                    catch( UserException ex )
                    {
                        exH = 1;
			// The repository id is built from the Java class name with version 1.0;
			// act_validater_abuse, for example, becomes
			// "IDL:img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidaterPackage.act_validater_abuse:1.0".
			if( rq.response_expected)
                            orb.sendReply( rq, ex, "IDL:" + ex.getClass().getName() + ":1.0", null, exH);
                    }
                }
            }
            else
                orb.sendReply( rq, new BAD_OPERATION( -1, completion_status.COMPLETED_NO), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
        }   
        catch( SystemException e)
        {
            try
            {
                // exH is normally 2 here, but it stays 1 when the system exception was thrown
                // while a user-exception reply was being sent.
                if( rq.response_expected)
                    orb.sendReply( rq, e, "IDL:" + e.getClass().getName() + ":1.0", null, exH);
            }
            catch( IOException ex )
            {
                System.err.println( "IOError: Can't send exception " + e.getClass().getName());
            }
        }
        catch (ConnectionException e)
        {
            // A connection failure is only printed, and no reply is attempted.
            e.printStackTrace();
        }
        catch (Exception e)
        {
            try
            {
                // Any other failure becomes UNKNOWN with COMPLETED_MAYBE, because the
                // implementation may already have run.
                if (rq.response_expected)
                    orb.sendReply(rq, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                        "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            }
            catch (Exception sendEx)
            {
                System.err.println("IOError: Can't send exception " + e.getClass().getName());
            }
        }
        // After the reply or error handling, threads waiting on the request object are woken.
        synchronized( rq )   
        {
            rq.notifyAll();   
        }
    }
}
