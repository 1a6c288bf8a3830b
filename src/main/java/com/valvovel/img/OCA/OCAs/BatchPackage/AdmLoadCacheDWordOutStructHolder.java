/*
 * Wraps one AdmLoadCacheDWordOutStruct in a Streamable, as CORBA does for out and inout
 * parameters. It hands its reading, writing and TypeCode to AdmLoadCacheDWordOutStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder for an <code>AdmLoadCacheDWordOutStruct</code> value.
 */
public final class AdmLoadCacheDWordOutStructHolder implements Streamable
{
    public AdmLoadCacheDWordOutStruct value;
    public AdmLoadCacheDWordOutStructHolder () { }
    public AdmLoadCacheDWordOutStructHolder (AdmLoadCacheDWordOutStruct initial)
    {
        value = initial;
    }
    public void _read (InputStream in)
    {
        // Replaces value with a new struct instead of updating the one it held before.
        value = AdmLoadCacheDWordOutStructHelper.read (in);
    }
    public void _write (OutputStream out)
    {
        AdmLoadCacheDWordOutStructHelper.write (out, value);
    }
    public TypeCode _type ()
    {
        return AdmLoadCacheDWordOutStructHelper.type ();
    }
} // AdmLoadCacheDWordOutStructHolder
