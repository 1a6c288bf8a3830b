package com.valvovel.img.OCA.OCAs.BatchPackage;

import com.crystaldecisions.thirdparty.org.omg.CORBA.TypeCode;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.InputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.crystaldecisions.thirdparty.org.omg.CORBA.portable.Streamable;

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
        // Replaces value with a freshly read struct.
        value = AdmLoadCacheStringOutStructHelper.read (in);
    }
    public void _write (OutputStream out)
    {
        // Fails if value is still null.
        AdmLoadCacheStringOutStructHelper.write (out, value);
    }
    public TypeCode _type ()
    {
        return AdmLoadCacheStringOutStructHelper.type ();
    }
} // AdmLoadCacheStringOutStructHolder
