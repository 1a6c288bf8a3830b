/*
 * Server-side base for PingerEx. Subclasses implement Ping and PingEx, and the ORB passes each
 * request to _invoke, which finds the operation by binary search over its names and calls a
 * private _OB_op_ method. That method unmarshals the argument, calls the subclass and returns an
 * empty reply. Neither operation declares a user exception, so anything thrown propagates out of
 * _invoke.
 */
package com.valvovel.img;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 *	Generated from IDL interface "PingerEx"
 */

public abstract class PingerExPOA
	extends Servant
	implements InvokeHandler, PingerExOperations
{
	public PingerEx _this()
	{
		return PingerExHelper.narrow(super._this_object());
	}

	public PingerEx _this(ORB orb)
	{
		return PingerExHelper.narrow(super._this_object(orb));
	}

	/**
	 * Lists both the PingerEx id and the inherited Pinger id, so the servant answers as either
	 * interface.
	 */
	static final String[] _ob_ids_ = {
		"IDL:PingerEx:3.0",
		"IDL:Pinger:1.0"
		};

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return _ob_ids_;
	}

	public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		int _ob_r;
		int _ob_m;
		int _ob_left = 0;
		// Kept in compareTo order for the search. "Ping" sorts before "PingEx" because it is a
		// shorter prefix, which gives indexes 0 and 1 to match the switch.
		String[] _ob_names = {
			"Ping",
			"PingEx"
			};
		int _ob_right = _ob_names.length;
		int _ob_index = -1;
		while (_ob_left < _ob_right) {
			_ob_m = (_ob_left + _ob_right)/2;
			_ob_r = _ob_names[_ob_m].compareTo(opName);
			if (_ob_r == 0) {
				_ob_index = _ob_m;
				break;
			}
			if (_ob_r > 0) {
				_ob_right = _ob_m;
			} else {
				_ob_left = _ob_m+1;
			}
		}
		switch (_ob_index) {
			case 0:
				out = _OB_op_Ping(in, handler);
				break;
			case 1:
				out = _OB_op_PingEx(in, handler);
				break;
			default:
				// Any name other than these two leaves the index at -1 and ends here.
				throw(new BAD_OPERATION());
		}
		return(out);
	}

	private OutputStream _OB_op_Ping(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		// The time argument arrives as a 32-bit CORBA long.
		int _ob_a0 = in.read_long();
			Ping(_ob_a0);
		out = handler.createReply();
		return(out);
	}

	private OutputStream _OB_op_PingEx(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		String[] _ob_a0 = SeqSessionIdsHelper.read(in);
			PingEx(_ob_a0);
		out = handler.createReply();
		return(out);
	}

	public abstract void PingEx(String[] sessionIds);

	public abstract void Ping(int time);

}
