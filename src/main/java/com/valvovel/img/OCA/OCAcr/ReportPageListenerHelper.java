/*
 * Marshals ReportPageListener references for CORBA. The write and read methods move them through
 * streams, and insert and extract wrap them in an Any tagged with the TypeCode from type(). The
 * narrow method converts a generic object reference. When a reference is not already a local
 * ReportPageListener, both read and narrow wrap its delegate in a _ReportPageListenerStub, so that
 * calls go through the ORB.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class ReportPageListenerHelper
{
    /**
     * Stays null until the first call to type(), then holds the cached TypeCode.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(Any any, ReportPageListener val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static ReportPageListener extract(Any any)
    {
        // Only an Any whose TypeCode is equivalent to this interface's is read; any other Any
        // raises BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());

        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // The ORB is obtained only on this first call; later calls return the cached TypeCode.
        if (typeCode_ == null)
        {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_interface_tc(id(), "ReportPageListener");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAcr/ReportPageListener:3.0";
    }

    public static ReportPageListener read(InputStream in)
    {
        org.omg.CORBA.Object ancestor = in.read_Object();
        // A nil reference on the stream comes back as null, not as a stub.
        if (ancestor == null)
            return null;

        try
        {
            return (ReportPageListener) ancestor;
        }
        catch (ClassCastException ex)
        {
            // A remote reference gets a new stub that shares its delegate; a reference that is not
            // an ObjectImpl raises ClassCastException at this cast.
            ObjectImpl impl = (ObjectImpl) ancestor;
            _ReportPageListenerStub stub_ = new _ReportPageListenerStub();
            stub_._set_delegate(impl._get_delegate());
            return stub_;
        }
    }

    public static void write(OutputStream out, ReportPageListener val)
    {
        out.write_Object(val);
    }

    public static ReportPageListener narrow(org.omg.CORBA.Object val)
    {
        if (val != null)
        {
            try
            {
                return (ReportPageListener) val;
            }
            catch (ClassCastException ex)
            {
            }

            // _is_a may ask the remote object whether it supports this repository id; a false
            // answer raises BAD_PARAM.
            if (val._is_a(id()))
            {
                _ReportPageListenerStub stub = new _ReportPageListenerStub();
                ObjectImpl impl = (ObjectImpl) val;
                stub._set_delegate(impl._get_delegate());
                return stub;
            }
            else
            {
                throw new BAD_PARAM();
            }
        }
        else
            return null;
    }
}
