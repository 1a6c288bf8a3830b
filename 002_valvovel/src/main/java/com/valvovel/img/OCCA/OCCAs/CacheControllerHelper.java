package com.valvovel.img.OCCA.OCCAs;

/**
 * Static helpers to convert CacheController references to and from streams and Anys.
 */
public final class CacheControllerHelper {
	public CacheControllerHelper() {
	}


	public static void insert(com.crystaldecisions.thirdparty.org.omg.CORBA.Any any, CacheController val) {
		com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static CacheController extract(com.crystaldecisions.thirdparty.org.omg.CORBA.Any any) {
		// Only an Any with an equivalent interface type code can be extracted; others raise
		// BAD_OPERATION.
		if(any.type().equivalent(type())) {
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in = any.create_input_stream();
			return read(in);
		}
		else {
			throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_OPERATION();
		}
	}

	//
	// TypeCode
	//
	private static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode typeCode_;

	public static com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode type() {
		// Interface type code is created once and cached; the check is not synchronized.
		if(typeCode_ == null) {
			com.crystaldecisions.thirdparty.org.omg.CORBA.ORB orb = com.valvovel.helper.ORBHelper.init();		
			typeCode_ = orb.create_interface_tc(id(), "CacheController");
		}
		return typeCode_;
	}

	//
	// Read
	//
	public static CacheController read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in) {
		// A nil reference on the wire is returned as null rather than wrapped in a stub.
		com.crystaldecisions.thirdparty.org.omg.CORBA.Object _ob_v =  in.read_Object();
		if (_ob_v == null) return null;
		try {
			// A reference that already implements the interface is returned as is.
			return (CacheController)_ob_v;
		} catch (java.lang.ClassCastException _ob_ex) {
			// Otherwise a stub is made sharing the received object's delegate, so calls go to the
			// same remote target; no _is_a check is done here.
			com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl _ob_impl = (com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl) _ob_v;
			_CacheControllerStub _ob_stub = new _CacheControllerStub();
			((com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
			return (CacheController)_ob_stub;
		}
	}

	//
	// Write
	//
	public static void write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out, CacheController val) 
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
	public static CacheController narrow(com.crystaldecisions.thirdparty.org.omg.CORBA.Object val) {
		// Narrowing null gives null.
		if (val == null) return null;
		try {
			return (CacheController)val;
		} catch (java.lang.ClassCastException _ob_ex) {
		
				// A remote type check runs only when a local cast fails; a reference not of this
				// interface raises BAD_PARAM.
				if (val._is_a(id())) {
					_CacheControllerStub _ob_stub = new _CacheControllerStub();
					com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl _ob_impl =(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl) val;
					((com.crystaldecisions.thirdparty.org.omg.CORBA.portable.ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
					return (CacheController)_ob_stub;
				}	
			throw new com.crystaldecisions.thirdparty.org.omg.CORBA.BAD_PARAM();
		}
	}
}
