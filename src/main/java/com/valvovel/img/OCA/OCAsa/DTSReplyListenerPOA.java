/*
 * Server-side skeleton that turns incoming CORBA requests for DTSReplyListener into calls on three
 * abstract methods that a subclass supplies. _invoke finds the operation name with a binary search
 * over a sorted name table. A private op method then reads the arguments from the request stream
 * in order, makes the upcall and returns an empty normal reply from the handler. Unknown names
 * raise BAD_OPERATION.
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
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.abort_reason;
import com.valvovel.img.OCA.abort_reason_TYPEHelper;
import com.valvovel.img.OCA.property;

public abstract class DTSReplyListenerPOA extends Servant
	implements InvokeHandler, DTSReplyListenerOperations
{

	/**
	 * _all_interfaces returns this single repository id whatever POA or object id it is given.
	 */
	static final String[] ids = {"IDL:img.valvovel.com/OCA/OCAsa/DTSReplyListener:2.0"};

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return ids;
	}

	public OutputStream _invoke(String method, InputStream _input,
			ResponseHandler _handler)
	{
		// This implementation uses a binary search of method names
		String names[] = new String[] { "Reply", "connectionTerminated", "free" };
		// The names array must stay in ascending String.compareTo order, and each index is a case
		// number below; "Reply" sorts first because uppercase letters precede lowercase. For
		// "free": left=0, right=3, middle=1 gives "connectionTerminated" < "free" so left=2, then
		// middle=2 matches and rv=2.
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
		// rv is still -1 when the search ended without a match.
		switch (rv) {
		case -1:
			throw new BAD_OPERATION();
		case 0:
			return opReply(_input, _handler);
		case 1:
			return opConnectionTerminated(_input, _handler);
		case 2:
			return opFree(_input, _handler);
		}
		// Reached only if rv held an index with no case; the switch covers 0 to 2.
		throw new BAD_OPERATION();
	}

	private OutputStream opConnectionTerminated(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		abort_reason reason;
		// The abort reason is the only argument, so it is read before the upcall and nothing else
		// is consumed.
		reason = abort_reason_TYPEHelper.read(in);
		connectionTerminated(reason);
		// The operation returns void, so the normal reply carries no body.
		out = handler.createReply();
		return out;
	}


	private OutputStream opFree(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		free();
		out = handler.createReply();
		return out;
	}


	private OutputStream opReply(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		int request_id;
		// Arguments are read in the order the caller marshals them: request id first, then the
		// property sequence.
		request_id = RequestIdHelper.read(in);
		property info[];
		info = SeqPropertyHelper.read(in);
		Reply(request_id, info);
		out = handler.createReply();
		return out;
	}

	public DTSReplyListener _this()
	{
		return DTSReplyListenerHelper.narrow(super._this_object());
	}

	public DTSReplyListener _this(ORB orb)
	{
		return DTSReplyListenerHelper.narrow(super._this_object(orb));
	}

	public abstract void Reply(int request_id, property info[]);

	public abstract void free();

	public abstract void connectionTerminated(abort_reason reason);

}
