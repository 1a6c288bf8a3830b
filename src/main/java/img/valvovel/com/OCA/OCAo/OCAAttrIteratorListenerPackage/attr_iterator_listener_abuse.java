/*
 * Exception carrying an error number, a severity and a wide-string reason over a CDR stream. send
 * writes the three fields, and receive reads them back in the same order into an instance built by
 * the no-argument constructor.
 */
package img.valvovel.com.OCA.OCAo.OCAAttrIteratorListenerPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

public final class attr_iterator_listener_abuse
	extends UserException
		implements Except
{
	public short errNum;
	public severity severity;
	/**
	 * The reason will be set when this exception is raised.
	 */
	public WString reason;

	public attr_iterator_listener_abuse(
		short errNum,
		severity severity,
		WString reason )
	{
		super();
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	public attr_iterator_listener_abuse(){}

	public void send( CDROutputStream os ) throws IOException
	{
		os.send_object( this.errNum );
		os.send_object( this.severity );
		os.send_object( this.reason );
	}

	public void receive( CDRInputStream is ) throws IOException
	{
		// Fields must be read in exactly the order send wrote them, or every later field is read
		// from the wrong place.
		this.errNum = is.read_object( this.errNum );
		this.severity = (img.valvovel.com.OCA.severity)is.receive_object("Limg.valvovel.com.OCA.severity;");
		this.reason = (WString)is.receive_object( "Ljacorb.Orb.WString;" );
	}
}
