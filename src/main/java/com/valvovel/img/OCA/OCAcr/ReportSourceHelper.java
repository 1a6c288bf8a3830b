/*
 * Marshals ReportSource references for CORBA through streams and Any values. The type() method
 * builds the interface TypeCode once and caches it. Both read and narrow return a local
 * ReportSource directly, and otherwise wrap the reference's delegate in a new _ReportSourceStub so
 * that calls go through the ORB.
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

public final class ReportSourceHelper
{
    /**
     * Filled lazily by type() on its first call.
     */
    private static TypeCode typeCode_ = null;



    public static void insert(Any any, ReportSource val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static ReportSource extract(Any any)
    {
        // A mismatched TypeCode raises BAD_OPERATION instead of reading the stream.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());

        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_interface_tc(id(), "ReportSource");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAcr/ReportSource:3.0";
    }

    public static ReportSource read(InputStream in)
    {
        org.omg.CORBA.Object ancestor = in.read_Object();
        // A nil reference yields null rather than a stub.
        if (ancestor == null)
            return null;

        try
        {
            return (ReportSource) ancestor;
        }
        catch (ClassCastException ex)
        {
            // This cast raises ClassCastException if the reference is not an ObjectImpl.
            ObjectImpl impl = (ObjectImpl) ancestor;
            _ReportSourceStub stub_ = new _ReportSourceStub();
            stub_._set_delegate(impl._get_delegate());
            return stub_;
        }
    }

    public static void write(OutputStream out, ReportSource val)
    {
        out.write_Object(val);
    }

    public static ReportSource narrow(org.omg.CORBA.Object val)
    {
        if (val != null)
        {
            try
            {
                // A ClassCastException here falls through to the remote _is_a check.
                return (ReportSource) val;
            }
            catch (ClassCastException ex)
            {
            }

            // If the object denies the ReportSource id, BAD_PARAM is thrown; a null argument
            // returns null without any check.
            if (val._is_a(id()))
            {
                _ReportSourceStub stub = new _ReportSourceStub();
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
