/*
 * Wraps an error number, a severity and a wide-string reason in a user exception that the ORB can
 * marshal. send and receive share one field order, errNum, severity, reason, which must match on
 * both ends.
 */
package img.valvovel.com.OCA.OCAact.OCAActivatorStartupListenerPackage;

public final class activator_startup_abuse extends jacorb.Orb.UserException
  implements jacorb.Orb.Except
{
  public short errNum;
  public img.valvovel.com.OCA.severity severity;
  public jacorb.Orb.WString reason;

  public activator_startup_abuse (short _err, img.valvovel.com.OCA.severity _sev, jacorb.Orb.WString _reason)
  {
    errNum = _err;
    severity = _sev;
    reason = _reason;
  }
  /**
   * Zero and null fields stay until receive reads them from a stream.
   */
  public activator_startup_abuse ()
  {
  }
  public void send (jacorb.Orb.CDROutputStream _out)
       throws java.io.IOException
  {
    _out.send_object (errNum);
    _out.send_object (severity);
    _out.send_object (reason);
  }
  public void receive (jacorb.Orb.CDRInputStream _in)
       throws java.io.IOException
  {
    // The short argument selects the matching read_object overload.
    errNum = _in.read_object (errNum);
    severity = (img.valvovel.com.OCA.severity)_in.receive_object ("Limg.valvovel.com.OCA.severity;");
    reason = (jacorb.Orb.WString)_in.receive_object ("Ljacorb.Orb.WString;");
  }
}
