/*
 * Wraps one nameValuePair so it can be passed where a Streamable is needed, and hands encoding,
 * decoding and TypeCode lookup to nameValuePairHelper.
 */
package com.valvovel.img.OCA;

public final class nameValuePairHolder implements org.omg.CORBA.portable.Streamable {
    public nameValuePair value;

    public nameValuePairHolder() {
    }

    public nameValuePairHolder(nameValuePair initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        // Replaces value with a newly decoded object rather than filling the existing one.
        value = nameValuePairHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        nameValuePairHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return nameValuePairHelper.type();
    }
}
