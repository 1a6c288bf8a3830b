/*
 * Marshals the byteStream alias, a plain byte array whose wire form is exactly that of the
 * SeqOctet sequence, since read and write delegate to SeqOctetHelper; insert and extract wrap that
 * same encoding in an Any tagged with the alias type code.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;
import com.valvovel.img.OCA.SeqOctetHelper;

//
// IDL:OCA/OCAftp/byteStream:1.0
//
public final class byteStreamHelper
{
	private static TypeCode typeCode_;


	public static void insert(Any any, byte[] val)
	{
		OutputStream _os = any.create_output_stream();
		write(_os, val);
		any.read_value(_os.create_input_stream(), type());
	}
	public static  byte[] extract(Any any)
	{
		if (!any.type().equivalent(type()))
			throw new BAD_OPERATION();
		InputStream _is = any.create_input_stream();
		return read(_is);
	}
	public static TypeCode type()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			// Built on the first call and cached; because TypeCode.equivalent ignores aliases,
			// extract also accepts an Any typed as the bare octet sequence.
			typeCode_ = orb.create_alias_tc(id(), "byteStream", SeqOctetHelper.type());
		}
		return typeCode_;
	}

	public static String id()
	{
		return "IDL:OCA/OCAftp/byteStream:1.0";
	}

	public static  byte[] read(InputStream _is)
	{
		byte[] _value;
		_value = SeqOctetHelper.read(_is);
		return _value;
	}
	public static void write(OutputStream _os, byte[] val)
	{
		SeqOctetHelper.write(_os, val);
	}
}
