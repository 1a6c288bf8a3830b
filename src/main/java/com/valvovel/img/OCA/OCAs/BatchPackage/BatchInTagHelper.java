package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Helper class for : BatchInTag
 */
public final class BatchInTagHelper
{
  private static TypeCode _tc = null;

  public static void insert (Any a, BatchInTag that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static BatchInTag extract (Any a)
  {
    if (!a.type ().equivalent (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_tc == null)
 {
      ORB orb = ORBHelper.init ();
      String _members[] = new String [] {
                               "GrantRightBoolInTAG",
                               "GrantRightDWordInTAG",
                               "GrantRightStringInTAG",
                               "RemoveRightInTAG",
                               "LoadCacheBoolInTAG",
                               "LoadCacheDWordInTAG",
                               "LoadCacheStringInTAG",
                               "AdmLoadCacheBoolInTAG",
                               "AdmLoadCacheDWordInTAG",
                               "AdmLoadCacheStringInTAG",
                               "PrincipalsInTAG"
            };
      _tc = orb.create_enum_tc(id(),"BatchInTag",_members);
    }
    return _tc;
  }

  public static String id() {
    return "IDL:OCA/OCAs/Batch/BatchInTag:1.0";
  }

  public static BatchInTag read (InputStream istream)
  {
    BatchInTag value = null;
    value = com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag.from_int(istream.read_ulong());
    return value;
  }

  public static void write (OutputStream ostream, BatchInTag value)
  {
    ostream.write_ulong(value.value());
  }

}
