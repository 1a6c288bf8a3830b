/*
 * Converts severity to and from CORBA streams and Any values by sending its number as an unsigned
 * long. type() builds an enum TypeCode whose member names sit at indexes equal to the severity
 * numbers, from sev_none at 0 to sev_fatal at 4. insert and extract pair that TypeCode with read
 * and write.
 */
package com.valvovel.img.OCA;

public final class severityHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(
            org.omg.CORBA.Any any,
            com.valvovel.img.OCA.severity that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Reading back the written number stores it in the Any with the enum TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static com.valvovel.img.OCA.severity extract(
            org.omg.CORBA.Any any) {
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
            // Array index equals the number sent on the wire, so the names must stay in this
            // order.
            String _members[] = new String[5];
            _members[0] = "sev_none";
            _members[1] = "sev_info";
            _members[2] = "sev_warning";
            _members[3] = "sev_error";
            _members[4] = "sev_fatal";
            _type = orb.create_enum_tc(id(), "severity", _members);
        }
        return _type;
    }

    public static String id() {
        return "IDL:img.valvovel.com/OCA/severity:1.0";
    }

    public static com.valvovel.img.OCA.severity read(org.omg.CORBA.portable.InputStream _in) {
        severity result_;
        // read_ulong returns a Java int; a number above 4, or one that reads as negative as an
        // int, makes from_int throw ArrayIndexOutOfBoundsException.
        int tmpresult = _in.read_ulong();
        result_ = com.valvovel.img.OCA.severity.from_int(tmpresult);
        return result_;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, com.valvovel.img.OCA.severity value) {
        // Only the number is sent; for example, sev_warning is written as 2.
        _out.write_ulong(value.value());
    }
}
