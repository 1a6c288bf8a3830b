package img.valvovel.com.ImplServ.CrystalInfoServicesPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;

import java.io.IOException;

/**
 *	This is the generated class which represents
 *	the exception ci_services_abuse.
 *	it is part of the CrystalInfoServicesPackage.
 */

public final class ci_services_abuse
	extends UserException
	implements Except	{

	/**
	 *	Constructor
	 */
	public ci_services_abuse(short n, severity s, String mesg)	{

		// The fields are marshalled in this order: errNum, then severity, then reason.
		this.errNum = n;
		this.severity = s;
		this.reason = mesg;
	}


	/**
	 *	Empty Constructor
	 */
	public ci_services_abuse() { }

	/**
	 *	Internal Marshalling Method
	 */
	public void send(CDROutputStream _out) throws IOException	{

		// The write order here must match the read order in receive, or the fields are decoded
		// into the wrong slots.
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
		reason = (String) _in.receive_object(
			"Ljava.lang.String;");
	}

	/**
	 * The fields are public because the marshalling code reads and writes them directly, and the
	 * empty constructor leaves them at defaults.
	 */
	public	short	errNum;
	public	img.valvovel.com.OCA.severity	severity;
	public	String	reason;
}
