/*
 * Static helpers that move DTSRequest references in and out of CORBA streams and Any values, and
 * convert generic references to DTSRequest. read and narrow return the reference itself when it
 * already implements DTSRequest; otherwise they wrap its delegate in a new _DTSRequestStub. narrow
 * first asks the object whether it supports the repository id. The TypeCode is built lazily and
 * cached.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class DTSRequestHelper
{
  public static void insert (Any a, DTSRequest that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    // The value is round-tripped through a stream so that the Any ends up holding it tagged with
    // this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static DTSRequest extract (Any a)
  {
    // An Any holding any other type makes extract throw BAD_OPERATION.
    if (a.type ().equivalent (type ()))
      return read (a.create_input_stream ());
    throw new BAD_OPERATION ();
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    // Built on the first call from the default ORB.init() instance and reused afterwards.
    if (__typeCode == null)
    {
      __typeCode = ORB.init ().create_interface_tc (DTSRequestHelper.id (), "DTSRequest");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return "IDL:img.valvovel.com/OCA/OCAsa/DTSRequest:2.0";
  }

  public static DTSRequest read (InputStream istream)
  {
    org.omg.CORBA.Object obj = istream.read_Object ();
    if (obj == null)
      return null;
    else if (obj instanceof DTSRequest)
      return (DTSRequest)obj;
    else
    {
      _DTSRequestStub stub = new _DTSRequestStub ();
      // The stub shares the original reference's delegate, so calls on it reach the same target.
      stub._set_delegate(((ObjectImpl)obj)._get_delegate());
      return stub;
    }
  }

  public static void write (OutputStream ostream, DTSRequest value)
  {
    ostream.write_Object (value);
  }

  public static DTSRequest narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof DTSRequest)
      return (DTSRequest)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      _DTSRequestStub stub = new _DTSRequestStub ();
      stub._set_delegate(((ObjectImpl)obj)._get_delegate());
      return stub;
    }
  }

} // class DTSRequestHelper
