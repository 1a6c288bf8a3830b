/*
 * Server-side dispatch base for the probe listener. _invoke finds the operation name in a sorted
 * three-entry table and calls a handler that unmarshals the arguments, invokes the abstract
 * callback a subclass implements, and returns an empty reply. None of the callbacks declares a
 * user exception, so no handler builds an exception reply, and anything thrown propagates out of
 * _invoke. _this and _all_interfaces tie the servant to the repository ID in _ob_ids_.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class OCADiagnosticsProbeListenerPOA extends Servant
  implements InvokeHandler, OCADiagnosticsProbeListenerOperations
{

  public OCADiagnosticsProbeListener _this()
  {
    return OCADiagnosticsProbeListenerHelper.narrow(super._this_object());
  }

  public OCADiagnosticsProbeListener _this(ORB orb)
  {
    return OCADiagnosticsProbeListenerHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return _ob_ids_;
  }

  /**
   * Example: for topicalFilterUpdated the first probe is mid 1, free, which compares less, so left
   * becomes 2 and the next probe matches at 2; an unknown name ends with left >= right and
   * BAD_OPERATION.
   */
  public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
  {
    // Sorted operation names, searched by binary search
    String opNames[] = {
      "diagnosticMessage", "free", "topicalFilterUpdated"
    };
    int left = 0;
    int right = opNames.length;
    int index = -1;
    do
    {
      if(left >= right)
        break;
      int mid = (left + right) / 2;
      int res = opNames[mid].compareTo(opName);
      if(res == 0)
      {
        index = mid;
        break;
      }
      if(res > 0)
        right = mid;
      else
        left = mid + 1;
    } while(true);
    // Case labels must equal the names' positions in opNames, so reordering the table means
    // renumbering here.
    switch(index)
    {
    case 1: // 'free'
      return _OB_op_free(in, handler);

    case 2: // 'topicalFilterUpdated'
      return _OB_op_topicalFilterUpdated(in, handler);

    case 0: // 'diagnosticMessage'
      return _OB_op_diagnosticMessage(in, handler);
    }
    throw new BAD_OPERATION();
  }

  private OutputStream _OB_op_free(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    this.free();
    out = handler.createReply();
    return out;
  }

  private OutputStream _OB_op_topicalFilterUpdated(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    // The filter arrives as a counted sequence that is read in full before the callback runs.
    topic_verbosity topicalFilter[] = SeqTopicVerbosityHelper.read(in);
    this.topicalFilterUpdated(topicalFilter);
    out = handler.createReply();
    return out;
  }

  private OutputStream _OB_op_diagnosticMessage(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    // origin, severity and message must be read in this order because the stream is sequential and
    // they were written in the parameter order.
    String origin = in.read_wstring();
    short severity = in.read_short();
    String message = in.read_wstring();
    this.diagnosticMessage(origin, severity, message);
    out = handler.createReply();
    return out;
  }

  public abstract void free();

  public abstract void topicalFilterUpdated(topic_verbosity topicalFilter[]);

  public abstract void diagnosticMessage(String origin, short severity, String message);

  static final String _ob_ids_[] = {
    "IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnosticsProbeListener:1.0"
  };

}
