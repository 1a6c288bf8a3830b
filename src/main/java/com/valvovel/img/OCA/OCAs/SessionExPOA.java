/*
 * Receives CORBA requests for the SessionEx interface and hands them to abstract methods that a
 * subclass implements. _invoke looks the operation name up in a sorted name table by binary
 * search, and the index it finds selects one private invoke method. Most of these read the
 * in-arguments from the request in declaration order and create holders for the out-arguments.
 * They then call the abstract method and write the int status, followed by the out values, into a
 * normal reply. If the call throws oca_abuse, they write an exception reply that carries it
 * instead, and an unknown name raises BAD_OPERATION.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Servant base for SessionEx; a concrete subclass supplies the sixteen abstract operations and is
 * activated on a POA, and the ORB then calls _invoke for each incoming request.
 */
public abstract class SessionExPOA
	extends Servant
	implements InvokeHandler, SessionExOperations
{
	/**
	 * Repository ids this servant answers to, most derived first; the default Servant _is_a
	 * consults _all_interfaces, so a client asking for either SessionEx or Session gets a match.
	 */
	static final String[] objectIds = {
		"IDL:OCA/OCAs/SessionEx:3.0",
		"IDL:OCA/OCAs/Session:3.0"
	};

	/**
	 * Narrows the generic reference from _this_object to the SessionEx type through
	 * SessionExHelper, so callers can use the typed stub methods.
	 */
	public com.valvovel.img.OCA.OCAs.SessionEx _this()
	{
		return com.valvovel.img.OCA.OCAs.SessionExHelper
			.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form but obtains the reference through the given ORB.
	 */
	public com.valvovel.img.OCA.OCAs.SessionEx _this(ORB orb)
	{
		return com.valvovel.img.OCA.OCAs.SessionExHelper
			.narrow(_this_object(orb));
	}

	/**
	 * Ignores both arguments and returns the shared static array itself, so every object id
	 * reports the same interfaces and a caller must not modify the array.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return objectIds;
	}

	public OutputStream _invoke(
		String opName,
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		// The binary search below needs these names in ascending String.compareTo order, and each
		// position must equal its switch case number; "free" sorts last because lowercase letters
		// compare above uppercase ones, so adding an operation means re-sorting and renumbering
		// the cases.
		java.lang.String[] _method_names =
			{
				"AdmGetUserId",
				"AdmGetUserName",
				"AdmValidateGroup",
				"AdmValidateUser",
				"ChangePassword",
				"GetLogonToken",
				"GetLogonTokenEx",
				"GetPasswordExpiry",
				"GetSecondaryCredential",
				"GetUserInfo",
				"GetV7LogonToken",
				"ReleaseToken",
				"ReleaseTokenEx",
				"SetSecondaryCredential",
				"UserLogoff",
				"free" };
		// do a binary search to see if the opName exists
		// in _method_names, if it does, get the index
		int return_idx = -1;
		// end_idx is exclusive, so the search range is begin_idx up to but not including end_idx
		// and the loop ends when it is empty.
		int begin_idx = 0;
		int end_idx = _method_names.length;
		while (begin_idx < end_idx)
		{
			// Example for "GetUserInfo": range 0..16 tries index 8 "GetSecondaryCredential"
			// (smaller, begin=9), then 12 "ReleaseTokenEx" (larger, end=12), then 10
			// "GetV7LogonToken" (larger, end=10), then 9, which matches.
			int idx = (begin_idx + end_idx) / 2;
			// A positive c means the table entry sorts after opName, so the match can only lie in
			// the lower half.
			int c = _method_names[idx].compareTo(opName);
			if (c == 0)
			{
				return_idx = idx;
				break;
			}
			else if (c > 0)
				end_idx = idx;
			else
				begin_idx = idx + 1;
		}
		// return_idx stays -1 when the name is not in the table, which falls to the default
		// branch.
		switch (return_idx) {
		case 0 : //'AdmGetUserId'
			out = invokeAdmGetUserId(in, handler);
			break;
		case 1 : //'AdmGetUserName'
			out = invokeAdmGetUserName(in, handler);
			break;
		case 2 : //'AdmValidateGroup'
			out = invokeAdmValidateGroup(in, handler);
			break;
		case 3 : //'AdmValidateUser'
			out = invokeAdmValidateUser(in, handler);
			break;
		case 4 : //'ChangePassword'
			out = invokeChangePassword(in, handler);
			break;
		case 5 : //'GetLogonToken'
			out = invokeGetLogonToken(in, handler);
			break;
		case 6 : //'GetLogonTokenEx'
			out = invokeGetLogonTokenEx(in, handler);
			break;
		case 7 : //'GetPasswordExpiry'
			out = invokeGetPasswordExpiry(in, handler);
			break;
		case 8 : //'GetSecondaryCredential'
			out = invokeGetSecondaryCredential(in, handler);
			break;
		case 9 : //'GetUserInfo'
			out = invokeGetUserInfo(in, handler);
			break;
		case 10 : //'GetV7LogonToken'
			out = invokeGetV7LogonToken(in, handler);
			break;
		case 11 : //'ReleaseToken'
			out = invokeReleaseToken(in, handler);
			break;
		case 12 : //'ReleaseTokenEx'
			out = invokeReleaseTokenEx(in, handler);
			break;
		case 13 : //'SetSecondaryCredential'
			out = invokeSetSecondaryCredential(in, handler);
			break;
		case 14 : //'UserLogoff'
			out = invokeUserLogoff(in, handler);
			break;
		case 15 : //'free'
			out = invokeFree(in, handler);
			break;
		default :
			throw new BAD_OPERATION();
		}
		return out;
	}

	/**
	 * The two wide strings must be read in this order because the request body has no field names,
	 * only positions; the reply then carries the status and both out strings in holder order.
	 */
	private OutputStream invokeAdmGetUserId(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			java.lang.String inArg1 = in.read_wstring();
			StringHolder outArg0 = new StringHolder();
			StringHolder outArg1 = new StringHolder();
			int _arg_result = AdmGetUserId(inArg0, inArg1, outArg0, outArg1);
			// The reply is created only after the operation returns, so a thrown oca_abuse leaves
			// no half-written normal reply and the catch can create an exception reply instead.
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			out.write_wstring(outArg0.value);
			out.write_wstring(outArg1.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			// Only oca_abuse is turned into a user-exception reply here; any other exception
			// propagates out of _invoke to the ORB.
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeAdmGetUserName(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			java.lang.String inArg1 = in.read_wstring();
			StringHolder outArg0 = new StringHolder();
			StringHolder outArg1 = new StringHolder();
			int _arg_result = AdmGetUserName(inArg0, inArg1, outArg0, outArg1);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			out.write_wstring(outArg0.value);
			out.write_wstring(outArg1.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	/**
	 * Same pattern as the user lookups but with one out string; AdmValidateUser below has the
	 * identical wire shape.
	 */
	private OutputStream invokeAdmValidateGroup(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			java.lang.String inArg1 = in.read_wstring();
			StringHolder outArg0 = new StringHolder();
			int _arg_result = AdmValidateGroup(inArg0, inArg1, outArg0);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			out.write_wstring(outArg0.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeAdmValidateUser(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			java.lang.String inArg1 = in.read_wstring();
			StringHolder outArg0 = new StringHolder();
			int _arg_result = AdmValidateUser(inArg0, inArg1, outArg0);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			out.write_wstring(outArg0.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	/**
	 * Takes two wide strings in, and the reply holds only the status.
	 */
	private OutputStream invokeChangePassword(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			java.lang.String inArg1 = in.read_wstring();
			int _arg_result = ChangePassword(inArg0, inArg1);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeGetLogonToken(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			// IDL unsigned long maps to Java int, so values above 2147483647 arrive here as
			// negative numbers.
			int inArg1 = in.read_ulong();
			int inArg2 = in.read_ulong();
			com.valvovel.img.OCA.SeqOctetHolder outArg0 = new com.valvovel.img.OCA.SeqOctetHolder();
			int _arg_result = GetLogonToken(inArg0, inArg1, inArg2, outArg0);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			// The byte-sequence token is written through BufferHelper, the same helper
			// invokeReleaseToken uses to read a token back.
			BufferHelper.write(out, outArg0.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	/**
	 * Wire shape matches invokeGetLogonToken except that the token comes back as a wide string,
	 * the form invokeReleaseTokenEx accepts.
	 */
	private OutputStream invokeGetLogonTokenEx(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			int inArg1 = in.read_ulong();
			int inArg2 = in.read_ulong();
			StringHolder outArg0 = new StringHolder();
			int _arg_result = GetLogonTokenEx(inArg0, inArg1, inArg2, outArg0);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			out.write_wstring(outArg0.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	/**
	 * Reads nothing from the request; the day count is sent back as an unsigned long after the
	 * status.
	 */
	private OutputStream invokeGetPasswordExpiry(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			IntHolder outArg0 = new IntHolder();
			int _arg_result = GetPasswordExpiry(outArg0);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			out.write_ulong(outArg0.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeGetSecondaryCredential(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			StringHolder outArg0 = new StringHolder();
			int _arg_result = GetSecondaryCredential(inArg0, outArg0);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			out.write_wstring(outArg0.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeGetUserInfo(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Reads nothing from the request; all four holders are written back in parameter
			// order.
			StringHolder outArg0 = new StringHolder();
			StringHolder outArg1 = new StringHolder();
			StringHolder outArg2 = new StringHolder();
			StringHolder outArg3 = new StringHolder();
			int _arg_result = GetUserInfo(outArg0, outArg1, outArg2, outArg3);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			out.write_wstring(outArg0.value);
			out.write_wstring(outArg1.value);
			out.write_wstring(outArg2.value);
			out.write_wstring(outArg3.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeGetV7LogonToken(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			com.valvovel.img.OCA.SeqOctetHolder outArg0 = new com.valvovel.img.OCA.SeqOctetHolder();
			int _arg_result = GetV7LogonToken(inArg0, outArg0);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
			BufferHelper.write(out, outArg0.value);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeReleaseToken(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// The token arrives as raw bytes via BufferHelper, whereas invokeReleaseTokenEx takes
			// the token as a wide string.
			byte parameter0[] = BufferHelper.read(in);
			int _arg_result = ReleaseToken(parameter0);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeReleaseTokenEx(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			int _arg_result = ReleaseTokenEx(inArg0);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeSetSecondaryCredential(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			java.lang.String inArg0 = in.read_wstring();
			java.lang.String inArg1 = in.read_wstring();
			int _arg_result = SetSecondaryCredential(inArg0, inArg1);
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	private OutputStream invokeUserLogoff(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Takes no arguments; the reply holds only the status.
			int _arg_result = UserLogoff();
			out = handler.createReply();
			STATUSHelper.write(out, _arg_result);
		}
		catch (com.valvovel.img.OCA.oca_abuse oca_abuseIDLEx)
		{
			out = handler.createExceptionReply();
			com.valvovel.img.OCA.oca_abuseHelper.write(out, oca_abuseIDLEx);
		}
		return out;
	}

	/**
	 * free declares no checked exception, so there is no catch, and the reply carries no status or
	 * data; any runtime exception leaves through _invoke.
	 */
	private OutputStream invokeFree(InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		free();
		out = handler.createReply();
		return out;
	}

	/**
	 * Each abstract method returns the int written as STATUS and fills its holders before
	 * returning, since the skeleton writes holder values straight into the reply.
	 */
	public abstract int ReleaseTokenEx(java.lang.String TokenStr) throws com.valvovel.img.OCA.oca_abuse;

	/**
	 * Like GetLogonToken but returns the token as a string instead of a byte sequence.
	 */
	public abstract int GetLogonTokenEx(
		java.lang.String UserName,
		int Flags,
		int ValidTime,
		StringHolder TokenStr) throws com.valvovel.img.OCA.oca_abuse;

	public abstract int GetLogonToken(
		java.lang.String UserName,
		int Flags,
		int ValidTime,
		com.valvovel.img.OCA.SeqOctetHolder Token) throws com.valvovel.img.OCA.oca_abuse;

	// Methods corresponding to IDL attributes and operations
	public abstract int ReleaseToken(byte[] Token) throws com.valvovel.img.OCA.oca_abuse;

	/**
	 * Called for the "free" operation; its reply is empty.
	 */
	public abstract void free();

	public abstract int GetPasswordExpiry(IntHolder Days) throws com.valvovel.img.OCA.oca_abuse;

	public abstract int AdmValidateGroup(
		java.lang.String UserName,
		java.lang.String Secret,
		StringHolder CryptedSecret) throws com.valvovel.img.OCA.oca_abuse;

	public abstract int SetSecondaryCredential(java.lang.String Type, java.lang.String UserName)
		throws com.valvovel.img.OCA.oca_abuse;

	public abstract int GetSecondaryCredential(java.lang.String Type, StringHolder UserName)
		throws com.valvovel.img.OCA.oca_abuse;

	public abstract int AdmGetUserName(
		java.lang.String UserName,
		java.lang.String CateName,
		StringHolder RealName,
		StringHolder Address) throws com.valvovel.img.OCA.oca_abuse;

	public abstract int GetUserInfo(
		StringHolder UserName,
		StringHolder RealName,
		StringHolder CateName,
		StringHolder GrpName) throws com.valvovel.img.OCA.oca_abuse;

	public abstract int UserLogoff() throws com.valvovel.img.OCA.oca_abuse;

	public abstract int GetV7LogonToken(
		java.lang.String UserName,
		com.valvovel.img.OCA.SeqOctetHolder Token) throws com.valvovel.img.OCA.oca_abuse;

	public abstract int AdmValidateUser(
		java.lang.String CategoryName,
		java.lang.String UserName,
		StringHolder RealName) throws com.valvovel.img.OCA.oca_abuse;

	public abstract int AdmGetUserId(
		java.lang.String UserName,
		java.lang.String CategoryName,
		StringHolder UserId,
		StringHolder RealName) throws com.valvovel.img.OCA.oca_abuse;

	public abstract int ChangePassword(java.lang.String OldPwd, java.lang.String NewPwd)
		throws com.valvovel.img.OCA.oca_abuse;

}
