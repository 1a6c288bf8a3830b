/*
 * Converts OCADiagnostics object references to and from streams and Any values, and narrows plain
 * CORBA references to that interface. read and narrow first try a plain Java cast. When the cast
 * fails, they build a _OCADiagnosticsStub that shares the reference's delegate. narrow also asks
 * the object whether it supports id() and throws BAD_PARAM if it does not. type() creates the
 * interface TypeCode on first call and caches it.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
* Helper class for : OCADiagnostics
*/


public final class OCADiagnosticsHelper
{
	private static TypeCode _type = null;
	public static void insert(Any any, OCADiagnostics s)
	{
		OutputStream out = any.create_output_stream();
		write(out,s);
		any.read_value(out.create_input_stream(),type());
	}
	public static OCADiagnostics extract(Any any)
	{
		if( !any.type().equivalent( type() ) ) throw new BAD_OPERATION();
		return read(any.create_input_stream());
	}
	public static TypeCode type()
	{
		if (_type == null) {
    ORB orb = ORBHelper.init();
		_type = orb.create_interface_tc( id(), "OCADiagnostics" );
    }
		return _type;
	}

	public static String id()
	{
		return "IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnostics:1.0";
	}
	public static OCADiagnostics read(InputStream in)
	{
		org.omg.CORBA.Object o = in.read_Object();    
		// A nil reference on the stream comes back as null rather than a stub.
		if (o == null) return null;
		try
		{
			// This succeeds when the ORB already produced an object implementing the interface, so
			// no stub is needed.
			return (OCADiagnostics) o;
		}
		catch (ClassCastException c)
		{
			ObjectImpl objImpl = (ObjectImpl)o;
			// The stub reuses the existing delegate, so calls on it reach the same remote object
			// without a new connection. Unlike narrow, no _is_a check is made here.
			_OCADiagnosticsStub stub = new _OCADiagnosticsStub();
			((ObjectImpl)stub)._set_delegate( objImpl._get_delegate() );
			return stub;
		}

	}
	public static void write(OutputStream out, OCADiagnostics s)
	{
		out.write_Object(s);
	}

	public static OCADiagnostics narrow(org.omg.CORBA.Object o)
	{
		if (o != null)
		{
			try
			{
				return (OCADiagnostics) o;
			}
			catch (ClassCastException c)
			{
				// _is_a compares against this helper's repository ID and may contact the remote
				// object to answer.
				if( o._is_a( id() ))
				{
					_OCADiagnosticsStub stub = new _OCADiagnosticsStub();
					ObjectImpl objImpl = (ObjectImpl)o;
					((ObjectImpl)stub)._set_delegate( objImpl._get_delegate() );
					return stub;
				}
				else
					throw new BAD_PARAM();
			}    
		}
		else
			return null;
	}

}
