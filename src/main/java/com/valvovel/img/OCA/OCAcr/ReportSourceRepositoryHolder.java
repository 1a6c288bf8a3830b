/*
 * Carries a ReportSourceRepository for out and inout parameters. Its _read and _write go through
 * ReportSourceRepositoryHelper, _type returns that helper's TypeCode, and value starts null until
 * set or read.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ReportSourceRepositoryHolder
	implements Streamable
{
    public ReportSourceRepository value;

    public ReportSourceRepositoryHolder()
    {
    }
    public ReportSourceRepositoryHolder(ReportSourceRepository initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = ReportSourceRepositoryHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        ReportSourceRepositoryHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ReportSourceRepositoryHelper.type();
    }
}
