/*
 * Exception pairing an abort_reason with a wide-string message and marshalling both over a CDR
 * stream. send writes reason then message, and receive reads them back in that same order, each
 * named by a JVM-style type descriptor.
 */
package OCA.OCAConnectionPackage;

import OCA.abort_reason;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

final public class premature_termination
	extends UserException
	implements Except
{
  public abort_reason reason;
  public WString message;

  public premature_termination (abort_reason _reason, WString _message)
  {
	reason = _reason;
	message = _message;
  }
  /**
   * Field-less form used before receive populates it from a stream.
   */
  public premature_termination ()
  {
  }

  public void send(CDROutputStream _out) throws IOException 
  {
    _out.send_object(reason);
    _out.send_object(message);
  }
  
  public void receive(CDRInputStream _in) throws IOException 
  {
    this.reason = (abort_reason) _in.receive_object("LOCA.abort_reason;");
	this.message = (WString) _in.receive_object("Ljacorb.Orb.WString;");
  }

}
