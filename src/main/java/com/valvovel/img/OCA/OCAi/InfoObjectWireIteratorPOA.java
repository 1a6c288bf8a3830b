/*
 * Server-side skeleton for InfoObjectWireIterator: a subclass implements getQueryString,
 * getNextBatch, moreData and free, and the ORB calls _invoke with the operation name and the
 * request stream. _invoke locates the name in a sorted table by binary search, then a private
 * method per operation calls the subclass and marshals its results into a reply. Operations that
 * declare oca_abuse turn it into an exception reply. _this narrows the servant's own reference to
 * the typed interface.
 */
package com.valvovel.img.OCA.OCAi;

public abstract class InfoObjectWireIteratorPOA extends org.omg.PortableServer.Servant
 implements InfoObjectWireIteratorOperations, org.omg.CORBA.portable.InvokeHandler
{

  public InfoObjectWireIterator _this()
  {
    return InfoObjectWireIteratorHelper.narrow(super._this_object());
  }

  public InfoObjectWireIterator _this(org.omg.CORBA.ORB orb)
  {
    return InfoObjectWireIteratorHelper.narrow(super._this_object(orb));
  }


  static final String [] __ids = {
    "IDL:OCA/OCAi/InfoObjectWireIterator:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  public InfoObjectWireIteratorPOA ()
  {
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Names must stay in ascending String order for the search, and each index must match its case
    // below, so adding an operation means changing both.
    String [] _OB_methods = {
      "free","getNextBatch","getQueryString","moreData"    };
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

    // Example: for "moreData", left 0 and right 4 give mid 2; "getQueryString" compares lower, so
    // left becomes 3, then mid 3 matches and case 3 runs.
    switch (_OB_res == 0 ? _OB_mid : -1) {
    case 0:
      out = _OB_op_free (in, handler);
      break;
    case 1:
      out = _OB_op_getNextBatch (in, handler);
      break;
    case 2:
      out = _OB_op_getQueryString (in, handler);
      break;
    case 3:
      out = _OB_op_moreData (in, handler);
      break;
    default:
      throw new org.omg.CORBA.BAD_OPERATION ();
    }

    return out;
  }

  private org.omg.CORBA.portable.OutputStream _OB_op_free (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // free takes no arguments and returns nothing, so the reply has no body.
    free ();
    out = handler.createReply();
    return out;
  }

  private org.omg.CORBA.portable.OutputStream _OB_op_getNextBatch (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    try {
      // The holders start empty; getNextBatch fills them as out parameters.
      com.valvovel.img.OCA.OCAi.InfoWireObjectsHolder _OB_ah0 = new com.valvovel.img.OCA.OCAi.InfoWireObjectsHolder ();
      org.omg.CORBA.BooleanHolder _OB_ah1 = new org.omg.CORBA.BooleanHolder ();
      int _OB_r = getNextBatch (_OB_ah0, _OB_ah1);
      out = handler.createReply();
      // Reply order is the int result, the object sequence, then the hasMore flag, and a reader
      // must take them in that order.
      out.write_long (_OB_r);
      com.valvovel.img.OCA.OCAi.InfoWireObjectsHelper.write (out, _OB_ah0.value);
      out.write_boolean (_OB_ah1.value);
    }
    catch (com.valvovel.img.OCA.oca_abuse _OB_ex) {
      // An oca_abuse from the implementation is sent as an exception reply; any other exception
      // propagates out of _invoke.
      out = handler.createExceptionReply ();
      com.valvovel.img.OCA.oca_abuseHelper.write (out, _OB_ex);
    }
    return out;
  } // _OB_op_getNextBatch

  private org.omg.CORBA.portable.OutputStream _OB_op_getQueryString (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    try {
      String _OB_r = getQueryString ();
      out = handler.createReply();
      // The query text is sent as a wide string.
      out.write_wstring (_OB_r);
    }
    catch (com.valvovel.img.OCA.oca_abuse _OB_ex) {
      out = handler.createExceptionReply ();
      com.valvovel.img.OCA.oca_abuseHelper.write (out, _OB_ex);
    }
    return out;
  } // _OB_op_getQueryString

  private org.omg.CORBA.portable.OutputStream _OB_op_moreData (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    try {
      boolean _OB_r = moreData ();
      out = handler.createReply();
      out.write_boolean (_OB_r);
    }
    catch (com.valvovel.img.OCA.oca_abuse _OB_ex) {
      out = handler.createExceptionReply ();
      com.valvovel.img.OCA.oca_abuseHelper.write (out, _OB_ex);
    }
    return out;
  } // _OB_op_moreData

} // class InfoObjectWireIteratorPOA
