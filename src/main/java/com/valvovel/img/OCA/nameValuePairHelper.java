/*
 * Converts nameValuePair to and from CORBA streams and Any values. write and read must mirror each
 * other, encoding name before value and both as wide strings, and insert and extract are built on
 * them. type() builds the struct TypeCode once from the two member descriptions and the repository
 * id from id(). insert, extract and nameValuePairHolder all tag or check values with that
 * TypeCode.
 */
package com.valvovel.img.OCA;

public final class nameValuePairHelper {
    /**
     * Cached struct TypeCode, null until type() first runs; later calls return the same object.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(
            org.omg.CORBA.Any any,
            com.valvovel.img.OCA.nameValuePair that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Reading the just-written bytes back stores the encoded value in the Any together with
        // this helper's TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static com.valvovel.img.OCA.nameValuePair extract(
            org.omg.CORBA.Any any) {
        // An Any whose TypeCode is not equivalent to this struct's is rejected with BAD_OPERATION
        // and is not decoded.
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
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[2];
            _members[0] = new org.omg.CORBA.StructMember();
            _members[0].name = "name";
            _members[0].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring);
            _members[1] = new org.omg.CORBA.StructMember();
            _members[1].name = "value";
            _members[1].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring);
            _type = orb.create_struct_tc(id(), "nameValuePair", _members);
        }
        return _type;
    }

    public static String id() {
        return "IDL:img.valvovel.com/OCA/nameValuePair:1.0";
    }

    public static com.valvovel.img.OCA.nameValuePair read(org.omg.CORBA.portable.InputStream _in) {
        nameValuePair result_;
        result_ = new nameValuePair();
        // Order must match write: name first, then value.
        result_.name = _in.read_wstring();
        result_.value = _in.read_wstring();
        return result_;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, com.valvovel.img.OCA.nameValuePair value) {
        _out.write_wstring(value.name);
        _out.write_wstring(value.value);
    }
}
