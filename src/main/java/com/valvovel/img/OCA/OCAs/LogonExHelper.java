/*
 * Converts LogonEx references to and from CORBA streams, Any values and plain object references.
 * insert writes the reference into an Any's stream and reloads it under the LogonEx type code,
 * while extract checks that type code and then reads. type() builds the interface type code from
 * id() on first use and keeps it in a static field. read and narrow return the object itself when
 * it already implements LogonEx, and otherwise wrap its delegate in a _LogonExStub.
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

public final class LogonExHelper
{
  private static TypeCode typeCode_;

  public static void insert(Any any, LogonEx that)
  {
    OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static LogonEx extract(Any any)
  {
    // Only an Any whose type code is equivalent to the LogonEx one is read; any other raises
    // BAD_OPERATION.
    if (any.type().equivalent(type())) {
      return read(any.create_input_stream());
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null) {
      ORB orb = ORBHelper.init();
      typeCode_ = orb.create_interface_tc(id(), "LogonEx");
    }

    return typeCode_;
  }

  public static String id()
  {
    return "IDL:OCA/OCAs/LogonEx:3.0";
  }

  public static LogonEx read(InputStream in)
  {
    org.omg.CORBA.Object obj = in.read_Object();
    if (obj == null)
      return null;
    try {
      return (LogonEx)obj;
    }
    catch (ClassCastException ex)
    {
      // The new stub shares the received object's delegate, so its calls reach the same target
      // object.
      ObjectImpl ot = (ObjectImpl)obj;
      _LogonExStub s = new _LogonExStub();
      ((ObjectImpl)s)._set_delegate(ot._get_delegate());
      return s;
    }
  }

  public static void write(OutputStream out, LogonEx that)
  {
    out.write_Object(that);
  }

  public static LogonEx narrow(org.omg.CORBA.Object from_object)
  {
    // A null reference yields null rather than an exception.
    if (from_object != null)
      try {
        return (LogonEx)from_object;
      }
      catch (ClassCastException ex) {
        // A reference that is not a local LogonEx is checked against the repository id before it
        // is wrapped; a mismatch raises BAD_PARAM.
        if (from_object._is_a(id()))
        {
          _LogonExStub s = new _LogonExStub();

          ObjectImpl ot = (ObjectImpl)from_object;
          ((ObjectImpl)s)._set_delegate(ot._get_delegate());

          return s;
        }
        throw new BAD_PARAM();
      }

    return null;
  }
}
