/*
 * Serves incoming requests for a ProxyPushSupplier implementation, in the same way as the consumer
 * skeleton. dispatch(Request) picks a worker by thread model: pool (0), one skeleton per session
 * key (1) or the caller's thread (2). The no-argument dispatch then decodes the operation, calls
 * the implementation and replies. Pool and session table are static and shared by all instances of
 * this class, and each worker loops in run waiting for its next request.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.Connection;
import jacorb.Orb.Holder;
import jacorb.Orb.InvalidThreadModel;
import jacorb.Orb.Request;
import jacorb.Orb.SystemException;
import jacorb.Orb.ThreadPoolManager;
import jacorb.Orb.UserException;

import java.io.IOException;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.completion_status;
import org.omg.CosEventComm.PushConsumer;

public class ProxyPushSupplierSkeleton
    extends jacorb.Orb.Skeleton
{
    public ProxyPushSupplierSkeleton()
    {
	myType = "org.omg.CosEventChannelAdmin.ProxyPushSupplier";
	// thread model 0: thread pool
	if (thread_model == 0 && !pool_ready) {
	    // Set before the pool is built, so a construction failure is logged once and not retried.
	    pool_ready = true;
	    try {
	        threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, this.getClass());
	    } catch (Exception e) {
	        System.err.println ("Serious error in setting up Thread Pool: ");
	        e.printStackTrace();
	    }
	}
    }


    /**
     * Rejects models above 2 with InvalidThreadModel.
     */
    public void setThreadModel(int thread_model) {
        if ( thread_model > 2 )
            throw new InvalidThreadModel();
	this.thread_model = thread_model;
    }

    /**
     * A live pooled thread is parked in run and woken with notify; under model 1 it first waits
     * out a running request. A thread not yet alive is started and dispatches immediately.
     */
    private synchronized void restart() {
       if (this.isAlive()) {
	  if (thread_model == 0)
	     notify();
	  else if (thread_model == 1) {
	     while(running)
	  	try {
			wait();
		} catch (Exception e) {
			e.printStackTrace();
		}
	  }
	  this.resume();
       } else {
           this.start();
       }
    }

    /**
     * Fills the fields that the no-argument dispatch reads; it is called before restart.
     */
    private void set(ProxyPushSupplier objImpl, Request r) {
       this.objImpl=objImpl;
       this.r=r;
    }

    // thread models: 0 = thread pool, 1 = thread per session, 2 = single thread
    public synchronized void dispatch(Request r) {
        // Model 0 borrows a pooled skeleton, and model 2 works on the caller's thread under this
        // method's lock. Model 1 reuses or creates the skeleton stored for r.external.
        if (thread_model == 0) {
            ProxyPushSupplierSkeleton sk = (ProxyPushSupplierSkeleton) threadMgr.getThread();
            sk.set((ProxyPushSupplier) r.impl, r);
	    sk.restart();
        } else if (thread_model == 2) {
            set ((ProxyPushSupplier) r.impl, r);
            this.dispatch();
        } else if (thread_model == 1) {
            ProxyPushSupplierSkeleton sk = (ProxyPushSupplierSkeleton) sessionThreads.get(r.external);
            if (sk == null) {
                sk = new ProxyPushSupplierSkeleton();
                sessionThreads.put(r.external, sk);
            }
            // Waits until the session worker clears running, hands it the request, then sets
            // running and notifies so that run leaves its wait loop.
            synchronized (sk) {
                while (sk.running) {
                    try {
                        sk.wait();
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
                sk.set ((ProxyPushSupplier) r.impl, r);
                sk.restart();
                sk.running = true;
                sk.notifyAll();
            }
	}
    }

    /**
     * Because the pooled thread releases itself and waits while holding its own monitor, a restart
     * cannot send its notify too early. Non-pool models clear running, notify waiting dispatchers
     * and block until running is set again.
     */
    public void run() {
        while(true) {
           running = true;
           this.dispatch();
           if (thread_model == 0) {
        	try {
        	    synchronized(this) {
	    		threadMgr.releaseThread(this);
        	    	wait();
	    	    }
        	} catch (InterruptedException ie) {;}
           } else {
		synchronized (this) {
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
     * "disconnect_push_supplier" takes no arguments, while "connect_push_consumer" reads one
     * PushConsumer. Both run the interceptor before the implementation and send a void reply of
     * kind 0 when a response is expected.
     */
    public void dispatch( ) {

        CDRInputStream in_bytes=r.in_bytes;
        // reply kinds: 0 = no exception, 1 = user exception, 2 = system exception
        int except_type=2;
        try {
                if(r.mline.equals("disconnect_push_supplier")) {
                    Object _out = null;
                    Holder[] _ohs=null;
                    try {
                        orb.intercept(r);
                        objImpl.disconnect_push_supplier();
                        if(r.response_expected) orb.sendReply(r,_out,"V",_ohs,0);
                    } catch(UserException ue) {
                        except_type = 1;
                        if(r.response_expected) orb.sendReply(r, ue, "IDL:" + ue.getClass().getName()+":1.0", null, except_type);
                    }
                    
                } else if(r.mline.equals("connect_push_consumer")) {
                    PushConsumer _arg1 = (PushConsumer)in_bytes.receive_object("Lorg.omg.CosEventComm.PushConsumer;");
                    Object _out = null;
                    Holder[] _ohs=null;
                    try {
                        orb.intercept(r);
                        objImpl.connect_push_consumer(_arg1);
                        if(r.response_expected) orb.sendReply(r,_out,"V",_ohs,0);
                    } catch(UserException ue) {
                        except_type = 1;
                        if(r.response_expected) orb.sendReply(r, ue, "IDL:" + ue.getClass().getName()+":1.0", null, except_type);
                    }
                    
                } else {
                   // An unmatched operation name is answered with BAD_OPERATION, COMPLETED_NO.
                   BAD_OPERATION ex = new BAD_OPERATION(-1, completion_status.COMPLETED_NO); 
                   orb.sendReply(r,ex,"IDL:org.omg.CORBA/BAD_OPERATION:1.0;",null,2);
                }
        }
        catch(SystemException e){
            // A system exception is replied only when a response is expected; a send failure is
            // logged.
            try {
                if(r.response_expected)
        	    orb.sendReply(r, e, "IDL:" + e.getClass().getName() + ":1.0", null, except_type);
            } catch(IOException ie) {
                System.err.println("IOError: Can't send exception " + e.getClass().getName());	
            }
        }
        catch(jacorb.Orb.ConnectionException e){
            e.printStackTrace();
        }
        catch(Exception e){
            // Other failures are reported as UNKNOWN with COMPLETED_MAYBE.
            try {
                if (r.response_expected)
                    orb.sendReply(r, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
                        "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
            } catch (Exception sendEx) {
                System.err.println("IOError: Can't send exception " + e.getClass().getName());
            }
        }
        // Wakes any thread waiting on the request, whatever the outcome.
        synchronized(r) {
            r.notifyAll();
        }
    }

    /**
     * Current job, replaced by set before each restart.
     */
    private ProxyPushSupplier objImpl;
    private Request r;
    private Connection e;
    // Thread session
    private boolean running=false;
    /**
     * Class-wide pool used under thread model 0.
     */
    private static ThreadPoolManager threadMgr;
    private static boolean pool_ready=false;
    private static Object get_lock=new Object();
    // Hashtable of threads
    private static Hashtable sessionThreads=new Hashtable();
}
