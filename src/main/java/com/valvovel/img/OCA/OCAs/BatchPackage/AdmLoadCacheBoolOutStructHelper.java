/*
 * Converts an AdmLoadCacheBoolOutStruct to and from CORBA streams and Anys. write and read move
 * its three booleans in one fixed order. type builds a struct TypeCode that lists the same member
 * names in that same order. insert and extract go through these methods, so an Any carries both
 * the encoded fields and that TypeCode. The TypeCode is built on the first call to type and kept
 * in a static field after that.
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
 * Marshals <code>AdmLoadCacheBoolOutStruct</code> values
 * to and from CORBA streams and Anys.
 */
public final class AdmLoadCacheBoolOutStructHelper
{
    /**
     * Null until type first runs; after that it holds the struct TypeCode that insert and extract
     * both use.
     */
    private static TypeCode typeCode_;

    public AdmLoadCacheBoolOutStructHelper () { }

    public static void insert (Any any, AdmLoadCacheBoolOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write (out, val);
        // Reading the written bytes back with type() attaches the struct TypeCode to the Any, so a
        // later extract on the same Any passes the equivalence check.
        any.read_value (out.create_input_stream(), type());
    }

    public static AdmLoadCacheBoolOutStruct extract (Any any)
    {
        // An Any that holds any other type fails this check and throws BAD_OPERATION instead of
        // misreading the bytes.
        if ( any.type().equivalent(type()) )
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type ()
    {
        if (typeCode_ == null) {
            ORB orb = ORBHelper.init();
            StructMember[] members = new StructMember[3];
            members[0] = new StructMember();
            members[0].name = "AggregateParentObject";
            members[0].type = orb.get_primitive_tc (TCKind.tk_boolean);
            members[1] = new StructMember();
            members[1].name = "AggregateParentGroup";
            members[1].type = orb.get_primitive_tc (TCKind.tk_boolean);
            members[2] = new StructMember();
            members[2].name = "Right";
            members[2].type = orb.get_primitive_tc (TCKind.tk_boolean);
            typeCode_ = orb.create_struct_tc (id(), "AdmLoadCacheBoolOutStruct", members);
        }
        return typeCode_;
    }

    public static String id ()
    {
        return "IDL:OCA/OCAs/Batch/AdmLoadCacheBoolOutStruct:1.0";
    }

    /**
     * Fields are read in the order write sends them; swapping two lines here or in write would
     * silently swap the flags.
     */
    public static AdmLoadCacheBoolOutStruct read (InputStream _in) {
        AdmLoadCacheBoolOutStruct _ob_v = new AdmLoadCacheBoolOutStruct();
        _ob_v.AggregateParentObject = _in.read_boolean();
        _ob_v.AggregateParentGroup = _in.read_boolean();
        _ob_v.Right = _in.read_boolean();
        return _ob_v;
    }

    public static void write (OutputStream _out, AdmLoadCacheBoolOutStruct _ob_s) {
        _out.write_boolean(_ob_s.AggregateParentObject);
        _out.write_boolean(_ob_s.AggregateParentGroup);
        _out.write_boolean(_ob_s.Right);
    }

} // class AdmLoadCacheBoolOutStructHelper
