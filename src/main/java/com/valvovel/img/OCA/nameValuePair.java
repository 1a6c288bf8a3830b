/*
 * Plain data holder pairing two strings, which nameValuePairHelper encodes as two wide strings in
 * a row, name first.
 */
package com.valvovel.img.OCA;

public final class nameValuePair implements org.omg.CORBA.portable.IDLEntity {
    public java.lang.String name;
    public java.lang.String value;

    /**
     * Leaves both fields null; nameValuePairHelper.read fills them in after construction.
     */
    public nameValuePair() {
    }

    public nameValuePair(
            java.lang.String name,
            java.lang.String value) {
        this.name = name;
        this.value = value;
    }
}
