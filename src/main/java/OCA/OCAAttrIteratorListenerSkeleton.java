/*
 * Server-side dispatcher for OCAAttrIteratorListener callbacks: it decodes each request's
 * arguments from the CDR stream, calls the matching method on the target implementation and, when
 * a response is expected, replies with a void result or the raised exception. The static
 * thread_model picks how a request runs: 0 hands it to an instance taken from the shared
 * ThreadPoolManager, 1 to one instance per request.external kept in sessionThreads, and 2 runs it
 * on the calling thread. The request travels from dispatch(Request) through set and restart into
 * run, which calls dispatch(); the running flag with wait and notify passes a session instance
 * from one request to the next.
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
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.completion_status;

public class OCAAttrIteratorListenerSkeleton extends Skeleton {

	/**
	 * Shared by every instance; created by the first constructor that runs under model 0 and used
	 * by dispatch(Request) and run to take and return pooled instances.
	 */
	private static ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();

	/**
	 * Maps request.external to the instance serving that session under model 1; an entry is added
	 * the first time a session is seen.
	 */
	private static Hashtable sessionThreads = new Hashtable();

	/**
	 * True while this instance handles a request; under model 1, dispatch(Request) and restart
	 * wait for it to become false before handing over the next request.
	 */
	private boolean running = false;

	private static boolean pool_ready = false;

	/**
	 * Target implementation and request stored by set just before restart; dispatch() reads both,
	 * so they must be set before the worker runs.
	 */
	private OCAAttrIteratorListener objImpl;
	private Request request;

	private Connection connection;

	/**
	 * Under model 0 the first instance to be built creates the shared pool sized by min_pool_size
	 * and max_pool_size; a failure is printed and construction still completes.
	 */
	public OCAAttrIteratorListenerSkeleton() {
		myType = "OCA.OCAAttrIteratorListener";
		if (Skeleton.thread_model == 0) {
			if (!pool_ready) {
				pool_ready = true;
				try {
					threadMgr = new ThreadPoolManager(min_pool_size, max_pool_size, this.getClass());
				} catch (Exception e) {
					System.err.println("Serious error in setting up Thread Pool: ");
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Values above 2 are rejected with InvalidThreadModel; because the model is static, the change
	 * applies to every skeleton instance.
	 */
	public void setThreadModel(int thread_model) {
		if (thread_model > 2)
			throw new InvalidThreadModel();

		Skeleton.thread_model = thread_model;
	}

	/**
	 * Wakes this instance for the request just stored by set: a live pooled instance is notified
	 * out of its wait in run, a live session instance first waits for its previous request to end,
	 * then sets running and notifies all waiters; an instance never started is marked running and
	 * started.
	 */
	private synchronized void restart() {
		if (isAlive()) {
			if (Skeleton.thread_model == 0) {
				notify();
			} else if (Skeleton.thread_model == 1) {
				// resume session thread
				while (running) {
					try {
						wait();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				running = true;
				notifyAll();
			}

			resume();
		} else {
			running = true;
			start();
		}
	}

	private void set(OCAAttrIteratorListener impl, Request request) {
		objImpl = impl;
		this.request = request;
	}

	/**
	 * Synchronized on the receiving skeleton, so it hands over one request at a time.
	 */
	public synchronized void dispatch(Request request) {
		if (Skeleton.thread_model == 0) {
			OCAAttrIteratorListenerSkeleton sk = (OCAAttrIteratorListenerSkeleton) threadMgr.getThread();
			sk.set((OCAAttrIteratorListener) request.impl, request);
			sk.restart();
		} else if (Skeleton.thread_model == 2) {
			set((OCAAttrIteratorListener) request.impl, request);
			dispatch();
		} else if (Skeleton.thread_model == 1) {
			// Looks up the session's instance by request.external, creating and registering a new
			// one the first time that session appears.
			OCAAttrIteratorListenerSkeleton sk = (OCAAttrIteratorListenerSkeleton) sessionThreads.get(request.external);

			if (sk == null) {
				sk = new OCAAttrIteratorListenerSkeleton();
				sessionThreads.put(request.external, sk);
			}

			synchronized (sk) {
				// Blocks while the session instance still handles an earlier request, so requests
				// from one session never run concurrently.
				while (sk.running) {
					try {
						sk.wait();
					} catch (InterruptedException ex) {
						// interrupted, just continue
					}
				}
				sk.set((OCAAttrIteratorListener) request.impl, request);
				sk.restart();
			}
		}
	}

	/**
	 * Worker loop: handle the stored request, then under model 0 return to the pool and wait for
	 * restart's notify; under the other models clear running, wake dispatchers waiting on this
	 * instance, and park until restart sets running again.
	 */
	public void run() {
		while (true) {
			running = true;
			dispatch();
			if (Skeleton.thread_model == 0) {
				try {
					// Releasing and waiting inside one lock on this instance means restart, which
					// is synchronized on the same instance, cannot notify in the gap before wait
					// begins.
					synchronized (this) {
						// release to pool
						threadMgr.releaseThread(this);
						wait();
					}
				} catch (InterruptedException ex) {
					// interrupted, just continue
				}
			} else {
				// session specific thread,
				// park until restart hands over the next request
				synchronized (this) {
					running = false;
					notifyAll();
					while (!running) {
						try {
							wait();
						} catch (InterruptedException ex) {
							// interrupted, just continue
						}
					}
				}
			}
		}
	}

    /**
     * Picks the operation by request.mline, reads its arguments in the order the stub writes them,
     * runs the ORB interceptor, calls objImpl and replies only when request.response_expected; a
     * UserException is replied with flag 1 and an id built from its class name, so a class x.Y
     * gives IDL:x.Y:1.0.
     */
    public void dispatch() {
        CDRInputStream _input = request.in_bytes;
        // Starts at 2 and becomes 1 only after a UserException; the SystemException handler sends
        // whichever value is current.
        int response_flags = 2;

        try {
            if (request.mline.equals("aborted")) {
                Object _sres = null;
                Holder[] _sargs = null;

                try {
                    Skeleton.orb.intercept(request);

                    objImpl.aborted();
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, _sres, "V", _sargs, 0);
                    }
                } catch (UserException user_ex) {
                    response_flags = 1;
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, user_ex, "IDL:" + user_ex.getClass().getName() + ":1.0", null, response_flags);
                    }
                }
            } else if (request.mline.equals("requestComplete")) {
                // Arguments are read before the interceptor runs; this single int matches the
                // stub's signature I.
                int requesId = (int) _input.read_object(0);
                Object _sres = null;
                Holder[] _sargs = null;

                try {
                    Skeleton.orb.intercept(request);

                    objImpl.requestComplete(requesId);
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, _sres, "V", _sargs, 0);
                    }
                } catch (UserException user_ex) {
                    response_flags = 1;
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, user_ex, "IDL:" + user_ex.getClass().getName() + ":1.0", null, response_flags);
                    }
                }
            } else if (request.mline.equals("free")) {
                Object _sres = null;
                Holder[] _sargs = null;

                try {
                    Skeleton.orb.intercept(request);

                    objImpl.free();
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, _sres, "V", _sargs, 0);
                    }
                } catch (UserException user_ex) {
                    response_flags = 1;
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, user_ex, "IDL:" + user_ex.getClass().getName() + ":1.0", null, response_flags);
                    }
                }
            } else if (request.mline.equals("newRequestPending")) {
                // The int array comes first and then finalRequest, matching the stub's signature
                // [II.
                int[] pendingReqs = (int[]) _input.receive_array("[I");
                int finalRequest = (int) _input.read_object(0);
                Object _sres = null;
                Holder[] _sargs = null;

                try {
                    Skeleton.orb.intercept(request);

                    objImpl.newRequestPending(pendingReqs, finalRequest);
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, _sres, "V", _sargs, 0);
                    }
                } catch (UserException user_ex) {
                    response_flags = 1;
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, user_ex, "IDL:" + user_ex.getClass().getName() + ":1.0", null, response_flags);
                    }
                }
            } else if (request.mline.equals("attrPartial")) {
                // Read order int, int array, short, WString array mirrors the stub's signature
                // I[IS[Ljacorb.Orb.WString;.
                int requestId = (int) _input.read_object(0);
                int[] indicies = (int[]) _input.receive_array("[I");
                short rw = (short) _input.read_object((short)0);
                WString[] value = (WString[]) _input.receive_array("[Ljacorb.Orb.WString;");
                Object _sres = null;
                Holder[] _sargs = null;

                try {
                    Skeleton.orb.intercept(request);

                    objImpl.attrPartial(requestId, indicies, rw, value);
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, _sres, "V", _sargs, 0);
                    }
                } catch (UserException user_ex) {
                    response_flags = 1;
                    if (request.response_expected) {
                        Skeleton.orb.sendReply(request, user_ex, "IDL:" + user_ex.getClass().getName() + ":1.0", null, response_flags);
                    }
                }
            } else {
                // Any other operation name gets a BAD_OPERATION reply with flag 2 and
                // COMPLETED_NO, as no method was invoked.
                Skeleton.orb.sendReply(request, new BAD_OPERATION(-1, completion_status.COMPLETED_NO), "IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null, 2);
            }
        } catch (SystemException system_ex) {
            // System exceptions from decoding, the interceptor, the implementation or sendReply
            // are returned with the current response_flags; if that send itself fails, the error
            // is only printed.
            try {
                if (request.response_expected) {
                    Skeleton.orb.sendReply(request, system_ex, "IDL:" + system_ex.getClass().getName() + ":1.0", null, response_flags);
                }
            } catch (IOException io_ex) {
                System.err.println("IOError: Can\'t send exception " + system_ex.getClass().getName());
            }
        } catch (ConnectionException conn_ex) {
            // Connection errors are only printed; no reply is attempted.
            System.err.println("Connection error while dispatching " + request.mline);
            conn_ex.printStackTrace();
        } catch (Exception ex) {
            // Any other exception is reported as UNKNOWN with COMPLETED_MAYBE, since the
            // implementation may have partly run before it failed.
            ex.printStackTrace();
            try {
                if (request.response_expected) {
                    Skeleton.orb.sendReply(request, new UNKNOWN(-1, completion_status.COMPLETED_MAYBE), "IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
                }
            } catch (Exception send_ex) {
                System.err.println("IOError: Can\'t send exception " + ex.getClass().getName());
            }
        }

        // Runs after every outcome, waking any thread waiting on this request object.
        synchronized (request) {
            request.notifyAll();
        }
    }

}// OCAAttrIteratorListenerSkeleton
