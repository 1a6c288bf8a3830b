package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.hQUERYHelper;
import com.valvovel.img.OCA.hREQUESTHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 * Skeleton for InfoStore servants: a subclass supplies the six operations and this class turns
 * incoming requests into calls on them and writes the replies.
 */
public abstract class InfoStorePOA extends Servant implements InvokeHandler, InfoStoreOperations {
	// Methods for deriving class
	public abstract void free();
	public abstract int prepare_commit(int param, InfoWireObjectIDsHolder ids) throws oca_abuse;
	public abstract int commit(int request, info_wire_ob[] objects, InfoWireObjectsHolder result) throws oca_abuse;
	public abstract void unregister_query(int query) throws oca_abuse;
	public abstract int register_query(int query, String queryText, int options, InfoCollectionListener listener) throws oca_abuse;
	public abstract int query(int query, String queryText, InfoWireObjectsHolder objects) throws oca_abuse;
	// Type-specific CORBA::Object operations
	static final String[] _ob_ids_ = {"IDL:OCA/OCAi/InfoStore:3.0"};
	public InfoStore _this() { return InfoStoreHelper.narrow(super._this_object()); }
	public InfoStore _this(ORB orb) { return InfoStoreHelper.narrow(super._this_object(orb)); }
	public String[] _all_interfaces(POA poa, byte[] objectId) { return _ob_ids_; }
	/**
	 * Dispatches a request by operation name; any name not in the list raises BAD_OPERATION, so
	 * adding an operation means extending both the names array and the switch.
	 */
	public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) {
		// operation names, sorted for the binary search below
		String[] names = {"commit", "free", "prepare_commit", "query", "register_query", "unregister_query"};
		int left = 0;
		int right = names.length;
		int index = -1;
		// Binary search over the names; it only works while the array stays in sorted order, and
		// the switch cases depend on each name's position in it.
		while (left < right) {
			int mid = (left + right) / 2;
			int res = names[mid].compareTo(method);
			if (res == 0) {
				index = mid;
				break;
			}
			if (res > 0)
				right = mid;
			else
				left = mid + 1;
		}
		// do the operation or throw BAD OPERATION
		switch (index) {
			// Case numbers are indexes into the sorted names, e.g. 2 is "prepare_commit".
			case 0:
				return opCommit(_input,handler);
			case 1:
				return opFree(_input,handler);
			case 2:
				return opPrepareCommit(_input,handler);
			case 3:
				return opQuery(_input,handler);
			case 4:
				return opRegisterQuery(_input,handler);
			case 5:
				return opUnregisterQuery(_input,handler);
			default:
				throw new BAD_OPERATION();
		}
	}  // _invoke

	// helper methods
	private OutputStream opFree(InputStream in, ResponseHandler $rh) {
		// free has no arguments, no result and no user exception, so a plain reply is always sent.
		OutputStream out = null;
		// call method
		free();
		// prepare reply
		out = $rh.createReply();

		return out;
	}
	private OutputStream opPrepareCommit(InputStream in, ResponseHandler $rh) {
		OutputStream out = null;
		// read args
		int arg0_in = in.read_long();
		// call method
		try {
			// The holder starts empty; the servant must set value, since it is written back to the
			// caller.
			InfoWireObjectIDsHolder arg1_inoutHolder = new InfoWireObjectIDsHolder();
			final int  $rc = prepare_commit(arg0_in,arg1_inoutHolder);
			// prepare reply
			out = $rh.createReply();
			// write method return value
			out.write_long($rc);
			// write back out and inout parameters
			InfoWireObjectIDsHelper.write(out,arg1_inoutHolder.value);
		}
		catch (oca_abuse $ex) {
			// prepare user-exception reply
			out =  $rh.createExceptionReply();
			// oca_abuse is the only user exception passed back to the client; any other exception
			// leaves this method.
			oca_abuseHelper.write(out,$ex);
		}

		return out;
	}
	private OutputStream opCommit(InputStream in, ResponseHandler $rh) {
		OutputStream out = null;
		// read args
		int arg0_in = hREQUESTHelper.read(in);
		// Arguments are read in the order they were marshalled: the request handle first, then the
		// object sequence.
		info_wire_ob arg1_in[] = InfoWireObjectsHelper.read(in);
		// call method
		try {
			InfoWireObjectsHolder arg2_inoutHolder = new InfoWireObjectsHolder();
			final int  $rc = commit(arg0_in,arg1_in,arg2_inoutHolder);
			// prepare reply
			out = $rh.createReply();
			// write method return value
			out.write_long($rc);
			// write back out and inout parameters
			InfoWireObjectsHelper.write(out,arg2_inoutHolder.value);
		}
		catch (oca_abuse $ex) {
			// prepare user-exception reply
			out =  $rh.createExceptionReply();
			oca_abuseHelper.write(out,$ex);
		}

		return out;
	}
	private OutputStream opUnregisterQuery(InputStream in, ResponseHandler $rh) {
		OutputStream out = null;
		// read args
		int arg0_in = hQUERYHelper.read(in);
		// call method
		try {
			unregister_query(arg0_in);
			// prepare reply
			out = $rh.createReply();
		}
		catch (oca_abuse $ex) {
			// prepare user-exception reply
			out =  $rh.createExceptionReply();
			oca_abuseHelper.write(out,$ex);
		}

		return out;
	}
	private OutputStream opRegisterQuery(InputStream in, ResponseHandler $rh) {
		OutputStream out = null;
		// read args
		int arg0_in = hQUERYHelper.read(in);
		// The query text travels as a wide string.
		String arg1_in = in.read_wstring();
		int arg2_in = in.read_long();
		// The listener is read as an object reference, which the servant may use later to push
		// results.
		InfoCollectionListener arg3_in = InfoCollectionListenerHelper.read(in);
		// call method
		try {
			final int  $rc = register_query(arg0_in,arg1_in,arg2_in,arg3_in);
			// prepare reply
			out = $rh.createReply();
			// write method return value
			out.write_long($rc);
		}
		catch (oca_abuse $ex) {
			// prepare user-exception reply
			out =  $rh.createExceptionReply();
			oca_abuseHelper.write(out,$ex);
		}

		return out;
	}
	private OutputStream opQuery(InputStream in, ResponseHandler $rh) {
		OutputStream out = null;
		// read args
		int arg0_in = hQUERYHelper.read(in);
		String arg1_in = in.read_wstring();
		// call method
		try {
			InfoWireObjectsHolder arg2_inoutHolder = new InfoWireObjectsHolder();
			final int  $rc = query(arg0_in,arg1_in,arg2_inoutHolder);
			// prepare reply
			out = $rh.createReply();
			// write method return value
			out.write_long($rc);
			// write back out and inout parameters
			InfoWireObjectsHelper.write(out,arg2_inoutHolder.value);
		}
		catch (oca_abuse $ex) {
			// prepare user-exception reply
			out =  $rh.createExceptionReply();
			oca_abuseHelper.write(out,$ex);
		}

		return out;
	}
}  // class InfoStorePOA
