/*
 * Runs incoming OCAConnectionListener calls on the server side. dispatch(Request) chooses a thread
 * by the static Skeleton.thread_model, and dispatch() then decodes the operation name, unmarshals
 * the arguments, calls the implementation and sends the reply. Model 0 borrows skeletons from a
 * shared ThreadPoolManager, and model 1 keeps one skeleton thread per request.external value in a
 * static table. Model 2 runs the call on the caller's thread. Pooled and per-key threads loop in
 * run(), and the running flag with wait/notify on each skeleton hands them one request at a time.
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
import jacorb.Orb.WString;

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;

public class OCAConnectionListenerSkeleton extends Skeleton {

    private static ThreadPoolManager threadMgr;
    private static Object get_lock = new Object();
    private static Hashtable sessionThreads = new Hashtable();
    private boolean running = false;
    private static boolean pool_ready = false;
    private OCAConnectionListener objImpl;
    private Request r;
    private Connection e;

    /**
     * Only the first skeleton built under model 0 creates the shared pool. pool_ready is set
     * before the attempt, so a failed setup is printed and not retried.
     */
    public OCAConnectionListenerSkeleton()
    {
        myType = "OCA.OCAConnectionListener";
        if ((thread_model == 0) && (!pool_ready))
        {
            pool_ready = true;
            try
            {
                threadMgr = new ThreadPoolManager(min_pool_size,max_pool_size, getClass());
            }
            catch (Exception tManagerE)
            {
                System.err.println("Serious error in setting up Thread Pool: ");
                tManagerE.printStackTrace();
            }
        }
    }

    /**
     * Only values above 2 are rejected. The field is static on Skeleton, so the change affects
     * every skeleton, and switching to 0 later builds no pool here.
     */
    public void setThreadModel(int thread_model)
    {
        if (thread_model > 2)
        {
            throw new InvalidThreadModel();
        }
        Skeleton.thread_model = thread_model;
    }

    /**
    * Wakes up this skeleton's thread, or starts it if it is not running yet.
    */
    private synchronized void restart()
    {
        // An alive thread is parked in run(). Under model 0, one notify wakes it from the wait it
        // entered after returning to the pool. Under model 1, it must first finish its current
        // request.
        if (isAlive())
        {
           if (thread_model == 0)
         {
            notify();
            }
           else if (thread_model == 1)
         {
            while (running)
         try
                {
                wait();
                }
                catch (Exception e)
                {
            e.printStackTrace();
                }
         }

           // In model 1 the thread waits at the end of each request until running is set again.
           running = true;
           notifyAll();
        }
        else
        {
            running = true;
            start();
        }
    }

    /**
     * Must precede restart() or dispatch(), because those read objImpl and r from these fields
     * rather than taking them as arguments.
     */
    private void set (OCAConnectionListener o, Request request)
    {
        objImpl = o;
        r = request;
    }
    /**
    * Hands the request to a skeleton thread chosen by the current thread model.
    */
    public synchronized void dispatch (Request request)
    {
        if (thread_model == 0)
       {
            OCAConnectionListenerSkeleton s = (OCAConnectionListenerSkeleton)threadMgr.getThread();
            s.set((OCAConnectionListener)request.impl,request);
            s.restart();
       }
       else if (thread_model == 2)
       {
            set((OCAConnectionListener)request.impl,request);
            // Model 2 runs the call inside this synchronized method on the caller's thread, so
            // calls made through it on one skeleton run one after another.
            dispatch();
       }
       else if (thread_model == 1)
       {
            // Requests with equal request.external keys share one skeleton and run in turn on its
            // thread; this class never removes entries from sessionThreads.
            OCAConnectionListenerSkeleton s = (OCAConnectionListenerSkeleton)sessionThreads.get(request.external);
            if (s == null)
            {
                s = new OCAConnectionListenerSkeleton();
                sessionThreads.put(request.external,s);
            }
            // Holding s's monitor across set and restart stops another dispatcher from replacing
            // the request in between.
            synchronized (s)
            {
                // Waits until the session's previous request has finished before handing over this one.
                while (s.running)
                try
                {
                    s.wait();
                }
                catch (InterruptedException ie)
                {}
                s.set((OCAConnectionListener)request.impl,request);
                s.restart();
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
                try
                {
                    // Releasing and waiting under one monitor means restart(), which is
                    // synchronized on this skeleton, cannot notify before this thread waits, so
                    // the wake-up is not lost.
                    synchronized (this)
                    {
                        threadMgr.releaseThread(this);
                        wait();
                    }
                }
                catch (InterruptedException e)
                {}
            }
            else
            {
                // Clearing running and notifying lets a dispatch(Request) blocked on this skeleton
                // hand over the next request.
                synchronized (this)
                {
                    running = false;
                    this.notifyAll();
                    while (!running)
                    try
                    {
                        wait();
                    }
                    catch (InterruptedException ie)
                    {}
                }
            }
        }
    }

    public void dispatch()
    {
        // Arguments are read before orb.intercept, so a malformed argument reaches the outer
        // catches, not the per-operation UserException catch.
        CDRInputStream in_bytes = r.in_bytes;
        // 2 marks a system exception, 1 a user exception
        int status_flag = 2;

        try
            {
            // Reply type strings use Java descriptor notation, such as "V" for void and "Z" for
            // boolean. A last argument of 0 marks a normal reply.
            if(r.mline.equals("free"))
            {
                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    objImpl.free();
                    if (r.response_expected) orb.sendReply (r, return_value, "V", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    // The repository id comes from the class name; for example, a class
                    // OCA.OCAConnectionPackage.connection_abuse gives
                    // "IDL:OCA.OCAConnectionPackage.connection_abuse:1.0".
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else if(r.mline.equals("msgBroadcast"))
            {
                WString message = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");

                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    return_value = Connection.wrapArg(objImpl.msgBroadcast(message));
                    if (r.response_expected) orb.sendReply (r, return_value, "Z", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else if(r.mline.equals("connectionTerminated"))
            {
                abort_reason reason = (abort_reason)in_bytes.receive_object("LOCA.abort_reason;");
                WString message = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");

                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    objImpl.connectionTerminated(reason,message);
                    if (r.response_expected) orb.sendReply (r, return_value, "V", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else
            {
                // An unknown operation gets BAD_OPERATION with COMPLETED_NO, sent whether or not a
                // response is expected.
                orb.sendReply (r, new BAD_OPERATION(-1, completion_status.COMPLETED_NO ) ,"IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2 );
            }

        }
        catch (SystemException e)
        {
            try
            {
                // status_flag is still 2 here, unless a user exception branch set it to 1 before
                // this system exception arose.
                if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag );
            }
            catch (IOException i)
            {
                System.err.println("IOError: Can't send exception "+e.getClass().getName());
            }
        }
        catch (ConnectionException e)
        {
            // Only printed; no reply is sent.
            e.printStackTrace();
        }

        catch (Exception e)
        {
            e.printStackTrace();
            try
            {
                // COMPLETED_MAYBE is used because the failure may have come after the
                // implementation ran.
                if (r.response_expected) orb.sendReply (r, new org.omg.CORBA.UNKNOWN(-1, completion_status.COMPLETED_MAYBE), "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2 );
            }
            catch (IOException i)
            {
                System.err.println("IOError: Can't send exception "+e.getClass().getName());
            }
        }

        synchronized (r)
        {
            // Reached after any caught failure as well, waking threads that wait on the Request
            // object.
            r.notifyAll ();
        }
    }

}
