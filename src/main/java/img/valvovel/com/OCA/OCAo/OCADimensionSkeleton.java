/*
 * Serves remote calls on an OCADimension implementation. Each incoming Request is handed to a
 * worker chosen by the thread model. dispatch() then matches the operation name, reads the
 * arguments from the request's input stream, calls the matching method on objImpl and sends the
 * result or exception back through orb. Model 0 borrows pooled skeletons from a shared
 * ThreadPoolManager, model 1 keeps one skeleton per request.external value in sessionThreads, and
 * model 2 runs the call on the calling thread. Dispatchers and workers coordinate through each
 * skeleton's monitor and its running flag.
 */
package img.valvovel.com.OCA.OCAo;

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
 * The constructor records the implemented type name and, under thread model 0, creates the
 * class-wide ThreadPoolManager once, guarded by the static pool_ready flag; later instances,
 * including pooled and session workers, reuse it, and if creation throws, the error is printed and
 * threadMgr stays null. setThreadModel rejects values above 2. restart wakes or launches this
 * worker: if it is alive, model 0 notifies the run loop parked after it released itself to the
 * pool, model 1 first waits until running is false, and both then call resume(); otherwise start()
 * begins run().
 */
public class OCADimensionSkeleton
	extends    Skeleton
{public OCADimensionSkeleton(){myType = "img.valvovel.com.OCA.OCAo.OCADimension";if(thread_model == 0 && !pool_ready){pool_ready = true;try{threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size,getClass());}catch(Exception ex){System.err.println("Serious error in setting up Thread Pool: ");ex.printStackTrace();}}
	}public void setThreadModel(int threadModel){if(threadModel > 2){throw new InvalidThreadModel();}thread_model = threadModel;
	}private synchronized void restart(){if(isAlive()){if(thread_model == 0){notify();}else if(thread_model == 1){while(running){try{wait();}catch(Exception ex){ex.printStackTrace();}}}resume();}else{start();}
	}private static   ThreadPoolManager threadMgr;private static Object get_lock = new Object();private        boolean  running     = false;private static    boolean  pool_ready  = false;private static   Hashtable    sessionThreads = new Hashtable();private        OCADimension             objImpl;private        Request                  request;private        Connection				 connection;
 
	/**
	 * set stores the target and request that the next dispatch() will use, so it must come before
	 * restart. dispatch(Request) takes a pooled worker in model 0 and serves inline in model 2. In
	 * model 1 it looks up or creates the worker for request.external, waits under that worker's
	 * lock until it is idle, loads it, then sets running and calls notifyAll to release its run
	 * loop. run repeats forever: model 0 returns itself to the pool and waits for restart's
	 * notify; other models clear running, notify the dispatcher and wait until running is set
	 * again.
	 */
	private void set(OCADimension objImpl, Request request){this.objImpl = objImpl;this.request = request;
	}public synchronized void dispatch(Request request){if(thread_model == 0){OCADimensionSkeleton thread = (OCADimensionSkeleton)threadMgr.getThread();thread.set((OCADimension)request.impl, request);thread.restart();}else if(thread_model == 2){set((OCADimension)request.impl, request);dispatch();}else if(thread_model == 1){OCADimensionSkeleton thread = (OCADimensionSkeleton)sessionThreads.get(request.external);if(thread == null){thread = new OCADimensionSkeleton();sessionThreads.put(request.external, thread);}synchronized(thread){while(thread.running){try{thread.wait();}catch(InterruptedException ie){ie.printStackTrace();}}thread.set((OCADimension)request.impl, request);thread.restart();thread.running = true;thread.notifyAll();}}
	}public void run(){while(true){running = true;dispatch();if(thread_model == 0){try{synchronized(this){threadMgr.releaseThread(this);wait();}}catch(InterruptedException ie){}}else{synchronized(this){running = false;notifyAll();while(!running){try{wait();}catch(InterruptedException ie){}}}}}
	}public void dispatch(){CDRInputStream in_bytes = request.in_bytes;/* reply status: 0 no exception, 1 user exception, 2 system exception */int status = 2;Holder[] holders = null;Object result = null;try{
		// Operations are chosen by exact match on request.mline. Each branch reads its arguments
		// before orb.intercept, so a decoding failure reaches the outer catches rather than the
		// UserException handler. A successful call replies with status 0 and a JVM-style type
		// descriptor; a UserException of class a.b.E replies with status 1 and the id
		// IDL:a.b.E:1.0.
		if(request.mline.equals("getAttr")){

				// Takes no arguments; the wrapped result is described as a WString object.
				try{orb.intercept(request);result = Connection.wrapArg(objImpl.getAttr());if(request.response_expected){orb.sendReply(request,result,"Ljacorb.Orb.WString;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryNextNames")){

				// Reads a single int from the stream; the reply is declared as a WString array.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryNextNames(num));if(request.response_expected){orb.sendReply(request,result,"[Ljacorb.Orb.WString;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("hasAttr")){

				// No arguments; the Z descriptor marks a boolean reply.
				try{orb.intercept(request);result = Connection.wrapArg(objImpl.hasAttr());if(request.response_expected){orb.sendReply(request,result,"Z",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getChildren")){

				// One int in, an int array, descriptor [I, back.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.getChildren(num));if(request.response_expected){orb.sendReply(request,result,"[I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getFieldConsMode")){

				// The reply carries a fld_cons_mode object, named by its class descriptor.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.getFieldConsMode(num));if(request.response_expected){orb.sendReply(request,result,"Limg.valvovel.com.OCA.OCAo.fld_cons_mode;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("hasFieldAttr")){

				// Same boolean reply as hasAttr, but this call takes one int argument.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.hasFieldAttr(num));if(request.response_expected){orb.sendReply(request,result,"Z",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryNextAttrs")){

				// Like queryNextNames: one int is read and a WString array is returned.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryNextAttrs(num));if(request.response_expected){orb.sendReply(request,result,"[Ljacorb.Orb.WString;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getName")){

				// No arguments; the reply is a WString.
				try{orb.intercept(request);result = Connection.wrapArg(objImpl.getName());if(request.response_expected){orb.sendReply(request,result,"Ljacorb.Orb.WString;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryLongNames")){

				// The argument is a whole int array decoded with receive_array, and the reply is a
				// single int.
				int[] num = (int[])in_bytes.receive_array("[I");try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryLongNames(num));if(request.response_expected){orb.sendReply(request,result,"I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("free")){

				// free returns nothing, so result is still null and the reply uses the void
				// descriptor V.
				try{orb.intercept(request);objImpl.free();if(request.response_expected){orb.sendReply(request,result,"V",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getDFN")){

				// The argument is a WString decoded with receive_object; the reply is an int.
				WString str = (WString)in_bytes.receive_object("Ljacorb.Orb.WString;");try{orb.intercept(request);result = Connection.wrapArg(objImpl.getDFN(str));if(request.response_expected){orb.sendReply(request,result,"I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getDimClass")){

				// No arguments; the reply is a dim_class object.
				try{orb.intercept(request);result = Connection.wrapArg(objImpl.getDimClass());if(request.response_expected){orb.sendReply(request,result,"Limg.valvovel.com.OCA.OCAo.dim_class;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryNextChildren")){

				// One int is read; the reply is an int array.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryNextChildren(num));if(request.response_expected){orb.sendReply(request,result,"[I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryFieldNames")){

				// Int array in, single int out, the same shape as queryLongNames.
				int[] num = (int[])in_bytes.receive_array("[I");try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryFieldNames(num));if(request.response_expected){orb.sendReply(request,result,"I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getFieldAttr")){

				// One int in, a WString out.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.getFieldAttr(num));if(request.response_expected){orb.sendReply(request,result,"Ljacorb.Orb.WString;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryPartialMaxLength")){

				// Two arguments are read, an int and then a short, in that order because the
				// stream is consumed sequentially; the reply is a short, descriptor S.
				int num = in_bytes.read_object(0);short shorty = in_bytes.read_object((short)0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryPartialMaxLength(num, shorty));if(request.response_expected){orb.sendReply(request,result,"S",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getLongName")){

				// One int in, a WString out.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.getLongName(num));if(request.response_expected){orb.sendReply(request,result,"Ljacorb.Orb.WString;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryFieldConsModes")){

				// Int array in, single int out.
				int[] num = (int[])in_bytes.receive_array("[I");try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryFieldConsModes(num));if(request.response_expected){orb.sendReply(request,result,"I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getNumFields")){

				// No arguments; replies with an int.
				try{orb.intercept(request);result = Connection.wrapArg(objImpl.getNumFields());if(request.response_expected){orb.sendReply(request,result,"I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("newIterator")){

				// The reply is the OCADimensionIterator object returned by the implementation.
				try{orb.intercept(request);result = Connection.wrapArg(objImpl.newIterator());if(request.response_expected){orb.sendReply(request,result,"Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getDefinitionOrdinal")){

				// No arguments; replies with an int.
				try{orb.intercept(request);result = Connection.wrapArg(objImpl.getDefinitionOrdinal());if(request.response_expected){orb.sendReply(request,result,"I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryNextConsModes")){

				// One int in; the reply is an array of fld_cons_mode objects.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryNextConsModes(num));if(request.response_expected){orb.sendReply(request,result,"[Limg.valvovel.com.OCA.OCAo.fld_cons_mode;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("isHierarchical")){

				// No arguments; boolean reply.
				try{orb.intercept(request);result = Connection.wrapArg(objImpl.isHierarchical());if(request.response_expected){orb.sendReply(request,result,"Z",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryAbort")){

				// Like free, a void call: the int argument is consumed, and a V reply with a null
				// result is sent if one is expected.
				int num = in_bytes.read_object(0);try{orb.intercept(request);objImpl.queryAbort(num);if(request.response_expected){orb.sendReply(request,result,"V",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("getFieldName")){

				// One int in, a WString out.
				int num = in_bytes.read_object(0);try{orb.intercept(request);result = Connection.wrapArg(objImpl.getFieldName(num));if(request.response_expected){orb.sendReply(request,result,"Ljacorb.Orb.WString;",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryChildren")){

				// Int array in, single int out.
				int[] num = (int[])in_bytes.receive_array("[I");try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryChildren(num));if(request.response_expected){orb.sendReply(request,result,"I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else if(request.mline.equals("queryFieldAttrs")){

				// Int array in, single int out. An unmatched operation name gets a BAD_OPERATION
				// reply marked COMPLETED_NO with status 2. A SystemException is returned with the
				// current status, which is 2 unless a UserException was already caught. If sending
				// that reply fails with an IOException, only a message is printed.
				int[] num = (int[])in_bytes.receive_array("[I");try{orb.intercept(request);result = Connection.wrapArg(objImpl.queryFieldAttrs(num));if(request.response_expected){orb.sendReply(request,result,"I",holders,0);}}catch(UserException ue){status=1;if(request.response_expected){orb.sendReply(request,ue,"IDL:"+ue.getClass().getName()+":1.0",null,status);}}
		}else{BAD_OPERATION bad = new BAD_OPERATION(-1,completion_status.COMPLETED_NO);orb.sendReply(request,bad,"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",null,2);}}catch(SystemException se){try{if(request.response_expected){orb.sendReply(request,se,"IDL:"+se.getClass().getName()+":1.0",null,status);}}catch(IOException io){System.err.println("IOError: Can't send exception "+se.getClass().getName());}}catch(ConnectionException ce){
			// A ConnectionException is only printed, with no reply attempted. Any other exception
			// is answered with UNKNOWN marked COMPLETED_MAYBE and status 2. Whatever the outcome,
			// threads waiting on the request's monitor are notified at the end.
			ce.printStackTrace();
		}catch(Exception e){try{if(request.response_expected){orb.sendReply(request,new org.omg.CORBA.UNKNOWN(-1,completion_status.COMPLETED_MAYBE),"IDL:org.omg.CORBA/UNKNOWN:1.0;",null,2);}}catch(IOException io){System.err.println("IOError: Can't send exception "+e.getClass().getName());}}synchronized(request){request.notifyAll();}

	}
}
