/*
 * Server-side skeleton for SessionManager: _invoke looks the operation name up in a sorted
 * two-entry table and hands the request to the matching private method. That method reads the
 * arguments, calls the abstract method a concrete servant implements and writes the reply. A
 * SecAbuseException from UserLogon goes back as a CORBA user exception reply instead of a normal
 * one.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class SessionManagerPOA extends Servant implements InvokeHandler, SessionManagerOperations {
	public SessionManager _this() {
		return SessionManagerHelper.narrow(super._this_object());
	}

	public SessionManager _this(ORB orb) {
		return SessionManagerHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(POA poa, byte objectId[]) {
		return _ob_ids_;
	}

	public OutputStream _invoke(String opName, InputStream inputstream, ResponseHandler responsehandler) {
		// Kept in compareTo order: UserLogon sorts before free because uppercase letters come
		// before lowercase, so UserLogon is index 0.
		String names[] = { "UserLogon", "free" };
		// binary search over the sorted operation names
		int left = 0;
		int right = names.length;
		int index = -1;
		while (left < right) {
			int middle = (left + right) / 2;
			int result = names[middle].compareTo(opName);
			if (result == 0) {
				index = middle;
				break;
			}
			if (result > 0)
				right = middle;
			else
				left = middle + 1;
		}
		// Any other name leaves index at -1 and ends in BAD_OPERATION.
		switch (index) {
		case 0:
			return _invoke0(inputstream, responsehandler);

		case 1:
			return _invoke1(inputstream, responsehandler);

		}
		throw new BAD_OPERATION();
	}

	private OutputStream _invoke0(InputStream inputstream, ResponseHandler responsehandler) {
		OutputStream outputstream = null;
		try {
			String arg0 = inputstream.read_wstring();
			String arg1 = inputstream.read_wstring();
			String arg2 = inputstream.read_wstring();
			String arg3 = inputstream.read_wstring();
			// Empty holder that the servant fills; its ClientSecurity value follows the status in
			// the reply.
			ClientSecurityHolder clientsecurityholder = new ClientSecurityHolder();
			int status = UserLogon(arg0, arg1, arg2, arg3, clientsecurityholder);
			outputstream = responsehandler.createReply();
			STATUSHelper.write(outputstream, status);
			ClientSecurityHelper.write(outputstream, clientsecurityholder.value);
		} catch (SecAbuseException secabuseexception) {
			// The normal reply is never started when the exception is thrown, so this stream
			// carries only the exception, beginning with its repository ID as
			// SecAbuseExceptionHelper writes it.
			outputstream = responsehandler.createExceptionReply();
			SecAbuseExceptionHelper.write(outputstream, secabuseexception);
		}
		return outputstream;
	}

	private OutputStream _invoke1(InputStream inputstream, ResponseHandler responsehandler) {
		OutputStream outputstream = null;
		// free has no results, so the reply body stays empty.
		free();
		outputstream = responsehandler.createReply();
		return outputstream;
	}

	public abstract void free();

	public abstract int UserLogon(String arg0, String arg1, String arg2, String arg3, ClientSecurityHolder arg4)
			throws SecAbuseException;

	static final String _ob_ids_[] = { "IDL:OCCA/OCCAs/SessionManager:3.0" };

}
