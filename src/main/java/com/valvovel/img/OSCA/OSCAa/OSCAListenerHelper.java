/*
 * Marshals OSCAListener references to and from CORBA streams and Any values and narrows generic
 * references. Objects that already implement OSCAListener are returned unchanged; others get a new
 * _OSCAListenerStub that shares their delegate. type builds one interface TypeCode on first use
 * and caches it for extract and insert.
 */
package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * OSCAListenerHelper(OSCA/OSCAa/OSCAListener) OSCA Extensions to Listener OCA Class Instance.
 */
public final class OSCAListenerHelper {
  private static TypeCode typeCode_ = null;

  public OSCAListenerHelper() { }

  public static OSCAListener extract(Any a) {
        // A mismatched TypeCode raises BAD_OPERATION rather than returning null.
        if ( a.type().equivalent(type()) ) {
            InputStream in = a.create_input_stream();
            return read(in); 
                }         
                throw new BAD_OPERATION(); 
                } 

  public static String id() { return "IDL:img.valvovel.com/OSCA/OSCAa/OSCAListener:3.0"; }

  public static void insert(Any a, OSCAListener that) {
    OutputStream out = a.create_output_stream();
    write(out, that);
    // Reading the marshalled reference back with the TypeCode stores both in the Any.
    InputStream in = out.create_input_stream();
    a.read_value(in,type());
  }

  public static OSCAListener narrow( org.omg.CORBA.Object obj ) {
    if (obj == null)
      return null;
    try {
      return (OSCAListener) obj;
    }
    catch (ClassCastException e) {
      // The repository id check may need a remote call; a reference that does not support the
      // interface causes BAD_PARAM.
      if (obj._is_a(id())) {
        _OSCAListenerStub stub = new _OSCAListenerStub();
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
      }

      throw new BAD_PARAM();
    }
    
  }

  public static OSCAListener read(InputStream in) {
        org.omg.CORBA.Object obj = in.read_Object();
        if (obj == null)
            return null;
        try {
            return (OSCAListener)obj;
        }
        catch (ClassCastException e) 
        {
            // Not a local implementation; wrap it in a stub below
        }
		
        // Unlike narrow, there is no interface check here: every non-null reference that is not a
        // local OSCAListener is wrapped.
        ObjectImpl onj = (ObjectImpl) obj;
        _OSCAListenerStub stub = new _OSCAListenerStub();
        stub._set_delegate(onj._get_delegate());
        return stub;
 }

  public static TypeCode type() {
    if ( typeCode_ == null ) {
      ORB orb = ORB.init();
      typeCode_ = orb.create_interface_tc( id(), "OSCAListener" );
    }
    return typeCode_;
  }

  public static void write(OutputStream out, OSCAListener that) {
    out.write_Object((org.omg.CORBA.Object )that);
  }
}
