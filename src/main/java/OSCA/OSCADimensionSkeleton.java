/*
 * Receives requests for an OSCA.OSCADimension object, turns each one into a call on the
 * implementation, and sends the result or exception back through the inherited orb.
 * dispatch(Request) chooses which skeleton runs the request according to thread_model. Model 0
 * takes a worker from a class-wide ThreadPoolManager, model 1 keeps one skeleton per
 * request.external key in sessionThreads, and model 2 runs the call in the caller's thread. The
 * chosen skeleton is first given objImpl and request through set, and then restart wakes it or
 * starts it. Its run loop calls dispatch(), which decodes arguments by operation name, replies,
 * and finally notifies anyone waiting on the request; the running flag and each skeleton's own
 * monitor coordinate these handoffs.
 */
package OSCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.ConnectionException;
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
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.completion_status;

/**
 * Each instance acts both as a router and as a worker: the instance whose dispatch(Request) is
 * called may pass the request to another instance, which then runs dispatch() on its own objImpl
 * and request fields.
 */
public class  OSCADimensionSkeleton
    extends Skeleton
{

    /**
     * Shared by all instances; it is created at most once, by the first constructor that runs
     * under thread model 0, and it stays null if that creation throws.
     */
    private static ThreadPoolManager threadMgr;

    private static Object get_lock = new Object();
    /**
     * Maps request.external to the skeleton reserved for that key under thread model 1; entries
     * are added on first use and nothing in this class removes them.
     */
    private static Hashtable sessionThreads = new Hashtable();
    /**
     * True from the moment a skeleton is handed a request until its run loop has finished
     * dispatching it; under model 1 this stops a second request from overwriting objImpl and
     * request while the first is still in progress.
     */
    private boolean running = false;

    /**
     * Static, so the pool is set up once per class rather than once per instance; it is set before
     * the pool is built, so a failed build is not retried by later constructors.
     */
    private static boolean pool_ready = false;

    /**
     * Per-request state written by set and read by dispatch(); it always belongs to the request
     * this skeleton is currently serving.
     */
    private OSCADimension objImpl;
    private Request request;
    private Connection connection;

    public OSCADimensionSkeleton()
    {
        myType = "OSCA.OSCADimension";
        // thread model 0: shared thread pool
        if ((thread_model == 0)
            && (pool_ready == false))
        {
            pool_ready = true;
            try
            {
                // dispatch casts whatever getThread returns to OSCADimensionSkeleton, so the pool
                // must hand back instances of this class; its size is bounded by the inherited
                // min_pool_size and max_pool_size.
                threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, getClass());
            }
            catch (Exception ex)
            {
                // The failure is only logged: the constructor still completes and pool_ready stays
                // true, so threadMgr remains null.
                System.err.println("Serious error in setting up Thread Pool: ");
                ex.printStackTrace();
            }
        }
    }

    public void setThreadModel(int thread_model)
    {
        // Only values above 2 are rejected; 0, 1 and 2 select the shared-pool, per-session and
        // caller-thread paths in dispatch(Request).
        if (thread_model > 2)
            throw new InvalidThreadModel();
        this.thread_model = thread_model;
    }

    /**
     * Wakes this skeleton for the request just stored by set, or starts it when isAlive reports
     * false. Callers must call set first, because the woken run loop goes straight into
     * dispatch(). Holding this skeleton's monitor here means that under model 0 the notify cannot
     * arrive until run has released the worker and entered wait.
     */
    private synchronized void restart()
    {
        if (this.isAlive())
        {
            // Model 0: the worker is parked in wait() inside run after returning itself to the
            // pool, and notify wakes it.
            if (thread_model == 0)
                notify();
            // thread model 1: one thread per session, wait until the previous request is done
            else if (thread_model == 1)
            {
                // Waits for run to clear running and call notifyAll. dispatch(Request) already
                // waited for running to become false while holding this same lock, so on that path
                // the loop normally exits at once.
                while (running == true)
                {
                    try
                    {
                        wait();
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                // Setting running and notifying releases run from its while (running == false)
                // wait, so it dispatches the new request.
                running = true;
                notifyAll();
            }
            this.resume();
        }
        else
        {
            // First use: the skeleton is marked busy before it starts, so a model 1 dispatcher
            // that finds it in sessionThreads waits instead of replacing its request.
            running = true;
            this.start();
        }
    }

    /**
     * Does no locking of its own, so it is called only on an idle worker: one just handed out by
     * the pool under model 0, or one whose running flag has gone false while the server's lock is
     * held under model 1.
     */
    private void set(OSCADimension objImpl, Request request)
    {
        this.objImpl = objImpl;
        this.request = request;
    }

    /**
     * Synchronized on this skeleton, so requests entering through the same instance are routed one
     * at a time; the work itself may run in another instance.
     */
    public synchronized void dispatch(Request request)
    {
        if (thread_model == 0)
        {
            // getThread hands out a pooled worker; run gives it back with releaseThread after each
            // request.
            OSCADimensionSkeleton server = (OSCADimensionSkeleton)threadMgr.getThread();
            server.set((OSCADimension)request.impl, request);
            server.restart();
        }
        // thread model 2: handle the request in the calling thread
        else if (thread_model == 2)
        {
            // Model 2: there is no handoff, so the reply is sent before this method returns and
            // this skeleton's monitor is held the whole time.
            this.set((OSCADimension)request.impl, request);
            dispatch();
        }
        else if (thread_model == 1)
        {
            // Model 1: every request with the same external key goes to the same skeleton, so
            // those requests run strictly one after another. Example: two requests with the same
            // key both map to one server, and the second waits below until the first one's run
            // loop sets running to false.
            OSCADimensionSkeleton server = (OSCADimensionSkeleton)sessionThreads.get(request.external);
            if (server == null)
            {
                // A new skeleton is not alive yet, so restart takes its start branch instead of
                // resuming it.
                server = new OSCADimensionSkeleton();
                sessionThreads.put(request.external, server);
            }
            // Holding server's lock across the wait, set and restart means run cannot clear
            // running or notify in between, because run does both under this same lock.
            synchronized (server)
            {
                while (server.running == true)
                {
                    try
                    {
                        server.wait();
                    }
                    catch (InterruptedException InterEx) {}
                }
                server.set((OSCADimension)request.impl, request);
                server.restart();
            }
        }
    }

    /**
     * Worker loop: each pass handles the request stored by set, then parks until restart supplies
     * the next one; the loop never exits.
     */
    public void run()
    {
        while (true)
        {
            // The skeleton stays marked busy for the whole dispatch, so model 1 callers wait
            // rather than replace request mid-call.
            running = true;
            dispatch();
            if (thread_model == 0)
            {
                try
                {
                    synchronized (this)
                    {
                        // Releasing and waiting under this skeleton's lock means a dispatcher that
                        // takes this worker from the pool blocks in the synchronized restart until
                        // wait has released the monitor, so its notify cannot be lost.
                        threadMgr.releaseThread(this);
                        wait();
                    }
                }
                catch (InterruptedException InterEx) {}
            }
            else
            {
                // Cleared and announced under the lock so that a restart blocked in its wait loop
                // can continue and wake this thread.
                synchronized (this)
                {
                    running = false;
                    notifyAll();
                    // The loop ignores wakeups that bring no new request, such as an interrupt or
                    // a spurious wakeup; only restart setting running to true ends it.
                    while (running == false)
                    {
                        try
                        {
                            wait();
                        }
                        catch (InterruptedException InterEx) {}
                    }
                }
            }
        }
    }

    /**
     * Runs the operation named by request.mline against objImpl. Each branch reads its parameters
     * from request.in_bytes in declaration order, calls orb.intercept, and invokes the
     * implementation. Only when response_expected is set does it reply, using the value wrapped by
     * Connection.wrapArg and a JVM type descriptor for the result.
     */
    public void dispatch()
    {
        CDRInputStream in_stream = request.in_bytes;
        // 2 = system exception, 1 = user exception
        int status = 2;

        // status stays 2 unless a UserException is caught, and it is the status used if a
        // SystemException later reaches the outer catch. Example: if the implementation throws a
        // SystemException, status is still 2, so the reply goes out as a system exception.
        try
        {
            // Operations without parameters do not read in_stream. A last sendReply argument of 0
            // marks a normal reply, and the descriptor here names an object of class
            // jacorb.Orb.WString.
            if (request.mline.equals("getAttr"))
            {
                try
                {
                    // intercept runs inside the inner try and before the implementation, so a
                    // UserException it throws is answered exactly like one thrown by the
                    // implementation.
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.getAttr());
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "Ljacorb.Orb.WString;", null, 0);
                }
                catch (UserException ue)
                {
                    // The user exception is sent with a repository id built from its Java class
                    // name; for example, a class a.B gives IDL:a.B:1.0.
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("queryNextNames"))
            {
                // Arguments are read outside the inner try, so a SystemException raised while
                // reading goes to the outer catch with status 2. The read_object overload is
                // chosen by the argument type: 0 reads an int here, and (short)0 reads a short
                // further down.
                int int_param_0 = in_stream.read_object(0);
                try
                {
                    orb.intercept(request);
                    // The result descriptor [Ljacorb.Orb.WString; denotes an array of WString.
                    Object result = Connection.wrapArg(objImpl.queryNextNames(int_param_0));
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "[Ljacorb.Orb.WString;", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("hasAttr"))
            {
                try
                {
                    orb.intercept(request);
                    // Z is the JVM descriptor for boolean.
                    Object result = Connection.wrapArg(objImpl.hasAttr());
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "Z", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getFieldConsMode"))
            {
                int int_param_0=in_stream.read_object(0);
                try
                {
                    orb.intercept(request);
                    // The result is described in descriptor form as an object of class
                    // OCA.fld_cons_mode.
                    Object result = Connection.wrapArg(objImpl.getFieldConsMode(int_param_0));
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "LOCA.fld_cons_mode;", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getChildren"))
            {
                int int_param_0=in_stream.read_object(0);
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.getChildren(int_param_0));
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "[I", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("queryNextConsModes"))
            {
                int int_param_0=in_stream.read_object(0);
                try
                {
                    orb.intercept(request);
                    // The result is an array of OCA.fld_cons_mode, as the leading [ in the
                    // descriptor shows.
                    Object result = Connection.wrapArg(objImpl.queryNextConsModes(int_param_0));
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "[LOCA.fld_cons_mode;", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("hasFieldAttr"))
            {
                int int_param_0=in_stream.read_object(0);
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.hasFieldAttr(int_param_0));
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "Z", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getName"))
            {
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.getName());
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "Ljacorb.Orb.WString;", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("queryLongNames"))
            {
                int [] int_param_0 = (int[])in_stream.receive_array("[I");
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.queryLongNames(int_param_0));
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "I", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getDFN"))
            {
                WString wstring_param_0=null;
                // The WString argument is read as an object of the named class and cast; the null
                // initialiser is overwritten straight away.
                wstring_param_0 = (WString)(in_stream.receive_object("Ljacorb.Orb.WString;"));

                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.getDFN(wstring_param_0));
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "I", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("free"))
            {
                try
                {
                    orb.intercept(request);
                    // Void operations reply with a null value and descriptor V, which still tells
                    // a waiting caller that the call completed.
                    objImpl.free();
                    if (request.response_expected)
                             orb.sendReply(request,
                                              null, "V", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("queryFieldNames"))
            {
                int []int_param_0 = (int[])in_stream.receive_array("[I");
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.queryFieldNames(int_param_0));
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "I", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getFieldAttr"))
            {
                int int_param_0=in_stream.read_object(0);
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.getFieldAttr(int_param_0));
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "Ljacorb.Orb.WString;", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("queryPartialMaxLength"))
            {
                // The int is read before the short, matching the parameter order of
                // queryPartialMaxLength; the reads must follow the order in which the arguments
                // were written, or the values come out misaligned.
                int int_param_0=in_stream.read_object(0);

                short short_param_0 = in_stream.read_object((short)0);

                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.queryPartialMaxLength(int_param_0,
                                                                                     short_param_0));
                    // S is the JVM descriptor for short.
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "S", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getLongName"))
            {
                int int_param_0=in_stream.read_object(0);

                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.getLongName(int_param_0));
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "Ljacorb.Orb.WString;", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("queryFieldConsModes"))
            {
                // Reads the int array argument in the same way as queryLongNames and
                // queryFieldNames.
                int []int_param_0 = (int[])in_stream.receive_array("[I");
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.queryFieldConsModes(int_param_0));
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "I", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getNumFields"))
            {
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.getNumFields());
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "I", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getDefinitionOrdinal"))
            {
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.getDefinitionOrdinal());
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "I", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getDimClass"))
            {
                try
                {
                    orb.intercept(request);
                    // The dim_class result is sent as an object of class OCA.dim_class.
                    Object result = Connection.wrapArg(objImpl.getDimClass());
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "LOCA.dim_class;", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("isHierarchical"))
            {
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.isHierarchical());
                    if (request.response_expected)
                            orb.sendReply(request,
                                              result, "Z", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("queryAbort"))
            {
                int int_param_0=in_stream.read_object(0);

                try
                {
                    orb.intercept(request);
                    // queryAbort returns nothing, so the reply carries only the V descriptor.
                    objImpl.queryAbort(int_param_0);
                    if (request.response_expected)
                             orb.sendReply(request,
                                              null, "V", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("getFieldName"))
            {
                int int_param_0=in_stream.read_object(0);
                try
                {
                    orb.intercept(request);
                    Object result = Connection.wrapArg(objImpl.getFieldName(int_param_0));
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "Ljacorb.Orb.WString;", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else if (request.mline.equals("newIterator"))
            {
                try
                {
                    orb.intercept(request);
                    // The iterator result is wrapped like any other value and described as class
                    // OCA.OCADimensionIterator.
                    Object result = Connection.wrapArg(objImpl.newIterator());
                    if (request.response_expected)
                             orb.sendReply(request,
                                              result, "LOCA.OCADimensionIterator;", null, 0);
                }
                catch (UserException ue)
                {
                    status = 1;
                    if (request.response_expected)
                        orb.sendReply(request, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, status);
                }
            }
            else
            {
                // An unmatched operation name gets BAD_OPERATION with COMPLETED_NO, since no
                // implementation method ran; this reply is sent with status 2 and without checking
                // response_expected.
                orb.sendReply(request,new BAD_OPERATION(-1, completion_status.COMPLETED_NO),
                    "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
            }
        }
        catch (SystemException se)
        {
            try
            {
                // Sends the system exception with the status gathered so far: normally 2, but 1 if
                // it was raised while sending a user-exception reply.
                if (request.response_expected)
                    orb.sendReply(request, se, "IDL:" + se.getClass().getName() + ":1.0", null, status);
            }
            catch(IOException ioex)
            {
                // An IOException here is only logged; the request is still notified below.
                System.err.println("IOError: Can't send exception "+se.getClass().getName());
            }
        }
        catch (ConnectionException connectionEx)
        {
            // Connection failures are only logged, and no reply is attempted.
            System.err.println("ConnectionError: Can't send reply for " + request.mline);
            connectionEx.printStackTrace();
        }
        catch (Exception ex)
        {
            // Any other exception from the implementation or the reply path becomes UNKNOWN with
            // COMPLETED_MAYBE, because the implementation may already have run in part.
            ex.printStackTrace();
            try
            {
                if (request.response_expected)
                    orb.sendReply(request, new UNKNOWN(-1, completion_status.COMPLETED_MAYBE),
                        "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            }
            catch (Exception replyEx)
            {
                System.err.println("IOError: Can't send exception "+ex.getClass().getName());
            }
        }

        // Reached after every caught outcome, including unknown operations and failed replies, so
        // a thread waiting on the request object is woken even when no reply was sent; notifyAll
        // needs the request's monitor, hence the synchronized block.
        synchronized(request)
        {
            request.notifyAll();
        }
    }
}
