/*
 * Server-side dispatcher that reads a CrystalInfoServices request from its CDR input stream, calls
 * the matching method on the implementation and sends back the result, out holders or exception.
 * Each skeleton is also a thread. dispatch(Request) picks how work runs from thread_model: 0 hands
 * it to a pooled skeleton, 1 to a skeleton per session, 2 runs it on the calling thread. set must
 * store objImpl and r before restart wakes the worker, whose run loop calls dispatch() and then
 * parks. At the end of dispatch() the Request is notified, so a caller waiting on it can continue.
 */
package GarbeVio;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.ConnectionException;
import jacorb.Orb.Holder;
import jacorb.Orb.IntHolder;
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

/**
 * Server-side skeleton dispatching requests to a CrystalInfoServices implementation.
 */
public class CrystalInfoServicesSkeleton
    extends Skeleton
{
    /**
     * Shared by all skeletons; built by the first constructor that runs with thread_model 0.
     */
    private static ThreadPoolManager threadMgr;

    private static Object get_lock = new Object();

    /**
     * Maps each request's r.external value to the skeleton serving that session under thread model
     * 1.
     */
    private static Hashtable sessionThreads = new Hashtable();

    /**
     * True while this skeleton's thread handles a request; thread model 1 waits on it so that one
     * session's requests run one at a time.
     */
    private boolean running = false;

    /**
     * Set before the pool is built, so a failed build is not retried and threadMgr stays null.
     */
    private static boolean pool_ready = false;

    /**
     * Both fields are filled by set and read by dispatch() on the worker thread.
     */
    private CrystalInfoServices objImpl;
    private Request r;
    private Connection e;

    public CrystalInfoServicesSkeleton() {

        // Inherited field naming the interface this skeleton serves.
        this.myType = "GarbeVio.CrystalInfoServices";

        // min_pool_size and max_pool_size are inherited; the pool gets this class, and dispatch
        // casts its threads to CrystalInfoServicesSkeleton.
        if (thread_model == 0 && !pool_ready) {
            pool_ready = true;
            try {
                threadMgr = new ThreadPoolManager(min_pool_size,
                                                  max_pool_size,
                                                  this.getClass());
            }
            catch (Exception exc) {
                // The error is only printed; construction carries on and the skeleton exists
                // without a pool.
                System.err.println("Serious error in setting up Thread Pool: ");
                exc.printStackTrace();
            }
        }
    }

    /**
     * Accepts 0 to 2. A value above 2 throws InvalidThreadModel. A negative value is stored, and
     * dispatch(Request) then matches none of its branches.
     */
    public void setThreadModel(int model) {
        if (model > 2)
            throw new InvalidThreadModel();
        thread_model = model;
    }

    /**
     * Synchronized, so the notify and wait calls below hold this skeleton's monitor, which run
     * also waits on.
     */
    private synchronized void restart() {
        // The first request starts the thread; later ones wake it in the way its run loop is
        // parked.
        if (!isAlive()) {
            running = true;
            start();  // not started yet
        }
        else { // already running
            // A pooled thread waits in run after releaseThread, and one notify is enough to wake
            // it.
            if (thread_model == 0 /* ThreadPool */)
                notify();
            else if (thread_model == 1 /* Thread per session */)  {
                // Waits until run clears running after the previous request; setting it true again
                // then releases run's wait on !running.
                while (running)
                    try {
                        wait();
                    } catch (Exception e) {e.printStackTrace();}
                running = true;
                notifyAll();
            }

            // Neither model suspends at the end of run, so this has no effect on a thread that is
            // waiting rather than suspended.
            resume();
        }
    }

    /**
     * Not synchronized; callers call it just before restart so the worker sees the new request.
     */
    private void set(CrystalInfoServices objImpl,
                     Request r) {
        this.objImpl = objImpl;
        this.r = r;
    }

    /**
     * Synchronized on the receiving skeleton, so concurrent dispatch calls on one skeleton are
     * handled one after another.
     */
    public synchronized void dispatch(Request r) {
        if (thread_model == 0 /* Thread Pool */) {
            // Takes an idle skeleton from the pool, gives it the request and wakes it; this thread
            // does not wait for the reply.
            CrystalInfoServicesSkeleton servant = (CrystalInfoServicesSkeleton)threadMgr.getThread();

            servant.set((CrystalInfoServices)r.impl, r);
            servant.restart();
        }
        else if (thread_model == 2 /* Single Thread */) {
            set((CrystalInfoServices)r.impl, r);
            // Thread model 2 runs dispatch() directly while still holding this monitor.
            dispatch();
        }
        else if (thread_model == 1 /* Thread per session */) {
            // The first request carrying a new r.external value creates a skeleton for it; later
            // requests of that session reuse it.
            CrystalInfoServicesSkeleton servant = (CrystalInfoServicesSkeleton)sessionThreads.get(r.external);
            if (servant == null) {
                servant = new CrystalInfoServicesSkeleton();
                sessionThreads.put(r.external, servant);
            }
            // wait releases the servant's monitor, so the servant's run loop can clear running and
            // notify.
            synchronized (servant) {
                // Wait for the previous request of this session before its fields are replaced.
                while (servant.running)
                    try {
                        servant.wait();
                    } catch (InterruptedException ie) {ie.printStackTrace();}
                servant.set((CrystalInfoServices)r.impl, r);
                servant.restart();
            }
        }
    }

    /**
     * Loops forever. Each pass handles the request stored by set, then parks until restart
     * supplies the next one.
     */
    public void run() {
        while(true) {
            // Marked busy before handling, so a per-session dispatcher waits instead of
            // overwriting r.
            running = true;
            dispatch();

            // Returns itself to the pool and waits on its own monitor for restart's notify.
            if (thread_model == 0 /* Thread Pool */) {
                try {
                    synchronized (this) {
                        threadMgr.releaseThread(this);
                        wait();
                    }
                }
                catch (InterruptedException exc) { continue; }
            }
            else { // Thread per session or single thread
                // Clears running and wakes any dispatcher waiting for this session, then waits
                // until restart sets running true again.
                synchronized (this) {
                    running = false;
                    notifyAll();
                    while (!running)
                        try {
                            wait();
                        } catch (InterruptedException exc) {exc.printStackTrace();}
                }
            }
        }
    }

    /**
     * Matches r.mline against eight operation names and reads each operation's arguments in the
     * order the client stub wrote them. A name that matches none is answered with BAD_OPERATION.
     */
    public void dispatch() {
        CDRInputStream _in = r.in_bytes;
        // reply status: 0 = no exception, 1 = user exception, 2 = system exception
        int reply_status = 2;

        // reply_status stays 2 unless a UserException branch sets it to 1; if that branch's
        // sendReply then throws a SystemException, the outer handler reports it with status 1.
        try {
            // Reads the IntHolder first and then the int, the same order as the stub's
            // "Ljacorb.Orb.IntHolder;I".
            if (r.mline.equals("fileFromCubeInstanceID")) {
                IntHolder _instID = (IntHolder)_in.receive_object( "Ljacorb.Orb.IntHolder;" );
                int _viewID = _in.read_object( 0 );

                // The same IntHolder given to the implementation is listed as an out holder, so
                // sendReply receives the value the implementation stored in it.
                Holder[] _out_holders = new Holder[1];
                
                _out_holders[0] = _instID;

                Object v = null;
                try {
                    // Each branch calls orb.intercept before calling into the implementation.
                    orb.intercept( r );
                    v = Connection.wrapArg( objImpl.fileFromCubeInstanceID( _instID, _viewID ) );
                    // For a request with no response expected, the method still runs but no reply
                    // is sent.
                    if (r.response_expected)
                        orb.sendReply( r, v, "Ljava.lang.String;", _out_holders, 0 );
                }
                catch (UserException ue) {
                    // emit class name as exception id
                    reply_status = 1;
                    // The id is built from the Java class name; for example, ci_services_abuse
                    // gives "IDL:GarbeVio.CrystalInfoServicesPackage.ci_services_abuse:1.0".
                    if (r.response_expected)
                        orb.sendReply( r, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, reply_status);
                }
            }
            else if (r.mline.equals("fileContent")) {
                // One string argument, read as java.lang.String.
                String _fileName = (String)_in.receive_object( "Ljava.lang.String;" );

                Holder[] _out_holders = null;
                
                Object v = null;
                try {
                    orb.intercept( r );
                    v = Connection.wrapArg( objImpl.fileContent( _fileName ) );
                    if (r.response_expected)
                        orb.sendReply( r, v, "Ljava.lang.String;", _out_holders, 0 );
                }
                catch (UserException ue) {
                    // emit class name as exception id
                    reply_status = 1;
                    if (r.response_expected)
                        orb.sendReply( r, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, reply_status);
                }
            }
            else if (r.mline.equals("free")) {

                Holder[] _out_holders = null;
                
                Object v = null;
                try {
                    orb.intercept( r );
                    // free is a one-way operation for clients, so usually nothing is sent after
                    // it; v stays null for the void reply.
                    objImpl.free(  );
                    if (r.response_expected)
                        orb.sendReply( r, v, "V", _out_holders, 0 );
                }
                catch (UserException ue) {
                    // emit class name as exception id
                    reply_status = 1;
                    if (r.response_expected)
                        orb.sendReply( r, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, reply_status);
                }
            }
            else if (r.mline.equals("queryPartialMaxLength")) {
                // The typed zero argument selects the read_object overload: int first, then short,
                // matching the stub's "IS".
                int _handle = _in.read_object( 0 );
                short _maxThreshold = _in.read_object( (short)0 );

                Holder[] _out_holders = null;
                
                Object v = null;
                try {
                    orb.intercept( r );
                    // The short result is wrapped and sent with return type "S".
                    v = Connection.wrapArg( objImpl.queryPartialMaxLength( _handle, _maxThreshold ) );
                    if (r.response_expected)
                        orb.sendReply( r, v, "S", _out_holders, 0 );
                }
                catch (UserException ue) {
                    // emit class name as exception id
                    reply_status = 1;
                    if (r.response_expected)
                        orb.sendReply( r, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, reply_status);
                }
            }
            else if (r.mline.equals("queryAbort")) {
                int _handle = _in.read_object( 0 );

                Holder[] _out_holders = null;
                
                Object v = null;
                try {
                    orb.intercept( r );
                    // Void operation: a reply, if one is expected, carries null with type "V".
                    objImpl.queryAbort( _handle );
                    if (r.response_expected)
                        orb.sendReply( r, v, "V", _out_holders, 0 );
                }
                catch (UserException ue) {
                    // emit class name as exception id
                    reply_status = 1;
                    if (r.response_expected)
                        orb.sendReply( r, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, reply_status);
                }
            }
            else if (r.mline.equals("queryFileContent")) {
                String _fileName = (String)_in.receive_object( "Ljava.lang.String;" );

                Holder[] _out_holders = null;
                
                Object v = null;
                try {
                    orb.intercept( r );
                    // The int handle is boxed by wrapArg and sent as "I".
                    v = Connection.wrapArg( objImpl.queryFileContent( _fileName ) );
                    if (r.response_expected)
                        orb.sendReply( r, v, "I", _out_holders, 0 );
                }
                catch (UserException ue) {
                    // emit class name as exception id
                    reply_status = 1;
                    if (r.response_expected)
                        orb.sendReply( r, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, reply_status);
                }
            }
            else if (r.mline.equals("fileFromCubeViewID")) {
                // Reads a single int view id.
                int _viewID = _in.read_object( 0 );

                Holder[] _out_holders = null;
                
                Object v = null;
                try {
                    orb.intercept( r );
                    v = Connection.wrapArg( objImpl.fileFromCubeViewID( _viewID ) );
                    if (r.response_expected)
                        orb.sendReply( r, v, "Ljava.lang.String;", _out_holders, 0 );
                }
                catch (UserException ue) {
                    // emit class name as exception id
                    reply_status = 1;
                    if (r.response_expected)
                        orb.sendReply( r, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, reply_status);
                }
            }
            else if (r.mline.equals("queryNextBlock")) {
                int _handle = _in.read_object( 0 );

                Holder[] _out_holders = null;
                
                Object v = null;
                try {
                    orb.intercept( r );
                    // The next block is returned as a String; this skeleton keeps no query state
                    // itself.
                    v = Connection.wrapArg( objImpl.queryNextBlock( _handle ) );
                    if (r.response_expected)
                        orb.sendReply( r, v, "Ljava.lang.String;", _out_holders, 0 );
                }
                catch (UserException ue) {
                    // emit class name as exception id
                    reply_status = 1;
                    if (r.response_expected)
                        orb.sendReply( r, ue, "IDL:" + ue.getClass().getName() + ":1.0", null, reply_status);
                }
            }
            else 
                orb.sendReply( r, new BAD_OPERATION( -1, completion_status.COMPLETED_NO ), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2 );
            
        } 
        catch (SystemException _sys_ex) {
            // report the system exception to the caller
            try {
                // A failure to send this report is only logged.
                if (r.response_expected)
                                orb.sendReply( r, _sys_ex, "IDL:" + _sys_ex.getClass().getName() + ":1.0", null, reply_status);
            } catch (IOException e) {
                // If the exception report cannot be sent, the failure is only printed.
                System.err.println("IOError: Can't send exception " + _sys_ex.getClass().getName());
            }
        }
        catch (ConnectionException c_ex) {
            // Connection failures are printed and no reply is attempted.
            c_ex.printStackTrace();
        }
        catch (Exception exc)
        {
            // Any other exception, such as a runtime failure in the implementation, is answered
            // with UNKNOWN and COMPLETED_MAYBE, because the method may have partly run.
            exc.printStackTrace();
            try {
                if (r.response_expected)
                    orb.sendReply( r, new UNKNOWN( -1, completion_status.COMPLETED_MAYBE ), "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2 );
            } catch (Exception send_ex) {
                System.err.println("Error: Can't send exception " + exc.getClass().getName());
            }
        }

        // Wakeup the waiting call.
        synchronized (r) {
            // Wakes threads waiting on this Request once handling ends, whether a reply was sent
            // or not.
            r.notifyAll();
        }
    }
}
