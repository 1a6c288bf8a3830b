/*
 * Converts OCADiagnosticsListener references to and from streams and Any values, and narrows
 * generic CORBA references. Both read and narrow return the object directly if it already
 * implements the interface. Otherwise they wrap its delegate in a new _OCADiagnosticsListenerStub.
 * narrow, unlike read, first confirms support for id() through _is_a and throws BAD_PARAM on
 * refusal. The TypeCode is built on the first type() call and kept in _type.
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
* Helper class for : OCADiagnosticsListener
*/


public final class OCADiagnosticsListenerHelper
{
	private static TypeCode _type = null;
	public static void insert(Any any, OCADiagnosticsListener s)
	{
		OutputStream out = any.create_output_stream();
		write(out,s);
		any.read_value(out.create_input_stream(),type());
	}
	public static OCADiagnosticsListener extract(Any any)
	{
		// This guard stops a reference of another type from being unmarshalled as a listener;
		// mismatches raise BAD_OPERATION.
		if( !any.type().equivalent( type() ) ) throw new BAD_OPERATION();
		return read(any.create_input_stream());
	}
	public static TypeCode type()
	{
		if (_type == null) {
    ORB orb = ORBHelper.init();
		_type = orb.create_interface_tc( id(), "OCADiagnosticsListener" );
    }
		return _type;
	}

	public static String id()
	{
		return "IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnosticsListener:1.0";
	}
	public static OCADiagnosticsListener read(InputStream in)
	{
		org.omg.CORBA.Object o = in.read_Object();    
		// A nil object reference is returned as null.
		if (o == null) return null;
		try
		{
			return (OCADiagnosticsListener) o;
		}
		catch (ClassCastException c)
		{
			ObjectImpl objImpl = (ObjectImpl)o;
			// The stub takes over the delegate of the received reference, so invocations go to the
			// same target.
			_OCADiagnosticsListenerStub stub = new _OCADiagnosticsListenerStub();
			((ObjectImpl)stub)._set_delegate( objImpl._get_delegate() );
			return stub;
		}

	}
	public static void write(OutputStream out, OCADiagnosticsListener s)
	{
		out.write_Object(s);
	}

	public static OCADiagnosticsListener narrow(org.omg.CORBA.Object o)
	{
		if (o != null)
		{
			try
			{
				// A local servant reference or an already typed stub passes this cast unchanged.
				return (OCADiagnosticsListener) o;
			}
			catch (ClassCastException c)
			{
				// The object must confirm the listener repository ID; otherwise BAD_PARAM is
				// thrown instead of returning a stub.
				if( o._is_a( id() ))
				{
					_OCADiagnosticsListenerStub stub = new _OCADiagnosticsListenerStub();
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
