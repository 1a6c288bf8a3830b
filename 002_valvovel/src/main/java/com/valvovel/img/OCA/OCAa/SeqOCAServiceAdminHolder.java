package com.valvovel.img.OCA.OCAa;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;

public final class SeqOCAServiceAdminHolder
    implements
    com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable
{
    public OCAServiceAdmin[] value;

    public SeqOCAServiceAdminHolder()
    {
    }

    public SeqOCAServiceAdminHolder(OCAServiceAdmin[] initial)
    {
        value = initial;
    }

    public void _read(
            com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream in)
    {
        value = SeqOCAServiceAdminHelper.read(in);
    }

    public void _write(
            com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream out)
    {
        SeqOCAServiceAdminHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqOCAServiceAdminHelper.type();
    }

} // class SeqOCAServiceAdminHolder
