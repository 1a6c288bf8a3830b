/*
 * Converts SetRights object references to and from CORBA streams and Any values, and narrows plain
 * references to SetRights, sharing one lazily built interface TypeCode.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

final public class SetRightsHelper {
	/**
	 * Stays null until type() first runs, then is reused by every later call.
	 */
	private static TypeCode typeCode_ = null;

	public SetRightsHelper() {
	}

	public static void insert(Any any, SetRights val) {
		OutputStream output = any.create_output_stream();
		write(output, val);
		// The reference is marshalled into a fresh stream, then read back into the Any tagged with
		// this interface's TypeCode.
		any.read_value(output.create_input_stream(), type());
	}

	public static SetRights extract(Any any) {
		// An Any whose TypeCode is not equivalent to type() raises BAD_OPERATION instead of being
		// read.
		if (!any.type().equivalent(type()))
			throw new BAD_OPERATION();
		else
			return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (typeCode_ == null) {
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc(id(), "SetRights");
		}
		return typeCode_;
	}

	public static String id() {
		return "IDL:OCCA/OCCAs/SetRights:3.0";
	}

	public static SetRights read(InputStream input) {
		org.omg.CORBA.Object obj = input.read_Object();
		if (obj == null)
			return null;
		try {
			// A reference that is already a SetRights is returned as is; otherwise its delegate is
			// wrapped in a new stub.
			return (SetRights) obj;
		} catch (ClassCastException ex) {
			ObjectImpl oimpl = (ObjectImpl) obj;
			_SetRightsStub stub = new _SetRightsStub();
			stub._set_delegate(oimpl._get_delegate());
			return stub;
		}
	}

	public static void write(OutputStream output, SetRights val) {
		output.write_Object(val);
	}

	public static SetRights narrow(org.omg.CORBA.Object val) {
		if (val != null) {
			try {
				return (SetRights) val;
			} catch (ClassCastException ex) {
				// Unlike read, narrow asks the object with _is_a before wrapping it, and a
				// negative answer raises BAD_PARAM.
				if (val._is_a(id())) {
					_SetRightsStub stub = new _SetRightsStub();
					ObjectImpl oimpl = (ObjectImpl) val;
					stub._set_delegate(oimpl._get_delegate());
					return stub;
				} else {
					throw new BAD_PARAM();
				}
			}
		} else {
			return null;
		}
	}
}
