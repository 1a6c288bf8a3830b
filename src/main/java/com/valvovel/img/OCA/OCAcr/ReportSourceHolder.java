/*
 * Carries a ReportSource for out and inout parameters, such as the pRSource argument of
 * getReportSource. It delegates marshalling and its TypeCode to ReportSourceHelper, and value
 * starts null.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ReportSourceHolder
	implements Streamable
{
    public ReportSource value;

    public ReportSourceHolder()
    {
    }
    public ReportSourceHolder(ReportSource initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = ReportSourceHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        ReportSourceHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ReportSourceHelper.type();
    }
}
