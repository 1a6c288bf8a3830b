/*
 * Converts FileStore object references to and from CORBA streams, Any values and plain
 * org.omg.CORBA.Object references. read and narrow first try a direct Java cast. When the object
 * is not already a FileStore, they build a _FileStoreStub that shares the original object's
 * delegate, so the stub forwards calls to the same remote object. narrow checks _is_a against id()
 * first and throws BAD_PARAM on a mismatch, while read skips that check. The interface TypeCode is
 * created once and cached.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class FileStoreHelper
{
  private static TypeCode typeCode_;

  public static void insert(final Any any, final FileStore val)
  {
    final OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static FileStore extract(final Any any)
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
      typeCode_ = orb.create_interface_tc(id(), "FileStore");
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:OCA/OCAfs/FileStore:3.0";
  }

  public static FileStore read(final InputStream in)
  {
    final org.omg.CORBA.Object _ob_v = in.read_Object();
    // A null reference on the stream comes back as null rather than as a stub.
    if (_ob_v == null)
      return null;
    try
    {
      return (FileStore)_ob_v;
    }
    catch (final ClassCastException ex)
    {
      final ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
      final _FileStoreStub _ob_stub = new _FileStoreStub();
      ((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
      return _ob_stub;
    }
  }

  public static void write(final OutputStream out, final FileStore val)
  {
    out.write_Object(val);
  }

  public static FileStore narrow(final org.omg.CORBA.Object val)
  {
    if (val != null)
    {
      try
      {
        return (FileStore)val;
      }
      catch (final ClassCastException ex)
      {
        // _is_a may contact the remote object to confirm that it supports this repository id.
        if (val._is_a(id()))
        {
          final _FileStoreStub _ob_stub = new _FileStoreStub();
          final ObjectImpl _ob_impl = (ObjectImpl)val;
          ((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
          return _ob_stub;
        }
        throw new BAD_PARAM();
      }
    }
    // A null input gives a null result without raising BAD_PARAM.
    return null;
  }

}
