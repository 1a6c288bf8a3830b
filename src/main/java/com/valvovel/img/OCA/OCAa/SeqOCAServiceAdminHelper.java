/*
 * Converts arrays of OCAServiceAdmin references to and from the wire form of an unbounded CORBA
 * sequence, and stores them in or takes them out of Any values tagged with an alias TypeCode. read
 * and write carry the format; insert, extract and type build on them.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import com.valvovel.helper.ORBHelper;

public final class SeqOCAServiceAdminHelper
{
    private static TypeCode typeCode_;

    /**
     * Marshals the array into a scratch stream, then loads those bytes into the Any under this
     * alias TypeCode.
     */
    public static void insert(org.omg.CORBA.Any any,
            OCAServiceAdmin[] val)
    {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static OCAServiceAdmin[] extract(org.omg.CORBA.Any any)
    {
        // An Any holding any other type is rejected with BAD_OPERATION instead of being misread.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // Built lazily on first use and cached; a bound of 0 makes the sequence unbounded.
        if (typeCode_ == null)
        {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_alias_tc(id(),
                    "SeqOCAServiceAdmin",
                    orb.create_sequence_tc(0,
                            OCAServiceAdminHelper.type()));
        }
        return typeCode_;
    } // type

    public static String id()
    {
        return "IDL:img.valvovel.com/OCA/OCAa/SeqOCAServiceAdmin:1.0";
    }

    public static OCAServiceAdmin[] read(
            org.omg.CORBA.portable.InputStream in)
    {
        // The unsigned length prefix sizes the array, so a length of 0 yields an empty array, and
        // each element is then read in order.
        int _len0 = in.read_ulong();
        OCAServiceAdmin[] val = new OCAServiceAdmin[_len0];
        for (int _o1 = 0; _o1 < val.length; ++_o1)
            val[_o1] = OCAServiceAdminHelper.read(in);
        return val;
    }

    public static void write(
            org.omg.CORBA.portable.OutputStream out,
            OCAServiceAdmin[] val)
    {
        // A null array fails on val.length; the element count is written first, matching what read
        // expects.
        out.write_ulong(val.length);
        for (int _i0 = 0; _i0 < val.length; ++_i0)
            OCAServiceAdminHelper.write(out, val[_i0]);
    }

} // class SeqOCAServiceAdminHelper
