/*
 * Marshals PluginListener object references to and from CORBA streams and Any values, and supplies
 * the repository id and a lazily built TypeCode. It also turns a generic CORBA object into a typed
 * PluginListener. An object that already implements the interface is used as is; otherwise a
 * _PluginListenerStub sharing its delegate is returned.
 */
package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

//
// IDL:OCA/OCAd/PluginListener:3.0
//
// Waits for a plugins data stream from a server.
//
public final class PluginListenerHelper
{
    public static void insert(Any any, PluginListener val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Writing the value and then reading it back through read_value sets both the Any's
        // contents and its TypeCode in one step.
        any.read_value(out.create_input_stream(), type());
    }

    public static PluginListener extract(Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());

        throw new BAD_OPERATION();
    } // extract ( )

    /**
     * Built on the first call to type() from an ORB obtained via ORBHelper.init, and reused after
     * that.
     */
    private static TypeCode typeCode_ = null;
    
    static public TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORBHelper.init();
            typeCode_ = orb.create_interface_tc(PluginListenerHelper.id(), "PluginListener");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAd/PluginListener:3.0";
    } // id ( )

    public static PluginListener read(InputStream in)
    {
        org.omg.CORBA.Object _obj = in.read_Object();
        if (_obj == null)
            return (PluginListener) null;
        try
        {
            // An object that already implements PluginListener is returned as is. Otherwise the
            // catch wraps the reference in a stub without asking the remote object whether it is a
            // PluginListener, unlike narrow.
            return PluginListener.class.cast(_obj);
        }
        catch (ClassCastException oex)
        {
            ObjectImpl _corba_obj = (ObjectImpl) _obj;
            _PluginListenerStub stub = new _PluginListenerStub();
            stub._set_delegate(_corba_obj._get_delegate());
            return stub;
        }
    } // read ( )

    public static void write(OutputStream out, PluginListener val)
    {
        out.write_Object(val);
    } // write ( )

    public static PluginListener narrow(org.omg.CORBA.Object val)
    {
        if (val == null)
           return (PluginListener) null;

        try
        {
            return PluginListener.class.cast(val);
        }
        catch (ClassCastException e)
        {
            // _is_a checks the repository id against the object; if the answer is no, BAD_PARAM is
            // thrown.
            if (val._is_a(id()))
            {
                _PluginListenerStub stub = new _PluginListenerStub();
                ObjectImpl  _corba_obj = (ObjectImpl) val;
                stub._set_delegate(_corba_obj._get_delegate());
                return stub;
            }
            throw new BAD_PARAM();
        }
    } // narrow ( )
    
} // class PluginListenerHelper
