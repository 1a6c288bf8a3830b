/*
 * Converts an AdmLoadCacheInStruct to and from CORBA streams and Anys. RightID goes through
 * RIGHTHelper for both its TypeCode and its encoding. GroupID, ObjectID and ObjectType travel as
 * wide strings. type, read and write all share that member order. insert and extract wrap this
 * encoding in an Any tagged with the struct TypeCode, which is built once on the first call to
 * type.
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
import com.valvovel.img.OCA.OCAs.RIGHTHelper;

/**
 * Marshals <code>AdmLoadCacheInStruct</code> values
 * to and from CORBA streams and Anys.
 */
public final class AdmLoadCacheInStructHelper
{
    private static TypeCode typeCode_;

    public AdmLoadCacheInStructHelper () { }

    public static void insert (Any any, AdmLoadCacheInStruct val)
    {
        OutputStream out = any.create_output_stream();
        write (out, val);
        any.read_value (out.create_input_stream(), type());
    }

    public static AdmLoadCacheInStruct extract (Any any)
    {
        if ( any.type().equivalent(type()) )
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type ()
    {
        if (typeCode_ == null) {
            ORB orb = ORBHelper.init();
            StructMember[] members = new StructMember[4];
            members[0] = new StructMember();
            members[0].name = "RightID";
            // RightID takes its TypeCode from RIGHTHelper rather than from a primitive kind. read
            // and write also go through RIGHTHelper, so the declared type and the encoded bytes
            // stay in step.
            members[0].type = RIGHTHelper.type ();
            members[1] = new StructMember();
            members[1].name = "GroupID";
            // tk_wstring matches the read_wstring and write_wstring calls below; a narrow string
            // kind here would make the TypeCode disagree with the bytes.
            members[1].type = orb.get_primitive_tc (TCKind.tk_wstring);
            members[2] = new StructMember();
            members[2].name = "ObjectID";
            members[2].type = orb.get_primitive_tc (TCKind.tk_wstring);
            members[3] = new StructMember();
            members[3].name = "ObjectType";
            members[3].type = orb.get_primitive_tc (TCKind.tk_wstring);
            typeCode_ = orb.create_struct_tc (id(), "AdmLoadCacheInStruct", members);
        }
        return typeCode_;
    }

    public static String id ()
    {
        return "IDL:OCA/OCAs/Batch/AdmLoadCacheInStruct:1.0";
    }

    public static AdmLoadCacheInStruct read (InputStream _in) {
        AdmLoadCacheInStruct _ob_v = new AdmLoadCacheInStruct();
        // RightID must come before the three wide strings, matching both write and the member
        // order in type.
        _ob_v.RightID = RIGHTHelper.read(_in);
        _ob_v.GroupID = _in.read_wstring();
        _ob_v.ObjectID = _in.read_wstring();
        _ob_v.ObjectType = _in.read_wstring();
        return _ob_v;
    }

    public static void write (OutputStream _out, AdmLoadCacheInStruct _ob_s) {
        RIGHTHelper.write(_out, _ob_s.RightID);
        _out.write_wstring(_ob_s.GroupID);
        _out.write_wstring(_ob_s.ObjectID);
        _out.write_wstring(_ob_s.ObjectType);
    }

} // class AdmLoadCacheInStructHelper
