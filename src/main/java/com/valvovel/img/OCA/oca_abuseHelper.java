/*
 * Converts oca_abuse to and from CORBA streams and Any values. Unlike the struct helpers, this
 * encoding begins with the repository id string: write emits id() before the four members, and
 * read checks that string first. The members then follow in a fixed order: errCode through
 * err_numHelper, messages through MessageSeqHelper, details as a wide string and supplErrInfo as
 * an Any. type() builds an exception TypeCode that lists them in the same order.
 */
package com.valvovel.img.OCA;

public final class oca_abuseHelper {
    /**
     * Cached exception TypeCode, null until type() first runs.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(
            org.omg.CORBA.Any any,
            com.valvovel.img.OCA.oca_abuse that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Stores the encoded exception, including its leading id string, in the Any under the
        // exception TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static com.valvovel.img.OCA.oca_abuse extract(
            org.omg.CORBA.Any any) {
        // An Any tagged with any other TypeCode causes BAD_OPERATION instead of a decode attempt.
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
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[4];
            _members[0] = new org.omg.CORBA.StructMember();
            _members[0].name = "errCode";
            // The errCode and messages TypeCodes come from their own helpers, so building this one
            // also calls their type() methods.
            _members[0].type = com.valvovel.img.OCA.err_numHelper.type();
            _members[1] = new org.omg.CORBA.StructMember();
            _members[1].name = "messages";
            _members[1].type = com.valvovel.img.OCA.MessageSeqHelper.type();
            _members[2] = new org.omg.CORBA.StructMember();
            _members[2].name = "details";
            _members[2].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring);
            _members[3] = new org.omg.CORBA.StructMember();
            _members[3].name = "supplErrInfo";
            _members[3].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_any);
            // create_exception_tc, unlike create_struct_tc, marks the TypeCode as describing an
            // exception.
            _type = orb.create_exception_tc(com.valvovel.img.OCA.oca_abuseHelper.id(), "oca_abuse", _members);
        }
        return _type;
    }

    public static String id() {
        return "IDL:img.valvovel.com/OCA/oca_abuse:3.2";
    }

    public static com.valvovel.img.OCA.oca_abuse read(org.omg.CORBA.portable.InputStream _in) {
        oca_abuse result_;
        // The id must be read before any member; a string other than exactly id() fails with
        // MARSHAL before any object is created.
        if (!id().equals(_in.read_string())) {
            throw new org.omg.CORBA.MARSHAL();
        }
        result_ = new oca_abuse();
        result_.errCode = com.valvovel.img.OCA.err_numHelper.read(_in);
        result_.messages = com.valvovel.img.OCA.MessageSeqHelper.read(_in);
        result_.details = _in.read_wstring();
        result_.supplErrInfo = _in.read_any();
        return result_;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, com.valvovel.img.OCA.oca_abuse value) {
        // Writing the id first is what read expects; leaving it out would shift every member after
        // it.
        _out.write_string(id());
        com.valvovel.img.OCA.err_numHelper.write(_out, value.errCode);
        com.valvovel.img.OCA.MessageSeqHelper.write(_out, value.messages);
        _out.write_wstring(value.details);
        _out.write_any(value.supplErrInfo);
    }
}
