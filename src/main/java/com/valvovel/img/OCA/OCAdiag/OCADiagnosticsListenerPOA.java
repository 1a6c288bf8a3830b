/*
 * Server-side skeleton for OCADiagnosticsListener that turns incoming requests into calls on the
 * four abstract operations. _invoke looks up the operation name in opsHash to get an index, then
 * switches to a private op method. Each op method unmarshals the arguments, calls the
 * implementation, and builds a normal or exception reply through the ResponseHandler. _this
 * narrows the servant's activated reference through OCADiagnosticsListenerHelper.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.abort_reason;
import com.valvovel.img.OCA.abort_reason_TYPEHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
* Interface definition : OCADiagnosticsListener<br>
* Generated from IDL definition of interface "OCADiagnosticsListener"
*/

public abstract class OCADiagnosticsListenerPOA
	extends Servant
	implements InvokeHandler, OCADiagnosticsListenerOperations
{
	/**
	 * These are the repository IDs this servant reports as supported; only the listener interface
	 * is listed.
	 */
	static final String [] _ob_ids_ = {
		"IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnosticsListener:1.0"};
	/**
	 * This relies on the servant being usable by super._this_object(), which yields a reference
	 * that narrow returns as a typed listener.
	 */
	public OCADiagnosticsListener _this()
	{
		return OCADiagnosticsListenerHelper.narrow(super._this_object());
	}

	public OCADiagnosticsListener _this(ORB orb)
	{
		return OCADiagnosticsListenerHelper.narrow(super._this_object(orb));
	}

	/**
	 * The same ID list is returned regardless of which POA or object id is asked about.
	 */
	public String[] _all_interfaces(POA poa, byte [] obj_id)
	{
		return _ob_ids_;
	}

	public OutputStream _invoke(final String opName,
		final InputStream _is,
		final ResponseHandler handler)
	{
		OutputStream out = null;
		// quick lookup of operation
		java.lang.Object _obj = opsHash.get (opName);
		// Any unknown operation name is rejected with BAD_OPERATION before dispatch.
		if (_obj == null)
			throw new BAD_OPERATION();
		int opsIndex = ((java.lang.Integer)_obj).intValue();

		// The case numbers must match positions in _ops_list. For example, "msgBroadcast" maps to
		// 2 and reaches opMsgBroadcast.
		switch (opsIndex)
		{

			case 0: // connectionTerminated
			{
				out = opConnectionTerminated( _is, handler);
				break;
			}

			case 1: // free
			{
				out = opFree( _is, handler);
				break;
			}

			case 2: // msgBroadcast
			{
				out = opMsgBroadcast( _is, handler);
				break;
			}

			case 3: // msgWaiting
			{
				out = opMsgWaiting( _is, handler);
				break;
			}

			default: throw new BAD_OPERATION();
		}

		return out;
	} // _invoke

	// helper methods

	private OutputStream opFree(
		final InputStream _is,
		final ResponseHandler handler )
	{
		// free takes no arguments, so nothing is read from _is before the call.
		OutputStream out = null;
		free();
		out = handler.createReply();
		return out;
	}

	private OutputStream opMsgWaiting(
		final InputStream _is,
		final ResponseHandler handler )
	{
		OutputStream out = null;
		String msgKey;
		try {
			// The argument is read as a wide string, matching the order and type the client
			// marshals.
			msgKey =_is.read_wstring();

			msgWaiting(msgKey);
			out = handler.createReply();
		}
		catch (oca_abuse _ex)
		{
			// oca_abuse raised by the implementation goes back to the caller as a user exception
			// reply instead of propagating out of _invoke.
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ex);
		}
		return out;
	}

	private OutputStream opMsgBroadcast(
		final InputStream _is,
		final ResponseHandler handler )
	{
		OutputStream out = null;
		String msgKey;
		boolean _result;
		try {
			msgKey =_is.read_wstring();

			_result = msgBroadcast(msgKey);
			out = handler.createReply();
			// The boolean result is written only after createReply, so it lands in the normal
			// reply body.
			out.write_boolean(_result);
		}
		catch (oca_abuse _ex)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out,_ex);
		}
		return out;
	}

	private OutputStream opConnectionTerminated(
		final InputStream _is,
		final ResponseHandler handler )
	{
		OutputStream out = null;
		abort_reason reason;
		String errorMsg;

			// The arguments are read in declaration order: the reason first, through
			// abort_reason_TYPEHelper, then the message. No try block is needed because the
			// operation declares no user exceptions.
			reason =abort_reason_TYPEHelper.read(_is);
			errorMsg =_is.read_wstring();

			connectionTerminated(reason,errorMsg);
			out = handler.createReply();

		return out;
	}

	/**
	 * Subclasses implement these four operations; the op methods above call them after
	 * unmarshalling.
	 */
	public abstract void free();

	public abstract void msgWaiting(String msgKey) throws oca_abuse;

	public abstract boolean msgBroadcast(String msgKey) throws oca_abuse;

	public abstract void connectionTerminated(abort_reason reason,String errorMsg);

	// operation names, sorted; the position is the dispatch index in _invoke
	private final static String[] _ops_list = { "connectionTerminated" , "free" , "msgBroadcast" , "msgWaiting" , };
	private final static java.util.Hashtable opsHash = new java.util.Hashtable();
	static {
		// Each name maps to its array index, so reordering _ops_list would change which case in
		// _invoke handles it.
		for (int i = 0; i < _ops_list.length; i++) {
			opsHash.put (_ops_list[i], new java.lang.Integer (i));
		}
	}


}
