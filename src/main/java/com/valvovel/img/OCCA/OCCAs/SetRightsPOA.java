/*
 * Receives each request through _invoke with an operation name and request stream, finds the name
 * by binary search, and lets the matching private handler unmarshal the arguments, call the
 * abstract method a subclass supplies, and write either the int result or a SecAbuseException into
 * a reply made by the ResponseHandler. Subclasses only implement the operations; _this returns the
 * servant's reference narrowed to SetRights.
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

abstract public class SetRightsPOA extends Servant implements InvokeHandler,
		SetRightsOperations {
	public SetRights _this() {
		return SetRightsHelper.narrow(super._this_object());
	}

	public SetRights _this(ORB orb) {
		return SetRightsHelper.narrow(super._this_object(orb));
	}

	/**
	 * The single repository id reported by _all_interfaces whatever POA or object id is passed; it
	 * equals SetRightsHelper.id().
	 */
	static final String[] objectIds = { "IDL:OCCA/OCCAs/SetRights:3.0" };

	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return objectIds;
	}

	public OutputStream _invoke(String method, InputStream input,
			ResponseHandler handler) {
		// This array must stay sorted in String.compareTo order for the binary search, and the
		// switch cases below are its positions, so adding or reordering a name means renumbering
		// the cases; "free" sorts last because lowercase follows uppercase.
		String[] names = { "BeginBatch", "CommitBatch", "GrantRightBool",
				"GrantRightDWord", "GrantRightString", "RemoveRight",
				"RollbackBatch", "free" };

		int _method_id = -1;
		int lo = 0;
		int hi = names.length;
		// Half-open search over lo to hi: for "GrantRightDWord", i=4 finds "GrantRightString"
		// greater so hi=4, i=2 finds "GrantRightBool" smaller so lo=3, and i=3 matches.
		while (lo < hi) {
			int i = (lo + hi) / 2;
			int c = names[i].compareTo(method);
			if (c == 0) {
				_method_id = i;
				break;
			} else if (c > 0) {
				hi = i;
			} else {
				// c < 0
				lo = i + 1;
			}
		}

		OutputStream _out = null;

		switch (_method_id) {
		case 0:
			_out = invokeBeginBatch(input, handler);
			break;
		case 1:
			_out = invokeCommitBatch(input, handler);
			break;
		case 2:
			_out = invokeGrantRightBool(input, handler);
			break;
		case 3:
			_out = invokeGrantRightDWord(input, handler);
			break;
		case 4:
			_out = invokeGrantRightString(input, handler);
			break;
		case 5:
			_out = invokeRemoveRight(input, handler);
			break;
		case 6:
			_out = invokeRollbackBatch(input, handler);
			break;
		case 7:
			_out = invokeFree(input, handler);
			break;
		// An unknown operation name leaves _method_id at -1 and raises BAD_OPERATION.
		default:
			throw new BAD_OPERATION();
		}

		return _out;
	}

	private OutputStream invokeBeginBatch(InputStream input,
			ResponseHandler handler) {
		OutputStream _out = null;
		try {
			int __return = BeginBatch();
			// The normal reply is created only after the call returns, so a SecAbuseException
			// thrown by the call yields an exception reply instead.
			_out = handler.createReply();
			STATUSHelper.write(_out, __return);
		} catch (SecAbuseException ex) {
			_out = handler.createExceptionReply();
			SecAbuseExceptionHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream invokeCommitBatch(InputStream input,
			ResponseHandler handler) {
		OutputStream _out = null;
		try {
			int __return = CommitBatch();
			_out = handler.createReply();
			STATUSHelper.write(_out, __return);
		} catch (SecAbuseException ex) {
			_out = handler.createExceptionReply();
			SecAbuseExceptionHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream invokeGrantRightBool(InputStream input,
			ResponseHandler handler) {
		OutputStream _out = null;
		try {
			// Arguments are read in the exact order and wire types the caller wrote them: handle
			// as ulong, then subject, object class and right as wide strings, then the value.
			int objectHandle = input.read_ulong();
			String subject = input.read_wstring();
			String objClass = input.read_wstring();
			String right = input.read_wstring();
			boolean value = input.read_boolean();
			int __return = GrantRightBool(objectHandle, subject, objClass,
					right, value);
			_out = handler.createReply();
			STATUSHelper.write(_out, __return);
		} catch (SecAbuseException ex) {
			_out = handler.createExceptionReply();
			SecAbuseExceptionHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream invokeGrantRightDWord(InputStream input,
			ResponseHandler handler) {
		OutputStream _out = null;
		try {
			int objectHandle = input.read_ulong();
			String subject = input.read_wstring();
			String objClass = input.read_wstring();
			String right = input.read_wstring();
			// The value arrives as an unsigned long but lands in a Java int, so values above
			// 2147483647 appear negative.
			int value = input.read_ulong();
			int __return = GrantRightDWord(objectHandle, subject, objClass,
					right, value);
			_out = handler.createReply();
			STATUSHelper.write(_out, __return);
		} catch (SecAbuseException ex) {
			_out = handler.createExceptionReply();
			SecAbuseExceptionHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream invokeGrantRightString(InputStream input,
			ResponseHandler handler) {
		OutputStream _out = null;
		try {
			int objectHandle = input.read_ulong();
			String subject = input.read_wstring();
			String objClass = input.read_wstring();
			String right = input.read_wstring();
			String value = input.read_wstring();
			int __return = GrantRightString(objectHandle, subject, objClass,
					right, value);
			_out = handler.createReply();
			STATUSHelper.write(_out, __return);
		} catch (SecAbuseException ex) {
			_out = handler.createExceptionReply();
			SecAbuseExceptionHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream invokeRemoveRight(InputStream input,
			ResponseHandler handler) {
		OutputStream _out = null;
		try {
			int objectHandle = input.read_ulong();
			String subject = input.read_wstring();
			String objClass = input.read_wstring();
			String right = input.read_wstring();
			// Reads the same four leading fields as the grant handlers but no value.
			int __return = RemoveRight(objectHandle, subject, objClass, right);
			_out = handler.createReply();
			STATUSHelper.write(_out, __return);
		} catch (SecAbuseException ex) {
			_out = handler.createExceptionReply();
			SecAbuseExceptionHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream invokeRollbackBatch(InputStream input,
			ResponseHandler handler) {
		OutputStream _out = null;
		try {
			int __return = RollbackBatch();
			_out = handler.createReply();
			STATUSHelper.write(_out, __return);
		} catch (SecAbuseException ex) {
			_out = handler.createExceptionReply();
			SecAbuseExceptionHelper.write(_out, ex);
		}
		return _out;
	}

	private OutputStream invokeFree(InputStream input, ResponseHandler handler) {
		OutputStream _out = null;
		// free returns nothing and declares no exception, so its reply has an empty body.
		free();
		_out = handler.createReply();
		return _out;
	}

	public abstract void free();

	public abstract int RemoveRight(int objectHandle, String subject,
			String objClass, String right) throws SecAbuseException;

	public abstract int GrantRightString(int objectHandle, String subject,
			String objClass, String right, String value)
			throws SecAbuseException;

	public abstract int GrantRightDWord(int objectHandle, String subject,
			String objClass, String right, int value) throws SecAbuseException;

	public abstract int GrantRightBool(int objectHandle, String subject,
			String objClass, String right, boolean value)
			throws SecAbuseException;

	public abstract int RollbackBatch() throws SecAbuseException;

	public abstract int CommitBatch() throws SecAbuseException;

	public abstract int BeginBatch() throws SecAbuseException;

}
