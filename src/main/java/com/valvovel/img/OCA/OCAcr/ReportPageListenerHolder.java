/*
 * Carries a ReportPageListener for out and inout parameters, with _read and _write delegating to
 * ReportPageListenerHelper. The value field starts null, and _read replaces it, leaving null for a
 * nil reference.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ReportPageListenerHolder
	implements Streamable
{
    public ReportPageListener value;

    public ReportPageListenerHolder()
    {
    }
    public ReportPageListenerHolder(ReportPageListener initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = ReportPageListenerHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        ReportPageListenerHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ReportPageListenerHelper.type();
    }
}
