/*
 * Static marshalling helpers for SessionEx references. write puts a reference on a stream, read
 * and narrow turn a generic CORBA object back into a SessionEx, and insert and extract carry it
 * through an Any using the cached TypeCode.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class SessionExHelper 
{
    private static TypeCode typeCode_;

    public static void insert(Any any, SessionEx val) 
    {
        OutputStream out = any.create_output_stream();
        SessionExHelper.write(out, val);
        // Writes the reference, then reads it back into the Any with its TypeCode so the Any holds
        // both value and type.
        any.read_value(out.create_input_stream(), SessionExHelper.type());
    }

    public static SessionEx extract(Any any) 
    {
        if (any.type().equivalent(SessionExHelper.type()))
            return SessionExHelper.read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type() 
    {
        // Built once from id() with an ORB from ORBHelper.init, then reused on later calls.
        if (typeCode_ == null) {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_interface_tc(id(), "SessionEx");
        }
        return typeCode_;
    }

    public static String id() 
    {
        return "IDL:OCA/OCAs/SessionEx:3.0";
    }

    public static SessionEx read(InputStream in) 
    {
        org.omg.CORBA.Object _ob_v = in.read_Object();
        if (_ob_v == null) return null;
        // A null reference returns null; an object that is not already a SessionEx has its
        // delegate wrapped in a new stub, without asking the remote side about its type.
        try {
            return (SessionEx)_ob_v;
        } catch(ClassCastException ex) {
            ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
            _SessionExStub _ob_stub = new _SessionExStub();
            ((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
            return _ob_stub;
        }
    }

    public static void write(OutputStream out, SessionEx val) 
    {
        out.write_Object(val);
    }

    public static SessionEx narrow(org.omg.CORBA.Object val) 
    {
        if (val != null) {
            try {
                return (SessionEx)val;
            } catch(ClassCastException ex) {
                // Unlike read, narrow checks _is_a before wrapping and throws BAD_PARAM on a
                // mismatch.
                if (val._is_a(id())) {
                    _SessionExStub _ob_stub = new _SessionExStub();
                    ObjectImpl _ob_impl = (ObjectImpl)val;
                    ((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
                    return _ob_stub;
                }
                throw new BAD_PARAM();
            }
        }
        return null;
    }
}
