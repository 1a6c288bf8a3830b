/*
 * Wraps one AdmLoadCacheStringOutStruct in a Streamable, as CORBA does for out and inout
 * parameters. It passes reading, writing and the TypeCode lookup to
 * AdmLoadCacheStringOutStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for an <code>AdmLoadCacheStringOutStruct</code> value.
 */
public final class AdmLoadCacheStringOutStructHolder implements Streamable
{
    public AdmLoadCacheStringOutStruct value;
    public AdmLoadCacheStringOutStructHolder () { }
    public AdmLoadCacheStringOutStructHolder (AdmLoadCacheStringOutStruct initial)
    {
        value = initial;
    }
    public void _read (InputStream in)
    {
        // Replaces value, including its Right array, with a newly decoded struct.
        value = AdmLoadCacheStringOutStructHelper.read (in);
    }
    public void _write (OutputStream out)
    {
        AdmLoadCacheStringOutStructHelper.write (out, value);
    }
    public TypeCode _type ()
    {
        return AdmLoadCacheStringOutStructHelper.type ();
    }
} // AdmLoadCacheStringOutStructHolder
