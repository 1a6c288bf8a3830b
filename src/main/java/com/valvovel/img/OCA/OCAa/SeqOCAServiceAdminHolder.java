/*
 * Holder that lets a sequence of OCAServiceAdmin references be passed as an out or inout argument,
 * delegating streaming and type to the sequence helper.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.TypeCode;

public final class SeqOCAServiceAdminHolder
    implements
    org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor until a call or _read fills it.
     */
    public OCAServiceAdmin[] value;

    public SeqOCAServiceAdminHolder()
    {
    }

    public SeqOCAServiceAdminHolder(OCAServiceAdmin[] initial)
    {
        value = initial;
    }

    public void _read(
            org.omg.CORBA.portable.InputStream in)
    {
        value = SeqOCAServiceAdminHelper.read(in);
    }

    public void _write(
            org.omg.CORBA.portable.OutputStream out)
    {
        SeqOCAServiceAdminHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return SeqOCAServiceAdminHelper.type();
    }

} // class SeqOCAServiceAdminHolder
