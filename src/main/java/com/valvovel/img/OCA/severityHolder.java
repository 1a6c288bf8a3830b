/*
 * Wraps one severity as a Streamable and hands reading, writing and TypeCode lookup to
 * severityHelper.
 */
package com.valvovel.img.OCA;

public final class severityHolder implements org.omg.CORBA.portable.Streamable {
    public severity value;

    public severityHolder() {
    }

    public severityHolder(severity initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        // The decoded value is one of the shared severity constants, not a new instance.
        value = severityHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        severityHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return severityHelper.type();
    }
}
