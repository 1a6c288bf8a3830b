/*
 * Holds one factory reference in a mutable field so it can be passed where a Streamable holder is
 * expected, with reading, writing and the type code all delegated to OSCAFactoryHelper.
 */
package com.valvovel.img.ImplServ;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//Interface:  OSCAFactory

public final class OSCAFactoryHolder
        implements Streamable {

    public OSCAFactory value;

    public OSCAFactoryHolder() {
    }

    public OSCAFactoryHolder(OSCAFactory initial)
    {
        value = initial;
    }

    public void _read(InputStream i)
    {
        value = OSCAFactoryHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        OSCAFactoryHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return OSCAFactoryHelper.type();
    }
}
