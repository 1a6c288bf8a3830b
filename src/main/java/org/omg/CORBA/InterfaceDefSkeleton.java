/*
 * Serves remote calls on an interface-repository InterfaceDef object. It picks the operation by
 * the name in request.mline, reads that operation's arguments from the request's CDR stream, calls
 * the matching method on the servant, and sends back the wrapped result or an exception through
 * orb.sendReply. dispatch(Request) chooses the thread by the inherited thread_model: model 2 runs
 * the call on the caller's thread, model 0 hands it to a skeleton taken from a shared
 * ThreadPoolManager, and model 1 hands it to one skeleton kept per request.external value. Worker
 * skeletons loop in run(), calling the no-argument dispatch() and then parking until set() and
 * restart() load and wake them again. Every call to dispatch() ends by notifying on the request
 * object, which wakes any thread waiting on that monitor.
 */
package org.omg.CORBA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.InvalidThreadModel;
import jacorb.Orb.ThreadPoolManager;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Uses the inherited fields myType, thread_model, min_pool_size, max_pool_size and orb. It calls
 * isAlive, start and resume on itself and defines run, so each instance also acts as its own
 * worker thread.
 */
public class InterfaceDefSkeleton extends jacorb.Orb.Skeleton {

  /**
   * True while this instance is executing a request. In model 1 it is also the handoff flag:
   * dispatch(Request) waits for it to become false before loading a new request, and sets it true
   * to release run() from its wait loop.
   */
  private boolean        running      = false;
  /**
   * The servant for the current request, loaded by set() before each dispatch; every operation
   * branch calls into it.
   */
  private InterfaceDef   objImpl;
  /**
   * The request currently being served; dispatch() reads the operation name, the argument stream
   * and the response flag from it, and notifies on it when finished.
   */
  private jacorb.Orb.Request  request;
  private jacorb.Orb.Connection connection;

  // Thread-model related: 0 = thread pool, 1 = thread per session, 2 = single thread
  private static ThreadPoolManager threadMgr;
  /**
   * Set before the pool is built, so every later constructor skips pool setup. It stays true even
   * if the pool constructor throws.
   */
  private static boolean pool_ready = false;
  private static java.lang.Object get_lock = new java.lang.Object();
  /**
   * Maps each request.external value to the skeleton thread serving it in model 1. Entries are
   * added in dispatch(Request) and are never removed in this class.
   */
  private static Hashtable sessionThreads = new Hashtable();

  /**
   * Sets myType to the repository interface name. Under model 0 the first construction also builds
   * the thread pool, sized by min_pool_size and max_pool_size and given the runtime class of this
   * skeleton.
   */
  public InterfaceDefSkeleton() {
    myType = "org.omg.CORBA.InterfaceDef";

    // Only the first construction under model 0 gets past this check, because pool_ready is set
    // before the pool creation is attempted.
    if (thread_model == 0 && !pool_ready ) {
        pool_ready = true;
        try {
            threadMgr = new ThreadPoolManager (min_pool_size,
        				   max_pool_size,
                       this.getClass());
        }
        catch (Exception e) {
            // The error is printed and not rethrown, so the skeleton is still constructed.
            System.err.println("Serious error in setting up Thread Pool: ");
            e.printStackTrace();
        }
    }
  }

  /**
   * Values above 2 are rejected with InvalidThreadModel; any other value is stored in the
   * inherited field that dispatch, run and restart branch on. The parameter has the same name as
   * the field, so the assignment needs the this qualifier.
   */
  public void setThreadModel ( int thread_model ) {
    if (thread_model > 2) {
    throw new InvalidThreadModel();
    }
    this.thread_model = thread_model;
  }

  /**
   * Wakes this skeleton's thread if it already exists, or starts it otherwise. Synchronized on the
   * same monitor as run()'s wait, so in model 0 the notify reaches a thread that has already
   * released itself to the pool and is waiting. A thread that is not alive is started, and run()
   * then sets running and dispatches the loaded request at once.
   */
  private synchronized void restart() {
    if (isAlive())  { // alive, but waiting or suspended
      if (thread_model == 0)
        this.notify();
      else if (thread_model == 1) {
        // In model 1 this blocks until run() has cleared running after its previous call, so a
        // request is never loaded while another is still running on this thread. When called from
        // dispatch(Request), running is already false and the loop is skipped.
        while (running) {
      try { this.wait(); } catch (Exception e) { e.printStackTrace(); }
    }
      }
      // Reached under both models once the thread is alive; the wait loops in run() are what
      // actually park the thread between requests.
      resume();
    }
    else {// not alive
      start();
    }
  }

