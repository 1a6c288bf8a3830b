/*
 * Struct of two wide strings, a name and its value, which it marshals and unmarshals in that
 * order.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.CDRInputStream;
import jacorb.Orb.CDROutputStream;
import jacorb.Orb.Struct;
import jacorb.Orb.WString;

import java.io.IOException;

// A struct containing a name-value pair

public final class nameValuePair implements Struct {
	// The name of the field
	public WString name;
	// Its value
	public WString value;
	public nameValuePair (WString name, WString value) {
		this.name = name;
		this.value = value;
	}
	public nameValuePair () {
	}
	public void send (CDROutputStream out) throws IOException {
		out.send_object(name);
		out.send_object(value);
	}
	/**
	 * Reads name before value, as send writes them; changing only one of the two orders would swap
	 * the fields on the other side.
	 */
	public void receive (CDRInputStream in) throws IOException {
		name = (WString) in.receive_object("Ljacorb.Orb.WString;");
		value = (WString) in.receive_object("Ljacorb.Orb.WString;");
	}
}
