/*
 * Converts FileSeqWriter references to and from CORBA streams and Any values, and narrows generic
 * object references. read and narrow return the object itself when it already implements
 * FileSeqWriter, and otherwise wrap its delegate in a new _FileSeqWriterStub. insert and extract
 * depend on type(), which is cached in typeCode_.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class FileSeqWriterHelper
{

	public static void insert (Any any, FileSeqWriter val)
	{
		OutputStream out = any.create_output_stream ();
		write (out, val);
		// Reading the written bytes back with type() leaves the Any holding both the encoded
		// reference and its interface type code.
		any.read_value (out.create_input_stream (), type ());
	}

	public static FileSeqWriter extract (Any any)
	{
		// Any whose type code is not equivalent raises BAD_OPERATION instead of being decoded.
		if (any.type ().equivalent (type ()))
			return read (any.create_input_stream ());
		else
			throw new BAD_OPERATION ();
	}

	private static TypeCode typeCode_ = null;

	public static TypeCode type ()
	{
		// Created once from the ORB returned by ORBHelper.init() and reused afterwards.
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc (id (), "FileSeqWriter");
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAftp/FileSeqWriter:3.0";
	}

	public static FileSeqWriter read (InputStream in)
	{
		FileSeqWriter val = null;
		org.omg.CORBA.Object obj = in.read_Object ();
		// A null reference read from the stream is returned as null rather than wrapped.
		if (obj == null)
			return null;
		try
		{
			val = (FileSeqWriter) obj;
		}
		catch (ClassCastException e)
		{
			// The stub shares the delegate of the object read, so its calls reach the same target.
			ObjectImpl o = (ObjectImpl) obj;
			_FileSeqWriterStub stub = new _FileSeqWriterStub ();
			((ObjectImpl) stub)._set_delegate (o._get_delegate ());
			val = stub;
		}
		return val;
	}

	public static void write (OutputStream out, FileSeqWriter val)
	{
		out.write_Object (val);
	}

	public static FileSeqWriter narrow (org.omg.CORBA.Object val)
	{
		FileSeqWriter s = null;
		if (val == null)
			return null;

		try
		{
			s =(FileSeqWriter) val;
		}
		catch( ClassCastException c) {

			// narrow only wraps objects that confirm this repository id through _is_a; any other
			// object causes BAD_PARAM.
			if (val._is_a(id())) {
				_FileSeqWriterStub stub = new _FileSeqWriterStub();
				ObjectImpl obj = (ObjectImpl) val;
				((ObjectImpl) stub)._set_delegate(obj._get_delegate());
				s = stub;
			}
			else {
				throw new BAD_PARAM();
			}
		}
		return s;
	}
}
