/*
 * Converts FileSeqReader references to and from CORBA streams and Any values, and narrows generic
 * object references. read and narrow both return the object itself when it already implements
 * FileSeqReader, and otherwise wrap its delegate in a new _FileSeqReaderStub. insert and extract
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

public final class FileSeqReaderHelper
{

	public static void insert (Any any, FileSeqReader val)
	{
		OutputStream out = any.create_output_stream ();
		write (out, val);
		any.read_value (out.create_input_stream (), type ());
	}

	public static FileSeqReader extract (Any any)
	{
		if (any.type ().equivalent (type ()))
			return read (any.create_input_stream ());
		else
			throw new BAD_OPERATION ();
	}

	private static TypeCode typeCode_ = null;

	public static TypeCode type ()
	{
		// Created once from the ORB given by ORBHelper.init() and reused on later calls.
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc (id (), "FileSeqReader");
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAftp/FileSeqReader:3.0";
	}

	public static FileSeqReader read (InputStream in)
	{
		FileSeqReader val = null;
		org.omg.CORBA.Object obj = in.read_Object ();
		// A null reference on the stream comes back as null, not as a stub.
		if (obj == null)
			return null;
		try
		{
			val = (FileSeqReader) obj;


		}
		catch (ClassCastException e)
		{
			// A reference that is not a FileSeqReader locally gets a stub that shares its
			// delegate, so calls on the stub go to the same target object.
			ObjectImpl o = (ObjectImpl) obj;
			_FileSeqReaderStub stub = new _FileSeqReaderStub ();
			((ObjectImpl) stub)._set_delegate (o._get_delegate ());
			val = stub;
		}
		return val;
	}

	public static void write (OutputStream out, FileSeqReader val)
	{
		out.write_Object (val);
	}

public static FileSeqReader narrow (org.omg.CORBA.Object val)
{
	FileSeqReader s = null;
	if (val == null)
		return null;


	try
	{
		s =(FileSeqReader) val;


	}
	catch( ClassCastException c)
	{

		// Unlike read, narrow first asks the object whether it supports this repository id, and
		// throws BAD_PARAM if it does not.
		if (val._is_a(id())) {
			_FileSeqReaderStub stub = new _FileSeqReaderStub ();
			ObjectImpl obj = (ObjectImpl) val;
			((ObjectImpl) stub)._set_delegate (obj._get_delegate ());
			s = stub;
		}
		else
			throw new BAD_PARAM ();
	}

	return s;
}
}
