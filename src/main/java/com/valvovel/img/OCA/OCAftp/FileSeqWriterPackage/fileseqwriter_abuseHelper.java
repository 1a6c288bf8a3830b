/*
 * Converts fileseqwriter_abuse to and from CORBA streams and Any values and supplies its TypeCode.
 * write puts the repository id on a stream and then errNum, severity and reason, and read expects
 * the same order. The two, and the member list built in type(), must therefore change together.
 * insert and extract both route through write and read.
 */
package com.valvovel.img.OCA.OCAftp.FileSeqWriterPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
*  Exception due to misapplication of the file_seq_writer interface
*
**/

public final class fileseqwriter_abuseHelper {

	/**
	 * Built on the first type() call and reused afterwards.
	 */
	private static TypeCode typeCode;

	public static void insert(Any any, fileseqwriter_abuse val)
	{
		OutputStream out = any.create_output_stream();
		write(out, val);
		// The Any takes the marshalled bytes back under this TypeCode, so it holds an encoded copy
		// of val.
		any.read_value(out.create_input_stream(), type());
	}

	public static fileseqwriter_abuse extract(Any any)
	{
		if (any.type().equivalent(type()))
		{
			return read(any.create_input_stream());
		}
		else
		{
			throw new BAD_OPERATION();
		}
	}

	public static TypeCode type()
	{
		if (typeCode == null)
		{
			ORB orb = ORBHelper.init();
			StructMember[] members = new StructMember[3];

			members[0] = new StructMember();
			members[0].name = "errNum";
			members[0].type = com.valvovel.img.OCA.err_numHelper.type();

			members[1] = new StructMember();
			members[1].name = "severity";
			members[1].type = com.valvovel.img.OCA.OCAftp.severity_TYPEHelper.type();

			members[2] = new StructMember();
			members[2].name = "reason";
			members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);

			typeCode = orb.create_exception_tc(id(), "fileseqwriter_abuse", members);
		}

		return typeCode;
	}

	public static String id()
	{
		return "IDL:OCA/OCAftp/FileSeqWriter/fileseqwriter_abuse:1.0";
	}

	public static fileseqwriter_abuse read(InputStream _is)
	{
		fileseqwriter_abuse _r = null;

		// The repository id leads the encoding; a different id means the bytes are not this
		// exception, and MARSHAL is thrown before any field is read.
		String _id = _is.read_string();

		if (!id().equals(_id))
		{
			throw new MARSHAL();
		}

		_r = new fileseqwriter_abuse();

		_r.errNum = com.valvovel.img.OCA.err_numHelper.read(_is);
		_r.severity = com.valvovel.img.OCA.OCAftp.severity_TYPEHelper.read(_is);
		_r.reason = _is.read_wstring();

		return _r;
	}

	public static void write(OutputStream _os, fileseqwriter_abuse _v)
	{
		_os.write_string(id());
		com.valvovel.img.OCA.err_numHelper.write(_os, _v.errNum);
		com.valvovel.img.OCA.OCAftp.severity_TYPEHelper.write(_os, _v.severity);
		_os.write_wstring(_v.reason);
	}
}
