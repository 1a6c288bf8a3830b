/*
 * A CORBA user exception that carries an error number, a severity and a wide-string reason. send
 * writes the three public fields to a CDR stream and receive reads them back in the same order, so
 * the two methods must change together.
 */
package img.valvovel.com.OCA.OCAp.OCAUnclePackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

public final class uncle_abuse extends UserException implements Except {
  public uncle_abuse(
    short errNum,
    severity severity, 
    WString reason) {

	super();
    this.errNum = errNum;
    this.severity = severity;
    this.reason = reason;
  }

  public uncle_abuse() {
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
   errNum = strm.read_object( errNum);
   // The descriptor string must name the field's class, because the result is cast to that class.
   severity = (severity)strm.receive_object( "Limg.valvovel.com.OCA.severity;");
   reason = (WString)strm.receive_object( "Ljacorb.Orb.WString;");
}
}
