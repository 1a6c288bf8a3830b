/*
 * Converts dts_request_abuse to and from CORBA streams and Any values and describes it with a
 * cached exception TypeCode. write emits the repository ID, then error number, severity and
 * wide-string reason; read consumes them in that order after checking the ID. insert and extract
 * go through write and read, and extract accepts only an Any whose type matches type().
 */
package com.valvovel.img.OCA.OCAsa.DTSRequestPackage;

import com.valvovel.img.OCA.err_numHelper;
import com.valvovel.img.OCA.severity_TYPEHelper;

public final class dts_request_abuseHelper {
	public dts_request_abuseHelper() {
	}


	public static void insert(org.omg.CORBA.Any any, dts_request_abuse val) {
		// Marshals val into a scratch stream, then loads that stream into the Any under this
		// TypeCode.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static dts_request_abuse extract(org.omg.CORBA.Any any) {
		// Structural equivalence is checked, so an equal TypeCode from elsewhere passes; any other
		// type raises BAD_OPERATION.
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
		// Built once on first use; member names, types and order must match what read and write
		// put on the stream.
		if(typeCode_ == null) {
			org.omg.CORBA.StructMember[] jdlWorkStructMembers;
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			jdlWorkStructMembers = new org.omg.CORBA.StructMember[3];
			jdlWorkStructMembers[0] = new org.omg.CORBA.StructMember();
			jdlWorkStructMembers[0].name = "errNum";
			jdlWorkStructMembers[0].type = err_numHelper.type();
			jdlWorkStructMembers[1] = new org.omg.CORBA.StructMember();
			jdlWorkStructMembers[1].name = "severity";
			jdlWorkStructMembers[1].type = severity_TYPEHelper.type();
			jdlWorkStructMembers[2] = new org.omg.CORBA.StructMember();
			jdlWorkStructMembers[2].name = "reason";
			jdlWorkStructMembers[2].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring)  ;
			typeCode_ = orb.create_exception_tc(id(), "dts_request_abuse", jdlWorkStructMembers);
		}
		return typeCode_;
	}

	//
	// Read
	//
	public static dts_request_abuse read(org.omg.CORBA.portable.InputStream in) {
		// A different ID on the stream raises MARSHAL before any field is read.
		if (!id().equals(in.read_string())) throw new org.omg.CORBA.MARSHAL();
		dts_request_abuse _ob_v = new dts_request_abuse();
		_ob_v.errNum = err_numHelper.read(in );
		_ob_v.severity = severity_TYPEHelper.read(in );
		_ob_v.reason = in.read_wstring() ;
		return _ob_v;
	}

	//
	// Write
	//
	public static void write(org.omg.CORBA.portable.OutputStream out, dts_request_abuse val) {
		out.write_string(id());
		err_numHelper.write(out, val.errNum);
		severity_TYPEHelper.write(out, val.severity);
		out.write_wstring(val.reason) ;
	}

	//
	// Repository ID
	//
	public static String id() {
		return "IDL:img.valvovel.com/OCA/OCAsa/DTSRequest/dts_request_abuse:1.0";
	}
}
