/*
 * Server-side skeleton for OCAEvent: a servant subclass supplies timecode and parent, and _invoke
 * routes incoming requests to them. _invoke finds the operation name in a sorted table by binary
 * search. A switch on the found index then calls a private handler, which runs the abstract method
 * and writes its result into a reply from the ResponseHandler.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;


public abstract class OCAEventPOA extends Servant
 implements com.valvovel.img.OCA.OCAEventOperations, InvokeHandler
{

  /**
   * The same array is returned from _all_interfaces whatever POA and object ID are given.
   */
  static final String[] _ob_ids_ =
  {
    "IDL:img.valvovel.com/OCA/OCAEvent:3.2"
  };

  public com.valvovel.img.OCA.OCAEvent _this ()
  {
    return com.valvovel.img.OCA.OCAEventHelper.narrow (super._this_object());
  }

  public com.valvovel.img.OCA.OCAEvent _this (ORB orb)
  {
    return com.valvovel.img.OCA.OCAEventHelper.narrow (super._this_object (orb));
  }

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return _ob_ids_;
  }

  public OutputStream _invoke (String opName,
                                        	      InputStream in,
                                        	      ResponseHandler handler
                                                  )
  {
    OutputStream out = null;
    // binary search over the sorted operation names
    String[] _ob_names = {
      "_get_parent",
      "_get_timecode"
    };
    // Example: "_get_parent" starts with left 0 and right 2 and checks index 1 ("_get_timecode",
    // which is greater), so right becomes 1 and index 0 then matches. The table must stay sorted,
    // and its positions must equal the case labels below.
    int _ob_left = 0;
    int _ob_right = _ob_names.length;
    int _ob_index = -1;
    while (_ob_left < _ob_right)
    {
      int _ob_m = (_ob_left + _ob_right) / 2;
      int _ob_res = _ob_names[_ob_m].compareTo (opName);
      if (_ob_res == 0)
      {
        _ob_index = _ob_m;
        break;
      } // if
      else if (_ob_res > 0)
        _ob_right = _ob_m;
      else
        _ob_left = _ob_m + 1;
    } // while

    // An index still at -1 means no name matched, so the default case raises BAD_OPERATION.
    switch (_ob_index) {

    case 0:
        {
            out = _OB_att_get_parent(in, handler);
            break;
        }

    case 1:
        {
            out = _OB_att_get_timecode(in, handler);
            break;
        }


    default: throw new BAD_OPERATION();
    }

    return out;
  }



  private OutputStream _OB_att_get_parent (InputStream in, ResponseHandler handler)
  {
    // Attribute getters take no arguments, so the input stream is not read; the reply is created
    // only after parent() returns.
    com.valvovel.img.OCA.OCAEvent _ob_r = parent ();
    OutputStream out = handler.createReply();
    com.valvovel.img.OCA.OCAEventHelper.write (out, _ob_r);
    return out;
  }

  private OutputStream _OB_att_get_timecode (InputStream in, ResponseHandler handler)
  {
    int _ob_r = timecode ();
    OutputStream out = handler.createReply();
    // The timecode is sent as a 32-bit CORBA long.
    out.write_long (_ob_r);
    return out;
  }

  public abstract com.valvovel.img.OCA.OCAEvent parent ();

  public abstract int timecode ();

} // class OCAEventPOA
