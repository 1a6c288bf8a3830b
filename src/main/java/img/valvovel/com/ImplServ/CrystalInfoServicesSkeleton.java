/*
 * Server-side dispatcher for CrystalInfoServices. It takes a decoded Request, picks a thread
 * according to the shared static thread_model, and that thread unmarshals the arguments, calls the
 * implementation and sends the reply. Model 0 borrows a skeleton from a ThreadPoolManager created
 * once per class. Model 1 keeps one skeleton per r.external key in sessionThreads. Model 2 runs
 * the call on the dispatching thread itself. Worker threads loop in run and use the running flag
 * with wait/notify to hand off requests, and every dispatch ends by waking threads waiting on the
 * request object.
 */
package img.valvovel.com.ImplServ;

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

public class CrystalInfoServicesSkeleton extends Skeleton {
	// We can use the same ThreadPoolManager and HashTable for all
	// objects
	// of this class.
	private static ThreadPoolManager threadMgr;

	private static java.lang.Object get_lock = new java.lang.Object();

	/**
	 * Maps each r.external value to the skeleton serving it under model 1. An entry is added on
	 * the first request for that key.
	 */
	private static Hashtable sessionThreads = new Hashtable();

	/**
	 * True while this skeleton is handling a request. Under model 1, dispatch waits until it is
	 * false before handing over the next request.
	 */
	private boolean running = false;

	/**
	 * Static, so the pool is created by the first skeleton constructed under model 0 and skipped
	 * by all later ones.
	 */
	private static boolean pool_ready = false;

	// Each thread has its own object implementation and request.
	private img.valvovel.com.ImplServ.CrystalInfoServices objImpl;

	private Request r;

	private Connection e;

