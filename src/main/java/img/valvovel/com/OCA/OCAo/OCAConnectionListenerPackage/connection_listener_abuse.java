/*
 * Holds an error number, a severity and a wide-string reason for a user exception, and moves them
 * across a CDR stream. send writes errNum, severity and reason in that order, and receive reads
 * them back in the same order.
 */
package img.valvovel.com.OCA.OCAo.OCAConnectionListenerPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

/**
 * The connection_listener_abuse exception is raised on improper use
 * of a connection_listener.
 */

public final class connection_listener_abuse
	extends UserException
		implements Except
{
	public short errNum;
	public severity severity;
	/**
	 * The reason will be set when this exception is raised.
	 */
	public WString reason;


	public connection_listener_abuse(
		short errNum,
		severity severity,
		WString reason )
	{
		super();
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	/**
	 * Leaves errNum at zero and the two references null until receive fills them from a stream.
	 */
	public connection_listener_abuse(){}

	public void send( CDROutputStream os ) throws IOException
	{
		os.send_object( this.errNum );
		os.send_object( this.severity );
		os.send_object( this.reason );
	}

	public void receive( CDRInputStream is ) throws IOException
	{
		this.errNum = is.read_object( this.errNum );
		this.severity = (img.valvovel.com.OCA.severity)is.receive_object("Limg.valvovel.com.OCA.severity;");
		this.reason = (WString)is.receive_object( "Ljacorb.Orb.WString;" );
	}
}
