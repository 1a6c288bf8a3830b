/*
 * Server-side skeleton for InfoCollectionListener: a subclass supplies push and free, and the ORB
 * calls _invoke with the operation name and the request stream. _invoke finds the name in a sorted
 * table and hands off to a private method that reads arguments, calls the subclass and builds the
 * reply. _this narrows the servant's own reference to the typed interface.
 */
package com.valvovel.img.OCA.OCAi;

import com.valvovel.img.OCA.hQUERYHelper;

public abstract class InfoCollectionListenerPOA extends org.omg.PortableServer.Servant
 implements InfoCollectionListenerOperations, org.omg.CORBA.portable.InvokeHandler
{

  public InfoCollectionListener _this()
  {
    return InfoCollectionListenerHelper.narrow(super._this_object());
  }

  public InfoCollectionListener _this(org.omg.CORBA.ORB orb)
  {
    return InfoCollectionListenerHelper.narrow(super._this_object(orb));
  }


  static final String [] __ids = {
    "IDL:OCA/OCAi/InfoCollectionListener:3.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  public InfoCollectionListenerPOA ()
  {
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Names must stay in ascending String order for the search, and each index must match its case
    // below.
    String [] _OB_methods = {
      "free","push"    };
    int _OB_left = 0, _OB_right = _OB_methods.length, _OB_mid = -1, _OB_res = -2;

    // binary search over the sorted operation names
    while (_OB_left < _OB_right) {
      _OB_mid = (_OB_left + _OB_right) / 2;
      _OB_res = _OB_methods[_OB_mid].compareTo(method);
      if (_OB_res == 0)
        break;
      else if (_OB_res > 0)
        _OB_right = _OB_mid;
      else
        _OB_left = _OB_mid + 1;
    }

    // Example: "free" gives mid 1, "push" compares greater, right becomes 1, then mid 0 matches,
    // so case 0 runs; an unknown name leaves _OB_res nonzero and reaches BAD_OPERATION.
    switch (_OB_res == 0 ? _OB_mid : -1) {
    case 0:
      out = _OB_op_free (in, handler);
      break;
    case 1:
      out = _OB_op_push (in, handler);
      break;
    default:
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    return out;
  }

  private org.omg.CORBA.portable.OutputStream _OB_op_free (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    free ();
    out = handler.createReply();
    return out;
  }

  private org.omg.CORBA.portable.OutputStream _OB_op_push (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    try {
      // Arguments come off the stream in declaration order: query id, then the object sequence.
      int qid = hQUERYHelper.read (in);
      com.valvovel.img.OCA.OCAi.info_wire_ob[] objects = com.valvovel.img.OCA.OCAi.InfoWireObjectsHelper.read (in);
      push (qid, objects);
      out = handler.createReply();
    }
    catch (com.valvovel.img.OCA.oca_abuse _OB_ex) {
      out = handler.createExceptionReply ();
      com.valvovel.img.OCA.oca_abuseHelper.write (out, _OB_ex);
    }
    return out;
  } // _OB_op_push

} // class InfoCollectionListenerPOA
