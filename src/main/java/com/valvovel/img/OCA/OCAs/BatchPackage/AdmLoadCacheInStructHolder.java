/*
 * Wraps one AdmLoadCacheInStruct in a Streamable, as CORBA does for out and inout parameters. Its
 * reading, writing and TypeCode all come from AdmLoadCacheInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for an <code>AdmLoadCacheInStruct</code> value.
 */
public final class AdmLoadCacheInStructHolder implements Streamable
{
    public AdmLoadCacheInStruct value;
    public AdmLoadCacheInStructHolder () { }
    public AdmLoadCacheInStructHolder (AdmLoadCacheInStruct initial)
    {
        value = initial;
    }
    public void _read (InputStream _in)
    {
        // Assigns a newly decoded struct, replacing any value held before.
        value = AdmLoadCacheInStructHelper.read (_in);
    }
    public void _write (OutputStream _out)
    {
        AdmLoadCacheInStructHelper.write (_out, value);
    }
    public TypeCode _type ()
    {
        return AdmLoadCacheInStructHelper.type ();
    }
} // AdmLoadCacheInStructHolder
