package com.valvovel.img.OCA;

/**
 * Holder for out and inout parameters of type severity; value may be null.
 */
public final class severityHolder implements com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable {
    public severity value;

    public severityHolder() {
    }

    public severityHolder(severity initial) {
        value = initial;
    }

    /**
     * Decoding an unknown ordinal throws out of from_int.
     */
    public void _read(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in) {
        value = severityHelper.read(in);
    }

    public void _write(com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out) {
        severityHelper.write(out, value);
    }

    public com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode _type() {
        return severityHelper.type();
    }
}
