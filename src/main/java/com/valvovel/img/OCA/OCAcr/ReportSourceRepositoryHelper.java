/*
 * Marshals ReportSourceRepository references for CORBA. The insert and extract methods pass
 * through an Any using the TypeCode that type() caches after first building it through
 * ORBHelper.init. Both read and narrow return a local ReportSourceRepository by cast. Otherwise
 * they copy the reference's delegate into a new _ReportSourceRepositoryStub, so that calls are
 * forwarded by the ORB.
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

public final class ReportSourceRepositoryHelper
{
    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static TypeCode typeCode_ = null;


    public static void insert(Any any, ReportSourceRepository val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static ReportSourceRepository extract(Any any)
    {
        // An Any of any other type raises BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());

        throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_interface_tc(id(), "ReportSourceRepository");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAcr/ReportSourceRepository:3.0";
    }

    public static ReportSourceRepository read(InputStream in)
    {
        org.omg.CORBA.Object ancestor = in.read_Object();
        // A nil reference on the stream is returned as null.
        if (ancestor == null)
            return null;

        try
        {
            return (ReportSourceRepository) ancestor;
        }
        catch (ClassCastException ex)
        {
            // The stub shares the delegate of the received reference; a non-ObjectImpl reference
            // would raise ClassCastException at this cast.
            ObjectImpl impl = (ObjectImpl) ancestor;
            _ReportSourceRepositoryStub stub_ = new _ReportSourceRepositoryStub();
            stub_._set_delegate(impl._get_delegate());
            return stub_;
        }
    }

    public static void write(OutputStream out, ReportSourceRepository val)
    {
        out.write_Object(val);
    }

    public static ReportSourceRepository narrow(org.omg.CORBA.Object val)
    {
        if (val != null)
        {
            try
            {
                // A local object that implements the interface is returned as is.
                return (ReportSourceRepository) val;
            }
            catch (ClassCastException ex)
            {
            }

            // Otherwise the object's own answer to _is_a decides, and a negative answer raises
            // BAD_PARAM.
            if (val._is_a(id()))
            {
                _ReportSourceRepositoryStub stub = new _ReportSourceRepositoryStub();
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
