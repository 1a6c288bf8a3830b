/*
 * A CORBA user exception that carries a short error number, a severity and a wide-string reason,
 * and writes them to or reads them from CDR streams one field at a time. receive must read the
 * fields in the same order send writes them: errNum, then severity, then reason.
 */
package img.valvovel.com.OCA.OCAo.OCADimensionPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public final class dimension_abuse
	extends UserException
	implements Except
{
	public short errNum;
	public severity severity;
	public WString reason;

	public dimension_abuse(short errNum, severity severity, WString reason)
	{
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	/**
	 * Leaves every field at its default so that receive can fill the fields in from the stream.
	 */
	public dimension_abuse () {
	}

	public void 
	send(CDROutputStream out)
		throws java.io.IOException
	{
		out.send_object(errNum);
		out.send_object(severity);
		out.send_object(reason);
	}

	public void 
	receive(CDRInputStream in)
		throws java.io.IOException
	{
		errNum = in.read_object(errNum);
		severity = (severity) in.receive_object("Limg.valvovel.com.OCA.severity;");
		reason = (WString) in.receive_object("Ljacorb.Orb.WString;");
	}

}