	public CrystalInfoServicesSkeleton() {
		myType = "img.valvovel.com.ImplServ.CrystalInfoServices";

		// only in thread pool mode and if pool is not already ready
		if (thread_model == 0 && !pool_ready) {
			// Set before the attempt, so later constructions skip pool creation even if this
			// attempt fails and threadMgr stays unset.
			pool_ready = true;

			try {
				threadMgr = new ThreadPoolManager(
						min_pool_size, max_pool_size, getClass());
			} catch (Exception e) {
				System.err
						.println("Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		}
	}

	public void setThreadModel(int thread_model) {
		// Values 0, 1 and 2 select pool, per-session and caller-thread dispatch; anything above 2
		// throws InvalidThreadModel. The field is static, so the choice applies to every skeleton.
		if (thread_model > 2) {
			throw new InvalidThreadModel();
		} else {
			Skeleton.thread_model = thread_model;
		}
	}

	/**
	 * Wakes or starts this skeleton's thread for the request stored by set. For a live thread,
	 * model 0 notifies the pooled thread waiting in run, while model 1 first waits until the
	 * previous request has finished. A thread not yet alive is started.
	 */
	private synchronized void restart() {
		if (isAlive()) {
			if (thread_model == 0) {
				notify();
			} else {
				if (thread_model == 1) {
					while (running) {
						try {
							wait();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			}

			running = true;
			notifyAll();
			resume();
		} else {
			running = true;
			start();
		}
	}

	/**
	 * Stores the implementation and request that dispatch() reads. It must be called before
	 * restart.
	 */
	private void set(img.valvovel.com.ImplServ.CrystalInfoServices objImpl, Request r) {
		this.objImpl = objImpl;
		this.r = r;
	}

	public synchronized void dispatch(Request r) {
		CrystalInfoServicesSkeleton imp;

		if (thread_model == 0) {
			imp = (CrystalInfoServicesSkeleton) threadMgr.getThread();
			imp.set((img.valvovel.com.ImplServ.CrystalInfoServices) r.impl, r);
			imp.restart();
		} else {
			if (thread_model == 2) {
				set((img.valvovel.com.ImplServ.CrystalInfoServices) r.impl, r);
				dispatch();
			} else {
				if (thread_model == 1) {
					// Under model 1, every request with the same r.external value goes to the same
					// skeleton.
					imp = (CrystalInfoServicesSkeleton) sessionThreads.get(r.external);

					if (imp == null) {
						imp = new CrystalInfoServicesSkeleton();
						sessionThreads.put(r.external, imp);
					}

					synchronized (imp) {
						// Waiting until the previous request finishes makes one session's requests
						// run one at a time, in arrival order.
						while (imp.running) {
							try {
								imp.wait();
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}

						imp.set((img.valvovel.com.ImplServ.CrystalInfoServices) r.impl, r);
						imp.restart();
					}
				}
			}
		}
	}

	public void run() {
		while (true) {
			running = true;
			dispatch();

			// pooled threads go back to the pool, others wait for the next request
			if (thread_model == 0) {
				try {
					synchronized (this) {
						threadMgr.releaseThread(this);
						wait();
					}
				} catch (InterruptedException ex) {
				}
			} else {
				synchronized (this) {
					// Clearing running and calling notifyAll releases a model 1 dispatcher blocked
					// on this skeleton. The thread then sleeps until restart sets running again.
					running = false;
					notifyAll();
					while (!running) {
						try {
							wait();
						} catch (InterruptedException ex) {
						}
					}
				}
			}
		} // while
	}

	/**
	 * Matches r.mline against the operation names and reads the arguments from in_bytes in
	 * declared order. It calls orb.intercept, then the implementation, and sends the result with
	 * its return descriptor only when r.response_expected is set. replyStatus starts at 2 and
	 * becomes 1 once a user exception is caught, and the outer SystemException handler reuses that
	 * value.
	 */
	public void dispatch() {
		CDRInputStream in_bytes = r.in_bytes;
		// 2 = system exception, 1 = user exception
		int replyStatus = 2;

		try {
			if (r.mline.equals("fileFromCubeInstanceID")) {
				// The inout handle arrives as an IntHolder and is placed in _out_holders, so the
				// value the implementation sets travels back in the reply.
				IntHolder handle = (IntHolder) in_bytes
						.receive_object("Ljacorb.Orb.IntHolder;");
				// The int literal argument selects the int read; the short operations below pass
				// (short) 0 to get a short.
				int instanceID = in_bytes.read_object(0);

				Holder _out_holders[] = new Holder[1];
				_out_holders[0] = handle;

				java.lang.Object __result = null;

				try {
					orb.intercept(r);
					__result = Connection.wrapArg(objImpl
							.fileFromCubeInstanceID(handle, instanceID));

					if (r.response_expected)
						orb.sendReply(r, __result, "Ljava.lang.String;", _out_holders, 0);

				} catch (UserException ue) {
					replyStatus = 1;

					if (r.response_expected) {
						// The id is built from the exception's class name, so a class a.b.X is
						// reported as "IDL:a.b.X:1.0".
						String repoId = "IDL:" + ue.getClass().getName()
								+ ":1.0";

						orb.sendReply(r, ue, repoId, null, replyStatus);
					}
				}
			}

			else if (r.mline.equals("fileContent")) {
				String path = (String) in_bytes
						.receive_object("Ljava.lang.String;");

				Holder _out_holders[] = null;

				java.lang.Object __result = null;

				try {
					orb.intercept(r);
					__result = Connection.wrapArg(objImpl
							.fileContent(path));

					if (r.response_expected)
						orb.sendReply(r, __result, "Ljava.lang.String;", _out_holders, 0);

				} catch (UserException ue) {
					replyStatus = 1;

					if (r.response_expected) {
						String repoId = "IDL:" + ue.getClass().getName()
								+ ":1.0";

						orb.sendReply(r, ue, repoId, null, replyStatus);
					}
				}
			}

			else if (r.mline.equals("free")) {
				Holder _out_holders[] = null;

				java.lang.Object __result = null;

				try {
					orb.intercept(r);
					// __result stays null and is sent with the "V" descriptor when a reply is
					// expected.
					objImpl.free();

					if (r.response_expected)
						orb.sendReply(r, __result, "V", _out_holders, 0);

				} catch (UserException ue) {
					replyStatus = 1;

					if (r.response_expected) {
						String repoId = "IDL:" + ue.getClass().getName()
								+ ":1.0";

						orb.sendReply(r, ue, repoId, null, replyStatus);
					}
				}
			}

			else if (r.mline.equals("queryPartialMaxLength")) {
				int handle = in_bytes.read_object(0);
				short maxSize = in_bytes.read_object((short) 0);

				Holder _out_holders[] = null;

				java.lang.Object __result = null;

				try {
					orb.intercept(r);
					__result = Connection.wrapArg(objImpl
							.queryPartialMaxLength(handle, maxSize));

					if (r.response_expected)
						orb.sendReply(r, __result, "S", _out_holders, 0);

				} catch (UserException ue) {
					replyStatus = 1;

					if (r.response_expected) {
						String repoId = "IDL:" + ue.getClass().getName()
								+ ":1.0";

						orb.sendReply(r, ue, repoId, null, replyStatus);
					}
				}
			}

			else if (r.mline.equals("queryAbort")) {
				int handle = in_bytes.read_object(0);

				Holder _out_holders[] = null;

				java.lang.Object __result = null;

				try {
					orb.intercept(r);
					objImpl.queryAbort(handle);

					if (r.response_expected)
						orb.sendReply(r, __result, "V", _out_holders, 0);

				} catch (UserException ue) {
					replyStatus = 1;

					if (r.response_expected) {
						String repoId = "IDL:" + ue.getClass().getName()
								+ ":1.0";

						orb.sendReply(r, ue, repoId, null, replyStatus);
					}
				}
			}

			else if (r.mline.equals("queryFileContent")) {
				String queryFile = (String) in_bytes
						.receive_object("Ljava.lang.String;");

				Holder _out_holders[] = null;

				java.lang.Object __result = null;

				try {
					orb.intercept(r);
					__result = Connection.wrapArg(objImpl
							.queryFileContent(queryFile));

					if (r.response_expected)
						orb.sendReply(r, __result, "I", _out_holders, 0);

				} catch (UserException ue) {
					replyStatus = 1;

					if (r.response_expected) {
						String repoId = "IDL:" + ue.getClass().getName()
								+ ":1.0";

						orb.sendReply(r, ue, repoId, null, replyStatus);
					}
				}
			}

			else if (r.mline.equals("fileFromCubeViewID")) {
				int viewID = in_bytes.read_object(0);

				Holder _out_holders[] = null;

				java.lang.Object __result = null;

				try {
					orb.intercept(r);
					__result = Connection.wrapArg(objImpl
							.fileFromCubeViewID(viewID));

					if (r.response_expected)
						orb.sendReply(r, __result, "Ljava.lang.String;", _out_holders, 0);

				} catch (UserException ue) {
					replyStatus = 1;

					if (r.response_expected) {
						String repoId = "IDL:" + ue.getClass().getName()
								+ ":1.0";

						orb.sendReply(r, ue, repoId, null, replyStatus);
					}
				}
			}

			else if (r.mline.equals("queryNextBlock")) {
				int handle = in_bytes.read_object(0);

				Holder _out_holders[] = null;

				java.lang.Object __result = null;

				try {
					orb.intercept(r);
					__result = Connection.wrapArg(objImpl
							.queryNextBlock(handle));

					if (r.response_expected)
						orb.sendReply(r, __result, "Ljava.lang.String;", _out_holders, 0);

				} catch (UserException ue) {
					replyStatus = 1;

					if (r.response_expected) {
						String repoId = "IDL:" + ue.getClass().getName()
								+ ":1.0";

						orb.sendReply(r, ue, repoId, null, replyStatus);
					}
				}
			}

			else {
				// An unknown operation name is answered with BAD_OPERATION status 2 whether or not
				// a response was requested.
				orb.sendReply(r, new BAD_OPERATION(-1,
						completion_status.COMPLETED_NO),
						"IDL:org.omg.CORBA/BAD_OPERATION:1.0;", null,
						2);
			}
		} catch (SystemException ex) {
			// A system exception raised while reading arguments, invoking or replying is returned
			// with the current replyStatus, if a reply is expected.
			try {
				if (r.response_expected) {
					String repoId = "IDL:" + ex.getClass().getName() + ":1.0";

					orb.sendReply(r, ex, repoId, null, replyStatus);
				}
			} catch (IOException ioex) {
				System.err.println("IOError: Can't send exception "
						+ ex.getClass().getName());
			}
		} catch (ConnectionException cex) {
			// Only printed; no reply is attempted.
			cex.printStackTrace();
		} catch (Exception ex) {
			// Any other failure is reported to the client as UNKNOWN with COMPLETED_MAYBE, because
			// the call may have partly run.
			ex.printStackTrace();
			try {
				if (r.response_expected)
					orb.sendReply(r, new UNKNOWN(0,
							completion_status.COMPLETED_MAYBE),
							"IDL:org.omg.CORBA/UNKNOWN:1.0;", null,
							2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception "
						+ ex.getClass().getName());
			}
		}

		// Runs after every path so that threads waiting on the request object learn that the
		// dispatch is done.
		synchronized (r) {
			r.notifyAll();
		}
	}
}
