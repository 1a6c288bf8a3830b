/*
 * Streamable box for a SessionManager reference, so it can be passed as an out or inout value; all
 * marshalling and the TypeCode come from SessionManagerHelper.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SessionManagerHolder
    implements Streamable
{

    public SessionManager value;

    public SessionManagerHolder()
    {
    }

    public SessionManagerHolder(SessionManager sessionmanager)
    {
        value = sessionmanager;
    }

    public void _read(InputStream inputstream)
    {
        // A null reference on the stream leaves value null.
        value = SessionManagerHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        SessionManagerHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return SessionManagerHelper.type();
    }
}
