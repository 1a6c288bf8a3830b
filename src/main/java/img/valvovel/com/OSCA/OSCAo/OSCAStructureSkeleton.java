/*
 * Runs OSCAStructure calls on the server side. dispatch(Request) chooses how a request runs from
 * thread_model. With 0, a skeleton is taken from a shared static ThreadPoolManager. With 1, there
 * is one skeleton per r.external key, kept in a static Hashtable. With 2, the request runs on the
 * caller's thread. The no-argument dispatch() matches r.mline to an operation and calls it on
 * objImpl. It then sends the result or the exception with orb.sendReply and finally wakes threads
 * waiting on the request. run() loops: it dispatches, then parks until restart() hands it the next
 * request. The running flag is the handshake between dispatch(Request) and run(), and set() must
 * come before restart().
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.str_acc_mode;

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

public class OSCAStructureSkeleton
    extends Skeleton
{
    /**
     * These are per instance and are overwritten by set() for each request, so a pooled or session
     * skeleton only ever serves the request it was last given.
     */
    private OSCAStructure objImpl;
    private Request r;
    private Connection connection;

    public OSCAStructureSkeleton()
    {
        // This type name string is the same one used by the holders and returned by the stub's
        // typeId.
        myType="img.valvovel.com.OSCA.OSCAo.OSCAStructure";
        // pool_ready is static and is set before the attempt, so the pool is built at most once
        // per class, even if the ThreadPoolManager constructor throws.
        if( (thread_model == 0) &&
            (pool_ready == false ) ) {
            pool_ready = true;
            try {
                threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size,
                                                  getClass());
            }
            catch(Exception e) {
                System.err.println("Serious error in setting up Thread Pool: ");       e.printStackTrace();
            }
        }
    }

    /**
     * True while this skeleton's thread is handling a request. In model 1, dispatch(Request) waits
     * on it before handing over new work, and run() clears it when done.
     */
    private boolean running = false;

    private static boolean pool_ready = false;

    /**
     * Values above 2 throw InvalidThreadModel. Negative values pass this check, but they match
     * none of the branches in dispatch(Request).
     */
    public void setThreadModel( int val ){
       if ( val > 2 )
           throw new InvalidThreadModel();
       thread_model = val;
        }
    /**
     * Wakes or starts this skeleton's thread. If the thread is not alive yet, start() begins
     * run(). In model 0, notify() ends run()'s wait after the thread was released to the pool. In
     * model 1, it first waits until running is false. The thread's resume() is then called.
     */
    private synchronized void restart(){
       if ( isAlive() ) {
            if ( thread_model == 0 ){
                notify();
                        }
            else if ( thread_model == 1 ){
                       while (running){
                         try{
                            wait();
                                }
                         catch (Exception e){
                            e.printStackTrace();
                         }
                      }
           }
            resume();
        }
       else
           start();
}

    /**
     * This must happen before restart(), so that the dispatch() inside run() sees the new
     * implementation and request rather than the previous ones.
     */
    private void set ( OSCAStructure impl, Request request ){
       objImpl = impl;
        r  = request;

}

    /**
     * The method is synchronized, so two calls on the same skeleton cannot interleave their set()
     * and dispatch() steps. This matters for model 2, where this skeleton's own fields are used
     * directly.
     */
    public synchronized void dispatch ( Request r){

       OSCAStructureSkeleton skel = null;
       if (thread_model == 0){
           // Model 0: a pooled skeleton receives the request and is woken, and this method returns
           // without waiting for the reply to be sent.
           skel = (OSCAStructureSkeleton) threadMgr.getThread();
           skel.set( (OSCAStructure)r.impl, r);
           skel.restart();
        }
       else if (thread_model == 2) {
           // Model 2: the request is executed synchronously on the calling thread.
           set ((OSCAStructure)r.impl, r);
            dispatch();
        }
       else if(thread_model == 1) {
            // Model 1: a skeleton is created on the first request for a given r.external value and
            // reused afterwards. All requests with that key therefore run one at a time on one
            // thread.
            skel = (OSCAStructureSkeleton) sessionThreads.get(r.external);
           if ( skel == null ){
                skel = new OSCAStructureSkeleton();
                sessionThreads.put( r.external, skel );
            }
           synchronized (skel) {
               // This blocks until the session thread has finished its previous request. run()
               // sets running to false and calls notifyAll on the same skeleton.
               while (skel.running) {
                   try {
                       skel.wait();
                   } catch (InterruptedException ie) {
                       ie.printStackTrace();
                   }
               }
               skel.set ((OSCAStructure)r.impl, r );
               skel.restart();
               // Setting running after restart() and calling notifyAll releases run()'s wait loop,
               // which only exits once running is true.
               skel.running = true;
               skel.notifyAll();
           }
        }
    }

    public void run (){
       while (true){
           // This marks the thread busy for the whole dispatch, so dispatch(Request) in model 1
           // cannot hand it a second request midway.
           running = true;
           dispatch();
           if (thread_model == 0 ){
               try {
                   synchronized( this ){
                        // The thread returns itself to the pool and then waits for restart()'s
                        // notify. Both steps happen while holding the lock on this object, so that
                        // notify cannot land between them. If the wait is interrupted, the loop
                        // simply starts over.
                        threadMgr.releaseThread (this);
                        wait();
                   }
               }
               catch(InterruptedException e ) {
                  continue;
               }
           }
           else{
               synchronized (this) {
                   // Models 1 and 2: the thread marks itself idle, wakes any dispatch(Request)
                   // waiting on running, and then sleeps until running is set true for the next
                   // request.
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
        }
}

    /**
     * Executes the request held in r. Each branch runs orb.intercept, then calls objImpl and wraps
     * the result with Connection.wrapArg. The reply is sent only when r.response_expected is set.
     * Its type string is in JVM descriptor form: "I" is int, "Z" is boolean, "V" is void with a
     * null result, "L…;" is an object and "[L…;" is an array. These strings match the stub's
     * result signatures.
     */
    public void dispatch ()
    {
        CDRInputStream _input = r.in_bytes;           
        // This is the reply status passed to sendReply: 0 for a normal result, 1 once a
        // UserException was caught, and 2 otherwise. A SystemException caught below is reported
        // with whatever value this holds at that point.
        int _status=2;
        try{	 
            if( r.mline.equals("getNumDims")){
                java.lang.Object _res;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    _res = Connection.wrapArg( objImpl.getNumDims() );

                    if (r.response_expected){
                        orb.sendReply( r, _res, "I", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("isLocked")){
                java.lang.Object _res;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    _res = Connection.wrapArg( objImpl.isLocked() );

                    if (r.response_expected){
                        orb.sendReply( r, _res, "Z", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("getDimensions")){
                java.lang.Object _res;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    _res = Connection.wrapArg( objImpl.getDimensions() );

                    if (r.response_expected){
                        orb.sendReply( r, _res, "[Limg.valvovel.com.OCA.OCAo.OCADimension;", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("newDatafeed")){
                java.lang.Object _res;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    _res = Connection.wrapArg( objImpl.newDatafeed() );

                    if (r.response_expected){
                        orb.sendReply( r, _res, "Limg.valvovel.com.OCA.OCAo.OCADatafeed;", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("getName")){
                java.lang.Object _res;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    _res = Connection.wrapArg( objImpl.getName() );

                    if (r.response_expected){
                        orb.sendReply( r, _res, "Ljacorb.Orb.WString;", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("lock")){
                // lock is the only operation here that takes an argument. It is read from the
                // input stream before intercept, using the same type signature the stub used to
                // send it.
                str_acc_mode accessMode = (str_acc_mode)_input.receive_object("Limg.valvovel.com.OCA.OCAo.str_acc_mode;");
                java.lang.Object _res = null;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    // For void operations _res stays null, and the reply carries "V".
                    objImpl.lock(accessMode);

                    if (r.response_expected){
                        orb.sendReply( r, _res, "V", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("free")){
                java.lang.Object _res = null;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    // The stub sends free with orb.send and reads no result, so a reply goes out
                    // here only if the request says one is expected.
                    objImpl.free();

                    if (r.response_expected){
                        orb.sendReply( r, _res, "V", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("unlock")){
                java.lang.Object _res = null;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    objImpl.unlock();

                    if (r.response_expected){
                        orb.sendReply( r, _res, "V", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("getStrClass")){
                java.lang.Object _res;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    _res = Connection.wrapArg( objImpl.getStrClass() );

                    if (r.response_expected){
                        orb.sendReply( r, _res, "Limg.valvovel.com.OCA.OCAo.str_class;", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("commit")){
                java.lang.Object _res = null;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    objImpl.commit();

                    if (r.response_expected){
                        orb.sendReply( r, _res, "V", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("getLockMode")){
                java.lang.Object _res;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    _res = Connection.wrapArg( objImpl.getLockMode() );

                    if (r.response_expected){
                        orb.sendReply( r, _res, "Limg.valvovel.com.OCA.OCAo.str_acc_mode;", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("validAccessModes")){
                java.lang.Object _res;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    _res = Connection.wrapArg( objImpl.validAccessModes() );

                    if (r.response_expected){
                        orb.sendReply( r, _res, "[Limg.valvovel.com.OCA.OCAo.str_acc_mode;", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("rollback")){
                java.lang.Object _res = null;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    objImpl.rollback();

                    if (r.response_expected){
                        orb.sendReply( r, _res, "V", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            else if( r.mline.equals("getConnection")){
                java.lang.Object _res;
                Holder [] holders = null;
                 try{    orb.intercept(r);
                    _res = Connection.wrapArg( objImpl.getConnection() );

                    if (r.response_expected){
                        orb.sendReply( r, _res, "Limg.valvovel.com.OCA.OCAo.OCAConnection;", holders, 0);
                    }
                }
                catch(UserException _ex ) {
                    _status = 1;
                    String _id = "IDL:" +  _ex.getClass().getName() + ":1.0";
                    if (r.response_expected){
                        orb.sendReply( r, _ex, _id, null, _status  );
                    }
                }
            }
            
            else{	 orb.sendReply( r, new BAD_OPERATION (-1, completion_status.COMPLETED_NO),
            "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2 );}
        }
        catch( SystemException _ex ){
            try{
                if (r.response_expected){
                    // System exceptions raised by intercept, by the implementation or by sendReply
                    // end up here and are reported to the caller under their own class name.
                    orb.sendReply( r, _ex,
                    "IDL:" + _ex.getClass().getName() + ":1.0", null, _status );
                }
            }
            catch(IOException _ex2){
                System.err.println("IOError: Can't send exception "+  _ex.getClass().getName() );
            }
        }
        catch(ConnectionException _ex)
         {
            // A connection failure is only printed; no reply is attempted.
            _ex.printStackTrace();
         }
         catch ( Exception _ex)
         {
             try
             {
                 // Any other exception is reported as UNKNOWN with COMPLETED_MAYBE, because the
                 // operation may or may not have run.
                 if (r.response_expected)
                     orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                         "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
             }
             catch (Exception sendEx)
             {
                 System.err.println("IOError: Can't send exception " + _ex.getClass().getName());
             }
         }
        // This is reached after normal completion and after each handled exception above. It wakes
        // any thread that is waiting on the request object.
        synchronized(r){
            r.notifyAll();
        }
    }

    private static Object get_lock = new Object();
    /**
     * Maps r.external to its model-1 skeleton. The map is static, so it is shared by every
     * OSCAStructureSkeleton.
     */
    private static Hashtable sessionThreads = new Hashtable();
    /**
     * The shared pool used in model 0. It is created by the first constructor call made while
     * thread_model is 0.
     */
    private static ThreadPoolManager threadMgr;
}
