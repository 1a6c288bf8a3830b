/*
 * Streamable holder carrying a SessionEx reference for out and inout parameters; reading, writing
 * and the TypeCode all go through SessionExHelper.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SessionExHolder implements Streamable
{
    /**
     * Overwritten by _read and may be null.
     */
    public SessionEx value;

    public SessionExHolder() {}

    public SessionExHolder(SessionEx initial) 
    {
        this.value = initial;
    }

    public void _read(InputStream in) 
    {
        this.value = SessionExHelper.read(in);
    }

    public void _write(OutputStream out) 
    {
        SessionExHelper.write(out, this.value);
    }

    public TypeCode _type() 
    {
        return SessionExHelper.type();
    }
}
