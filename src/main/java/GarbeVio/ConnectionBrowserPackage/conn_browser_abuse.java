/*
 * A user exception carrying an error number, a severity and a wide-string reason, which send and
 * receive copy to and from a CDR stream.
 */
package GarbeVio.ConnectionBrowserPackage;

import OCA.severity;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Except;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.io.IOException;

public final class conn_browser_abuse extends UserException implements Except {

	public short errNum;
	public severity severity;
	public WString reason;

	public conn_browser_abuse(short errNum, severity severity, WString reason) {
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	public conn_browser_abuse() {
	}

	public void send(CDROutputStream _output) throws IOException {
		_output.send_object(this.errNum); 
		_output.send_object(this.severity); 
		_output.send_object(this.reason); 
	}

	/**
	 * Reads the fields in the same order send writes them, errNum then severity then reason;
	 * changing either order alone makes the two ends decode the wrong fields.
	 */
	public void receive(CDRInputStream _input) throws IOException {
		this.errNum = (short) _input.read_object(errNum); 
		this.severity = (severity) _input.receive_object("LOCA.severity;"); 
		this.reason = (WString) _input.receive_object("Ljacorb.Orb.WString;"); 
	}

}// class conn_browser_abuse
