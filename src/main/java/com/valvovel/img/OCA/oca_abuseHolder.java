/*
 * Wraps one oca_abuse as a Streamable and hands reading, writing and TypeCode lookup to
 * oca_abuseHelper.
 */
package com.valvovel.img.OCA;

public final class oca_abuseHolder implements org.omg.CORBA.portable.Streamable {
    public oca_abuse value;

    public oca_abuseHolder() {
    }

    public oca_abuseHolder(oca_abuse initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        // A stream whose leading id does not match makes oca_abuseHelper.read throw MARSHAL, and
        // value then stays unchanged.
        value = oca_abuseHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        oca_abuseHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return oca_abuseHelper.type();
    }
}
