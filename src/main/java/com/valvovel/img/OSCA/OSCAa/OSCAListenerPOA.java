/*
 * Server-side dispatch base for the OSCAListener interface: the ORB passes each request to
 * _invoke, which finds the operation name by binary search and calls a private handler. Each
 * handler reads its arguments from the request stream, calls the abstract operation a subclass
 * implements, and returns an empty reply, since none of the three operations returns data.
 */
package com.valvovel.img.OSCA.OSCAa;

import com.valvovel.img.OCA.OCAa.OCAListenerPackage.EventStruct;
import com.valvovel.img.OCA.OCAa.OCAListenerPackage.Event_TYPEHelper;
import com.valvovel.img.OCA.abort_reason;
import com.valvovel.img.OCA.abort_reason_TYPEHelper;

abstract public class OSCAListenerPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, OSCAListenerOperations
{
	/**
	 * Repository IDs that _all_interfaces reports, this interface first and then its OCAListener
	 * base; the same static array is returned each time, not a copy.
	 */
	static final String[] _ob_ids_ = {
		"IDL:img.valvovel.com/OSCA/OSCAa/OSCAListener:3.0",
		"IDL:img.valvovel.com/OCA/OCAa/OCAListener:3.0"
	};
	public String[] _all_interfaces(
		org.omg.PortableServer.POA poa, 
		byte[] objectId)
	{
		return _ob_ids_;
	}
	public org.omg.CORBA.portable.OutputStream _invoke(
		String opName, 
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		// Must stay in ascending String.compareTo order, in step with the switch cases; e.g. for
		// "free": left 0, right 3, m 1 gives "event", which is smaller, so left becomes 2; m 2
		// matches and index 2 dispatches to _OB_op_free.
		String[] _ob_names = {
			"connectionTerminated",
			"event",
			"free"
		};
		// Binary search for the operation name in the sorted table
		int _ob_left = 0;
		int _ob_right = _ob_names.length;
		int _ob_index = -1;
		while(_ob_left < _ob_right) {
			int _ob_m = (_ob_left + _ob_right) / 2;
			int _ob_res = _ob_names[_ob_m].compareTo(opName);
			if(_ob_res == 0) {
				_ob_index = _ob_m;
				break;
			}
			if(_ob_res > 0) {
				_ob_right = _ob_m;
			} else {
				_ob_left = _ob_m + 1;
			}
		}
		switch(_ob_index) {
		case 0:
			return _OB_op_connectionTerminated(in, handler);
		case 1:
			return _OB_op_event(in, handler);
		case 2:
			return _OB_op_free(in, handler);
		}
		// Reached when the search leaves the index at -1, i.e. the name is none of the three
		// operations.
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_connectionTerminated(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		abort_reason reason;
		reason = abort_reason_TYPEHelper.read(in);
		connectionTerminated(reason);
		out = handler.createReply();
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_event(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		EventStruct eventStruct;
		eventStruct = Event_TYPEHelper.read(in);
		event(eventStruct);
		out = handler.createReply();
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_free(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		free();
		out = handler.createReply();
		return out;
	}

	public OSCAListener _this()
	{
		return OSCAListenerHelper.narrow(super._this_object());
	}

	public OSCAListener _this(org.omg.CORBA.ORB orb)
	{
		return OSCAListenerHelper.narrow(super._this_object(orb));
	}
}
