/*
 * Exception carrying an error number, a severity and a wide-string reason across a CDR stream.
 * send writes them as errNum, severity, reason and receive reads them back in that same order, so
 * both methods must change together.
 */
package OCA.OCADimensionIteratorPackage;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

final public class dimiter_abuse
	extends UserException
	implements Except
{
  public short errNum;
  public OCA.severity severity;
  public WString reason;

  public dimiter_abuse (short _errNum, OCA.severity _severity, WString _reason)
  {
	errNum = _errNum;
	severity = _severity;
	reason = _reason;
  }
  /**
   * Field-less form that receive fills from a stream.
   */
  public dimiter_abuse ()
  {
  }

  public void send(CDROutputStream _out) throws IOException
  {
    _out.send_object(errNum);
    _out.send_object(severity);
    _out.send_object(reason);
  }
  
  public void receive(CDRInputStream _in) throws IOException {
    this.errNum = (short) _in.read_object(errNum);
    this.severity = (OCA.severity) _in.receive_object("LOCA.severity;");
	this.reason = (WString) _in.receive_object("Ljacorb.Orb.WString;");
  }

}
