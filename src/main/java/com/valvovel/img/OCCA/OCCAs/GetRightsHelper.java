/*
 * Converts GetRights references to and from CORBA streams and Any values, and narrows generic
 * references to GetRights. insert writes the reference and reloads the Any from those bytes.
 * extract checks the Any's TypeCode before reading. read and narrow both wrap a reference of
 * another class in a _GetRightsStub that reuses its delegate. The interface TypeCode is cached
 * after the first call to type().
 */
package com.valvovel.img.OCCA.OCCAs;

final public class GetRightsHelper
{
  private static String  _id = "IDL:OCCA/OCCAs/GetRights:3.0";

  public static void insert (org.omg.CORBA.Any a, com.valvovel.img.OCCA.OCCAs.GetRights that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The bytes just written become the Any's value, tagged with the GetRights TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.valvovel.img.OCCA.OCCAs.GetRights extract (org.omg.CORBA.Any a)
  {
    // Only an Any with an equivalent TypeCode is accepted; any other content gives BAD_OPERATION.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
        // Built from the repository id and the name GetRights on the first call only.
        __typeCode = com.valvovel.helper.ORBHelper.init().create_interface_tc( com.valvovel.img.OCCA.OCCAs.GetRightsHelper.id (), "GetRights" );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.valvovel.img.OCCA.OCCAs.GetRights read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Object obj = istream.read_Object ();
    // A nil reference in the stream yields null instead of a stub.
    if (obj == null)
      return null;
    else if (obj instanceof com.valvovel.img.OCCA.OCCAs.GetRights)
      return (com.valvovel.img.OCCA.OCCAs.GetRights)obj;
    else
    {
      // Wrap the received reference in a stub without a remote type check
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.valvovel.img.OCCA.OCCAs._GetRightsStub stub = new com.valvovel.img.OCCA.OCCAs._GetRightsStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.valvovel.img.OCCA.OCCAs.GetRights value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static com.valvovel.img.OCCA.OCCAs.GetRights narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof com.valvovel.img.OCCA.OCCAs.GetRights)
      return (com.valvovel.img.OCCA.OCCAs.GetRights)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      com.valvovel.img.OCCA.OCCAs._GetRightsStub stub = new com.valvovel.img.OCCA.OCCAs._GetRightsStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
