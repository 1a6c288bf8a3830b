/*
 * Converts Int64sWire values to and from CORBA streams and Any values, and builds the struct's
 * TypeCode on first use.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class Int64sWireHelper
{
    /**
     * Cached struct TypeCode; it is null until type() first runs.
     */
    private static TypeCode typeCode_;

    /**
     * Marshals the value into a scratch stream, then loads it back into the Any together with the
     * struct TypeCode so the Any carries both.
     */
    public static void insert(Any any, Int64sWire val) {
        OutputStream out = any.create_output_stream();
        write(out,val);
        any.read_value(out.create_input_stream(),type());
    }

    /**
     * Rejects any Any whose TypeCode is not equivalent to this struct's with BAD_OPERATION, so its
     * bytes are never read as an Int64sWire.
     */
    public static Int64sWire extract(Any any) {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    /**
     * Builds a struct TypeCode with MS as a signed long and LS as an unsigned long, using the ORB
     * from ORBHelper.init, then caches it so later calls return the same object.
     */
    public static TypeCode type() {
        if (typeCode_ == null) {
            ORB orb = ORBHelper.init();
            StructMember[] members = new StructMember[2];
            members[0] = new StructMember();
            members[0].name = "MS";
            members[0].type = orb.get_primitive_tc(TCKind.tk_long);
            members[1] = new StructMember();
            members[1].name = "LS";
            members[1].type = orb.get_primitive_tc(TCKind.tk_ulong);
            typeCode_ = orb.create_struct_tc(id(),"Int64sWire",members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:OCA/OCAfs/Int64sWire:1.0";
    }

    /**
     * Reads MS and then LS, the order that write uses and the TypeCode declares; the three must
     * stay in step.
     */
    public static Int64sWire read(InputStream istream) {
        Int64sWire value = new Int64sWire();
        value.MS = istream.read_long();
        value.LS = istream.read_ulong();
        return value;
    }

    public static void write(OutputStream ostream, Int64sWire value) {
        ostream.write_long(value.MS);
        ostream.write_ulong(value.LS);
    }
}
