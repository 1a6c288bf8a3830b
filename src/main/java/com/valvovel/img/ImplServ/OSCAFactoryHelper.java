/*
 * Converts factory references to and from CORBA streams and Any values, and narrows plain CORBA
 * objects to the factory type. insert and extract go through write and read. read and narrow both
 * try a direct cast first and otherwise wrap the reference's delegate in a new _OSCAFactoryStub.
 * The type code is built once from id() on first use and cached in a static field.
 */
package com.valvovel.img.ImplServ;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

// Interface:  OSCAFactory

public final class OSCAFactoryHelper
{
    /**
     * Cached interface type code; null until type() first runs.
     */
    private static TypeCode _type = null;

    public static void insert(Any any, OSCAFactory s)
    {
        OutputStream output = any.create_output_stream();
        write(output, s);
        // Writes the reference into a scratch stream and reads it back into the Any under this
        // type code, so the Any carries both the value and its type.
        any.read_value(output.create_input_stream(), type());
    }

    public static OSCAFactory extract(Any any)
    {
        // Only an Any whose type code is equivalent to this interface's is read; any other raises
        // BAD_OPERATION.
        if(any.type().equivalent(type()))
            return OSCAFactoryHelper.read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            ORB orb = ORBHelper.init();
            _type = orb.create_interface_tc(id(), "OSCAFactory");
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:img.valvovel.com/ImplServ/OSCAFactory:3.1";
    }

    public static OSCAFactory read(InputStream input)
    {
        org.omg.CORBA.Object o = input.read_Object();
        if(o == null)
            return null;
        try
        {
            return (OSCAFactory)o;
        }
        catch(ClassCastException ex)
        {
            // A reference that isn't already of the factory type is treated as an ObjectImpl, and
            // its delegate is shared with the new stub so calls reach the same object.
            ObjectImpl impl = (ObjectImpl)o;
            _OSCAFactoryStub stub = new _OSCAFactoryStub();
            stub._set_delegate(impl._get_delegate());
            return stub;
        }
    }

    public static void write(OutputStream output, OSCAFactory s)
    {
        output.write_Object(s);
    }

    public static OSCAFactory narrow(org.omg.CORBA.Object o)
    {
        if(o != null)
        {
            try
            {
                return (OSCAFactory)o;
            }
            catch(ClassCastException ex)
            {
                // Unlike read, narrow asks the object whether it supports this repository id
                // before wrapping it; if it doesn't, control falls through to BAD_PARAM.
                if(o._is_a(id()))
                {
                    _OSCAFactoryStub stub = new _OSCAFactoryStub();
                    ObjectImpl impl = (ObjectImpl)o;
                    stub._set_delegate(impl._get_delegate());
                    return stub;
                }
            }
            throw new BAD_PARAM();
        }
        // A null reference narrows to null instead of raising.
        return null;
    }
}
