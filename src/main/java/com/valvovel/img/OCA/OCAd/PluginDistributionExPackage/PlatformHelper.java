/*
 * Converts Platform values to and from the CORBA wire form, an unsigned long holding the code. It
 * also moves them into and out of Any containers tagged with a lazily built enum TypeCode. insert
 * and extract go through the same write and read pair, so all four use one encoding.
 */
package com.valvovel.img.OCA.OCAd.PluginDistributionExPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

final public class PlatformHelper
{
    private static TypeCode _type = null;
    public static void insert (Any a, Platform that)
    {
        // Writes into a scratch stream made by the Any, then hands those bytes back to the Any
        // together with the enum type.
        OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static Platform extract (Any a)
    {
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
            // The member order must match the integer codes in Platform, since the enum TypeCode
            // names its members by position.
            String[] _members = {
                "NOT_SUPPORTED",
                "Win32_x86",
                "Solaris_sparc",
                "Linux_x86",
                "AIX_rs6000"
            };
            _type = orb.create_enum_tc (id (), "Platform", _members);
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:OCA/OCAd/PluginDistributionEx/Platform:1.0";
    }

    public static Platform read (InputStream in)
    {
        // A code read outside 0 to 4 makes from_int throw ArrayIndexOutOfBoundsException.
        return Platform.from_int (in.read_ulong ());
    }

    public static void write (OutputStream out, Platform that)
    {
        out.write_ulong (that.value ());
    }
}
