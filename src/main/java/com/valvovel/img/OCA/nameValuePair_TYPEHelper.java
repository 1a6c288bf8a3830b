/*
 * Gives nameValuePair a second IDL name, nameValuePair_TYPE, by wrapping the struct TypeCode from
 * nameValuePairHelper in an alias TypeCode. read and write hand straight off to that helper, so a
 * value is encoded identically under either name. Only id() and type() differ, and insert and
 * extract tag and check Any values with the alias TypeCode instead of the struct one.
 */
package com.valvovel.img.OCA;

public final class nameValuePair_TYPEHelper {
    /**
     * Cached alias TypeCode, built on the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(
            org.omg.CORBA.Any any,
            com.valvovel.img.OCA.nameValuePair that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static com.valvovel.img.OCA.nameValuePair extract(
            org.omg.CORBA.Any any) {
        // The Any's TypeCode is compared with the alias TypeCode built below, not with
        // nameValuePairHelper.type() directly.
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
            // The aliased TypeCode comes from nameValuePairHelper.type(), which builds and caches
            // the struct TypeCode on first use.
            _type = orb.create_alias_tc(com.valvovel.img.OCA.nameValuePair_TYPEHelper.id(), "nameValuePair_TYPE", com.valvovel.img.OCA.nameValuePairHelper.type());
        }
        return _type;
    }

    public static String id() {
        return "IDL:img.valvovel.com/OCA/nameValuePair_TYPE:1.0";
    }

    public static com.valvovel.img.OCA.nameValuePair read(org.omg.CORBA.portable.InputStream _in) {
        com.valvovel.img.OCA.nameValuePair result_;
        result_ = com.valvovel.img.OCA.nameValuePairHelper.read(_in);
        return result_;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, com.valvovel.img.OCA.nameValuePair value) {
        com.valvovel.img.OCA.nameValuePairHelper.write(_out, value);
    }
}