  /**
   * Must be called before restart() or the inline dispatch(), because dispatch() reads both fields
   * and has no parameters.
   */
  private void set(InterfaceDef objImpl, jacorb.Orb.Request request) {
    this.objImpl = objImpl;
    this.request = request;
  }

  /**
   * Synchronized on this skeleton, so requests arriving at the same skeleton are routed one at a
   * time. Under models 0 and 1 this returns without waiting for the call to finish.
   */
  public synchronized void dispatch(jacorb.Orb.Request request) {
    InterfaceDefSkeleton thread;
    if (thread_model == 0) {
      // Takes an idle skeleton from the shared pool, loads it with this request's servant and
      // request, and wakes or starts it.
      thread = (InterfaceDefSkeleton)threadMgr.getThread();
      thread.set((InterfaceDef)request.impl,request);
      thread.restart();
    }
    else if (thread_model == 2) {
      set((InterfaceDef)request.impl, request);
      dispatch();
    }
    else if (thread_model == 1) {
    // Model 1: the first request for a given external value creates and registers a new skeleton,
    // and later requests with that value reuse it. Calls that share a key therefore run one after
    // another on one thread.
    thread = (InterfaceDefSkeleton)sessionThreads.get(request.external);
    if (thread== null) {
      thread = new InterfaceDefSkeleton();
      sessionThreads.put(request.external ,thread);
    }
      // Holding the worker's monitor, this waits for its previous call to end, then loads, wakes
      // and flags it. Trace for an idle worker: run() has set running to false and waits; the loop
      // here sees false and skips; set() loads the request; restart() finds the thread alive and
      // calls resume; running becomes true; notifyAll wakes run(), whose loop now exits and
      // dispatches.
      synchronized (thread)
      {
          while (thread.running)
          {
              try
              {
                  thread.wait();
              }
              catch (InterruptedException ie)
              {
                  ie.printStackTrace();
              }
          }
          thread.set((InterfaceDef)request.impl,request);
          thread.restart();
          // run() only leaves its while (!running) wait when this is true, so setting it before
          // notifyAll is what releases the worker; without it the woken thread would wait again.
          thread.running = true;
          thread.notifyAll();
      }
    }
  }

