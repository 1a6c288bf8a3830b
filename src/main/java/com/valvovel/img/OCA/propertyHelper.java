/*
 * Converts property to and from CORBA streams and Any values. write and read handle the three
 * members in the same order, name as a wide string, value as an Any and flag as an IDL long.
 * insert and extract use them together with the struct TypeCode that type() builds once and
 * caches.
 */
package com.valvovel.img.OCA;

public final class propertyHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(
            org.omg.CORBA.Any any,
            com.valvovel.img.OCA.property that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Reading the written bytes back stores the encoded property in the Any under this
        // helper's TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static com.valvovel.img.OCA.property extract(
            org.omg.CORBA.Any any) {
        // An Any with a TypeCode not equivalent to this struct's raises BAD_OPERATION.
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
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[3];
            _members[0] = new org.omg.CORBA.StructMember();
            _members[0].name = "name";
            _members[0].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring);
            _members[1] = new org.omg.CORBA.StructMember();
            _members[1].name = "value";
            _members[1].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_any);
            _members[2] = new org.omg.CORBA.StructMember();
            _members[2].name = "flag";
            // The Java int flag is described as an IDL long, the 32-bit signed type that matches
            // write_long and read_long below.
            _members[2].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
            _type = orb.create_struct_tc(id(), "property", _members);
        }
        return _type;
    }

    public static String id() {
        return "IDL:img.valvovel.com/OCA/property:1.0";
    }

    public static com.valvovel.img.OCA.property read(org.omg.CORBA.portable.InputStream _in) {
        property result_;
        result_ = new property();
        result_.name = _in.read_wstring();
        // read_any decodes a TypeCode along with the value, so value comes back as a
        // self-describing Any.
        result_.value = _in.read_any();
        result_.flag = _in.read_long();
        return result_;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, com.valvovel.img.OCA.property value) {
        // Order must match read: name, value, flag.
        _out.write_wstring(value.name);
        _out.write_any(value.value);
        _out.write_long(value.flag);
    }
}
