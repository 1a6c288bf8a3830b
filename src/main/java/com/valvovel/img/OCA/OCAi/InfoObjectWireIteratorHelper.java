/*
 * Marshals InfoObjectWireIterator object references and converts generic CORBA references into
 * typed ones. write sends the value as a plain object reference. read and narrow map null to null,
 * return a local implementation unchanged, and otherwise build a stub around the reference's
 * delegate. The interface TypeCode is created on first use and then reused.
 */
package com.valvovel.img.OCA.OCAi;

public final class InfoObjectWireIteratorHelper
{
  private static String  _id = "IDL:OCA/OCAi/InfoObjectWireIterator:1.0";

  public static void insert (org.omg.CORBA.Any a, InfoObjectWireIterator that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static InfoObjectWireIterator extract (org.omg.CORBA.Any a)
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
      // Only the repository ID and the name go into an interface TypeCode.
      __typeCode =
          orb.create_interface_tc (com.valvovel.img.OCA.OCAi.InfoObjectWireIteratorHelper.id (),
          "InfoObjectWireIterator");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static InfoObjectWireIterator read (org.omg.CORBA.portable.InputStream istream)
  {
    // No _is_a check is made here, unlike narrow, so every non-null reference read is wrapped as
    // an iterator stub.
    org.omg.CORBA.Object obj = istream.read_Object ();
    if (obj == null)
      return null;
    else if (obj instanceof InfoObjectWireIterator)
      return (InfoObjectWireIterator)obj;
    else
    {
      // wrap the received reference in a stub sharing its delegate
      _InfoObjectWireIteratorStub stub = new _InfoObjectWireIteratorStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, InfoObjectWireIterator value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static InfoObjectWireIterator narrow (org.omg.CORBA.Object obj)
  {
    // A reference neither local nor confirmed by _is_a, which may query the remote object, is
    // rejected with BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof InfoObjectWireIterator)
      return (InfoObjectWireIterator)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      _InfoObjectWireIteratorStub stub = new _InfoObjectWireIteratorStub ();
      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
      return stub;
    }
  }

}
