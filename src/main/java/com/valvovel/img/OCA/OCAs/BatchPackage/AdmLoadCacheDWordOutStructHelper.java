/*
 * Converts an AdmLoadCacheDWordOutStruct to and from CORBA streams and Anys. The layout is two
 * booleans, then MinRight and MaxRight as unsigned longs. read, write and the TypeCode from type
 * all list the fields in that order. insert encodes a struct into an Any and tags it with the
 * TypeCode, and extract checks that tag before it decodes. The TypeCode is built on the first call
 * to type and reused after that.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Marshals <code>AdmLoadCacheDWordOutStruct</code> values
 * to and from CORBA streams and Anys.
 */
public final class AdmLoadCacheDWordOutStructHelper
{
    private static TypeCode typeCode_;

    public AdmLoadCacheDWordOutStructHelper () { }

    public static void insert (Any any, AdmLoadCacheDWordOutStruct val)
    {
        OutputStream out = any.create_output_stream ();
        write (out, val);
        any.read_value (out.create_input_stream (), type ());
    }

    public static AdmLoadCacheDWordOutStruct extract(Any any)
    {
        // Only an Any whose TypeCode is equivalent to this struct's TypeCode is decoded; anything
        // else throws BAD_OPERATION.
        if (any.type ().equivalent (type ()))
            return read (any.create_input_stream ());
        else
            throw new BAD_OPERATION ();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORBHelper.init ();
            StructMember[] members = new StructMember[4];
            members[0] = new StructMember();
            members[0].name = "AggregateParentObject";
            members[0].type = orb.get_primitive_tc (TCKind.tk_boolean);
            members[1] = new StructMember();
            members[1].name = "AggregateParentGroup";
            members[1].type = orb.get_primitive_tc (TCKind.tk_boolean);
            members[2] = new StructMember();
            members[2].name = "MinRight";
            // Declared as tk_ulong while the Java field is an int, so the 32 bits pass through
            // unchanged. A wire value of 4294967295 reads back as -1, and comparisons made in Java
            // are signed.
            members[2].type = orb.get_primitive_tc (TCKind.tk_ulong);
            members[3] = new StructMember();
            members[3].name = "MaxRight";
            members[3].type = orb.get_primitive_tc (TCKind.tk_ulong);
            typeCode_ = orb.create_struct_tc (id(), "AdmLoadCacheDWordOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/Batch/AdmLoadCacheDWordOutStruct:1.0";
    }

    public static AdmLoadCacheDWordOutStruct read (InputStream in)
    {
        AdmLoadCacheDWordOutStruct result = new AdmLoadCacheDWordOutStruct ();
        result.AggregateParentObject = in.read_boolean();
        result.AggregateParentGroup = in.read_boolean();
        // read_ulong fills the int with the raw bits; for example, 3000000000 on the wire becomes
        // -1294967296 here.
        result.MinRight = in.read_ulong();
        result.MaxRight = in.read_ulong();
        return result;
    }

    public static void write (OutputStream out, AdmLoadCacheDWordOutStruct s)
    {
        out.write_boolean(s.AggregateParentObject);
        out.write_boolean(s.AggregateParentGroup);
        out.write_ulong(s.MinRight);
        out.write_ulong(s.MaxRight);
    }

} // AdmLoadCacheDWordOutStructHelper
