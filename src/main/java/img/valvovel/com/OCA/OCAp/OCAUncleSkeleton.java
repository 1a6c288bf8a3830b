/*
 * Server-side dispatcher for OCAUncle. dispatch(Request) hands each request to a servant chosen by
 * the inherited thread_model: model 0 takes one from a shared pool, model 1 keeps one servant per
 * session key in sessionThreads, and model 2 runs on the calling thread. The no-argument
 * dispatch() then decodes the arguments, calls the implementation and sends the reply. Each
 * servant's running flag and its wait/notify monitor coordinate the handoff between dispatch and
 * run.
 */
package img.valvovel.com.OCA.OCAp;

public class OCAUncleSkeleton extends jacorb.Orb.Skeleton
{

	private OCAUncle objImpl;
	private jacorb.Orb.Request request;
	private jacorb.Orb.Connection connection;
	private static jacorb.Orb.ThreadPoolManager threadMgr;
	private static Object get_lock = new Object();
	private static java.util.Hashtable sessionThreads = new java.util.Hashtable();
	private boolean running = false;
	private static boolean pool_ready = false;

	// thread models: 0 = thread pool, 1 = one thread per session, 2 = servant thread
	public OCAUncleSkeleton(){
		myType = "img.valvovel.com.OCA.OCAp.OCAUncle";
		// The static flag makes only the first instance built under model 0 create the shared
		// pool.
		if (thread_model == 0 && !pool_ready) {
			pool_ready = true;
			try{
				threadMgr = new jacorb.Orb.ThreadPoolManager(min_pool_size,max_pool_size,this.getClass());
			}catch(Exception e){
				System.err.println("Serious error in setting up Thread Pool: ");
				e.printStackTrace();
			}
		}
	}

	public void setThreadModel(int model) {
		if(model <= 2)
			thread_model = model;
		else
			throw new jacorb.Orb.InvalidThreadModel();
	}
	
	/**
	 * A live servant is notified under model 0, or under model 1 waits until its current request
	 * finishes, and is then resumed; a servant not yet alive is started.
	 */
	private synchronized void restart() {
		if(isAlive())
		{
			//kick the Thread if it is necessary
			if(thread_model == 0)
				this.notify();
			else if(thread_model == 1)
			{
				while(running)
				{
					try {
						wait();
					}
					catch(Exception e) {
						e.printStackTrace();
					}
				}
			}
			resume();
		}
		else
			start();
	}
	
	private void set(OCAUncle obj, jacorb.Orb.Request res){
		objImpl = obj;
		request = res;
	}
	
