/*
 * A user exception carrying an error number, a severity and a plain String reason, which send and
 * receive copy to and from a CDR stream.
 */
package GarbeVio.CrystalInfoServicesPackage;

import OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;

import java.io.IOException;

public final class ci_services_abuse extends UserException implements Except {

	public short errNum;
	public severity severity;
	public String reason;

	public ci_services_abuse(short errNum, severity severity, String reason) {
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	public ci_services_abuse() {
	}

	public void send(CDROutputStream _output) throws IOException {
		_output.send_object(this.errNum); 
		_output.send_object(this.severity); 
		_output.send_object(this.reason); 
	}

	/**
	 * Fields are read in the order send writes them; the reason is decoded as java.lang.String, so
	 * both ends must agree on that type rather than WString.
	 */
	public void receive(CDRInputStream _input) throws IOException {
		this.errNum = (short) _input.read_object(errNum); 
		this.severity = (severity) _input.receive_object("LOCA.severity;"); 
		this.reason = (String) _input.receive_object("Ljava.lang.String;"); 
	}

}// class ci_services_abuse
