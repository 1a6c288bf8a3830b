/*
 * Converts dts_information_abuse to and from CORBA streams and Any values, and describes it with a
 * cached exception TypeCode. write puts the repository ID, error number, severity and wide-string
 * reason on the stream in that order, and read expects the same order and checks the ID first.
 * insert and extract work through write and read, and extract accepts only an Any whose type
 * matches type().
 */
package com.valvovel.img.OCA.OCAsa.DTSInformationPackage;

import com.valvovel.img.OCA.err_numHelper;
import com.valvovel.img.OCA.severity_TYPEHelper;

public final class dts_information_abuseHelper {
	public dts_information_abuseHelper() {
	}


	public static void insert(org.omg.CORBA.Any any, dts_information_abuse val) {
		// The value is marshalled into a scratch stream and then read back into the Any under this
		// TypeCode.
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static dts_information_abuse extract(org.omg.CORBA.Any any) {
		// Equivalence is tested, not reference identity, so a matching TypeCode built elsewhere is
		// accepted; anything else raises BAD_OPERATION.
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
		// Built on the first call and reused; the member names, types and order here have to agree
		// with read and write.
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
			typeCode_ = orb.create_exception_tc(id(), "dts_information_abuse", jdlWorkStructMembers);
		}
		return typeCode_;
	}

	//
	// Read
	//
	public static dts_information_abuse read(org.omg.CORBA.portable.InputStream in) {
		// A mismatching ID raises MARSHAL before any field is consumed.
		if (!id().equals(in.read_string())) throw new org.omg.CORBA.MARSHAL();
		dts_information_abuse _ob_v = new dts_information_abuse();
		_ob_v.errNum = err_numHelper.read(in );
		_ob_v.severity = severity_TYPEHelper.read(in );
		_ob_v.reason = in.read_wstring() ;
		return _ob_v;
	}

	//
	// Write
	//
	public static void write(org.omg.CORBA.portable.OutputStream out, dts_information_abuse val) {
		out.write_string(id());
		err_numHelper.write(out, val.errNum);
		severity_TYPEHelper.write(out, val.severity);
		out.write_wstring(val.reason) ;
	}

	//
	// Repository ID
	//
	public static String id() {
		return "IDL:img.valvovel.com/OCA/OCAsa/DTSInformation/dts_information_abuse:1.0";
	}
}
