/*
 * Server-side base for FileSeqReader: a servant subclass supplies the eleven abstract operations,
 * and _invoke maps an incoming operation name to a private handler. Each handler reads any
 * arguments from the request stream and calls the subclass method. It then creates either a normal
 * reply holding the result or, when oca_abuse is thrown, an exception reply written by
 * oca_abuseHelper. _this narrows the servant's object reference through FileSeqReaderHelper.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public abstract class FileSeqReaderPOA
		extends
		Servant
		implements
		InvokeHandler,
		FileSeqReaderOperations
{
	/**
	 * Sole repository id reported by _all_interfaces; it equals FileSeqReaderHelper.id(), the id
	 * that narrow checks with _is_a.
	 */
	static final String [ ] ids =
			{
					"IDL:OCA/OCAftp/FileSeqReader:3.0"
			};

	public FileSeqReader _this ()
	{
		// narrow turns the generic reference into a FileSeqReader, either by a direct cast or by
		// wrapping its delegate in a stub.
		return FileSeqReaderHelper.narrow (super._this_object ());
	}

	public FileSeqReader _this (ORB orb)
	{
		return FileSeqReaderHelper.narrow (super._this_object (orb));
	}

	public String [ ] _all_interfaces (POA poa, byte [ ] objectId)
	{
		return ids;
	}

	public OutputStream _invoke (String opName,
										InputStream in,
										ResponseHandler handler)
	{
		// Must stay in ascending String.compareTo order for the binary search below, and each
		// name's index must match its case in the switch; adding an operation means inserting it
		// in order and renumbering every case after it.
		String [ ] ops = {"eof", "free",
						"getContentImmediate",
						"getContentImmediateString",
						"getSize", "lock", "rewind",
						"seek", "setPartialMaxLength",
						"tell", "unlock",};
		int op = -1;
		int first = 0;
		int last = ops.length;
		// Binary search over [first, last): for "seek", mid 5 ("lock") is smaller so first becomes
		// 6, mid 8 ("setPartialMaxLength") is larger so last becomes 8, and mid 7 matches, giving
		// op 7.
		while (first < last)
		{
			int mid = (first + last) / 2;
			int comp = ops [ mid ].compareTo (opName);
			if (comp == 0)
			{
				op = mid;
				break;
			}
			else if (comp > 0)
				last = mid;
			else
				first = mid + 1;
		}

		switch (op)
		{
			case 0:
				return _OB_op_eof (in, handler);
			case 1:
				return _OB_op_free (in, handler);
			case 2:
				return _OB_op_getContentImmediate (in, handler);
			case 3:
				return _OB_op_getContentImmediateString (in, handler);
			case 4:
				return _OB_op_getSize (in, handler);
			case 5:
				return _OB_op_lock (in, handler);
			case 6:
				return _OB_op_rewind (in, handler);
			case 7:
				return _OB_op_seek (in, handler);
			case 8:
				return _OB_op_setPartialMaxLength (in, handler);
			case 9:
				return _OB_op_tell (in, handler);
			case 10:
				return _OB_op_unlock (in, handler);
			// An unknown name leaves op at -1 and is rejected with BAD_OPERATION.
			default:
				throw new BAD_OPERATION ();
		}
	}

	private OutputStream _OB_op_eof (InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// The reply is created only after eof() returns, so a thrown oca_abuse can still
			// switch to an exception reply; every handler below follows the same order.
			boolean _OB_result = eof ();
			out = handler.createReply ();
			out.write_boolean (_OB_result);
		}
		catch (oca_abuse ex)
		{
			// Only oca_abuse becomes a user exception reply; any other exception leaves the method
			// unhandled.
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_free (InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			free ();
			out = handler.createReply ();
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_getContentImmediate (InputStream in,
													ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			byte [ ] _OB_result = (byte[ ]) getContentImmediate ();
			out = handler.createReply ();
			// The array is encoded through byteStreamHelper rather than by a direct stream call.
			byteStreamHelper.write (out, _OB_result);
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_getContentImmediateString (InputStream in,
														ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			String _OB_result = getContentImmediateString ();
			out = handler.createReply ();
			// Sent as a wide string, so the caller has to read it with read_wstring.
			out.write_wstring (_OB_result);
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_getSize (InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			int _OB_result = getSize ();
			out = handler.createReply ();
			// An IDL long is 32 bits, matching the Java int that getSize returns.
			out.write_long (_OB_result);
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_lock (InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// The argument is taken from the request before lock runs, in the order the caller
			// wrote it.
			int bytecount = in.read_long ();
			lock (bytecount);
			out = handler.createReply ();
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_rewind (InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			rewind ();
			out = handler.createReply ();
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_seek (InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// The 32-bit offset is passed to seek as is; how negative or out-of-range values are
			// treated is up to the subclass.
			int offset = in.read_long ();
			seek (offset);
			out = handler.createReply ();
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_setPartialMaxLength (InputStream in,
													ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Both the argument and the result travel as 16-bit shorts.
			short length = in.read_short ();
			short _OB_result = setPartialMaxLength (length);
			out = handler.createReply ();
			out.write_short (_OB_result);
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_tell (InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			int _OB_result = tell ();
			out = handler.createReply ();
			out.write_long (_OB_result);
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	private OutputStream _OB_op_unlock (InputStream in, ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// Reads the byte count just as the lock handler does before calling unlock.
			int bytecount = in.read_long ();
			unlock (bytecount);
			out = handler.createReply ();
		}
		catch (oca_abuse ex)
		{
			out = handler.createExceptionReply ();
			oca_abuseHelper.write (out, ex);
		}
		return out;
	}

	/**
	 * Operations a servant subclass must implement; any oca_abuse they throw is turned into an
	 * exception reply by the matching handler above.
	 */
	public abstract void free () throws oca_abuse;

	public abstract short setPartialMaxLength (short length) throws oca_abuse;

	public abstract byte[] getContentImmediate () throws oca_abuse;

	public abstract String getContentImmediateString () throws oca_abuse;

	public abstract void unlock (int bytecount) throws oca_abuse;

	public abstract void lock (int bytecount) throws oca_abuse;

	public abstract int tell () throws oca_abuse;

	public abstract void seek (int offset) throws oca_abuse;

	public abstract void rewind () throws oca_abuse;

	public abstract boolean eof () throws oca_abuse;

	public abstract int getSize () throws oca_abuse;
}
