/*
 * Converts probe-listener references to and from CORBA streams and Any values, and narrows generic
 * object references to the listener type. read and narrow return an object directly when it
 * already implements the interface; otherwise they wrap its delegate in a new stub. The type code
 * is built lazily from id() on first use and reused afterwards.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class OCADiagnosticsProbeListenerHelper
{

  public OCADiagnosticsProbeListenerHelper()
  {
  }

  /**
   * Round-trips val through a scratch stream so that the Any ends up holding the marshalled
   * reference tagged with this type code.
   */
  public static void insert(Any any, OCADiagnosticsProbeListener val)
  {
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static OCADiagnosticsProbeListener extract(Any any)
  {
    // Type codes are compared with equivalent, and an Any of any other type fails with
    // BAD_OPERATION rather than returning null.
    if(any.type().equivalent(type()))
      return read(any.create_input_stream());
    else
      throw new BAD_OPERATION();
  }

  /**
   * Cached type code, created by the first type() call.
   */
  private static TypeCode typeCode_;

  public static TypeCode type()
  {
    if(typeCode_ == null)
    {
      ORB orb = ORBHelper.init();
      typeCode_ = orb.create_interface_tc(id(), "OCADiagnosticsProbeListener");
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnosticsProbeListener:1.0";
  }

  public static OCADiagnosticsProbeListener read(InputStream in)
  {
    org.omg.CORBA.Object obj = in.read_Object();
    if(obj == null)
      return null;
    try
    {
      return (OCADiagnosticsProbeListener)obj;
    }
    catch(ClassCastException ex)
    {
      // Unlike narrow, read does not call _is_a before wrapping, so the reference is assumed to be
      // of this type.
      ObjectImpl impl = (ObjectImpl)obj;
      _OCADiagnosticsProbeListenerStub stub = new _OCADiagnosticsProbeListenerStub();
      stub._set_delegate(impl._get_delegate());
      return stub;
    }
  }

  public static void write(OutputStream out, OCADiagnosticsProbeListener val)
  {
    out.write_Object(val);
  }

  public static OCADiagnosticsProbeListener narrow(org.omg.CORBA.Object val)
  {
    if(val != null)
    {
      try
      {
        return (OCADiagnosticsProbeListener)val;
      }
      catch(ClassCastException ex)
      {
        // _is_a may have to ask the remote object, so this branch can involve a remote call; a
        // false answer raises BAD_PARAM.
        if(val._is_a(id()))
        {
          _OCADiagnosticsProbeListenerStub stub = new _OCADiagnosticsProbeListenerStub();
          ObjectImpl impl = (ObjectImpl)val;
          stub._set_delegate(impl._get_delegate());
          return stub;
        } else
        {
          throw new BAD_PARAM();
        }
      }
    } else
    {
      return null;
    }
  }
}
