/*
 * Converts OCAEvent references to and from streams and Any values, and narrows generic CORBA
 * objects to OCAEvent. read and narrow follow one pattern. A null reference stays null, and an
 * object that already implements OCAEvent is returned unchanged. Otherwise a new _OCAEventStub
 * takes over the source object's delegate, so calls on the stub go through the same ORB delegate.
 * narrow also first asks the object whether it supports this repository ID.
 */
package com.valvovel.img.OCA;


public final class OCAEventHelper
{

  // -------------------------------------
  // begin type inserter utilities
  // -------------------------------------

  public static void insert (org.omg.CORBA.Any any, com.valvovel.img.OCA.OCAEvent val)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
    }

  public static com.valvovel.img.OCA.OCAEvent extract (org.omg.CORBA.Any any)
  {
    if (any.type().equivalent (type ()))
      return read (any.create_input_stream ());
    else
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

  private static org.omg.CORBA.TypeCode typeCode_ = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (typeCode_ == null)
      {
        org.omg.CORBA.ORB orb = com.valvovel.helper.ORBHelper.init ();
        // An interface TypeCode, cached after the first call.
        typeCode_ = orb.create_interface_tc (com.valvovel.img.OCA.OCAEventHelper.id (), "OCAEvent");
      } //if
    return typeCode_;
    }

  // --------------------------------------
  // end type inserter utilities
  // --------------------------------------

  public static String id ()
  {
    return "IDL:img.valvovel.com/OCA/OCAEvent:3.2";
  }

  public static com.valvovel.img.OCA.OCAEvent read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Object _ob_obj = istream.read_Object ();
    org.omg.CORBA.portable.Delegate _ob_dlg = null;
    // A null result from read_Object is passed back as null instead of being wrapped.
    if (_ob_obj == null)
      return null;
    // When the reference already implements OCAEvent the cast succeeds and no stub is built; the
    // ClassCastException is swallowed so control falls through to stub creation.
    try {
      return (com.valvovel.img.OCA.OCAEvent) _ob_obj;
    } catch (ClassCastException _ob_exc) {
    } //try
    // not a local implementation: wrap the reference in a stub
    org.omg.CORBA.portable.ObjectImpl _ob_objimpl = (org.omg.CORBA.portable.ObjectImpl) _ob_obj;
    // The stub shares the original reference's delegate, so both refer to the same object.
    com.valvovel.img.OCA._OCAEventStub _ob_stub = new com.valvovel.img.OCA._OCAEventStub ();
    _ob_dlg = _ob_objimpl._get_delegate ();
    ((org.omg.CORBA.portable.ObjectImpl) _ob_stub)._set_delegate (_ob_dlg);
    return _ob_stub;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.valvovel.img.OCA.OCAEvent value)
  {
    ostream.write_Object (value);
    }

  public static com.valvovel.img.OCA.OCAEvent narrow (org.omg.CORBA.Object value)
  {
    if (value == null)
      return null;
    try {
      return (com.valvovel.img.OCA.OCAEvent) value;
    } catch (ClassCastException _ob_exc) {
    } //try
    // _is_a compares against the full repository ID; in standard CORBA this check may need a call
    // to the remote object.
    if (value._is_a (id ()))
      {
        org.omg.CORBA.portable.Delegate _ob_dlg = null;
        com.valvovel.img.OCA._OCAEventStub _ob_stub = new com.valvovel.img.OCA._OCAEventStub ();
        org.omg.CORBA.portable.ObjectImpl _ob_objimpl = (org.omg.CORBA.portable.ObjectImpl) value;
        _ob_dlg = _ob_objimpl._get_delegate ();
        ((org.omg.CORBA.portable.ObjectImpl) _ob_stub)._set_delegate (_ob_dlg);
        return _ob_stub;
      }
    // An object that neither implements OCAEvent nor reports this ID causes BAD_PARAM.
    throw new org.omg.CORBA.BAD_PARAM ();
    }
  }
