/*
 * Data holder for a named entry whose value is an Any and whose flag is a 32-bit int.
 * propertyHelper encodes it as a wide string, an Any and an IDL long, in that order.
 */
package com.valvovel.img.OCA;

public final class property implements org.omg.CORBA.portable.IDLEntity {
    public java.lang.String name;
    public org.omg.CORBA.Any value;
    public int flag;

    public property() {
    }

    public property(
            java.lang.String name,
            org.omg.CORBA.Any value,
            int flag) {
        this.name = name;
        this.value = value;
        this.flag = flag;
    }
}
