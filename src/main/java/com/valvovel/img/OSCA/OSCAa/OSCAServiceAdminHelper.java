/*
 * Static marshalling helpers for OSCAServiceAdmin references: moving them into and out of an Any,
 * reading and writing them on streams, narrowing plain references, and supplying the interface
 * TypeCode. When a reference is not already a local implementation, read and narrow wrap its
 * delegate in an _OSCAServiceAdminStub.
 */
package com.valvovel.img.OSCA.OSCAa;

public final class OSCAServiceAdminHelper
{
	public static OSCAServiceAdmin extract(org.omg.CORBA.Any any)
	{
		// Only an Any whose TypeCode is equivalent to this interface's is accepted; anything else
		// throws BAD_OPERATION.
		if(any.type().equivalent(type())) {
			return read(any.create_input_stream());
		}
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	public static String id()
	{
		return "IDL:img.valvovel.com/OSCA/OSCAa/OSCAServiceAdmin:3.0";
	}

	public static void insert(org.omg.CORBA.Any any, OSCAServiceAdmin val)
	{
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static OSCAServiceAdmin narrow(org.omg.CORBA.Object val)
	{
		if(val != null) {
			try {
				// A reference that already implements the interface is returned as-is; otherwise
				// _is_a, which may contact the remote object, decides between a stub sharing its
				// delegate and BAD_PARAM.
				return (OSCAServiceAdmin) val;
			} catch(ClassCastException ex) {
				if(val._is_a(id())) {
					_OSCAServiceAdminStub _ob_stub = new _OSCAServiceAdminStub();
					org.omg.CORBA.portable.ObjectImpl _ob_impl = (org.omg.CORBA.portable.ObjectImpl) val;
					((org.omg.CORBA.portable.ObjectImpl) _ob_stub)._set_delegate(_ob_impl._get_delegate());
					return _ob_stub;
				} else {
					throw new org.omg.CORBA.BAD_PARAM();
				}
			}
		}
		return null;
	}

	public static OSCAServiceAdmin read(org.omg.CORBA.portable.InputStream in)
	{
		org.omg.CORBA.Object _ob_v;
		_ob_v = in.read_Object();
		if(_ob_v == null) {
			return null;
		}
		// Unlike narrow, no _is_a check is made before wrapping.
		try {
			return (OSCAServiceAdmin) _ob_v;
		} catch(ClassCastException ex) {
			// Not a local implementation; wrap it in a stub below
		}
		org.omg.CORBA.portable.ObjectImpl _ob_impl = (org.omg.CORBA.portable.ObjectImpl) _ob_v;
		_OSCAServiceAdminStub _ob_stub = new _OSCAServiceAdminStub();
		((org.omg.CORBA.portable.ObjectImpl) _ob_stub)._set_delegate(_ob_impl._get_delegate());
		return _ob_stub;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// The TypeCode is built on first use with the singleton ORB from ORB.init() and kept in
		// typeCode_ for later calls.
		if(typeCode_ == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			typeCode_ = orb.create_interface_tc(id(), "OSCAServiceAdmin");
		}
		return typeCode_;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, OSCAServiceAdmin val)
	{
		out.write_Object(val);
	}

	private static org.omg.CORBA.TypeCode typeCode_;
}
