/*
 * Marshals InfoCollectionListener object references and turns generic CORBA references into typed
 * ones. write sends the value as a plain object reference. read and narrow return null for null,
 * pass through anything already implementing the interface, and otherwise wrap the reference in a
 * stub that shares its delegate. The interface TypeCode is made once and cached.
 */
package com.valvovel.img.OCA.OCAi;

public final class InfoCollectionListenerHelper
{
  private static String  _id = "IDL:OCA/OCAi/InfoCollectionListener:3.0";

  public static void insert (org.omg.CORBA.Any a, InfoCollectionListener that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static InfoCollectionListener extract (org.omg.CORBA.Any a)
  {
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.ORB orb = com.valvovel.helper.ORBHelper.init();
      // An interface TypeCode carries only the repository ID and the name, no members.
      __typeCode =
          orb.create_interface_tc(com.valvovel.img.OCA.OCAi.InfoCollectionListenerHelper.id(),
          "InfoCollectionListener");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static InfoCollectionListener read (org.omg.CORBA.portable.InputStream istream)
  {
    // read skips the _is_a check that narrow makes, so any non-null reference from the stream is
    // wrapped as a listener stub.
    org.omg.CORBA.Object obj = istream.read_Object ();
    if (obj == null)
      return null;
    else if (obj instanceof InfoCollectionListener)
      return (InfoCollectionListener)obj;
    else
    {
      // wrap the received reference in a stub sharing its delegate
      _InfoCollectionListenerStub stub = new _InfoCollectionListenerStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, InfoCollectionListener value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static InfoCollectionListener narrow (org.omg.CORBA.Object obj)
  {
    // Null maps to null and a local implementation is returned as is; otherwise _is_a, which may
    // ask the remote object, must confirm the ID, or BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj instanceof InfoCollectionListener)
      return (InfoCollectionListener)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      _InfoCollectionListenerStub stub = new _InfoCollectionListenerStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }
  }

}
