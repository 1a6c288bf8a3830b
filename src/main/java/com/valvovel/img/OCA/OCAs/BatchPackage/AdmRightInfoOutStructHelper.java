/*
 * Converts an AdmRightInfoOutStruct to and from CORBA streams and Anys. The layout is two boolean
 * flags followed by Reason as an unsigned long. read, write and the TypeCode built in type use
 * that same order. insert encodes into an Any and tags it with the TypeCode, and extract decodes
 * only an Any with an equivalent TypeCode. The TypeCode is built lazily and kept in a static
 * field.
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
 * Marshals <code>AdmRightInfoOutStruct</code> values
 * to and from CORBA streams and Anys.
 */
public final class AdmRightInfoOutStructHelper
{
    /**
     * Stays null until type first runs, then holds the struct TypeCode that insert and extract
     * rely on.
     */
    private static TypeCode typeCode_;

    public AdmRightInfoOutStructHelper() {
    }
    public static void insert (
        Any any,
        AdmRightInfoOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write (out, val);
        any.read_value (out.create_input_stream(), type());
    }
    public static AdmRightInfoOutStruct extract (
        Any any)
    {
        // Any other contents throw BAD_OPERATION rather than being read as this struct.
        if ( any.type().equivalent(type()) )
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }
    public static TypeCode type ()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORBHelper.init();
            StructMember _members[] = new StructMember[3];
            _members[0] = new StructMember();
            _members[0].name = "AggregateParentObject";
            _members[0].type = orb.get_primitive_tc (TCKind.tk_boolean);
            _members[1] = new StructMember();
            _members[1].name = "AggregateParentGroup";
            _members[1].type = orb.get_primitive_tc (TCKind.tk_boolean);
            _members[2] = new StructMember();
            _members[2].name = "Reason";
            // Reason is declared as tk_ulong but stored in a Java int, so values above 2147483647
            // appear negative; 4294967295 on the wire reads as -1.
            _members[2].type = orb.get_primitive_tc (TCKind.tk_ulong);
            typeCode_ = orb.create_struct_tc (id(), "AdmRightInfoOutStruct", _members);
        }
        return typeCode_;
    }
    public static String id()
    {
        return "IDL:OCA/OCAs/Batch/AdmRightInfoOutStruct:1.0";
    }
    public static AdmRightInfoOutStruct read (
        InputStream in)
    {
        AdmRightInfoOutStruct result = new AdmRightInfoOutStruct();
        result.AggregateParentObject = in.read_boolean();
        result.AggregateParentGroup = in.read_boolean();
        // Reason is read last, after both flags, mirroring the order used in write.
        result.Reason = in.read_ulong();
        return result;
    }
    public static void write (
        OutputStream _out,
        AdmRightInfoOutStruct _ob_s)
    {
        _out.write_boolean(_ob_s.AggregateParentObject);
        _out.write_boolean(_ob_s.AggregateParentGroup);
        _out.write_ulong(_ob_s.Reason);
    }
} // class AdmRightInfoOutStructHelper
