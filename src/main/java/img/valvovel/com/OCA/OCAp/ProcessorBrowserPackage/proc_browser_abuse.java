/*
 * A CORBA user exception with an error number, a severity and a wide-string reason. send and
 * receive move these public fields over a CDR stream in the fixed order errNum, severity, reason,
 * and both ends must use that order.
 */
package img.valvovel.com.OCA.OCAp.ProcessorBrowserPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

public final class proc_browser_abuse extends UserException implements Except {
  public proc_browser_abuse(
    short errNum,
    severity severity, 
    WString reason) {

	super();
    this.errNum = errNum;
    this.severity = severity;
    this.reason = reason;
  }

  public proc_browser_abuse() {
		super();
  }

  public short errNum;
  public severity severity;
  public WString reason;

public void send( CDROutputStream strm) throws IOException
{
   strm.send_object( errNum);
   strm.send_object( severity);
   strm.send_object( reason);
}


public void receive( CDRInputStream strm) throws IOException
{
   // read_object is given the current errNum, and the value it returns replaces it.
   errNum = strm.read_object( errNum);
   severity = (severity)strm.receive_object( "Limg.valvovel.com.OCA.severity;");
   reason = (WString)strm.receive_object( "Ljacorb.Orb.WString;");
}
}
