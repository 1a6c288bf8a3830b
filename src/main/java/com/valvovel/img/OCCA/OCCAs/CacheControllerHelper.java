/*
 * Marshals CacheController references and turns plain CORBA objects into that type. write sends
 * the reference unchanged; read and narrow first try a direct cast and otherwise wrap the
 * reference's delegate in a new _CacheControllerStub, narrow only after an _is_a check against
 * id(). type() builds and caches an interface TypeCode, which insert and extract use to fill and
 * check Any values.
 */
package com.valvovel.img.OCCA.OCCAs;

public final class CacheControllerHelper {
	public CacheControllerHelper() {
	}


	public static void insert(org.omg.CORBA.Any any, CacheController val) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static CacheController extract(org.omg.CORBA.Any any) {
		if(any.type().equivalent(type())) {
			org.omg.CORBA.portable.InputStream in = any.create_input_stream();
			return read(in);
		}
		else {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	//
	// TypeCode
	//
	private static org.omg.CORBA.TypeCode typeCode_;

	public static org.omg.CORBA.TypeCode type() {
		if(typeCode_ == null) {
			org.omg.CORBA.ORB orb = com.valvovel.helper.ORBHelper.init();		
			typeCode_ = orb.create_interface_tc(id(), "CacheController");
		}
		return typeCode_;
	}

	//
	// Read
	//
	public static CacheController read(org.omg.CORBA.portable.InputStream in) {
		org.omg.CORBA.Object _ob_v =  in.read_Object();
		// A nil reference on the stream gives null instead of a stub.
		if (_ob_v == null) return null;
		try {
			return (CacheController)_ob_v;
		} catch (java.lang.ClassCastException _ob_ex) {
			// The reference is treated as an ObjectImpl; the new stub shares its delegate, so
			// calls on the stub go through the same underlying reference.
			org.omg.CORBA.portable.ObjectImpl _ob_impl = (org.omg.CORBA.portable.ObjectImpl) _ob_v;
			_CacheControllerStub _ob_stub = new _CacheControllerStub();
			((org.omg.CORBA.portable.ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
			return (CacheController)_ob_stub;
		}
	}

	//
	// Write
	//
	public static void write(org.omg.CORBA.portable.OutputStream out, CacheController val) 
	{
		out.write_Object(val);
	}

	//
	// Repository ID
	//
	public static String id() {
		return "IDL:OCCA/OCCAs/CacheController:3.0";
	}
	
	//
	// Narrow
	//
	public static CacheController narrow(org.omg.CORBA.Object val) {
		if (val == null) return null;
		try {
			return (CacheController)val;
		} catch (java.lang.ClassCastException _ob_ex) {
		
				// _is_a asks the object, possibly remotely, whether it supports this repository
				// ID; if it does not, BAD_PARAM is raised.
				if (val._is_a(id())) {
					_CacheControllerStub _ob_stub = new _CacheControllerStub();
					org.omg.CORBA.portable.ObjectImpl _ob_impl =(org.omg.CORBA.portable.ObjectImpl) val;
					((org.omg.CORBA.portable.ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
					return (CacheController)_ob_stub;
				}	
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}
}
