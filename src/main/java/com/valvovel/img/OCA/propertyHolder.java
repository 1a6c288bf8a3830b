/*
 * Wraps one property as a Streamable, handing reading, writing and TypeCode lookup to
 * propertyHelper.
 */
package com.valvovel.img.OCA;

public final class propertyHolder implements org.omg.CORBA.portable.Streamable {
    public property value;

    public propertyHolder() {
    }

    public propertyHolder(property initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        // Replaces value with a newly decoded property each time.
        value = propertyHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        propertyHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return propertyHelper.type();
    }
}
