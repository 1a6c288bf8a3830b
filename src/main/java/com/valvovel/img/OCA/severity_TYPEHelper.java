/*
 * Registers severity under a second IDL name, severity_TYPE, as an alias TypeCode around the enum
 * TypeCode from severityHelper. read and write hand straight off to severityHelper, so the number
 * sent is the same under both names. insert and extract tag and check Any values with the alias
 * TypeCode.
 */
package com.valvovel.img.OCA;

public final class severity_TYPEHelper {
    /**
     * Cached alias TypeCode, built on the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(
            org.omg.CORBA.Any any,
            com.valvovel.img.OCA.severity that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static com.valvovel.img.OCA.severity extract(
            org.omg.CORBA.Any any) {
        // Checks against the alias TypeCode, not severityHelper.type() directly.
        if (any.type().equivalent(type())) {
            return read(any.create_input_stream());
        }
        else {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = com.valvovel.helper.ORBHelper.init();
            // severityHelper.type() builds and caches the wrapped enum TypeCode if this is its
            // first use.
            _type = orb.create_alias_tc(com.valvovel.img.OCA.severity_TYPEHelper.id(), "severity_TYPE", com.valvovel.img.OCA.severityHelper.type());
        }
        return _type;
    }

    public static String id() {
        return "IDL:img.valvovel.com/OCA/severity_TYPE:1.0";
    }

    public static com.valvovel.img.OCA.severity read(org.omg.CORBA.portable.InputStream _in) {
        com.valvovel.img.OCA.severity result_;
        result_ = com.valvovel.img.OCA.severityHelper.read(_in);
        return result_;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, com.valvovel.img.OCA.severity value) {
        com.valvovel.img.OCA.severityHelper.write(_out, value);
    }
}
