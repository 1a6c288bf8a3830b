/*
 * Server-side dispatch base for the diagnostics interface. The ORB hands each incoming request to
 * _invoke by operation name, and _invoke finds that name in a sorted table and calls the matching
 * private handler. Each handler unmarshals the arguments from the request stream in wire order and
 * calls the abstract operation that a subclass supplies. It then builds a normal reply carrying
 * the result or, when the operation throws oca_abuse, an exception reply carrying that exception.
 * _this and _all_interfaces tie the servant to the single repository ID held in _ob_ids_.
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
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 * Subclasses implement the twelve abstract operations below, one for each name in the _invoke
 * table, and inherit the request decoding and reply encoding.
 */
public abstract class OCADiagnosticsPOA extends Servant
  implements InvokeHandler, OCADiagnosticsOperations
{

  /**
   * Returns a typed reference to this servant by narrowing the generic reference from the Servant
   * base; the overload below takes the ORB explicitly instead of relying on one the servant is
   * already bound to.
   */
  public OCADiagnostics _this()
  {
    return OCADiagnosticsHelper.narrow(super._this_object());
  }

  public OCADiagnostics _this(ORB orb)
  {
    return OCADiagnosticsHelper.narrow(super._this_object(orb));
  }

  /**
   * Ignores both arguments and reports the one repository ID this servant supports; the shared
   * static array itself is returned.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return _ob_ids_;
  }

  /**
   * Resolves opName by binary search over a table that must stay sorted, then dispatches on the
   * found position; the handler's returned stream is the reply the ORB sends.
   */
  public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler)
  {
    // Sorted operation names, searched by binary search
    String opNames[] = {
      "free", "getNextMessage", "getTopics", "getVersion", "registerConnectionListener", "registerDiagnosticsProbeListener", "sendMessage", "setDiagnosticsTopicalFilter", "setProbeListenerTopicalFilter", "unregisterConnectionListener", 
      "unregisterDiagnosticsProbeListener", "versionInfo"
    };
    // left and right bound the half-open range of positions still to search; index stays -1 unless
    // a name matches exactly.
    int left = 0;
    int right = opNames.length;
    int index = -1;
    do
    {
      if(left >= right)
        break;
      int mid = (left + right) / 2;
      // compareTo is case-sensitive and orders by UTF-16 code unit, so the table must be sorted in
      // exactly that order; e.g. for getVersion the first probe is mid 6, sendMessage, which
      // compares greater, so right becomes 6, then mid 3 matches and index is 3.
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
    // Case labels are positions in opNames, not a fixed numbering, so inserting or reordering a
    // name requires renumbering these cases; an unmatched name leaves index -1, falls out of the
    // switch and raises BAD_OPERATION.
    switch(index)
    {
    case 0: // 'free'
      return _OB_op_free(in, handler);

    case 4: // 'registerConnectionListener'
      return _OB_op_registerConnectionListener(in, handler);

    case 9: // 'unregisterConnectionListener'
      return _OB_op_unregisterConnectionListener(in, handler);

    case 11: // 'versionInfo'
      return _OB_op_versionInfo(in, handler);

    case 3: // 'getVersion'
      return _OB_op_getVersion(in, handler);

    case 2: // 'getTopics'
      return _OB_op_getTopics(in, handler);

    case 5: // 'registerDiagnosticsProbeListener'
      return _OB_op_registerDiagnosticsProbeListener(in, handler);

    case 10: // 'unregisterDiagnosticsProbeListener'
      return _OB_op_unregisterDiagnosticsProbeListener(in, handler);

    case 7: // 'setDiagnosticsTopicalFilter'
      return _OB_op_setDiagnosticsTopicalFilter(in, handler);

    case 1: // 'getNextMessage'
      return _OB_op_getNextMessage(in, handler);

    case 8: // 'setProbeListenerTopicalFilter'
      return _OB_op_setProbeListenerTopicalFilter(in, handler);

    case 6: // 'sendMessage'
      return _OB_op_sendMessage(in, handler);
    }
    throw new BAD_OPERATION();
  }

  /**
   * free declares no checked exception, so there is no exception-reply path; the request has no
   * arguments and the reply has no body.
   */
  private OutputStream _OB_op_free(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    this.free();
    out = handler.createReply();
    return out;
  }

  /**
   * The reply stream is created only after the operation returns, so when oca_abuse is thrown no
   * normal reply has been started and an exception reply is built instead; exceptions other than
   * oca_abuse are not caught here and propagate out of _invoke.
   */
  private OutputStream _OB_op_registerConnectionListener(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      OCADiagnosticsListener listener = OCADiagnosticsListenerHelper.read(in);
      boolean _result = this.registerConnectionListener(listener);
      out = handler.createReply();
      // The boolean follows the reply header as the only return value the caller reads.
      out.write_boolean(_result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_unregisterConnectionListener(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      OCADiagnosticsListener listener = OCADiagnosticsListenerHelper.read(in);
      boolean _result = this.unregisterConnectionListener(listener);
      out = handler.createReply();
      out.write_boolean(_result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_versionInfo(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String _result = this.versionInfo();
      out = handler.createReply();
      // versionInfo and getVersion marshal their results identically, as one wide string.
      out.write_wstring(_result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_getVersion(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      String _result = this.getVersion();
      out = handler.createReply();
      out.write_wstring(_result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_getTopics(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      topic_verbosity _result[] = this.getTopics();
      out = handler.createReply();
      // The sequence goes out as an element count followed by each element, the layout
      // SeqTopicVerbosityHelper.write defines.
      SeqTopicVerbosityHelper.write(out, _result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_registerDiagnosticsProbeListener(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      // The stream is sequential and carries no field names, so the listener must be read before
      // the filter, in the order the parameters are declared.
      OCADiagnosticsProbeListener listener = OCADiagnosticsProbeListenerHelper.read(in);
      topic_verbosity topicalFilter[] = SeqTopicVerbosityHelper.read(in);
      // The listener arrives as an object reference, so the implementation receives either a local
      // object or a stub that wraps the remote one.
      boolean _result = this.registerDiagnosticsProbeListener(listener, topicalFilter);
      out = handler.createReply();
      out.write_boolean(_result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_unregisterDiagnosticsProbeListener(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      OCADiagnosticsProbeListener listener = OCADiagnosticsProbeListenerHelper.read(in);
      boolean _result = this.unregisterDiagnosticsProbeListener(listener);
      out = handler.createReply();
      out.write_boolean(_result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_setDiagnosticsTopicalFilter(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      topic_verbosity topicNames[] = SeqTopicVerbosityHelper.read(in);
      boolean _result = this.setDiagnosticsTopicalFilter(topicNames);
      out = handler.createReply();
      out.write_boolean(_result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_getNextMessage(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      // The single wide-string argument selects the topic whose next message is returned as a wide
      // string.
      String topic = in.read_wstring();
      String _result = this.getNextMessage(topic);
      out = handler.createReply();
      out.write_wstring(_result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_setProbeListenerTopicalFilter(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      OCADiagnosticsProbeListener listener = OCADiagnosticsProbeListenerHelper.read(in);
      topic_verbosity topicNames[] = SeqTopicVerbosityHelper.read(in);
      // Same argument layout as registerDiagnosticsProbeListener: an object reference, then a
      // counted sequence.
      boolean _result = this.setProbeListenerTopicalFilter(listener, topicNames);
      out = handler.createReply();
      out.write_boolean(_result);
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  private OutputStream _OB_op_sendMessage(InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    try
    {
      // topic is read before message to match the parameter order; the operation returns nothing,
      // so a successful reply has no body.
      String topic = in.read_wstring();
      String message = in.read_wstring();
      this.sendMessage(topic, message);
      out = handler.createReply();
    }
    catch(oca_abuse ex)
    {
      out = handler.createExceptionReply();
      oca_abuseHelper.write(out, ex);
    }
    return out;
  }

  public abstract void free();

  public abstract void sendMessage(String topic, String message) throws oca_abuse;

  public abstract String getNextMessage(String topic) throws oca_abuse;

  public abstract boolean setProbeListenerTopicalFilter(OCADiagnosticsProbeListener listener, topic_verbosity topicNames[])
    throws oca_abuse;

  public abstract boolean setDiagnosticsTopicalFilter(topic_verbosity topicNames[]) throws oca_abuse;

  public abstract boolean unregisterDiagnosticsProbeListener(OCADiagnosticsProbeListener listener) throws oca_abuse;

  public abstract boolean registerDiagnosticsProbeListener(OCADiagnosticsProbeListener listener, topic_verbosity topicalFilter[])
    throws oca_abuse;

  public abstract topic_verbosity[] getTopics() throws oca_abuse;

  public abstract boolean unregisterConnectionListener(OCADiagnosticsListener listener) throws oca_abuse;

  public abstract boolean registerConnectionListener(OCADiagnosticsListener listener) throws oca_abuse;

  public abstract String getVersion() throws oca_abuse;

  public abstract String versionInfo() throws oca_abuse;

  /**
   * Repository IDs this servant answers to, returned by _all_interfaces and matched by the narrow
   * calls in _this.
   */
  static final String _ob_ids_[] = {
    "IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnostics:1.0"
  };

}
