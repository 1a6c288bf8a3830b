/*
 * Carries an error number, a severity and a wide-string reason as a user exception, and moves them
 * over a CDR stream. send writes the three fields in one order and receive reads them back in that
 * same order, so the two methods must change together.
 */
package img.valvovel.com.OCA.OCAact.OCAActivatorBrowserPackage;

public final class act_browser_abuse extends jacorb.Orb.UserException
  implements jacorb.Orb.Except
{
  public short errNum;
  public img.valvovel.com.OCA.severity severity;
  public jacorb.Orb.WString reason;

  public act_browser_abuse (short _err, img.valvovel.com.OCA.severity _sev, jacorb.Orb.WString _reason)
  {
    errNum = _err;
    severity = _sev;
    reason = _reason;
  }
  /**
   * Leaves the fields at zero and null for receive to fill.
   */
  public act_browser_abuse ()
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
    // Passing the current errNum makes Java pick the short overload of read_object.
    errNum = _in.read_object (errNum);
    severity = (img.valvovel.com.OCA.severity)_in.receive_object ("Limg.valvovel.com.OCA.severity;");
    reason = (jacorb.Orb.WString)_in.receive_object ("Ljacorb.Orb.WString;");
  }
}
