/*
 * User exception that carries an error number, a severity and a reason string, and writes them to
 * or reads them from a CDR stream one field at a time.
 */
package img.valvovel.com.OCA.OCAEventPackage;

import img.valvovel.com.OCA.severity;

import jacorb.Orb.WString;

// Structure containing information about the exception

public final class event_abuse extends jacorb.Orb.UserException implements jacorb.Orb.Except {
	// A general error number
	public short errNum;
	// Severity of the error
	public severity severity;
	// Reason for the error
	public WString reason;
	public event_abuse (short errNum, severity severity, WString reason) {
		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}
	public event_abuse () {
	}
	public void send (jacorb.Orb.CDROutputStream out) throws java.io.IOException {
		out.send_object(errNum);
		out.send_object(severity);
		out.send_object(reason);
	}
	/**
	 * Reads the fields in the same order send writes them (errNum, severity, reason), so changing
	 * one order without the other misaligns every later field.
	 */
	public void receive (jacorb.Orb.CDRInputStream in) throws java.io.IOException {
		errNum = in.read_object(errNum);
		severity = (img.valvovel.com.OCA.severity) in.receive_object("Limg.valvovel.com.OCA.severity;");
		reason = (WString) in.receive_object("Ljacorb.Orb.WString;");
	}
}
