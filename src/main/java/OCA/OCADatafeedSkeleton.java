/*
 * Serves remote calls on an OCADatafeed servant by turning each ORB request into a call on it and
 * sending back the result or exception. The ORB hands a request to dispatch(Request), which runs
 * it in one of three ways set by the shared thread_model: 0 hands it to a pooled skeleton thread,
 * 1 to a skeleton thread kept per client session, and 2 runs it at once on the calling thread. A
 * worker thread loops in run(), calling dispatch() for the request that set() gave it, then
 * sleeping until restart() wakes it with the next one. The running flag and the object monitors
 * carry this handoff between the dispatching thread and the worker.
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
import org.omg.CORBA.completion_status;

/**
 * Besides serving requests, each instance doubles as a worker thread: isAlive, start and resume
 * come from the Skeleton base, and run() holds the worker loop.
 */
public class OCADatafeedSkeleton
    extends Skeleton
{

    /**
     * Built once by the first constructor run under thread model 0. Shared by all instances:
     * dispatch(Request) takes idle workers from it and run() gives them back after each request.
     */
    private static ThreadPoolManager threadMgr;
    private static Object get_lock = new Object();
    /**
     * Used only under thread model 1. Maps a session key (request.external) to the worker skeleton
     * for that session, so calls from one session always go to the same thread, one at a time.
     * Static, so all dispatching skeletons share it.
     */
    private static Hashtable sessionThreads = new Hashtable();
    /**
     * True from the moment a worker is handed a request until run() has finished it. Under thread
     * model 1, dispatch(Request) and restart() wait for it to go false before handing over a new
     * request, and run() waits for it to go true again before looping.
     */
    private boolean running = false;
    /**
     * Static guard so that the pool is set up by the first model-0 constructor call only.
     */
    private static boolean pool_ready = false;

    /**
     * Constructor for the Skeleton class
     */

    public OCADatafeedSkeleton()
    {
        // Type name this skeleton reports as the interface it serves.
        myType = "OCA.OCADatafeed";
        if (thread_model == 0 && !pool_ready)
        {
            // The flag is set before the pool is built, not after. So even if construction throws,
            // later constructors do not retry, and any instance made while the manager is being
            // built sees the flag already true and skips this branch.
            pool_ready = true;
            try
            {
                // The pool gets this class, so its workers are instances of this same skeleton.
                // Sizes come from the inherited min_pool_size and max_pool_size.
                threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, this.getClass());
            } catch (Exception e)
            {
                System.err.println("Serious error in setting up Thread Pool: ");
                e.printStackTrace();
            }
        }
    }


    /**
     * Set the servant's thread model.
     */
    public void setThreadModel(int thread_model)
    {
        // Accepts 0 (pooled workers), 1 (one worker per session) and 2 (run on the caller's
        // thread). Anything above 2 is rejected before the shared value changes.
        if (thread_model > 2)
        {
            throw new InvalidThreadModel();
        }
        // The field is static on Skeleton, so this switches the model for every skeleton at once,
        // not only this one. The constructor and dispatch(Request) read it on each call.
        Skeleton.thread_model = thread_model;
    }

    /**
     * Wakes or starts this worker so it runs the request just stored by set(). Callers must call
     * set() first, because run() goes straight to dispatch() on whatever request is stored.
     */
    private synchronized void restart()
    {
        if (isAlive())
        {
            // Under model 0 the worker sleeps in wait() inside run() after going back to the pool,
            // so one notify on this monitor is enough to resume it.
            if( thread_model == 0)
                notify();
            else if (thread_model == 1)
            {
                // Under model 1 this waits until the worker has marked its last request done. It
                // then sets running, which releases the worker's own wait loop in run(), where it
                // spins while running is false.
                while(running){
                    try{
                        wait();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                running = true;
                notifyAll();
            }
            // Under both models the inherited resume() runs after the notify. The wait/notify
            // handshake above is what actually moves the worker on.
            resume();
        } else
        {
            // A worker not yet started, such as one just created for a new session, is marked busy
            // before start(), so a second dispatch for the same session waits in dispatch(Request)
            // instead of overwriting the request.
            running = true;
            start();
        }
    }

    private OCADatafeed objImpl;
    private Request request;
    private Connection connection;

    /**
     * Hands this worker the servant and request that dispatch() will use next. It is called only
     * while the worker is idle, so the request being served is never replaced mid-call.
     */
    private void set(OCADatafeed objImpl, Request request)
    {
        this.objImpl = objImpl;
        this.request = request;
    }

    /**
     * Synchronized on the receiving skeleton, so calls that arrive through one skeleton are handed
     * out one at a time. Under model 1 the monitor stays held while waiting for a busy session
     * worker, so later dispatches through this skeleton queue behind that wait.
     */
    synchronized public void dispatch(Request request)
    {
        OCADatafeedSkeleton tp;
        if (thread_model == 0)
        {
            // Takes an idle worker from the shared pool, gives it the servant (request.impl) and
            // the request, and wakes it. The reply is sent later on that worker's thread.
            tp = (OCADatafeedSkeleton)threadMgr.getThread();
            tp.set((OCADatafeed)request.impl, request);
            tp.restart();
        } else if (thread_model == 2)
        {
        /* a literal single thread model */
            this.set((OCADatafeed)request.impl, request);
            // Model 2 runs the call on the current thread, so the reply has been sent by the time
            // this returns.
            this.dispatch();
        }
        else if (thread_model == 1)
        {
            // One worker per session key. The first request for a key creates its worker, which
            // restart() then starts because it is not yet alive.
            tp = (OCADatafeedSkeleton)sessionThreads.get(request.external);
            if (tp == null)
            {
                tp = new OCADatafeedSkeleton();
                sessionThreads.put(request.external, tp);
            }
            synchronized (tp)
            {
                // Blocks until the session's worker has finished its previous request. Requests
                // from one session are therefore served strictly one after another, in the order
                // they pass this point.
                while (tp.running)
                {
                    try
                    {
                        tp.wait();
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Still inside the worker's monitor, so no other dispatcher can slip a request in
                // between the running check and the handoff.
                tp.set((OCADatafeed)request.impl, request);
                tp.restart();
            }
        }
    }

    /**
     * Worker loop: serve the stored request, then park until restart() supplies the next one.
     * Under model 0 parking means going back to the pool; under the other models it means waiting
     * on the running flag.
     */
    public void run()
    {
        for(;;)
        {
            // Marks the worker busy for the length of the call, so model-1 dispatchers keep
            // waiting on it.
            running = true;
            dispatch();
            if (thread_model == 0)
            {
                try
                {
                    synchronized (this)
                    {
                        // The worker goes back to the pool while holding its own monitor.
                        // restart() is synchronized on the same monitor, so a dispatcher that
                        // takes this worker straight away cannot notify it before it is actually
                        // waiting.
                        threadMgr.releaseThread(this);
                        // blocks until woken up via notify from restart()
                        wait();
                    }
                } catch (InterruptedException e)
                {
                }
            } else
            {
                // Cleared and notified before waiting so a caller blocked in restart() can
                // carry on.
                synchronized (this)
                {
                    running = false;
                    notifyAll();
                    // Loops rather than waiting once, so a wakeup or interrupt while running is
                    // still false sends the worker back to waiting instead of serving a stale
                    // request.
                    while (!running)
                    {
                        try
                        {
                            wait();
                        } catch (InterruptedException e)
                        {
                        }
                    }
                }
            }
        }
    }

    /**
     * Demarshals the arguments for the operation named in request.mline, calls the servant and
     * sends the reply. For each operation, the arguments are read from in_bytes in the order the
     * operation declares them, orb.intercept(request) runs before the servant call, and a reply
     * goes out only if the caller expects one. The last argument of sendReply is a status: 0
     * normal, 1 user exception, 2 system exception.
     */
    public void dispatch()
    {
        CDRInputStream in_bytes = request.in_bytes;
        // Status used by the SystemException handler below. It stays 2 unless a UserException was
        // already caught, which sets it to 1. For example, if sending a user-exception reply then
        // fails with a SystemException, that failure is reported with status 1.
        int exception = 2;
        try
        {

            // Operation names are matched exactly against request.mline. Only one branch runs per
            // request.
            if (request.mline.equals("getDataImmediate"))
            {
                // The descriptor string tells the stream what to build; "[I" is an int array, in
                // Java type-descriptor notation.
                int [] _arg0=(int []) in_bytes.receive_array("[I");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    // Called after the arguments are read and before the servant runs, so an
                    // exception it throws skips the servant call and is handled by the outer
                    // catches.
                    orb.intercept(request);
                    // wrapArg converts the servant's return value into the object form sendReply
                    // takes. The descriptor "[LOCA.cellDatum;" tells it to marshal an array of
                    // cellDatum.
                    Object ret = Connection.wrapArg(objImpl.getDataImmediate(_arg0));
                    if(request.response_expected)
                    {
                        orb.sendReply(request,ret,"[LOCA.cellDatum;",params,0);
                    }
                } catch (UserException e)
                {
                    // A UserException is a declared exception of the operation. It is answered
                    // with status 1 and a repository id built from the Java class name; for a
                    // class pkg.Err the id is "IDL:pkg.Err:1.0".
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("setSparseReadPolicy"))
            {
                // The argument's type picks the read_object overload that returns a boolean.
                boolean _arg0=(boolean) in_bytes.read_object(false);

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    objImpl.setSparseReadPolicy(_arg0);
                    if(request.response_expected)
                    {
                        // Void operations reply with null and the descriptor "V", so the caller
                        // still gets a completion.
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("hasAttr"))
            {

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    // No arguments to read, so the input stream is not touched. The boolean result
                    // is sent with descriptor "Z".
                    Object ret = Connection.wrapArg(objImpl.hasAttr());
                    if(request.response_expected)
                    {
                        orb.sendReply(request,ret,"Z",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("setCellValue"))
            {
                int [] _arg0=(int []) in_bytes.receive_array("[I");
                // The cell coordinates come before the value; swapping these two reads would
                // misread the stream.
                cellDatum _arg1=(OCA.cellDatum) in_bytes.receive_object("LOCA.cellDatum;");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    objImpl.setCellValue(_arg0,_arg1);
                    if(request.response_expected)
                    {
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("registerDatafeedListener"))
            {

                // The listener arrives as an object reference read from the stream. The servant
                // returns a boolean, sent back as "Z".
                OCADatafeedListener _arg0=(OCADatafeedListener) in_bytes.receive_object("LOCA.OCADatafeedListener;");
                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.registerDatafeedListener(_arg0));
                    if(request.response_expected)
                    {
                        orb.sendReply(request,ret,"Z",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("setCreateCellPolicy"))
            {
                boolean _arg0=(boolean) in_bytes.read_object(false);

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    objImpl.setCreateCellPolicy(_arg0);
                    if(request.response_expected)
                    {
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("unregisterDatafeedListener"))
            {

                OCADatafeedListener _arg0=(OCADatafeedListener) in_bytes.receive_object("LOCA.OCADatafeedListener;");
                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.unregisterDatafeedListener(_arg0));
                    if(request.response_expected)
                    {
                        orb.sendReply(request,ret,"Z",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("setPartialMaxLength"))
            {
                // A short read through the overload chosen by the (short) argument.
                short _arg0=(short) in_bytes.read_object((short) 0);

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.setPartialMaxLength(_arg0));
                    if(request.response_expected)
                    {
                        // The servant's short result is sent back with descriptor "S".
                        orb.sendReply(request,ret,"S",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("setDataSlice"))
            {
                int [] _arg0=(int []) in_bytes.receive_array("[I");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.setDataSlice(_arg0));
                    if(request.response_expected)
                    {
                        orb.sendReply(request,ret,"Z",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("getValidNaNs"))
            {

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.getValidNaNs());
                    if(request.response_expected)
                    {
                        // Reply is an array of OCA.NaN objects.
                        orb.sendReply(request,ret,"[LOCA.NaN;",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("getAttrImmediate"))
            {
                int [] _arg0=(int []) in_bytes.receive_array("[I");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.getAttrImmediate(_arg0));
                    if(request.response_expected)
                    {
                        // Strings in this reply are marshalled through the ORB's WString type, as
                        // an array.
                        orb.sendReply(request,ret,"[Ljacorb.Orb.WString;",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("free"))
            {

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    // Void call with no arguments. It still goes through intercept and replies
                    // only if the caller expects a response.
                    objImpl.free();
                    if(request.response_expected)
                    {
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("clearAllAttrRequests"))
            {

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    objImpl.clearAllAttrRequests();
                    if(request.response_expected)
                    {
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("getCreateCellPolicy"))
            {

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.getCreateCellPolicy());
                    if(request.response_expected)
                    {
                        orb.sendReply(request,ret,"Z",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("getCellValue"))
            {
                int [] _arg0=(int []) in_bytes.receive_array("[I");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.getCellValue(_arg0));
                    if(request.response_expected)
                    {
                        orb.sendReply(request,ret,"LOCA.cellDatum;",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("isSparse"))
            {

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.isSparse());
                    if(request.response_expected)
                    {
                        orb.sendReply(request,ret,"Z",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("clearIterDataRequests"))
            {
                // Takes the data-iterator listener whose pending requests are cleared.
                OCADataIteratorListener _arg0=(OCADataIteratorListener) in_bytes.receive_object("LOCA.OCADataIteratorListener;");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    objImpl.clearIterDataRequests(_arg0);
                    if(request.response_expected)
                    {
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("clearIterAttrRequests"))
            {
                OCAAttrIteratorListener _arg0=(OCAAttrIteratorListener) in_bytes.receive_object("LOCA.OCAAttrIteratorListener;");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    objImpl.clearIterAttrRequests(_arg0);
                    if(request.response_expected)
                    {
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("getData"))
            {
                // Three arguments in fixed order, boolean, int array and listener, which must
                // match the order the caller marshalled them in.
                boolean _arg0=(boolean) in_bytes.read_object(false);
                int [] _arg1=(int []) in_bytes.receive_array("[I");
                OCADataIteratorListener _arg2=(OCADataIteratorListener) in_bytes.receive_object("LOCA.OCADataIteratorListener;");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    objImpl.getData(_arg0,_arg1,_arg2);
                    if(request.response_expected)
                    {
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("clearAllDataRequests"))
            {

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    objImpl.clearAllDataRequests();
                    if(request.response_expected)
                    {
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("getCellAttr"))
            {
                int [] _arg0=(int []) in_bytes.receive_array("[I");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.getCellAttr(_arg0));
                    if(request.response_expected)
                    {
                        // Single WString result, unlike getAttrImmediate, which returns an array
                        // of them.
                        orb.sendReply(request,ret,"Ljacorb.Orb.WString;",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("getSparseReadPolicy"))
            {

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    Object ret = Connection.wrapArg(objImpl.getSparseReadPolicy());
                    if(request.response_expected)
                    {
                        orb.sendReply(request,ret,"Z",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else if (request.mline.equals("getAttr"))
            {
                boolean _arg0=(boolean) in_bytes.read_object(false);
                int [] _arg1=(int []) in_bytes.receive_array("[I");
                // Same three-argument layout as getData, but with an attribute-iterator listener.
                OCAAttrIteratorListener _arg2=(OCAAttrIteratorListener) in_bytes.receive_object("LOCA.OCAAttrIteratorListener;");

                try
                {
                    Holder[] params= null; // usual, no out params.
                    orb.intercept(request);
                    objImpl.getAttr(_arg0,_arg1,_arg2);
                    if(request.response_expected)
                    {
                        orb.sendReply(request,null,"V",params,0);
                    }
                } catch (UserException e)
                {
                    exception = 1;
                    if(request.response_expected)
                    {
                        String clname = e.getClass().getName();
                        orb.sendReply(
                            request,
                            e,
                            "IDL:" + clname + ":1.0",
                            null,
                            exception);
                    }
                }
            }
            else
            {
                // An unknown operation name is answered with BAD_OPERATION, COMPLETED_NO and
                // status 2. Unlike the other replies, this one is sent without checking
                // response_expected.
                orb.sendReply(
                    request,
                    new BAD_OPERATION( -1, completion_status.COMPLETED_NO),
                    "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",
                    null,
                    2);
            }
        } catch (SystemException e)
        {
            // A SystemException from demarshalling, intercept, the servant or a reply is returned
            // to the caller under its own class name. If that reply cannot be sent either, only a
            // message is printed.
            try
            {
                if(request.response_expected)
                {
                    orb.sendReply(
                        request,
                        e,
                        "IDL:" + e.getClass().getName() + ":1.0",
                        null,
                        exception);
                }
            } catch (IOException ioe)
            {
                System.err.println(
                    "IOError: Can't send exception " + e.getClass().getName());
            }
        } catch (ConnectionException ce)
        {
          // A ConnectionException is only printed; no reply is attempted.
          ce.printStackTrace();
        } catch (Exception e)
        {
            // Any other exception, including an IOException from a normal reply, is answered as
            // UNKNOWN with COMPLETED_MAYBE, since the servant may already have run.
            e.printStackTrace();
            try
            {
                if(request.response_expected)
                    orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, completion_status.COMPLETED_MAYBE), "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            } catch (IOException ioe)
            {
                System.err.println(
                    "IOError: Can't send exception " + e.getClass().getName());
            }
        }


        // Runs after every path above, since all exceptions are caught first. Any thread waiting
        // on this request's monitor is woken once its reply step is over.
        synchronized (request)
        {
            request.notifyAll();
        }
    }
}
