/*
 * Converts Logon references to and from CORBA streams, Any values and plain object references.
 * insert stores a reference in an Any under the Logon type code, and extract reads it back only
 * when the type codes are equivalent. type() creates the interface type code from id() once and
 * caches it statically. read and narrow pass through objects that already implement Logon, and
 * wrap any other object's delegate in a _LogonStub.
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

public final class LogonHelper
{
  private static TypeCode typeCode_;

  public static void insert(Any any, Logon that)
  {
    OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static Logon extract(Any any)
  {
    // A non-matching Any raises BAD_OPERATION instead of being read.
    if (any.type().equivalent(type())) {
      return read(any.create_input_stream());
    }
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null) {
      ORB orb = ORBHelper.init();
      typeCode_ = orb.create_interface_tc(id(), "Logon");
    }

    return typeCode_;
  }

  public static String id()
  {
    return "IDL:OCA/OCAs/Logon:3.0";
  }

  public static Logon read(InputStream in)
  {
    org.omg.CORBA.Object obj = in.read_Object();
    if (obj == null)
      return null;
    try {
      return (Logon)obj;
    }
    catch (ClassCastException ex)
    {
      // Wrapping shares the original delegate, so the stub talks to the same target object.
      ObjectImpl ot = (ObjectImpl)obj;
      _LogonStub s = new _LogonStub();
      ((ObjectImpl)s)._set_delegate(ot._get_delegate());
      return s;
    }
  }

  public static void write(OutputStream out, Logon that)
  {
    out.write_Object(that);
  }

  public static Logon narrow(org.omg.CORBA.Object from_object)
  {
    // Null input returns null.
    if (from_object != null)
      try {
        return (Logon)from_object;
      }
      catch (ClassCastException ex) {
        // The object must report the Logon repository id before it is wrapped; otherwise BAD_PARAM
        // is thrown.
        if (from_object._is_a(id()))
        {
          _LogonStub s = new _LogonStub();

          ObjectImpl ot = (ObjectImpl)from_object;
          ((ObjectImpl)s)._set_delegate(ot._get_delegate());

          return s;
        }
        throw new BAD_PARAM();
      }

    return null;
  }
}
