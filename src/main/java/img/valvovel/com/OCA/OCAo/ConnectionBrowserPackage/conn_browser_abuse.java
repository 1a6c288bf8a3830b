package img.valvovel.com.OCA.OCAo.ConnectionBrowserPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

/**
 * The conn_browser_abuse exception may be raised when improper
 * use of the ConnectionBrowser is detected.
 */

public final class conn_browser_abuse
	extends UserException
		implements Except
{
	/**
	 * The error number will be set when this exception is raised.
	 */
	public short errNum;
	/**
	 * The severity will be set when this exception is raised.
	 */
	public severity severity;
	/**
	 * The reason will be set when this exception is raised.
	 */
	public WString reason;


	public conn_browser_abuse(
		short errNum,
		severity severity,
		WString reason )
	{
		super();
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	public conn_browser_abuse(){}

	/**
	 * Field order here must match receive exactly: errNum, then severity, then reason.
	 */
	public void send( CDROutputStream os ) throws IOException
	{
		os.send_object( this.errNum );
		os.send_object( this.severity );
		os.send_object( this.reason );
	}

	/**
	 * Reads in send order; the type strings passed to receive_object name the expected classes and
	 * must match the field types.
	 */
	public void receive( CDRInputStream is ) throws IOException
	{
		this.errNum = is.read_object( this.errNum );
		// The cast fails with a ClassCastException if the stream yields an object of another type.
		this.severity = (img.valvovel.com.OCA.severity)is.receive_object("Limg.valvovel.com.OCA.severity;");
		this.reason = (WString)is.receive_object( "Ljacorb.Orb.WString;" );
	}
}
