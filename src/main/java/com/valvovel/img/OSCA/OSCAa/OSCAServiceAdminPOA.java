/*
 * Server-side dispatch base for OSCAServiceAdmin, whose operations are exactly those of
 * OCAServiceAdmin but which reports its own repository ID first. _invoke maps each of the eighteen
 * operation names to a private handler by binary search. Each handler reads its arguments from the
 * request stream in order, calls the abstract operation a subclass supplies, and writes any result
 * into a normal reply. If the operation throws oca_abuse, the handler builds an exception reply
 * carrying it instead; no other exception is caught here. The _this methods turn the activated
 * servant into a typed reference.
 */
package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.Any;
import com.valvovel.img.OCA.OCAa.OCAListener;
import com.valvovel.img.OCA.OCAa.OCAListenerHelper;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;
import com.valvovel.img.OCA.property;

abstract public class OSCAServiceAdminPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, OSCAServiceAdminOperations
{
	/**
	 * Repository IDs reported by _all_interfaces, this interface first and then its
	 * OCAServiceAdmin base; the same static array is handed out each time, not a copy.
	 */
	static final String[] _ob_ids_ = {
		"IDL:img.valvovel.com/OSCA/OSCAa/OSCAServiceAdmin:3.0",
		"IDL:img.valvovel.com/OCA/OCAa/OCAServiceAdmin:3.0"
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
		// The binary search below needs this table in ascending String.compareTo order, which is
		// case-sensitive: uppercase sorts before lowercase, so getAvailableParamObjs comes before
		// getAvailableParameters and getNVMetrics before getName. Adding an operation means
		// inserting its name in order and renumbering the switch cases to match.
		String[] _ob_names = {
			"free",
			"getAvailableMetrics",
			"getAvailableParamObjs",
			"getAvailableParameters",
			"getMetric",
			"getNVMetrics",
			"getNVParams",
			"getName",
			"getParam",
			"getParamObj",
			"registerMetricsListener",
			"registerParamsListener",
			"reregisterMetricsListener",
			"reregisterParamsListener",
			"setNVParams",
			"setParam",
			"unregisterMetricsListener",
			"unregisterParamsListener"
		};
		// Binary search for the operation name in the sorted table
		int _ob_left = 0;
		// The search window is the half-open range from _ob_left up to but not including
		// _ob_right; it shrinks every pass, so the loop ends either on a match or with an empty
		// window and _ob_index still -1.
		int _ob_right = _ob_names.length;
		int _ob_index = -1;
		while(_ob_left < _ob_right) {
			int _ob_m = (_ob_left + _ob_right) / 2;
			// For "getParam": m 9 gives "getParamObj", which is greater, so right becomes 9; m 4
			// "getMetric" is smaller, so left becomes 5; m 7 "getName" is smaller, so left becomes
			// 8; m 8 matches, giving index 8.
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
		// Each case number is the position of the name in _ob_names.
		switch(_ob_index) {
		case 0:
			return _OB_op_free(in, handler);
		case 1:
			return _OB_op_getAvailableMetrics(in, handler);
		case 2:
			return _OB_op_getAvailableParamObjs(in, handler);
		case 3:
			return _OB_op_getAvailableParameters(in, handler);
		case 4:
			return _OB_op_getMetric(in, handler);
		case 5:
			return _OB_op_getNVMetrics(in, handler);
		case 6:
			return _OB_op_getNVParams(in, handler);
		case 7:
			return _OB_op_getName(in, handler);
		case 8:
			return _OB_op_getParam(in, handler);
		case 9:
			return _OB_op_getParamObj(in, handler);
		case 10:
			return _OB_op_registerMetricsListener(in, handler);
		case 11:
			return _OB_op_registerParamsListener(in, handler);
		case 12:
			return _OB_op_reregisterMetricsListener(in, handler);
		case 13:
			return _OB_op_reregisterParamsListener(in, handler);
		case 14:
			return _OB_op_setNVParams(in, handler);
		case 15:
			return _OB_op_setParam(in, handler);
		case 16:
			return _OB_op_unregisterMetricsListener(in, handler);
		case 17:
			return _OB_op_unregisterParamsListener(in, handler);
		}
		// An unknown name, including one with the wrong letter case, ends up here.
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	/**
	 * free takes no arguments and declares no oca_abuse, so once it returns an empty normal reply
	 * is sent.
	 */
	private org.omg.CORBA.portable.OutputStream _OB_op_free(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		free();
		out = handler.createReply();
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_getAvailableMetrics(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String[] _ob_r;
			// The reply is created only after the operation returns, so when oca_abuse is thrown
			// no normal reply has been started and the handler switches to an exception reply
			// encoded by oca_abuseHelper; other exceptions are not caught here.
			_ob_r = getAvailableMetrics();
			out = handler.createReply();
			SeqNamesHelper.write(out, _ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_getAvailableParameters(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String[] _ob_r;
			_ob_r = getAvailableParameters();
			out = handler.createReply();
			SeqNamesHelper.write(out, _ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_getAvailableParamObjs(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String[] _ob_r;
			_ob_r = getAvailableParamObjs();
			out = handler.createReply();
			SeqNamesHelper.write(out, _ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_getMetric(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String name;
			// The name is read as a wide string, so the client must send it with write_wstring;
			// the result goes back as an Any, carrying whatever TypeCode the servant put in it.
			name = in.read_wstring();
			Any _ob_r;
			_ob_r = getMetric(name);
			out = handler.createReply();
			out.write_any(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_getName(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String _ob_r;
			_ob_r = getName();
			out = handler.createReply();
			// The servant's name is sent back as a wide string, not a plain string.
			out.write_wstring(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_getNVMetrics(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String[] names;
			// The requested names arrive as one string sequence and the answer is a property
			// sequence, each marshalled by its sequence helper.
			names = SeqNamesHelper.read(in);
			property[] _ob_r;
			_ob_r = getNVMetrics(names);
			out = handler.createReply();
			SeqPropertyHelper.write(out, _ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_getNVParams(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String[] names;
			names = SeqNamesHelper.read(in);
			property[] _ob_r;
			_ob_r = getNVParams(names);
			out = handler.createReply();
			SeqPropertyHelper.write(out, _ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_getParam(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String name;
			name = in.read_wstring();
			Any _ob_r;
			_ob_r = getParam(name);
			out = handler.createReply();
			out.write_any(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_getParamObj(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String name;
			name = in.read_wstring();
			org.omg.CORBA.Object _ob_r;
			_ob_r = getParamObj(name);
			out = handler.createReply();
			// The result is written as an object reference, so the client receives a reference it
			// can invoke, not a copy of any state.
			out.write_Object(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_registerMetricsListener(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			OCAListener listener;
			// Arguments must be read in the order the client wrote them, the listener reference
			// first and then the name sequence; reading them the other way round would misparse
			// the request.
			listener = OCAListenerHelper.read(in);
			String[] names;
			names = SeqNamesHelper.read(in);
			boolean _ob_r;
			_ob_r = registerMetricsListener(listener, names);
			out = handler.createReply();
			// The boolean result is the entire reply body.
			out.write_boolean(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_registerParamsListener(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			OCAListener listener;
			listener = OCAListenerHelper.read(in);
			String[] names;
			names = SeqNamesHelper.read(in);
			boolean _ob_r;
			_ob_r = registerParamsListener(listener, names);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_reregisterMetricsListener(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			OCAListener listener;
			listener = OCAListenerHelper.read(in);
			String[] names;
			names = SeqNamesHelper.read(in);
			boolean _ob_r;
			_ob_r = reregisterMetricsListener(listener, names);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_reregisterParamsListener(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			OCAListener listener;
			listener = OCAListenerHelper.read(in);
			String[] names;
			names = SeqNamesHelper.read(in);
			boolean _ob_r;
			_ob_r = reregisterParamsListener(listener, names);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_setNVParams(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			property[] params;
			// Parameters are set as one property sequence; nothing is returned, so a successful
			// call sends an empty reply.
			params = SeqPropertyHelper.read(in);
			setNVParams(params);
			out = handler.createReply();
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_setParam(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			String name;
			name = in.read_wstring();
			Any value;
			// The value follows the name on the stream and is read as an Any, so its type travels
			// with it and is not checked here.
			value = in.read_any();
			setParam(name, value);
			out = handler.createReply();
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_unregisterMetricsListener(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			OCAListener listener;
			// Only the listener reference is read; unregistering takes no name list.
			listener = OCAListenerHelper.read(in);
			boolean _ob_r;
			_ob_r = unregisterMetricsListener(listener);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	private org.omg.CORBA.portable.OutputStream _OB_op_unregisterParamsListener(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			OCAListener listener;
			listener = OCAListenerHelper.read(in);
			boolean _ob_r;
			_ob_r = unregisterParamsListener(listener);
			out = handler.createReply();
			out.write_boolean(_ob_r);
		} catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return out;
	}

	public OSCAServiceAdmin _this()
	{
		// The reference comes from Servant._this_object and is converted by
		// OSCAServiceAdminHelper.narrow, which returns null for a null reference and throws
		// BAD_PARAM if the reference does not support this interface's repository ID.
		return OSCAServiceAdminHelper.narrow(super._this_object());
	}

	/**
	 * Same as _this(), but the reference is obtained through the given ORB.
	 */
	public OSCAServiceAdmin _this(org.omg.CORBA.ORB orb)
	{
		return OSCAServiceAdminHelper.narrow(super._this_object(orb));
	}
}