  /**
   * The worker loop, which never returns. Each pass serves the request loaded by set(), then
   * parks: model 0 returns itself to the pool and waits for restart()'s notify, and the other
   * models clear running and wait for the next handoff.
   */
  public void run () {
    while (true) {
      // Stays true for the whole call; dispatch(Request) in model 1 checks this flag before
      // handing over another request.
      running   = true;
      dispatch();
      if (thread_model == 0) {
    // Releasing to the pool and waiting happen under this object's monitor, and restart() is
    // synchronized on the same object. A new dispatcher therefore cannot notify between the
    // release and the start of the wait, because wait frees the monitor only once the thread is
    // waiting.
    try { synchronized (this) {
      threadMgr.releaseThread (this);
      this.wait();
        }
    }
    catch (InterruptedException e) { }
      }
      else  {
    // Clearing running and then notifying releases a restart() blocked in its wait loop. The
    // thread then waits until it is handed the next request.
    synchronized (this)
    {
        running = false;
        notifyAll();
        // The loop guards against wakeups that do not come with a new request, such as the
        // notifyAll just sent on this same monitor.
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
   * dispatch a method call from a client
   *
   * the code is wrapped in a big Try-Catch block so that a system exception
   * can be sent to the client. If the client expects no response then
   * the exception is forgotten
   */

  public void dispatch()
  {
        // Each branch reads its arguments from this stream in the exact order the operation
        // declares them, because the stream is consumed one value after another. Reading fewer
        // values or reading them out of order would misassign them.
        CDRInputStream in_bytes = request.in_bytes;
        // The status passed to sendReply for exceptions. The code sends 0 with normal results, 1
        // with user exceptions and 2 with system exceptions. It starts at 2, is set to 1 in a
        // branch that catches a user exception, and is reused by the system-exception handler
        // below.
        int reply_status = 2;

        try
        {

            // Each branch compares request.mline with an operation name, reads the arguments,
            // calls orb.intercept, invokes the servant, and replies only if a response is
            // expected. Names starting with _get_ or _set_ map to the servant's overloaded
            // accessors; for example, _get_id calls id() and _set_id calls id(String). A name with
            // no branch is answered with BAD_OPERATION, status 2 and COMPLETED_NO, whether or not
            // a response is expected.
            if (request.mline.equals( "create_interface" ))
            {
        // create_interface reads id, name and version, and then the base interface array, in that
        // order.
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        org.omg.CORBA.InterfaceDef[] base = (org.omg.CORBA.InterfaceDef[])in_bytes.receive_array( "[Lorg.omg.CORBA.InterfaceDef;");
        // There are no out or inout parameters, so holders stays null. The type string later given
        // to sendReply names the result in JVM descriptor form, such as
        // "Lorg.omg.CORBA.InterfaceDef;" for an object, "[L...;" for an array, "V" for void and
        // "Z" for boolean.
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           // orb.intercept runs inside the branch's try, after the arguments are read and before
           // the servant is called; every branch does this.
           orb.intercept(request);
           // Only four values come from the client. The servant call adds the literal false as its
           // fourth argument, giving create_interface(id, name, version, false, base).
           result = jacorb.Orb.Connection.wrapArg(objImpl.create_interface( id,name,version,false,base));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.InterfaceDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           // A user exception is sent back as the exception object with status 1. Its repository
           // id is built from the Java class name, so a class a.b.C gives "IDL:a.b.C:1.0".
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_set_id" ))
            {
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // Setter branches have no return value, so they reply with a null result and the
           // descriptor "V".
           objImpl.id( id);
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "V", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_get_defined_in" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // The returned Container is wrapped by Connection.wrapArg before sending, as in every
           // branch that returns a value.
           result = jacorb.Orb.Connection.wrapArg(objImpl.defined_in());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.Container;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "create_operation" ))
            {
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        // In create_operation the operation's own parameter is called result, so that name holds
        // the decoded IDLType argument and the servant's return value goes into result2.
        org.omg.CORBA.IDLType result = (org.omg.CORBA.IDLType)in_bytes.receive_object( "Lorg.omg.CORBA.IDLType;");
        org.omg.CORBA.OperationMode mode = (org.omg.CORBA.OperationMode)in_bytes.receive_object( "Lorg.omg.CORBA.OperationMode;");
        // The remaining arguments, params, exceptions and contexts, are read with receive_array
        // because they are sequences. They follow mode in the stream.
        org.omg.CORBA.ParameterDescription[] params = (org.omg.CORBA.ParameterDescription[])in_bytes.receive_array( "[Lorg.omg.CORBA.ParameterDescription;");
        org.omg.CORBA.ExceptionDef[] exceptions = (org.omg.CORBA.ExceptionDef[])in_bytes.receive_array( "[Lorg.omg.CORBA.ExceptionDef;");
        java.lang.String[] contexts = (java.lang.String[])in_bytes.receive_array( "[Ljava.lang.String;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result2 = null;
        try
        {
           orb.intercept(request);
           result2 = jacorb.Orb.Connection.wrapArg(objImpl.create_operation( id,name,version,result,mode,params,exceptions,contexts));
           if (request.response_expected)
           {
                  orb.sendReply( request, result2, "Lorg.omg.CORBA.OperationDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_set_name" ))
            {
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // Sets the name attribute through the servant's one-argument name method.
           objImpl.name( name);
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "V", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "create_struct" ))
            {
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        org.omg.CORBA.StructMember[] members = (org.omg.CORBA.StructMember[])in_bytes.receive_array( "[Lorg.omg.CORBA.StructMember;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // create_struct reads id, name, version and then the StructMember array before calling
           // the servant.
           result = jacorb.Orb.Connection.wrapArg(objImpl.create_struct( id,name,version,members));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.StructDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "create_enum" ))
            {
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        java.lang.String[] enums = (java.lang.String[])in_bytes.receive_array( "[Ljava.lang.String;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // The enumerator names arrive as a String array, read after the id, name and version
           // strings.
           result = jacorb.Orb.Connection.wrapArg(objImpl.create_enum( id,name,version,enums));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.EnumDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_get_def_kind" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // The returned DefinitionKind is replied with its own descriptor
           // "Lorg.omg.CORBA.DefinitionKind;".
           result = jacorb.Orb.Connection.wrapArg(objImpl.def_kind());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.DefinitionKind;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "create_module" ))
            {
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // create_module takes only the id, name and version strings.
           result = jacorb.Orb.Connection.wrapArg(objImpl.create_module( id,name,version));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.ModuleDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_set_version" ))
            {
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           objImpl.version( version);
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "V", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "lookup_name" ))
            {
        // lookup_name reads a string, an int, a DefinitionKind and a boolean, in that order.
        // Primitive values use the read_object overloads, and object values use receive_object.
        String search_name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        int levels_to_search = in_bytes.read_object(0);
        org.omg.CORBA.DefinitionKind limit_type = (org.omg.CORBA.DefinitionKind)in_bytes.receive_object( "Lorg.omg.CORBA.DefinitionKind;");
        boolean exclude_inherited = in_bytes.read_object(false);
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.lookup_name( search_name,levels_to_search,limit_type,exclude_inherited));
           if (request.response_expected)
           {
                  // lookup_name returns an array of Contained, so its descriptor starts with "[".
                  orb.sendReply( request, result, "[Lorg.omg.CORBA.Contained;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_get_version" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.version());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Ljava.lang.String;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_get_base_interfaces" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // The getter returns an array, replied with the descriptor
           // "[Lorg.omg.CORBA.InterfaceDef;".
           result = jacorb.Orb.Connection.wrapArg(objImpl.base_interfaces());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "[Lorg.omg.CORBA.InterfaceDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_get_id" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.id());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Ljava.lang.String;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_get_type" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.type());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.TypeCode;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "contents" ))
            {
        // contents reads limit_type before exclude_inherited. It is the same pair that lookup_name
        // and describe_contents read in their own orders.
        org.omg.CORBA.DefinitionKind limit_type = (org.omg.CORBA.DefinitionKind)in_bytes.receive_object( "Lorg.omg.CORBA.DefinitionKind;");
        boolean exclude_inherited = in_bytes.read_object(false);
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.contents( limit_type,exclude_inherited));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "[Lorg.omg.CORBA.Contained;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_get_name" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.name());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Ljava.lang.String;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "move" ))
            {
        // move reads the target container first and then the new name and version; the servant
        // call returns nothing, so the reply is "V".
        org.omg.CORBA.Container new_container = (org.omg.CORBA.Container)in_bytes.receive_object( "Lorg.omg.CORBA.Container;");
        String new_name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String new_version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           objImpl.move( new_container,new_name,new_version);
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "V", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "create_alias" ))
            {
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        // The aliased type arrives as an IDLType object read after the three identifying strings.
        org.omg.CORBA.IDLType original_type = (org.omg.CORBA.IDLType)in_bytes.receive_object( "Lorg.omg.CORBA.IDLType;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.create_alias( id,name,version,original_type));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.AliasDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_get_absolute_name" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.absolute_name());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Ljava.lang.String;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "create_constant" ))
            {
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        org.omg.CORBA.IDLType type = (org.omg.CORBA.IDLType)in_bytes.receive_object( "Lorg.omg.CORBA.IDLType;");
        // The constant's value arrives as an Any, read after its IDLType.
        org.omg.CORBA.Any value = (org.omg.CORBA.Any)in_bytes.receive_object( "Lorg.omg.CORBA.Any;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.create_constant( id,name,version,type,value));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.ConstantDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_set_base_interfaces" ))
            {
        // The whole base-interface list is replaced by one array read with receive_array.
        org.omg.CORBA.InterfaceDef[] base_interfaces = (org.omg.CORBA.InterfaceDef[])in_bytes.receive_array( "[Lorg.omg.CORBA.InterfaceDef;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           objImpl.base_interfaces( base_interfaces);
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "V", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "describe" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.describe());
           if (request.response_expected)
           {
                  // The description type lives in ContainedPackage, whereas describe_contents
                  // below replies with ContainerPackage descriptions.
                  orb.sendReply( request, result, "Lorg.omg.CORBA.ContainedPackage.Description;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "create_union" ))
            {
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        org.omg.CORBA.IDLType discriminator_type = (org.omg.CORBA.IDLType)in_bytes.receive_object( "Lorg.omg.CORBA.IDLType;");
        org.omg.CORBA.UnionMember[] members = (org.omg.CORBA.UnionMember[])in_bytes.receive_array( "[Lorg.omg.CORBA.UnionMember;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // create_union reads the discriminator type before the UnionMember array.
           result = jacorb.Orb.Connection.wrapArg(objImpl.create_union( id,name,version,discriminator_type,members));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.UnionDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "lookup" ))
            {
        String search_name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.lookup( search_name));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.Contained;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "describe_contents" ))
            {
        // describe_contents reads limit_type, then exclude_inherited, then max_returned_objs.
        org.omg.CORBA.DefinitionKind limit_type = (org.omg.CORBA.DefinitionKind)in_bytes.receive_object( "Lorg.omg.CORBA.DefinitionKind;");
        boolean exclude_inherited = in_bytes.read_object(false);
        int max_returned_objs = in_bytes.read_object(0);
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.describe_contents( limit_type,exclude_inherited,max_returned_objs));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "[Lorg.omg.CORBA.ContainerPackage.Description;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "describe_interface" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // Replies with the full interface description in the type string
           // "Lorg.omg.CORBA.InterfaceDefPackage.FullInterfaceDescription;".
           result = jacorb.Orb.Connection.wrapArg(objImpl.describe_interface());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.InterfaceDefPackage.FullInterfaceDescription;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "create_attribute" ))
            {
        String id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String name = (String)in_bytes.receive_object( "Ljava.lang.String;");
        String version = (String)in_bytes.receive_object( "Ljava.lang.String;");
        org.omg.CORBA.IDLType type = (org.omg.CORBA.IDLType)in_bytes.receive_object( "Lorg.omg.CORBA.IDLType;");
        // create_attribute reads the attribute's IDLType and then its AttributeMode, after the
        // three identifying strings.
        org.omg.CORBA.AttributeMode mode = (org.omg.CORBA.AttributeMode)in_bytes.receive_object( "Lorg.omg.CORBA.AttributeMode;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           result = jacorb.Orb.Connection.wrapArg(objImpl.create_attribute( id,name,version,type,mode));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.AttributeDef;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "destroy" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // destroy returns nothing and replies with "V" like the setters.
           objImpl.destroy();
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "V", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "is_a" ))
            {
        String type_id = (String)in_bytes.receive_object( "Ljava.lang.String;");
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // is_a returns a boolean, wrapped by Connection.wrapArg and replied with the primitive
           // descriptor "Z".
           result = jacorb.Orb.Connection.wrapArg(objImpl.is_a( type_id));
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Z", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else if (request.mline.equals( "_get_containing_repository" ))
            {
        jacorb.Orb.Holder[] holders = null;
        java.lang.Object result = null;
        try
        {
           orb.intercept(request);
           // Returns the servant's Repository, replied as a single object with the descriptor
           // "Lorg.omg.CORBA.Repository;".
           result = jacorb.Orb.Connection.wrapArg(objImpl.containing_repository());
           if (request.response_expected)
           {
                  orb.sendReply( request, result, "Lorg.omg.CORBA.Repository;", holders, 0);
           }
       }
       catch (jacorb.Orb.UserException uex)
       {
           reply_status = 1;
           if (request.response_expected)
           {
                  orb.sendReply( request, uex, "IDL:"+uex.getClass().getName()+":1.0", null, reply_status);
           }
       }
            } else
                orb.sendReply( request, new BAD_OPERATION( -1, completion_status.COMPLETED_NO), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);

        }
        /**
         * something went wrong at a system level, send exception
         */
        catch (jacorb.Orb.SystemException s_ex)
        {
            // A system exception is sent only when a reply is expected. If sending fails with an
            // IOException, the error is printed and the method still goes on to the final notify.
            try
            {
                if (request.response_expected)
                    orb.sendReply( request, s_ex, "IDL:"+s_ex.getClass().getName()+":1.0", null, reply_status);
            }
            catch (IOException io_ex)
            {
                System.err.println("IOError: Can't send exception "+s_ex.getClass().getName());
            }
        }
        catch (jacorb.Orb.ConnectionException c_ex)
        {
            // Connection failures are only printed, and no reply is attempted.
            c_ex.printStackTrace();
       }
       catch (Exception e)
       {
           // Any other exception, including runtime exceptions from the servant or from the
           // argument casts, reaches the client as UNKNOWN with COMPLETED_MAYBE. That status tells
           // the client the operation may or may not have run before the failure.
           e.printStackTrace();
           try
           {
               if (request.response_expected)
                   orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                       "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
           }
           catch (Exception sendEx)
           {
               // A failure while sending UNKNOWN is caught and printed, so the notify below still
               // runs.
               System.err.println("IOError: Can't send exception " + e.getClass().getName());
           }
       }

        // Every branch and every handled exception ends here. The notify runs on the thread that
        // executed the call, which is the worker in models 0 and 1 and the caller in model 2.
        synchronized (request)
        {
            request.notifyAll();
        }
    }
}