	public synchronized void dispatch(jacorb.Orb.Request res){
		if(thread_model == 0) {
			OCAUncleSkeleton servant = (OCAUncleSkeleton)threadMgr.getThread();
			/*
			 * res is the actual object to be dispatched here, that is to
			 * say, res has the real method call, so the argument which will
			 * be sent to servant class is res.impl
			 */
			servant.set((OCAUncle)res.impl,res);
			servant.restart();
		}
		else if(thread_model == 2) {
			this.set((OCAUncle)res.impl,res);
			this.dispatch();
		}
		else if(thread_model == 1) 
		{
			OCAUncleSkeleton servant;
			servant = (OCAUncleSkeleton)sessionThreads.get(res.external) ;
			if(servant == null)
			{
				servant = new OCAUncleSkeleton();
				sessionThreads.put(res.external,servant);
			}	
			synchronized (servant) {
				// Waits until the previous request is done, because set overwrites the single
				// request field the servant reads.
				while (servant.running) {
					try {
						servant.wait();
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}
				servant.set((OCAUncle)res.impl,res);
				servant.restart();
				// Marks the servant busy so the next request for this session waits above, and
				// wakes run, which waits until running is true.
				servant.running = true;
				servant.notifyAll();
			}
		}
	}

	public void run()
	{

		while(true)
		{
			running = true;
			this.dispatch();
			if(thread_model == 0)
			{
				try
				{
					synchronized(this){
						//release the current thread
						threadMgr.releaseThread(this);
						wait();	
					}
				}
				catch(InterruptedException ex) {}
			}
			else
			{
				// Under the non-pool models, wake any waiter in restart() and then wait until
				// restart() is called.
				synchronized (this) {
					// Clearing running lets a waiting dispatch hand over the next request.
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

	public void dispatch() {
		jacorb.Orb.CDRInputStream _input	= request.in_bytes;
		jacorb.Orb.Holder _h_out[] = null;
		// reply status: 0 = no exception, 1 = user exception, 2 = system exception
		int _status = 2;
		try {
			// Arguments are read in declaration order, so the receive calls must match the
			// sender's parameter order.
			if(request.mline.equals("new_args")) {
				jacorb.Orb.WString	_p1	= (jacorb.Orb.WString)_input.receive_object("Ljacorb.Orb.WString;");
				org.omg.CORBA.TypeCode[]	_p2	= (org.omg.CORBA.TypeCode[])_input.receive_array("[Lorg.omg.CORBA.TypeCode;");
				org.omg.CORBA.Any[]	_p3	= (org.omg.CORBA.Any[])_input.receive_array("[Lorg.omg.CORBA.Any;");
				try {
					orb.intercept(this.request);
					org.omg.CORBA.Any _jacorb_ReturnValue = objImpl.new_args(_p1,_p2,_p3);
					Object _jacorb_dummy = jacorb.Orb.Connection.wrapArg(_jacorb_ReturnValue);
					if(request.response_expected) {
						orb.sendReply(request, _jacorb_dummy, "Lorg.omg.CORBA.Any;", _h_out, 0);
					}
				} catch (jacorb.Orb.UserException exc) {
					_status = 1;
					if(request.response_expected) {
						orb.sendReply(request, 
								      exc, 
								      "IDL:"+exc.getClass().getName()+":1.0",
								      null,
								      _status);
					}
				}
			}
			else if(request.mline.equals("new_default")) {
				jacorb.Orb.WString	_p1	= (jacorb.Orb.WString)_input.receive_object("Ljacorb.Orb.WString;");
				try {
					orb.intercept(this.request);
					org.omg.CORBA.Any _jacorb_ReturnValue = objImpl.new_default(_p1);
					Object _jacorb_dummy = jacorb.Orb.Connection.wrapArg(_jacorb_ReturnValue);
					if(request.response_expected) {
						orb.sendReply(request, _jacorb_dummy, "Lorg.omg.CORBA.Any;", _h_out, 0);
					}
				} catch (jacorb.Orb.UserException exc) {
					_status = 1;
					if(request.response_expected) {
						orb.sendReply(request, 
								      exc, 
								      "IDL:"+exc.getClass().getName()+":1.0",
								      null,
								      _status);
					}
				}
			}
			 else {
				// Any other operation name gets BAD_OPERATION with minor code -1 and COMPLETED_NO.
				org.omg.CORBA.BAD_OPERATION bad = new org.omg.CORBA.BAD_OPERATION(-1,org.omg.CORBA.completion_status.COMPLETED_NO);
				orb.sendReply(this.request, bad, "IDL:org.omg.CORBA/BAD_OPERATION:1.0;",null,2);
			}
		} catch (jacorb.Orb.SystemException sysex) {
			try
			{
				if(request.response_expected) {
					orb.sendReply(request, 
								  sysex, 
								  "IDL:"+sysex.getClass().getName() +":1.0",
								  null,
								  _status);
				}
			}
			catch(java.io.IOException io_ex) {
				System.err.println("IOError: Can't send exception " + sysex.getClass().getName());
			}
		} catch (jacorb.Orb.ConnectionException cex) {
			// no reply
			cex.printStackTrace();
		} catch (java.lang.Exception ex) {
			// Any other failure is reported as UNKNOWN with COMPLETED_MAYBE, since the
			// implementation may already have run.
			try {
				if (request.response_expected)
					orb.sendReply(request, new org.omg.CORBA.UNKNOWN(-1, org.omg.CORBA.completion_status.COMPLETED_MAYBE),
						"IDL:org.omg.CORBA/UNKNOWN:1.0;", null, 2);
			} catch (Exception sendEx) {
				System.err.println("IOError: Can't send exception " + ex.getClass().getName());
			}
		}
		// Runs after every outcome and wakes any thread waiting on the request's monitor.
		synchronized(request) {
			request.notifyAll();
		}
	}
}
