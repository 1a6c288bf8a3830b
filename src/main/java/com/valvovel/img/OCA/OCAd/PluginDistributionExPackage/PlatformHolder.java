/*
 * Carries a Platform for out and inout parameters, handing marshalling and the type lookup to
 * PlatformHelper.
 */
package com.valvovel.img.OCA.OCAd.PluginDistributionExPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class PlatformHolder implements Streamable {
    public Platform value;

    public PlatformHolder () {}

    public PlatformHolder (Platform initial) {
        value = initial;
    }

    public void _read (InputStream in) {
        value = PlatformHelper.read (in);
    }

    /**
     * value must be set before writing; with a null value, PlatformHelper.write throws
     * NullPointerException when it calls value().
     */
    public void _write (OutputStream out) {
        PlatformHelper.write (out,value);
    }
    
    public TypeCode _type () {
        return PlatformHelper.type ();
    }
}
