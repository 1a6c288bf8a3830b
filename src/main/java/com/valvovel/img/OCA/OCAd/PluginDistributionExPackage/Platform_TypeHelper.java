/*
 * Describes Platform_Type, an alias of the Platform enum. Its TypeCode wraps the Platform
 * TypeCode, while read and write pass straight to PlatformHelper, so an aliased value has the same
 * wire bytes as a plain Platform.
 */
package com.valvovel.img.OCA.OCAd.PluginDistributionExPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

final public class Platform_TypeHelper
{
    private static TypeCode _type = null;
    public static void insert (Any a, Platform that)
    {
        OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static Platform extract (Any a)
    {
        // Only an Any whose TypeCode is equivalent to this alias type is accepted; anything else
        // raises BAD_OPERATION.
        if (a.type ().equivalent (type ()))
        {
            return read (a.create_input_stream ());
        }
        throw new BAD_OPERATION ();
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            ORB orb = ORBHelper.init ();
            // Building this TypeCode also makes PlatformHelper build and cache its enum TypeCode
            // first.
            _type = orb.create_alias_tc (id (), "Platform_Type", PlatformHelper.type ());
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:OCA/OCAd/PluginDistributionEx/Platform_Type:1.0";
    }

    public static Platform read (InputStream in)
    {
        Platform new_one;
         new_one = PlatformHelper.read (in);
        return new_one;
    }

    public static void write (OutputStream out, Platform that)
    {
        PlatformHelper.write (out, that);
    }
}
