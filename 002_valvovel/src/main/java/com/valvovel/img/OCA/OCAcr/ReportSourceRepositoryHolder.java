package com.valvovel.img.OCA.OCAcr;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

/**
 * Carrier for ReportSourceRepository out and inout arguments; value may be null.
 */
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
        // Overwrites value, null for a nil reference.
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
