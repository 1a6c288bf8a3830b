/*
 * Out-parameter holder for a WString array that starts empty; send writes the array with its type
 * name, and receive replaces it with the array read from the stream.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.OutHolder;
import jacorb.Orb.WString;

public class SeqNamesSequenceOutHolder
	implements OutHolder {
	public WString value[] = new WString[0];
	public SeqNamesSequenceOutHolder () {
	}
	public SeqNamesSequenceOutHolder (WString [] initial) {
	set_value(initial);}
	public void set_value(WString[] initial) {
		// Stores the caller's array reference as given, null included.
		value = initial;
	}
	public WString[] value() {
		return value;
	}
	public void send(jacorb.Orb.CDROutputStream out) throws java.io.IOException {
		out.send_object_with_type(value, "[Ljacorb.Orb.WString;");
	}
	public void receive(jacorb.Orb.CDRInputStream in) throws java.io.IOException {
		value = (WString[]) in.receive_array("[Ljacorb.Orb.WString;");
	}
}
