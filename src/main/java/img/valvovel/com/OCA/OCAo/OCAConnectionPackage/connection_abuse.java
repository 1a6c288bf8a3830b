/*
 * Exception with an error number, a severity and a reason, which send writes to a CDR stream and
 * receive reads back one field at a time in the same order.
 */
package img.valvovel.com.OCA.OCAo.OCAConnectionPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

public final class connection_abuse
	extends UserException
		implements Except
{
	public short errNum;
	public severity severity;
	public WString reason;


	public connection_abuse(
		short errNum,
		severity severity,
		WString reason )
	{
		super();
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	public connection_abuse(){}

	public void send( CDROutputStream os ) throws IOException
	{
		os.send_object( this.errNum );
		os.send_object( this.severity );
		os.send_object( this.reason );
	}

	public void receive( CDRInputStream is ) throws IOException
	{
		// The type strings passed below name the class each cast expects, and reading in any order
		// other than the one send uses misplaces the fields.
		this.errNum = is.read_object( this.errNum );
		this.severity = (img.valvovel.com.OCA.severity)is.receive_object("Limg.valvovel.com.OCA.severity;");
		this.reason = (WString)is.receive_object( "Ljacorb.Orb.WString;" );
	}
}
