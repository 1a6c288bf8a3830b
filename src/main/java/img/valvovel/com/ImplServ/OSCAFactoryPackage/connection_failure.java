package img.valvovel.com.ImplServ.OSCAFactoryPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

/**
 *	This is the generated class which represents
 *	the exception connection_failure.
 *	it is part of the OSCAFactoryPackage.
 */

public final class connection_failure
	extends UserException
	implements Except	{

	/**
	 *	Constructor
	 */
	public connection_failure(short n, severity s, WString mesg)	{

		// Here reason is a WString, unlike ci_services_abuse, which carries a String.
		this.errNum = n;
		this.severity = s;
		this.reason = mesg;
	}


	/**
	 *	Empty Constructor
	 */
	public connection_failure() { }

	/**
	 *	Internal Marshalling Method
	 */
	public void send(CDROutputStream _out) throws IOException	{

		// The write order here must match the read order in receive.
		_out.send_object(errNum);
 		_out.send_object(severity);
 		_out.send_object(reason);
	}

	/**
	 *	Internal Unmarshalling Method
	 */
	public void receive(CDRInputStream _in) throws IOException	{

		// The current errNum is passed only as a type hint for reading a short.
		errNum = (short) _in.read_object(errNum);
 		severity = (img.valvovel.com.OCA.severity) _in.receive_object(
			"Limg.valvovel.com.OCA.severity;");
		// The descriptor must name WString to match the declared type of reason.
		reason = (WString) _in.receive_object(
			"Ljacorb.Orb.WString;");
	}

	public	short	errNum;
	public	img.valvovel.com.OCA.severity	severity;
	public	WString	reason;
}
