/*
 * Moves ClientSecurity object references into and out of CORBA streams and Any values, and narrows
 * generic object references to the ClientSecurity type. insert and extract go through write and
 * read. read and narrow both turn a reference of another class into a _ClientSecurityStub that
 * shares the original delegate. The TypeCode is built on the first call to type() and kept in a
 * static field.
 */
package com.valvovel.img.OCCA.OCCAs;

final public class ClientSecurityHelper
{
  private static String  _id = "IDL:OCCA/OCCAs/ClientSecurity:3.0";

  public static void insert (org.omg.CORBA.Any a, com.valvovel.img.OCCA.OCCAs.ClientSecurity that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any takes its value by reading back the bytes just written, tagged with this interface's
    // TypeCode so that extract can check it later.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.valvovel.img.OCCA.OCCAs.ClientSecurity extract (org.omg.CORBA.Any a)
  {
    // An Any holding any other type is refused here rather than misread as a ClientSecurity
    // reference.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built once from the repository id and the name ClientSecurity, then returned on every later
    // call.
    if (__typeCode == null)
    {
        __typeCode = com.valvovel.helper.ORBHelper.init().create_interface_tc( com.valvovel.img.OCCA.OCCAs.ClientSecurityHelper.id (), "ClientSecurity" );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.valvovel.img.OCCA.OCCAs.ClientSecurity read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Object obj = istream.read_Object ();
    // A nil reference on the wire comes back as null.
    if (obj == null)
      return null;
    else if (obj instanceof com.valvovel.img.OCCA.OCCAs.ClientSecurity)
      return (com.valvovel.img.OCCA.OCCAs.ClientSecurity)obj;
    else
    {
      // Wrap the received reference in a stub without a remote type check
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.valvovel.img.OCCA.OCCAs._ClientSecurityStub stub = new com.valvovel.img.OCCA.OCCAs._ClientSecurityStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.valvovel.img.OCCA.OCCAs.ClientSecurity value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.valvovel.img.OCCA.OCCAs.ClientSecurity narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.valvovel.img.OCCA.OCCAs.ClientSecurity)
      return (com.valvovel.img.OCCA.OCCAs.ClientSecurity)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.valvovel.img.OCCA.OCCAs._ClientSecurityStub stub = new com.valvovel.img.OCCA.OCCAs._ClientSecurityStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
