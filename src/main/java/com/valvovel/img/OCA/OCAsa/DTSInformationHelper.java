/*
 * Converts DTSInformation references to and from streams and Any values, and narrows generic CORBA
 * objects to the interface. narrow and read both try a plain cast first. Otherwise they build a
 * _DTSInformationStub that takes over the object's delegate, so calls on the stub go through that
 * same delegate.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class DTSInformationHelper
{

	private static TypeCode typeCode_;

	public static DTSInformation extract (Any any)
	{
		if(any.type().equivalent(type()))
			return DTSInformationHelper.read(any.create_input_stream());
		throw new BAD_OPERATION();
	}

	public static String id ()
	{
		return "IDL:img.valvovel.com/OCA/OCAsa/DTSInformation:2.0";
	}

	public static void insert (Any any, DTSInformation val)
	{
		OutputStream out = any.create_output_stream();
		DTSInformationHelper.write(out,val);
		any.read_value(out.create_input_stream(),type());
	}

	public static DTSInformation narrow (org.omg.CORBA.Object val)
	{
		// A null reference stays null instead of raising BAD_PARAM.
		if(val == null)
			return null;
		try
		{
			return (DTSInformation)val;
		}
		catch(ClassCastException ex)
		{}
		// Objects that fail the cast are checked by repository id; a non-match raises BAD_PARAM.
		if(val._is_a(id()))
		{
			_DTSInformationStub _ob_stub = new _DTSInformationStub();
			ObjectImpl _ob_impl = (ObjectImpl)val;
			((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
			return (DTSInformation)_ob_stub;
		}
		throw new BAD_PARAM();
	}

	public static DTSInformation read (InputStream _ob_is)
	{
		org.omg.CORBA.Object _ob_v = _ob_is.read_Object();
		if(_ob_v == null)
			return null;
		try
		{
			return (DTSInformation)_ob_v;
		}
		catch(ClassCastException ex)
		{}
		// Unlike narrow, read does no _is_a check before wrapping the delegate in a stub.
		ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
		_DTSInformationStub _ob_stub = new _DTSInformationStub();
		((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
		return (DTSInformation)_ob_stub;
	}

	public static TypeCode type ()
	{
		if(typeCode_ == null)
		{
			ORB orb = ORB.init();
			// Interface TypeCode, created once and cached.
			typeCode_ = orb.create_interface_tc(id(),"DTSInformation");
		}
		return typeCode_;
	}

	public static void write (OutputStream _ob_os, DTSInformation val)
	{
		_ob_os.write_Object(val);
	}

}
