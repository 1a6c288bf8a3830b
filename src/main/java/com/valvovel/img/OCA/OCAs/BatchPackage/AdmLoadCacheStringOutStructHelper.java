/*
 * Converts an AdmLoadCacheStringOutStruct to and from CORBA streams and Anys. Two boolean flags
 * come first. The Right array follows, and SeqNamesHelper encodes it and supplies its TypeCode.
 * type, read and write keep that order. insert tags an Any with the struct TypeCode, and extract
 * refuses any Any whose TypeCode is not equivalent. The TypeCode is built on the first call to
 * type and reused after that.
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
import com.valvovel.img.OCA.SeqNamesHelper;

/**
 * Marshals <code>AdmLoadCacheStringOutStruct</code> values
 * to and from CORBA streams and Anys.
 */
public final class AdmLoadCacheStringOutStructHelper
{
    private static TypeCode typeCode_;

    public AdmLoadCacheStringOutStructHelper ()
    {
    }

    public static void insert (
        Any any,
        AdmLoadCacheStringOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write (out, val);
        any.read_value (out.create_input_stream(), type());
    }

    public static AdmLoadCacheStringOutStruct extract (
        Any any)
    {
        // A mismatched Any throws BAD_OPERATION instead of being decoded.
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
            _members[2].name = "Right";
            // Right is described by SeqNamesHelper's TypeCode, so it stays consistent with the
            // SeqNamesHelper.read and write calls that encode the array.
            _members[2].type = SeqNamesHelper.type ();
            typeCode_ = orb.create_struct_tc (id(), "AdmLoadCacheStringOutStruct", _members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/Batch/AdmLoadCacheStringOutStruct:1.0";
    }

    public static AdmLoadCacheStringOutStruct read (
        InputStream in)
    {
        AdmLoadCacheStringOutStruct result = new AdmLoadCacheStringOutStruct();
        result.AggregateParentObject = in.read_boolean();
        result.AggregateParentGroup = in.read_boolean();
        // The array is decoded only after both flags, because write sends it last.
        result.Right = SeqNamesHelper.read(in);
        return result;
    }

    public static void write (
        OutputStream _out,
        AdmLoadCacheStringOutStruct _ob_s)
    {
        _out.write_boolean(_ob_s.AggregateParentObject);
        _out.write_boolean(_ob_s.AggregateParentGroup);
        SeqNamesHelper.write(_out, _ob_s.Right);
    }

} // class AdmLoadCacheStringOutStructHelper
