/*
 * Server-side skeleton that dispatches DTSRequest calls to the abstract DoRequest and free.
 * _invoke matches the operation name with a binary search. The op method then reads arguments in a
 * fixed order (request id, property sequence, reply listener reference), calls the subclass and
 * builds the reply. A dts_request_abuse thrown by DoRequest becomes a user-exception reply instead
 * of propagating.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.OCAsa.DTSRequestPackage.dts_request_abuse;
import com.valvovel.img.OCA.OCAsa.DTSRequestPackage.dts_request_abuseHelper;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.property;

public abstract class DTSRequestPOA extends Servant
	implements InvokeHandler, DTSRequestOperations
{

	static final String[] ids = {"IDL:img.valvovel.com/OCA/OCAsa/DTSRequest:2.0"};

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return ids;
	}

	public OutputStream _invoke(String method, InputStream _input,
			ResponseHandler _handler)
	{
		// This implementation uses a binary search of method names
		String names[] = new String[] { "DoRequest", "free" };
		// names must stay sorted, and "DoRequest" precedes "free" because uppercase sorts first.
		// For "DoRequest": middle=1 gives "free" > "DoRequest" so right=1, then middle=0 matches
		// and rv=0.
		int left = 0;
		int right = names.length;
		int rv = -1;

		while (left < right) {
			int middle = (left + right) / 2;
			int compare = names[middle].compareTo(method);
			if (compare == 0) {
				rv = middle;
				break;
			} else if (compare > 0)
				right = middle;
			else
				left = middle + 1;
		}
		switch (rv) {
		case -1:
			throw new BAD_OPERATION();
		case 0:
			return opDoRequest(_input, _handler);
		case 1:
			return opFree(_input, _handler);
		}
		throw new BAD_OPERATION();
	}

	private OutputStream opDoRequest(InputStream _input, ResponseHandler _handler)
	{
		OutputStream out = null;
		try {
			int _request_id;
			_request_id = RequestIdHelper.read(_input);
			property _parms[];
			_parms = SeqPropertyHelper.read(_input);
			DTSReplyListener act;
			// The listener arrives as an object reference, and DTSReplyListenerHelper turns it
			// into a DTSReplyListener for the upcall.
			act = DTSReplyListenerHelper.read(_input);
			DoRequest(_request_id, _parms, act);
			// The normal reply is created only after DoRequest returns, so a thrown abuse never
			// leaves a half-built normal reply.
			out = _handler.createReply();
		} catch (dts_request_abuse ex) {
			// The exception reply must be created before the exception body is written into it.
			out = _handler.createExceptionReply();
			dts_request_abuseHelper.write(out, ex);
		}
		return out;
	}


	private OutputStream opFree(InputStream _input, ResponseHandler _handler)
	{
		OutputStream out = null;
		free();
		out = _handler.createReply();
		return out;
	}

	public DTSRequest _this()
	{
		return DTSRequestHelper.narrow(super._this_object());
	}

	public DTSRequest _this(ORB orb)
	{
		return DTSRequestHelper.narrow(super._this_object(orb));
	}

	public abstract void free();

	public abstract void DoRequest(int _request_id, property _parms[], DTSReplyListener act) throws dts_request_abuse;

}
