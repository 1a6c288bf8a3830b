/*
 * Defines FileProp_TYPE as an alias TypeCode over the FileProp struct, used as the element type of
 * FilePropSeq. Reading and writing pass straight to FilePropHelper, so values look the same on the
 * wire whether they are typed as the alias or as the struct. Only type() and id() differ.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class FileProp_TYPEHelper
{
  private static TypeCode typeCode_;

  public static void insert(final Any any, final FileProp val)
  {
    final OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static FileProp extract(final Any any)
  {
    if (any.type().equivalent(type()) == true)
      return read(any.create_input_stream());
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      final ORB orb = ORBHelper.init();
      // Needs FilePropHelper's struct TypeCode, which this call builds and caches if it does not
      // exist yet.
      typeCode_ = orb.create_alias_tc(id(), "FileProp_TYPE", FilePropHelper.type());
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:OCA/OCAfs/FileProp_TYPE:1.0";
  }

  public static FileProp read(final InputStream in)
  {
    final FileProp _ob_v = FilePropHelper.read(in);
    return _ob_v;
  }

  public static void write(final OutputStream out, final FileProp val)
  {
    FilePropHelper.write(out, val);
  }

}
