/*
 * Converts SessionManager references to and from streams and Any values, and narrows generic CORBA
 * objects to SessionManager. When a received object is not already a SessionManager, read and
 * narrow wrap its delegate in a _SessionManagerStub, so the stub forwards calls through the
 * original object's delegate.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class SessionManagerHelper
{

    /**
     * Interface TypeCode, created on the first call to type() and cached.
     */
    private static TypeCode typeCode_;

    public SessionManagerHelper()
    {
    }

    public static void insert(Any any, SessionManager sessionmanager)
    {
        OutputStream outputstream = any.create_output_stream();
        write(outputstream, sessionmanager);
        any.read_value(outputstream.create_input_stream(), type());
    }

    public static SessionManager extract(Any any)
    {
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
            typeCode_ = orb.create_interface_tc(id(), "SessionManager");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCCA/OCCAs/SessionManager:3.0";
    }

    /**
     * A null reference on the stream yields null; an object that already implements SessionManager
     * is returned as is.
     */
    public static SessionManager read(InputStream inputstream)
    {
        SessionManager sessionmanager = null;
        org.omg.CORBA.Object obj = inputstream.read_Object();
        if(obj == null)
            return null;
        try
        {
            sessionmanager = (SessionManager)obj;
        }
        catch(ClassCastException classcastexception)
        {
            // Unlike narrow, this path does not ask the object whether it supports the interface
            // before wrapping it.
            ObjectImpl objectimpl = (ObjectImpl)obj;
            _SessionManagerStub _sessionmanagerstub = new _SessionManagerStub();
            _sessionmanagerstub._set_delegate(objectimpl._get_delegate());
            sessionmanager = _sessionmanagerstub;
        }
        return sessionmanager;
    }

    public static void write(OutputStream outputstream, SessionManager sessionmanager)
    {
        outputstream.write_Object(sessionmanager);
    }

    public static SessionManager narrow(org.omg.CORBA.Object obj)
    {
        // A null object gives null instead of an exception.
        if(obj == null)
            return null;
        try
        {
            return (SessionManager)obj;
        }
        catch(ClassCastException classcastexception)
        {
            // _is_a checks the repository ID with the object itself, which for a remote reference
            // can mean a call over the network.
            if(obj._is_a(id()))
            {
                _SessionManagerStub _sessionmanagerstub = new _SessionManagerStub();
                ObjectImpl objectimpl = (ObjectImpl)obj;
                _sessionmanagerstub._set_delegate(objectimpl._get_delegate());
                return _sessionmanagerstub;
            }
        }
        // Reached when the object does not support the ID, so a wrong type gives BAD_PARAM.
        throw new BAD_PARAM();
    }
}
