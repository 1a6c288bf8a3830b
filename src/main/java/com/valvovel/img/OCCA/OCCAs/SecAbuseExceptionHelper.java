/*
 * Marshals SecAbuseException to and from CORBA streams and Any values, and builds its TypeCode.
 * write puts the repository ID, the wide error string and the error code in that order, and read
 * expects the same order, so the two must change together.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class SecAbuseExceptionHelper
{

    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static TypeCode typeCode_;

    public SecAbuseExceptionHelper()
    {
    }

    public static void insert(Any any, SecAbuseException secabuseexception)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, secabuseexception);
        // The written bytes are read back into the Any together with the TypeCode, which sets both
        // its value and its type.
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static SecAbuseException extract(Any any)
    {
        // Extraction succeeds only when the Any's type is equivalent to this exception's TypeCode;
        // otherwise BAD_OPERATION is thrown.
        if(any.type().equivalent(type()))
        {
            return read(any.create_input_stream());
        } else
        {
            throw new BAD_OPERATION();
        }
    }

    public static TypeCode type()
    {
        if(typeCode_ == null)
        {
            ORB orb = ORBHelper.init();
            StructMember astructmember[] = new StructMember[2];
            astructmember[0] = new StructMember();
            astructmember[0].name = "errorString";
            astructmember[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
            astructmember[1] = new StructMember();
            astructmember[1].name = "error";
            // The error member takes its TypeCode from ERRCODEHelper, the same helper that read
            // and write use for that field.
            astructmember[1].type = ERRCODEHelper.type();
            typeCode_ = orb.create_exception_tc(id(), "SecAbuseException", astructmember);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCCA/OCCAs/SecAbuseException:1.0";
    }

    public static SecAbuseException read(InputStream inputstream)
    {
        // A stream whose leading string is not this repository ID raises MARSHAL before any field
        // is read.
        if(!id().equals(inputstream.read_string()))
            throw new MARSHAL();
        SecAbuseException secabuseexception = new SecAbuseException();
        secabuseexception.errorString = inputstream.read_wstring();
        secabuseexception.error = ERRCODEHelper.read(inputstream);
        return secabuseexception;
    }

    public static void write(OutputStream outputstream, SecAbuseException secabuseexception)
    {
        outputstream.write_string(id());
        outputstream.write_wstring(secabuseexception.errorString);
        ERRCODEHelper.write(outputstream, secabuseexception.error);
    }
}
