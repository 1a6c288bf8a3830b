/*
 * Streamable box that lets a SecAbuseException travel as an out or inout value; reading, writing
 * and the TypeCode are all delegated to SecAbuseExceptionHelper.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SecAbuseExceptionHolder
    implements Streamable
{

    public SecAbuseException value;

    public SecAbuseExceptionHolder()
    {
    }

    public SecAbuseExceptionHolder(SecAbuseException secabuseexception)
    {
        value = secabuseexception;
    }

    /**
     * Replaces value with a newly read exception.
     */
    public void _read(InputStream inputstream)
    {
        value = SecAbuseExceptionHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        SecAbuseExceptionHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return SecAbuseExceptionHelper.type();
    }
}
