/*
 * A user exception for a failed connection, holding an error number, a severity and a wide-string
 * reason that send and receive copy to and from a CDR stream.
 */
package GarbeVio.InstanceConnectionFactoryPackage;

import OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

public final class connection_failure extends UserException implements Except {

	public short errNum;
	public severity severity;
	public WString reason;

	public connection_failure(short errNum, severity severity, WString reason) {
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	/**
	 * The empty constructor leaves every field at its default so that receive can fill them in
	 * errNum, severity, reason order.
	 */
	public connection_failure() {
	}

	public void send(CDROutputStream _output) throws IOException {
		_output.send_object(this.errNum); 
		_output.send_object(this.severity); 
		_output.send_object(this.reason); 
	}

	public void receive(CDRInputStream _input) throws IOException {
		this.errNum = (short) _input.read_object(errNum); 
		this.severity = (severity) _input.receive_object("LOCA.severity;"); 
		this.reason = (WString) _input.receive_object("Ljacorb.Orb.WString;"); 
	}

}// class connection_failure
