/*
 * Wraps one AdmLoadCacheBoolOutStruct in a Streamable, as CORBA does for out and inout parameters.
 * Reading, writing and the type lookup are all handed to AdmLoadCacheBoolOutStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for an <code>AdmLoadCacheBoolOutStruct</code> value.
 */
public final class AdmLoadCacheBoolOutStructHolder implements Streamable
{
    public AdmLoadCacheBoolOutStruct value;
    public AdmLoadCacheBoolOutStructHolder () { }
    public AdmLoadCacheBoolOutStructHolder (AdmLoadCacheBoolOutStruct initial)
    {
        value = initial;
    }
    public void _read (InputStream _in)
    {
        // Replaces value with a newly read struct rather than filling in the existing one.
        value = AdmLoadCacheBoolOutStructHelper.read (_in);
    }
    public void _write (OutputStream _out)
    {
        AdmLoadCacheBoolOutStructHelper.write (_out, value);
    }
    public TypeCode _type ()
    {
        return AdmLoadCacheBoolOutStructHelper.type ();
    }
} // AdmLoadCacheBoolOutStructHolder
