/*
 * Converts OSCAAdministrator references to and from CORBA streams and Any values, and narrows
 * generic object references. read and narrow return an object that already implements the
 * interface as it is; otherwise they wrap its delegate in a new stub. type builds one interface
 * TypeCode on first use, caches it, and extract and insert rely on it.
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
 * OSCAAdministratorHelper(OSCA/OSCAa/OSCAAdministrator) OSCA Extensions to Administrator OCA Class Instance.
 */
public final class OSCAAdministratorHelper {
  private static TypeCode typeCode_ = null;

  public OSCAAdministratorHelper() { }

  public static OSCAAdministrator extract(Any a) {
        // Only an Any whose TypeCode is equivalent to this interface's is read; anything else
        // raises BAD_OPERATION.
        if ( a.type().equivalent(type()) ) {
            InputStream in = a.create_input_stream();
            return read(in); 
                }         
                throw new BAD_OPERATION(); 
                } 

  public static String id() { return "IDL:img.valvovel.com/OSCA/OSCAa/OSCAAdministrator:3.0"; }

  public static void insert(Any a, OSCAAdministrator that) {
    OutputStream out = a.create_output_stream();
    write(out, that);
    // The written reference is read back into the Any together with the interface TypeCode, so the
    // Any carries both value and type.
    InputStream in = out.create_input_stream();
    a.read_value(in,type());
  }

  public static OSCAAdministrator narrow( org.omg.CORBA.Object obj ) {
    if (obj == null)
      return null;
    try {
      return (OSCAAdministrator) obj;
    }
    catch (ClassCastException e) {
      // _is_a may ask the remote object whether it supports this repository id; if it does not,
      // BAD_PARAM is thrown.
      if (obj._is_a(id())) {
        _OSCAAdministratorStub stub = new _OSCAAdministratorStub();
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
      }

      throw new BAD_PARAM();
    }
    
  }

  public static OSCAAdministrator read(InputStream in) {
        org.omg.CORBA.Object obj = in.read_Object();
        if (obj == null)
            return null;
        try {
            return (OSCAAdministrator)obj;
        }
        catch (ClassCastException e) 
        {
            // Not a local implementation; wrap it in a stub below
        }
		
        // Unlike narrow, no _is_a check is made here: any non-null reference read from the stream
        // that is not a local implementation is wrapped in a stub.
        ObjectImpl onj = (ObjectImpl) obj;
        _OSCAAdministratorStub stub = new _OSCAAdministratorStub();
        stub._set_delegate(onj._get_delegate());
        return stub;
 }

  public static TypeCode type() {
    if ( typeCode_ == null ) {
      ORB orb = ORB.init();
      typeCode_ = orb.create_interface_tc( id(), "OSCAAdministrator" );
    }
    return typeCode_;
  }

  public static void write(OutputStream out, OSCAAdministrator that) {
    out.write_Object((org.omg.CORBA.Object )that);
  }
}
