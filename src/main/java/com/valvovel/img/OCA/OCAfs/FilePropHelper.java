/*
 * Marshals FileProp over CORBA streams and Any values. write emits the filename as a wide string
 * followed by the attribute and the size as IDL longs. read rebuilds a new FileProp in that same
 * order, and the member list in type() describes the same layout, so all three must change
 * together. insert and extract go through write and read, using the struct TypeCode that type()
 * builds once and caches in typeCode_.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class FilePropHelper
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
    // An Any whose TypeCode is not equivalent to FileProp's is refused with BAD_OPERATION.
    if (any.type().equivalent(type()) == true)
      return read(any.create_input_stream());
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      final ORB orb = ORBHelper.init();
      final StructMember[] members = new StructMember[3];
      members[0] = new StructMember();
      members[0].name = "m_filename";
      members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[1] = new StructMember();
      members[1].name = "m_attr";
      // An IDL long is 32 bits, which matches the Java int fields m_attr and m_size.
      members[1].type = orb.get_primitive_tc(TCKind.tk_long);
      members[2] = new StructMember();
      members[2].name = "m_size";
      members[2].type = orb.get_primitive_tc(TCKind.tk_long);
      typeCode_ = orb.create_struct_tc(id(), "FileProp", members);
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:OCA/OCAfs/FileProp:1.0";
  }

  public static FileProp read(final InputStream in)
  {
    // Each call allocates a fresh FileProp, so the caller owns the result.
    final FileProp _ob_v = new FileProp();
    _ob_v.m_filename = in.read_wstring();
    _ob_v.m_attr = in.read_long();
    _ob_v.m_size = in.read_long();
    return _ob_v;
  }

  public static void write(final OutputStream out, final FileProp val)
  {
    out.write_wstring(val.m_filename);
    out.write_long(val.m_attr);
    out.write_long(val.m_size);
  }

}
