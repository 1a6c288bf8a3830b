/*
 * Decodes and runs OCAConnection calls on the server. dispatch(Request) picks the executing thread
 * from the static Skeleton.thread_model, and dispatch() matches the operation name, reads its
 * arguments from the CDR stream, invokes the implementation and marshals a result or exception
 * back. Under model 0 skeletons come from a shared ThreadPoolManager, and under model 1 one
 * skeleton per request.external value lives in a static Hashtable. Under model 2 the calling
 * thread does the work. Handover between a dispatcher and a skeleton thread goes through set(),
 * the running flag and wait/notify on that skeleton's monitor.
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

public class OCAConnectionSkeleton extends Skeleton {

    private static ThreadPoolManager threadMgr;
    private static Object get_lock = new Object();
    private static Hashtable sessionThreads = new Hashtable();
    private boolean running = false;
    private static boolean pool_ready = false;
    private OCAConnection objImpl;
    private Request r;
    private Connection e;

    /**
     * The pool is built once, by the first skeleton created while the model is 0. pool_ready is
     * set first, so if construction throws, the error is printed and no later skeleton tries
     * again.
     */
    public OCAConnectionSkeleton()
    {
        myType = "OCA.OCAConnection";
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
     * Values up to 2 are stored in the static Skeleton.thread_model, which every skeleton shares;
     * only larger values throw InvalidThreadModel.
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
        // A live thread sits in run(). Under model 0 it needs one notify to leave its post-release
        // wait. Under model 1 this method first waits out the running request, then sets running
        // so the waiting loop in run() exits.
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
            running = true;
         }

           notifyAll();
        }
        else
        {
            // A fresh thread is marked running before start(), so dispatchers see it as busy at
            // once.
            running = true;
            start();
        }
    }

    /**
     * Stores the target and request that the next dispatch() on this skeleton will serve.
     */
    private void set (OCAConnection o, Request request)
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
            // getThread() hands out a skeleton from the pool, and its request is set before
            // restart so the woken thread reads it.
            OCAConnectionSkeleton s = (OCAConnectionSkeleton)threadMgr.getThread();
            s.set((OCAConnection)request.impl,request);
            s.restart();
       }
       else if (thread_model == 2)
       {
            set((OCAConnection)request.impl,request);
            // Model 2 serves the call on the caller's thread while holding this skeleton's
            // monitor, so such calls on one skeleton are serialised.
            dispatch();
       }
       else if (thread_model == 1)
       {
            // Lookup and creation are keyed on request.external. A new skeleton is created and
            // stored the first time a key appears, and this class never removes entries.
            OCAConnectionSkeleton s = (OCAConnectionSkeleton)sessionThreads.get(request.external);
            if (s == null)
            {
                s = new OCAConnectionSkeleton();
                sessionThreads.put(request.external,s);
            }
            // Holding s's monitor from the wait through restart keeps a second dispatcher for the
            // same key from overwriting r. s.wait() gives up the monitor while s's thread
            // finishes.
            synchronized (s)
            {
                // Wait for the session's previous request before handing over the new one.
                while (s.running)
                {
                    try
                    {
                        s.wait();
                    }
                    catch (InterruptedException ie)
                    {}
                }
                s.set((OCAConnection)request.impl,request);
                s.restart();
            }
       }
    }

    public void run()
    {
        while (true)
       {
            // running stays true while dispatch() runs, and this is the flag the model 1
            // dispatcher waits on.
            running = true;
                dispatch();
                if (thread_model == 0)
            {
                try
                {
                    // releaseThread and wait share one monitor with restart(), so the pool can
                    // hand this skeleton out again, but no notify can arrive before the wait
                    // starts.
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
                synchronized (this)
                {
                    // Signals waiting dispatchers that this skeleton is free, then sleeps until
                    // restart() sets running for the next request.
                    running = false;
                    this.notifyAll();
                    while (!running)
                    {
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
    }

    public void dispatch()
    {
        // Operation arguments come from in_bytes in declared order before orb.intercept runs, so a
        // read failure lands in the outer catches.
        CDRInputStream in_bytes = r.in_bytes;
        // 2 marks a system exception, 1 a user exception
        int status_flag = 2;

        try
            {
            if(r.mline.equals("registerConnectionListener"))
            {
                // The listener arrives as an object reference, marshalled under the descriptor
                // "LOCA.OCAConnectionListener;".
                OCAConnectionListener listener = (OCAConnectionListener)in_bytes.receive_object("LOCA.OCAConnectionListener;");

                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    // The boolean result is wrapped by Connection.wrapArg and sent with descriptor
                    // "Z". A last argument of 0 marks a normal reply.
                    return_value = Connection.wrapArg(objImpl.registerConnectionListener(listener));
                    if (r.response_expected) orb.sendReply (r, return_value, "Z", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    // The repository id is the Java class name wrapped in "IDL:" and ":1.0", so
                    // connection_abuse gives "IDL:OCA.OCAConnectionPackage.connection_abuse:1.0".
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else if(r.mline.equals("unregisterConnectionListener"))
            {
                OCAConnectionListener listener = (OCAConnectionListener)in_bytes.receive_object("LOCA.OCAConnectionListener;");

                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    return_value = Connection.wrapArg(objImpl.unregisterConnectionListener(listener));
                    if (r.response_expected) orb.sendReply (r, return_value, "Z", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else if(r.mline.equals("free"))
            {
                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    objImpl.free();
                    // free returns nothing, so a null value goes out under descriptor "V".
                    if (r.response_expected) orb.sendReply (r, return_value, "V", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else if(r.mline.equals("versionInfo"))
            {
                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    return_value = Connection.wrapArg(objImpl.versionInfo());
                    if (r.response_expected) orb.sendReply (r, return_value, "Ljacorb.Orb.WString;", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else if(r.mline.equals("getVersion"))
            {
                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    return_value = Connection.wrapArg(objImpl.getVersion());
                    if (r.response_expected) orb.sendReply (r, return_value, "Ljacorb.Orb.WString;", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else if(r.mline.equals("getStructures"))
            {
                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    return_value = Connection.wrapArg(objImpl.getStructures());
                    // The leading "[" in the descriptor marks an array of OCAStructure.
                    if (r.response_expected) orb.sendReply (r, return_value, "[LOCA.OCAStructure;", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else if(r.mline.equals("getStructure"))
            {
                WString name = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");

                Holder return_placeholders [] = null;
                java.lang.Object       return_value        = null;

                try
                {
                    orb.intercept (r);
                    return_value = Connection.wrapArg(objImpl.getStructure(name));
                    if (r.response_expected) orb.sendReply (r, return_value, "LOCA.OCAStructure;", return_placeholders,0);
                }
                catch (UserException e)
                {
                    status_flag = 1;
                    if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag);
                }
            }

            else
            {
                // Names matching none of the seven operations get BAD_OPERATION with COMPLETED_NO,
                // sent even when no response is expected.
                orb.sendReply (r, new BAD_OPERATION(-1, completion_status.COMPLETED_NO ) ,"IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2 );
            }

        }
        catch (SystemException e)
        {
            try
            {
                // status_flag is 2 unless a user exception branch had already set it to 1 before
                // this system exception.
                if (r.response_expected) orb.sendReply (r, e, "IDL:"+e.getClass().getName()+":1.0", null, status_flag );
            }
            catch (IOException i)
            {
                System.err.println("IOError: Can't send exception "+e.getClass().getName());
            }
        }
        catch (ConnectionException e)
        {
            // Printed only; no reply is attempted.
            e.printStackTrace();
        }

        catch (Exception e)
        {
            e.printStackTrace();
            try
            {
                // Any other failure becomes CORBA UNKNOWN with COMPLETED_MAYBE, because the
                // implementation may or may not have run.
                if (r.response_expected) orb.sendReply (r, new org.omg.CORBA.UNKNOWN(-1, completion_status.COMPLETED_MAYBE), "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2 );
            }
            catch (IOException i)
            {
                System.err.println("IOError: Can't send exception "+e.getClass().getName());
            }
        }

        // Runs after every caught outcome, waking threads that wait on the Request object.
        synchronized (r)
        {
            r.notifyAll ();
        }
    }

}
