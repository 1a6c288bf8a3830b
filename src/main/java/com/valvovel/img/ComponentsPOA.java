/*
 * Server-side base for Components. Subclasses implement the five abstract operations, and the ORB
 * hands each incoming request to _invoke. _invoke finds the operation name by binary search, then
 * a private _OB_op_ method unmarshals the arguments, calls the subclass method and builds the
 * reply. An oca_abuse thrown by an operation becomes an exception reply that carries the
 * marshalled exception. Other exceptions propagate out of _invoke.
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
import com.valvovel.img.OCA.SeqNVPairHelper;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.nameValuePair;
import com.valvovel.img.OCA.nameValuePair_TYPEHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 *	Generated from IDL interface "Components"
 */

public abstract class ComponentsPOA
	extends Servant
	implements InvokeHandler, ComponentsOperations
{
	public Components _this()
	{
		return ComponentsHelper.narrow(super._this_object());
	}

	public Components _this(ORB orb)
	{
		return ComponentsHelper.narrow(super._this_object(orb));
	}

	/**
	 * Repository IDs this servant supports. _all_interfaces returns them for any POA and object
	 * id.
	 */
	static final String[] _ob_ids_ = {
		"IDL:Components:1.0"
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
		// Must stay sorted by String.compareTo, because the search below halves on it. Each
		// position must also match its case in the switch.
		String[] _ob_names = {
			"Add",
			"Adds",
			"Delete",
			"Deletes",
			"GetAll"
			};
		int _ob_right = _ob_names.length;
		int _ob_index = -1;
		// Binary search over [left, right). For "GetAll", m=2 finds "Delete" below it, so left=3,
		// and then m=4 matches, giving index 4. An unknown name such as "Foo" narrows to an empty
		// range and leaves the index at -1.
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
		// An index of -1 means no name matched, so it falls to default and raises BAD_OPERATION.
		switch (_ob_index) {
			case 0:
				out = _OB_op_Add(in, handler);
				break;
			case 1:
				out = _OB_op_Adds(in, handler);
				break;
			case 2:
				out = _OB_op_Delete(in, handler);
				break;
			case 3:
				out = _OB_op_Deletes(in, handler);
				break;
			case 4:
				out = _OB_op_GetAll(in, handler);
				break;
			default:
				throw(new BAD_OPERATION());
		}
		return(out);
	}

	private OutputStream _OB_op_Add(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try {
			nameValuePair _ob_a0 = nameValuePair_TYPEHelper.read(in);
			Add(_ob_a0);
			// The normal reply is created only after Add returns. A thrown oca_abuse skips it and
			// gets an exception reply instead.
			out = handler.createReply();
		}
		catch(oca_abuse _ob_ex) {
			// The exception reply must be created before the exception is written into its stream.
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return(out);
	}

	private OutputStream _OB_op_Adds(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try {
			nameValuePair[] _ob_a0 = SeqNVPairHelper.read(in);
			Adds(_ob_a0);
			out = handler.createReply();
		}
		catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return(out);
	}

	private OutputStream _OB_op_Delete(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try {
			// The name arrives as a wide string.
			String _ob_a0 = in.read_wstring();
			Delete(_ob_a0);
			out = handler.createReply();
		}
		catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return(out);
	}

	private OutputStream _OB_op_Deletes(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try {
			String[] _ob_a0 = SeqNamesHelper.read(in);
			Deletes(_ob_a0);
			out = handler.createReply();
		}
		catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return(out);
	}

	private OutputStream _OB_op_GetAll(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try {
			nameValuePair[] _ob_r = GetAll();
			// The result is written only after createReply, into the reply stream it returns.
			out = handler.createReply();
			SeqNVPairHelper.write(out, _ob_r);
		}
		catch(oca_abuse _ob_ex) {
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, _ob_ex);
		}
		return(out);
	}

	public abstract void Deletes(String[] names) throws oca_abuse;

	public abstract void Adds(nameValuePair[] namevalues) throws oca_abuse;

	public abstract void Delete(String name) throws oca_abuse;

	public abstract void Add(nameValuePair namevalue) throws oca_abuse;

	public abstract nameValuePair[] GetAll() throws oca_abuse;

}
